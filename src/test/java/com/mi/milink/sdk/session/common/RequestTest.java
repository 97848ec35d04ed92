/*
 * Checks Request, which pairs a PacketData with its SendListener, flags and Account: the frames it
 * encodes with and without encryption, its timeout and expiry rules, and that its listener hears
 * at most one result. request() builds packet 7 with command "cmd", data "hello", flags 3 and user
 * "u1", and the listener logs every callback as text into heard so each test can compare the exact
 * sequence.
 */
package com.mi.milink.sdk.session.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mi.milink.sdk.account.Account;
import com.mi.milink.sdk.aidl.PacketData;
import com.mi.milink.sdk.config.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * Sixteen bytes, so the session key is AES-128.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] DATA = "hello".getBytes(StandardCharsets.US_ASCII);
    // header, length, flags, seq, "cmd" and "u1" each after a short length
    private static final int DATA_OFFSET = 4 + 4 + 1 + 4 + 2 + 3 + 2 + 2;

    private final List<String> heard = new ArrayList<>();
    private final SendListener listener = new SendListener() {
        @Override
        public void onDataSendSuccess(int packetId, PacketData resultData) {
            heard.add("success " + packetId);
        }

        @Override
        public void onDataSendFailed(int errorCode, String errorMsg) {
            heard.add("failed " + errorCode);
        }
    };

    private Request request(boolean canRetry, byte[] sessionKey) {
        PacketData packet = new PacketData(7, "cmd", DATA);
        packet.setCanRetry(canRetry);
        return new Request(packet, listener, (byte) 3, new Account("u1", sessionKey));
    }

    @Test
    public void encodesPlainAndEncryptedFrames() throws Exception {
        Request plain = request(true, KEY);
        byte[] frame = plain.encodePacket();
        assertTrue(BufferUtil.startsWithHeader(frame));
        assertEquals(PacketEncoder.HEADER.length, BufferUtil.findHeader(frame));
        assertEquals(frame.length, plain.getDataLength());
        // After the 4 header bytes the fields come in frame order: length (27 here), flags 3, then
        // sequence 7.
        ByteBuffer buffer = ByteBuffer.wrap(frame, 4, frame.length - 4);
        assertEquals(frame.length, buffer.getInt());
        assertEquals(3, buffer.get());
        assertEquals(7, buffer.getInt());
        assertArrayEquals(DATA, Arrays.copyOfRange(frame, DATA_OFFSET, frame.length));

        Request encrypted = request(true, KEY);
        encrypted.setEncrypted(true);
        // From DATA_OFFSET to the end lie the 16 IV bytes and then 16 bytes of cipher text for the
        // 5 data bytes.
        byte[] secret = Arrays.copyOfRange(encrypted.encodePacket(), DATA_OFFSET, encrypted.getDataLength());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is taken from the frame itself, so only the key must be shared to get the data
        // back.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(secret, 0, 16));
        assertArrayEquals(DATA, cipher.doFinal(secret, 16, secret.length - 16));
    }

    @Test
    public void encryptedWithoutSessionKeyEncodesNothing() {
        Request request = request(true, null);
        request.setEncrypted(true);
        assertNull(request.encodePacket());
        // Failed encoding leaves the data length at 0.
        assertEquals(0, request.getDataLength());
    }

    @Test
    public void timeoutsAndRetries() throws Exception {
        Request request = request(true, KEY);
        // A request whose last time was never set counts as timed out; setting it to now clears
        // that.
        assertTrue(request.isTimedOut());
        request.setLastTime(System.currentTimeMillis());
        assertFalse(request.isTimedOut());
        // The timeout starts equal to ConfigManager's request timeout, 15000.
        assertEquals(ConfigManager.getInstance().getRequestTimeout(), request.getTimeoutSeconds());
        // For a retryable request, updateTimeout(30) gives 15 and a later updateTimeout(0) leaves
        // 15 in place.
        request.updateTimeout(30);
        assertEquals(15, request.getTimeoutSeconds());
        request.updateTimeout(0);
        assertEquals(15, request.getTimeoutSeconds());
        Request noRetry = request(false, KEY);
        // A request that can't retry keeps its timeout through updateTimeout and is not pending
        // even before any result.
        noRetry.updateTimeout(30);
        assertEquals(ConfigManager.getInstance().getRequestTimeout(), noRetry.getTimeoutSeconds());
        assertFalse(noRetry.isPending());

        assertFalse(request.isExpired());
        // A packet timeout of 0 and a 5 ms wait make the request expired.
        request.getPacket().setTimeout(0);
        Thread.sleep(5);
        assertTrue(request.isExpired());
    }

    @Test
    public void callbackIsDeliveredAtMostOnce() {
        Request request = request(true, KEY);
        assertTrue(request.isPending());
        // After the first success the request is no longer pending: a late failure still returns
        // true but adds nothing, and a second success is dropped too.
        request.notifySendSuccess(7, request.getPacket());
        assertFalse(request.isPending());
        assertTrue(request.notifySendFailed(-1, "late"));
        request.notifySendSuccess(7, request.getPacket());
        assertEquals(Arrays.asList("success 7"), heard);

        Request failed = request(true, KEY);
        // Failing first closes the request the same way, so only "failed -1" is added.
        failed.notifySendFailed(-1, "down");
        failed.notifySendSuccess(7, failed.getPacket());
        assertEquals(Arrays.asList("success 7", "failed -1"), heard);

        Request cancelled = request(true, KEY);
        cancelled.setCancelled(true);
        assertFalse(cancelled.isPending());
        Request abandoned = request(true, KEY);
        abandoned.abandon();
        assertFalse(abandoned.isPending());
        // Without a listener notifySendFailed returns false, and a null account is accepted.
        assertFalse(new Request(new PacketData(1, "c", DATA), null, (byte) 0, null).notifySendFailed(-1, "x"));
    }
}
