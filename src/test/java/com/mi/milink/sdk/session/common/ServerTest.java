/*
 * Checks ServerProfile's comparison and upgrade rules, how profiles and saved server data print,
 * and how ServerManager hands out servers, spreads them over the fixed ports and resolves a
 * domain. The manager is an anonymous subclass whose refresh, getDefaultProfiles and
 * selectProfiles do nothing, and its lambda keeps the last server passed to it in recorded for the
 * tests to inspect.
 */
package com.mi.milink.sdk.session.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mi.milink.sdk.data.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private ServerProfile recorded;

    private final ServerManager manager = new ServerManager(server -> recorded = server) {
        @Override
        public void refresh() {
        }

        @Override
        public ServerProfile[] getDefaultProfiles(boolean alt) {
            return new ServerProfile[0];
        }

        @Override
        public ServerProfile[] selectProfiles(ServerProfile currentServer, int count) {
            return new ServerProfile[0];
        }
    };

    private static ServerProfile tcp(String ip, int port, int type) {
        // Protocol 1 is TCP, as SessionConst.TCP_PROTOCOL; types 1, 2 and 3 are default, optimum
        // and recently.
        return new ServerProfile(ip, port, 1, type);
    }

    @Test
    public void sameServerComparesServerAndProxy() {
        // Type plays no part: default and recently at the same IP and port match.
        assertTrue(tcp("1.1.1.1", 80, 1).isSameServer(tcp("1.1.1.1", 80, 3)));
        assertFalse(tcp("1.1.1.1", 80, 1).isSameServer(tcp("1.1.1.1", 443, 1)));
        assertFalse(tcp("1.1.1.1", 80, 1).isSameServer(tcp("2.2.2.2", 80, 1)));
        // Port 0 matches nothing, not even an identical profile.
        assertFalse(tcp("1.1.1.1", 0, 1).isSameServer(tcp("1.1.1.1", 0, 1)));
        assertFalse(tcp("1.1.1.1", 80, 1).isSameServer(null));
        // The six-argument form adds a proxy IP and port; both must match too, and a proxied
        // profile never matches a plain one in either order.
        ServerProfile proxied = new ServerProfile("1.1.1.1", 80, "9.9.9.9", 8080, 1, 1);
        assertTrue(proxied.isSameServer(new ServerProfile("1.1.1.1", 80, "9.9.9.9", 8080, 1, 1)));
        assertFalse(proxied.isSameServer(new ServerProfile("1.1.1.1", 80, "9.9.9.9", 8081, 1, 1)));
        assertFalse(proxied.isSameServer(tcp("1.1.1.1", 80, 1)));
        assertFalse(tcp("1.1.1.1", 80, 1).isSameServer(proxied));
    }

    @Test
    public void upgradeRules() {
        // Anything upgrades from none; default upgrades recently but not optimum, optimum upgrades
        // optimum, and a non-TCP profile or a null IP upgrades nothing.
        assertTrue(tcp("1.1.1.1", 80, 1).isUpgradeOf(null));
        assertTrue(tcp("1.1.1.1", 80, 1).isUpgradeOf(tcp("2.2.2.2", 80, 3)));
        assertFalse(tcp("1.1.1.1", 80, 1).isUpgradeOf(tcp("2.2.2.2", 80, 2)));
        assertTrue(tcp("1.1.1.1", 80, 2).isUpgradeOf(tcp("2.2.2.2", 80, 2)));
        assertFalse(new ServerProfile("1.1.1.1", 80, 2, 1).isUpgradeOf(tcp("2.2.2.2", 80, 1)));
        assertFalse(tcp(null, 80, 1).isUpgradeOf(tcp("2.2.2.2", 80, 1)));
    }

    @Test
    public void serverDataPrintsProfilesAndTimeStamp() {
        assertEquals("[ sIP=1.1.1.1, sPort=80, pIP=null, pPort=0, protocol=TCP, type=OPTIMUM ]", tcp("1.1.1.1", 80, 2).toString());
        OptimumServerData optimum = new OptimumServerData();
        optimum.setServers(Arrays.asList(tcp("1.1.1.1", 80, 1), tcp("2.2.2.2", 443, 3)));
        optimum.setTimeStamp(42);
        // Optimum data joins its profiles with ';' and ends with the time stamp.
        assertEquals("[optimum servers = [ sIP=1.1.1.1, sPort=80, pIP=null, pPort=0, protocol=TCP, type=DEFAULT ];"
                + "[ sIP=2.2.2.2, sPort=443, pIP=null, pPort=0, protocol=TCP, type=RECENTLY ],timeStamp = 42]", optimum.toString());
        RecentlyServerData recent = new RecentlyServerData();
        assertEquals("[recentlyTcpServerProfile = null,timeStamp = 0]", recent.toString());
        // Protocol 5 and type 9 have no names, so both print UNKNOWN.
        recent.setRecentProfile(new ServerProfile("1.1.1.1", 80, 5, 9));
        assertTrue(recent.toString().contains("protocol=UNKNOWN, type=UNKNOWN"));
    }

    @Test
    public void handsOutServersInOrder() {
        // serverList is set directly; nextServer walks it in order and gives null once it runs
        // out.
        manager.serverList = Arrays.asList(tcp("1.1.1.1", 80, 1), tcp("2.2.2.2", 80, 1));
        assertEquals("1.1.1.1", manager.nextServer().getSIp());
        assertEquals("2.2.2.2", manager.nextServer().getSIp());
        assertNull(manager.nextServer());
    }

    @Test
    public void spreadsServersOverThePorts() {
        // Row n holds the expected host per port after n + 1 servers: there is always one entry
        // per port, the first servers repeat when there are fewer servers than ports (three give
        // a, a, b, c), and a fifth server is left out.
        String[][] expected = {{"a", "a", "a", "a"}, {"a", "a", "b", "b"}, {"a", "a", "b", "c"}, {"a", "b", "c", "d"}, {"a", "b", "c", "d"}};
        List<ServerProfile> source = new ArrayList<>();
        for (String[] row : expected) {
            // Each pass adds the next letter as a host on port 1, then checks that the ports are
            // replaced by PORT_ARRAY in order and the type is kept.
            source.add(tcp(String.valueOf((char) ('a' + source.size())), 1, 1));
            List<ServerProfile> full = new ArrayList<>();
            ServerManager.fillServersWithPorts(source, full);
            assertEquals(4, full.size());
            for (int i = 0; i < 4; i++) {
                assertEquals(row[i], full.get(i).getSIp());
                assertEquals(Const.ServerPort.PORT_ARRAY[i], full.get(i).getSPort());
                assertEquals(1, full.get(i).getType());
            }
        }
        List<ServerProfile> none = new ArrayList<>();
        ServerManager.fillServersWithPorts(new ArrayList<>(), none);
        assertTrue(none.isEmpty());
    }

    @Test
    public void resolvesDomainAndRecordsRecentServer() throws Exception {
        // Resolving "localhost" swaps the profile's domain for its loopback address and records a
        // profile with that address and type 3, recently.
        ServerProfile profile = tcp("localhost", 80, 1);
        assertTrue(manager.resolveProfile(profile));
        assertTrue(InetAddress.getByName(profile.getSIp()).isLoopbackAddress());
        assertFalse(profile.getSIp().equals("localhost"));
        assertEquals(profile.getSIp(), recorded.getSIp());
        assertEquals(3, recorded.getType());

        recorded = null;
        // A profile of protocol 2 is neither resolved nor recorded, and null also gives false.
        ServerProfile other = new ServerProfile("127.0.0.2", 80, 2, 1);
        assertFalse(manager.resolveProfile(other));
        assertEquals("127.0.0.2", other.getSIp());
        assertNull(recorded);
        assertFalse(manager.resolveProfile(null));
    }
}
