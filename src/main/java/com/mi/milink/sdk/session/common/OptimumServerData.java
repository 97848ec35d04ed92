/*
 * Cached set of optimal server profiles with the timestamp inherited from ServerData; the list
 * stays null until setServers is called, and toString joins it with semicolons.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class OptimumServerData extends ServerData implements Serializable {

    private static final long serialVersionUID = -8399070197793626196L;

    private List<ServerProfile> servers = null;

    public List<ServerProfile> getServers() {
        return servers;
    }

    public void setServers(List<ServerProfile> servers) {
        this.servers = servers;
    }

    @Override
    public String toString() {
        return "[optimum servers = " + CommonUtils.join(servers, ";") + ",timeStamp = " + getTimeStamp() + "]";
    }
}
