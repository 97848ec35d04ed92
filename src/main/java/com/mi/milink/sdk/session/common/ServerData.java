/*
 * Base for cached server data, holding a timestamp that reads 0 until set.
 */
package com.mi.milink.sdk.session.common;

public abstract class ServerData {

    private long timeStamp = 0;

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
