package com.mi.milink.sdk.account;

/**
 * The signed-in user: the id sent in every packet and the AES session key that encrypts packets.
 */
public class Account {
    private final String userId;
    private final byte[] sessionKey;

    public Account(String userId, byte[] sessionKey) {
        this.userId = userId;
        this.sessionKey = sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the stored array itself, so any change to it changes the key that later packets use.
     */
    public byte[] getSessionKey() {
        return sessionKey;
    }
}
