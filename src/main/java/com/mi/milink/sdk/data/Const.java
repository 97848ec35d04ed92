/*
 * Holds shared constants; PORT_ARRAY gives, in order, the four ports servers are spread over.
 */
package com.mi.milink.sdk.data;

public class Const {

    public static class ServerPort {
        public static final int[] PORT_ARRAY = {80, 443, 8080, 14000};
    }
}
