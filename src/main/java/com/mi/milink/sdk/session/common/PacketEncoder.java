/*
 * Turns one PacketData into a frame ready to send. encode may first run the payload through
 * encrypt, then writes the fields into a body, using writeString for each text, and prefixes
 * HEADER and the total length. Any security or I/O failure, including encryption asked for with no
 * account or no key, is logged with the caller's prefix and gives null instead of a frame.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.account.Account;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.debug.MiLinkLog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One frame: HEADER, the frame's whole length (int), flags (byte), sequence number (int), command
 * and user id (each UTF-8 after a short length), then the data. Encrypted data is a random 16-byte
 * IV followed by the AES/CBC/PKCS5Padding cipher text under the account's session key.
 */
public class PacketEncoder {
    private static final String TAG = "PacketEncoder";

    public static final byte[] HEADER = {'M', 'L', 'N', 'K'};

    private static final int IV_LENGTH = 16;

    public static byte[] encode(String logPrefix, PacketData packet, boolean encrypted, byte flags, Account account) {
        // A null payload is sent as an empty one.
        byte[] data = packet.getData() != null ? packet.getData() : new byte[0];
        try {
            if (encrypted) {
                data = encrypt(data, account != null ? account.getSessionKey() : null);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(body);
            out.writeByte(flags);
            out.writeInt(packet.getSeqNo());
            writeString(out, packet.getCommand());
            writeString(out, account != null ? account.getUserId() : null);
            out.write(data);
            // The length covers the whole frame, header and itself included: command "cmd", user
            // "u1" and data "hello" give a body of 1+4+2+3+2+2+5 = 19 bytes, so 4+4+19 = 27.
            int length = HEADER.length + 4 + body.size();
            return ByteBuffer.allocate(length).put(HEADER).putInt(length).put(body.toByteArray()).array();
        } catch (GeneralSecurityException | IOException e) {
            MiLinkLog.error(TAG, logPrefix + " encode failed: " + e);
            return null;
        }
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        // A null string is written as a zero length with no bytes after it.
        byte[] bytes = (value != null ? value : "").getBytes(StandardCharsets.UTF_8);
        out.writeShort(bytes.length);
        out.write(bytes);
    }

    private static byte[] encrypt(byte[] data, byte[] sessionKey) throws GeneralSecurityException {
        if (sessionKey == null) {
            throw new GeneralSecurityException("no session key");
        }
        byte[] iv = new byte[IV_LENGTH];
        // A new random IV on each call makes equal data encrypt differently; the receiver reads it
        // back from the first 16 bytes.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(data);
        // Padding rounds the cipher text up to whole 16-byte blocks, so 5 data bytes become 16 +
        // 16 = 32 bytes.
        return ByteBuffer.allocate(IV_LENGTH + cipherText.length).put(iv).put(cipherText).array();
    }
}
