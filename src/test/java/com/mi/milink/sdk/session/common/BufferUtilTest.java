/*
 * Checks BufferUtil's scans over received bytes: spotting an HTTP reply, locating its
 * content-length field and blank line, locating and matching the frame HEADER, and a case-folding
 * pattern search.
 */
package com.mi.milink.sdk.session.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class BufferUtilTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    @Test
    public void findsHeaderLengthAndBodyInReceivedBytes() {
        // Mixed case in the reply shows the HTTP checks ignore case.
        byte[] http = bytes("http/1.1 200 OK\r\ncontent-LENGTH: 4\r\n\r\nbody");
        assertTrue(BufferUtil.startsWithHttp(http));
        assertFalse(BufferUtil.startsWithHttp(bytes("HT")));
        // findContentLength is expected to point just past "content-LENGTH:", where "
        // 4\r\n\r\nbody" begins.
        assertEquals(http.length - " 4\r\n\r\nbody".length(), BufferUtil.findContentLength(http));
        // findDoubleCrlf points just past the blank line, at the 4-byte body.
        assertEquals(http.length - 4, BufferUtil.findDoubleCrlf(http));

        byte[] frame = new byte[]{'x', 'M', 'L', 'N', 'K', 0, 0};
        // findHeader gives the index just past the four HEADER bytes, so one leading 'x' gives 1 +
        // 4 = 5.
        assertEquals(5, BufferUtil.findHeader(frame));
        assertFalse(BufferUtil.startsWithHeader(frame));
        assertTrue(BufferUtil.startsWithHeader(new byte[]{'M', 'L', 'N', 'K'}));
        assertFalse(BufferUtil.startsWithHeader(new byte[]{'M', 'L', 'N'}));
        assertEquals(-1, BufferUtil.findHeader(bytes("no header here")));
    }

    @Test
    public void kmpSearchRewindsToTheLongestBorderAndFoldsCase() {
        // "aabaaab" needs the failure table: the match of "AAAB" starts after a partial "AAB".
        assertEquals(3, BufferUtil.indexOfPattern(bytes("aabaaab"), bytes("AAAB")));
        // The end is the match start plus the pattern length, 3 + 4 = 7.
        assertEquals(7, BufferUtil.findEndOfPattern(bytes("aabaaab"), bytes("AAAB")));
        // In "ababac" the try at 0 fails on the fourth byte and resumes from the border "ab",
        // matching at 2.
        assertEquals(2, BufferUtil.indexOfPattern(bytes("ababac"), bytes("abac")));
        assertEquals(-1, BufferUtil.indexOfPattern(bytes("abab"), bytes("abac")));
        assertEquals(-1, BufferUtil.indexOfPattern(bytes("ab"), bytes("abc")));
        // An empty pattern gives -1 here but 0 from findPattern.
        assertEquals(-1, BufferUtil.indexOfPattern(bytes("ab"), new byte[0]));
        assertEquals(-1, BufferUtil.findEndOfPattern(bytes("ab"), bytes("x")));
        assertEquals(0, BufferUtil.findPattern(bytes("ab"), new byte[0]));

        assertTrue(BufferUtil.bytesEqualIgnoreCase((byte) 'h', (byte) 'H'));
        // '@' and '`' also differ by 32 but are no letters.
        assertFalse(BufferUtil.bytesEqualIgnoreCase((byte) '@', (byte) '`'));
        assertFalse(BufferUtil.bytesEqualIgnoreCase((byte) 'a', (byte) 'b'));
    }
}
