/*
 * Holds one outgoing packet's sequence number, command and payload together with its send options:
 * whether a reply is awaited, whether it may be retried, a timeout in milliseconds and a priority.
 * Only the options have setters, and they default to true, true, the configured timeout and 0.
 */
package com.mi.milink.sdk.aidl;

import com.mi.milink.sdk.config.ConfigManager;

/**
 * One packet as its maker sets it: sequence number, command and data, and how it is to be sent.
 */
public class PacketData {
    private int seqNo;
    private String command;
    private byte[] data;
    private boolean needResponse = true;
    private boolean canRetry = true;
    /**
     * Read from ConfigManager each time a PacketData is made, so it starts at 15000 ms;
     * RequestTest sets it to 0 to make a request expire.
     */
    private int timeout = ConfigManager.getInstance().getRequestTimeout(); // 毫秒
    private int priority = 0;

    public PacketData(int seqNo, String command, byte[] data) {
        this.seqNo = seqNo;
        this.command = command;
        this.data = data;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public String getCommand() {
        return command;
    }

    public byte[] getData() {
        return data;
    }

    public boolean needResponse() {
        return needResponse;
    }

    public void setNeedResponse(boolean needResponse) {
        this.needResponse = needResponse;
    }

    public boolean canRetry() {
        return canRetry;
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
