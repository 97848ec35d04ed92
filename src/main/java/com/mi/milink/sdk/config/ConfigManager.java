/*
 * Holds fixed network settings in one eagerly built instance: a 15000 ms request timeout and a
 * timeout multiple of 2.
 */
package com.mi.milink.sdk.config;

public class ConfigManager {

    private static final ConfigManager sInstance = new ConfigManager();

    private final int requestTimeout = 15 * 1000; // 毫秒
    private final int timeoutMultiple = 2;

    public static ConfigManager getInstance() {
        return sInstance;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getTimeoutMultiple() {
        return timeoutMultiple;
    }
}
