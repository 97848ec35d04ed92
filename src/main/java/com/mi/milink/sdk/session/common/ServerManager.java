/*
 * Base for choosing servers: subclasses supply refresh and profile selection, while this class
 * walks serverList with a cursor, spreads up to four source addresses across the fixed port list,
 * and resolves a profile's domain to an address. serverList must be set before nextServer is
 * called.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.config.IIpInfoManager;
import com.mi.milink.sdk.connection.DomainManager;
import com.mi.milink.sdk.data.Const;
import com.mi.milink.sdk.debug.MiLinkLog;

import java.util.List;

public abstract class ServerManager {

    protected static final int MAX_SERVERS = 4;

    protected List<ServerProfile> serverList = null;
    protected int serverIndex = 0;
    protected IIpInfoManager ipInfoManager;

    protected ServerManager(IIpInfoManager ipInfoManager) {
        this.ipInfoManager = ipInfoManager;
    }

    /**
     * Returns profiles in order, advancing serverIndex on each call, and null once the list is
     * exhausted.
     */
    protected ServerProfile nextServer() {
        if (serverIndex == serverList.size()) {
            return null;
        }
        return serverList.get(serverIndex++);
    }

    /**
     * Appends one TCP, default-type profile per port to fullServers; an empty source list adds
     * nothing, and more than four sources use only the first four.
     */
    protected static void fillServersWithPorts(List<ServerProfile> sourceServerList, List<ServerProfile> fullServers) {
        if (Const.ServerPort.PORT_ARRAY.length != MAX_SERVERS) {
            MiLinkLog.error("IServerManager", "PORT_ARRAY.length != 4");
            return;
        }
        // port index table
        // INDEX:original server list amount
        // VALUE:original server list index， length == number of ports
        int[][] ptable = {{0, 0, 0, 0}, {0, 0, 1, 1}, {0, 0, 1, 2}, {0, 1, 2, 3}};
        // Row ssize-1 of ptable maps each port slot to a source index: with three sources, row
        // {0,0,1,2} gives the first server ports 0 and 1, the second port 2 and the third port 3.
        int ssize = sourceServerList.size();
        if (ssize > MAX_SERVERS) {
            ssize = MAX_SERVERS;
        }
        if (ssize <= MAX_SERVERS && ssize > 0) {
            for (int i = 0; i < Const.ServerPort.PORT_ARRAY.length; ++i) {
                fullServers.add(new ServerProfile(sourceServerList.get(ptable[ssize - 1][i]).getSIp(), Const.ServerPort.PORT_ARRAY[i], SessionConst.TCP_PROTOCOL,
                        SessionConst.DEFAULT_TYPE));
            }
        }
    }

    public abstract void refresh();

    public abstract ServerProfile[] getDefaultProfiles(boolean alt);

    public abstract ServerProfile[] selectProfiles(ServerProfile currentServer, int count);

    public boolean resolveProfile(ServerProfile currentServer) {
        boolean resolving = false;
        if (currentServer != null) {
            String domain = currentServer.getSIp();
            // The passed profile is changed in place for every protocol, but only TCP profiles are
            // also saved as the recent server and make the method return true.
            currentServer.setSIp(DomainManager.getInstance().getIpByDomain(domain));
            if (currentServer.getProtocol() == SessionConst.TCP_PROTOCOL) {
                ServerProfile server = new ServerProfile(currentServer.getSIp(), currentServer.getSPort(), currentServer.getProtocol(),
                        SessionConst.RECENTLY_TYPE);
                ipInfoManager.setRecentlyServer(server);

                resolving = true;
            }
        }

        return resolving;
    }
}
