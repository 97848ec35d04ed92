/*
 * Serializable description of one server endpoint: address, port, optional proxy address and port,
 * protocol and type, with protocol and type values named by SessionConst. isSameServer compares
 * endpoints including the proxy, and isUpgradeOf compares protocol and type against another
 * profile.
 */
package com.mi.milink.sdk.session.common;

import java.io.Serializable;

public class ServerProfile implements Serializable {

    private static final long serialVersionUID = -8956679711781976000L;
    /**
     * server IP 地址
     */
    private String sIp;
    /**
     * server 端口号
     */
    private int sPort;
    /**
     * proxy IP 地址
     */
    private String pIp;
    /**
     * proxy 端口号
     */
    private int pPort;
    /**
     * 协议
     */
    private int protocol;
    /**
     * 类型
     */
    private int type;

    /**
     * Leaves the proxy address null and the proxy port 0, the no-proxy form isSameServer treats as
     * equal to another proxyless profile.
     */
    public ServerProfile(String serverIp, int serverPort, int protocol, int type) {
        this(serverIp, serverPort, null, 0, protocol, type);
    }

    public ServerProfile(String serverIp, int serverPort, String proxyIp, int proxyPort, int protocol, int type) {
        sIp = serverIp;
        sPort = serverPort;
        pIp = proxyIp;
        pPort = proxyPort;
        this.protocol = protocol;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Requires this profile to have an address and a nonzero port; server address and port must
     * match, and proxies count as equal only if both are absent or both have equal addresses and
     * ports. E.g. the same server with a proxy on one side only gives false.
     */
    public boolean isSameServer(ServerProfile profile) {
        boolean isSame = false;
        if (sIp != null && sPort != 0 && profile != null && sIp.equals(profile.getSIp()) && sPort == profile.getSPort()) {
            if (pIp == null && profile.getPIp() == null) {
                isSame = true;
            } else {
                if ((pIp != null && profile.getPIp() != null || pIp == null && profile.getPIp() == null)
                        && (pIp == null || pIp.equals(profile.getPIp())) && pPort == profile.getPPort()) {
                    isSame = true;
                }
            }
        }
        return isSame;
    }

    /**
     * Returns true for a null profile; otherwise false unless this profile has a server address,
     * uses protocol 1, and the given profile is not a protocol 1, type 2 profile while this one
     * is of another type.
     *
     * @param profileFrom
     * @return
     */
    public boolean isUpgradeOf(ServerProfile profileFrom) {
        boolean isUpgrade = true;
        if (profileFrom != null) {
            if (sIp != null && sPort != 0) {
                if (this.protocol == SessionConst.TCP_PROTOCOL) {
                    if (this.type != SessionConst.OPTIMUM_TYPE && profileFrom.getProtocol() == SessionConst.TCP_PROTOCOL
                            && profileFrom.getType() == SessionConst.OPTIMUM_TYPE) {
                        isUpgrade = false;
                    }
                } else {
                    isUpgrade = false;
                }
            } else {
                isUpgrade = false;
            }
        }
        return isUpgrade;
    }

    public String getSIp() {
        return sIp;
    }

    public void setSIp(String sIp) {
        this.sIp = sIp;
    }

    public int getSPort() {
        return sPort;
    }

    public void setSPort(int sport) {
        this.sPort = sport;
    }

    public String getPIp() {
        return pIp;
    }

    public void setPIp(String proxyIp) {
        this.pIp = proxyIp;
    }

    public int getPPort() {
        return pPort;
    }

    public void setPPort(int proxyPort) {
        this.pPort = proxyPort;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    /**
     * Protocol and type print through SessionConst names rather than raw numbers.
     */
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("[ ");
        str.append("sIP=").append(sIp);
        str.append(", sPort=").append(sPort);
        str.append(", pIP=").append(pIp);
        str.append(", pPort=").append(pPort);
        str.append(", protocol=").append(SessionConst.protocolName(protocol));
        str.append(", type=").append(SessionConst.typeName(type));
        str.append(" ]");

        return str.toString();
    }

}
