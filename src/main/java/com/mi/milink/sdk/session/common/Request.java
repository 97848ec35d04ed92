/*
 * Tracks one outgoing packet through sending: it encodes the PacketData with the current sequence
 * number and encryption flag, records timing for expiry and per-send timeouts, and reports the
 * outcome to its SendListener. notifySendSuccess and notifySendFailed share the callbackDone flag,
 * so the listener hears at most one result, after which isPending turns false. Cancellation,
 * abandonment and a packet that can't retry also end pending status. setSequenceNo and
 * setEncrypted must be called before encodePacket to take effect.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.account.Account;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.config.ConfigManager;

public class Request {
    private PacketData packet;
    private SendListener listener;
    private long createTime;    // 数据包创建时间
    /**
     * Left at 0, isTimedOut reports true until setLastTime records a send.
     */
    private long lastTime = 0;  // 最后一次send或timeout的时间
    /**
     * Read once from ConfigManager at construction; updateTimeout may later replace it.
     */
    private int timeoutSeconds = ConfigManager.getInstance().getRequestTimeout();
    private boolean encrypted = false;
    private boolean cancelled = false;
    private byte flags = 0;
    private int dataLength = 0;
    private boolean callbackDone = false;
    private boolean abandoned = false;
    private int retryCount = 0;

    private ResultCallback resultCallback = null;

    private int sequenceNo = 0;

    private Account account;

    public Request(PacketData packet, SendListener listener, byte flags, Account account) {
        this.packet = packet;
        this.listener = listener;
        createTime = System.currentTimeMillis();
        this.flags = flags;
        this.account = account;
    }

    public boolean needsResponse() {
        return packet.needResponse();
    }

    public boolean hasListener() {
        return listener != null;
    }

    /**
     * Measured from creation in milliseconds against the packet's own timeout, independent of
     * lastTime and timeoutSeconds.
     */
    public boolean isExpired() {
        return ((System.currentTimeMillis() - createTime) > this.getPacketTimeout());
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long time) {
        lastTime = time;
    }

    public int getPacketTimeout() {
        return packet.getTimeout();
    }

    public int getPacketPriority() {
        return packet.getPriority();
    }

    public PacketData getPacket() {
        return packet;
    }

    // encode packet to byte array
    public byte[] encodePacket() {
        // dataLength keeps its previous value when encoding returns null.
        byte[] data = PacketEncoder.encode(String.format("[No:%d]", sequenceNo), packet, encrypted, flags, account);
        if (data != null) {
            dataLength = data.length;
        }
        return data;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean en) {
        encrypted = en;
    }

    public int getDataLength() {
        return dataLength;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public boolean isTimedOut() {
        // Scales timeoutSeconds by the configured multiple before comparing with elapsed
        // milliseconds; e.g. 10 with a multiple of 1000 times out after 10000 ms.
        if (System.currentTimeMillis() - lastTime > timeoutSeconds * ConfigManager.getInstance().getTimeoutMultiple()) {
            return true;
        }

        return false;
    }

    public void updateTimeout(final int timeOut) {
        // Stores half the given value, rounded down by integer division (30 gives 15, 1 gives 0);
        // non-positive values or packets that can't retry leave it unchanged.
        if (timeOut > 0 && packet.canRetry()) {
            timeoutSeconds = timeOut / 2;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementRetryCount() {
        ++retryCount;
    }

    /**
     * Returns false only when there is no listener; a repeat call returns true without calling the
     * listener again.
     */
    public boolean notifySendFailed(int errorCode, final String errorMsg) {
        if (listener == null) {
            return false;
        }

        if (!callbackDone) {
            listener.onDataSendFailed(errorCode, errorMsg);
            callbackDone = true;
        }

        return true;
    }

    public void abandon() {
        abandoned = true;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void notifySendSuccess(int packetId, final PacketData resultData) {
        if (listener != null) {
            if (!callbackDone) {
                listener.onDataSendSuccess(packetId, resultData);
                callbackDone = true;
            }
        }
    }

    public Account getAccount() {
        return account;
    }

    public boolean isPending() {
        return !cancelled && packet.canRetry() && !abandoned && !callbackDone;
    }

    public interface ResultCallback {
        void onReport(String host, int ishort, String isShort, int errorCode,
                      long time, long time2, int packetLen, int respLen,
                      int respBytes, String retryMsg, String size);
    }
}
