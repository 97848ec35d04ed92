package com.norneVio;

/**
 * The caller's account at one ad network.
 */
public class ADSourceParam {

    /**
     * An empty id means video ads never load, and opening them fails.
     */
    private final String appId;

    public ADSourceParam(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
