package com.mi.milink.sdk.session.common;

public class SessionConst {

    public static final int TCP_PROTOCOL = 1;

    /** A server made from the default list and the port table. */
    public static final int DEFAULT_TYPE = 1;
    /** A server handed down as the optimum one; leaving it for another type is no upgrade. */
    public static final int OPTIMUM_TYPE = 2;
    /** The server last resolved and connected to. */
    public static final int RECENTLY_TYPE = 3;

    /**
     * Any value other than TCP_PROTOCOL prints as UNKNOWN.
     */
    public static String protocolName(int protocol) {
        return protocol == TCP_PROTOCOL ? "TCP" : "UNKNOWN";
    }

    /**
     * Used in profile dumps. An unknown type prints as UNKNOWN and does not fail.
     */
    public static String typeName(int type) {
        switch (type) {
            case DEFAULT_TYPE:
                return "DEFAULT";
            case OPTIMUM_TYPE:
                return "OPTIMUM";
            case RECENTLY_TYPE:
                return "RECENTLY";
            default:
                return "UNKNOWN";
        }
    }
}
