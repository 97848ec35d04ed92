/*
 * Byte-level search helpers for parsing received stream data, matching ASCII letters without
 * regard to case. findPattern scans linearly and returns the index just past a match, while
 * indexOfPattern runs a failure-table (KMP-style) search built by buildFailureTable and returns
 * the match start. findEndOfPattern converts the second convention into the first. The wrapper
 * finders look for the packet header bytes, a CRLF CRLF blank line or the Content-Length field
 * name, and each search returns -1 when nothing matches.
 */
package com.mi.milink.sdk.session.common;

import com.mi.milink.sdk.debug.MiLinkLog;

import java.nio.charset.StandardCharsets;

public class BufferUtil {
    private static String TAG = "BufferUtil";

    /**
     * i is the index of the last byte of the candidate window, so a pattern longer than the data
     * yields -1. E.g. data "xxHTTP" with pattern "http" matches at i=5 and returns 6; an empty
     * pattern returns 0.
     */
    public static int findPattern(final byte[] recvData, final byte[] pattern) {
        MiLinkLog.debug(TAG, "findFormByte recvData");
        for (int i = pattern.length - 1; i < recvData.length; ++i) {
            boolean isEqual = true;
            for (int j = 0, length = pattern.length; j < length; ++j) {
                // The window starts at i - length + 1; the inner loop keeps comparing after a
                // mismatch, so every window costs the full pattern length.
                if (!bytesEqualIgnoreCase(recvData[i - length + j + 1], pattern[j])) {
                    isEqual = false;
                }
            }
            if (isEqual) {
                // return the index just after the find pattern, as the len is pattern index +1
                return i + 1;
            }
        }
        return -1;
    }

    public static void copyBytes(final byte[] dest, int destPoint, final byte[] src, int srcPoint, final int copyLength) {
        for (int i = 0; i < copyLength; ++i) {
            dest[destPoint++] = src[srcPoint + i];
        }
    }

    public static boolean bytesEqualIgnoreCase(final byte b1, final byte b2) {
        // True for equal bytes, or for two letters whose values differ by the case gap of 32, such
        // as 'A' (65) and 'a' (97).
        return (b1 == b2 ||
                (Character.isLetter((char) b1) && Character.isLetter((char) b2) && Math.abs(b1 - b2) == ('a' - 'A'))
                );
    }

    /**
     * Upper-cases the first four bytes as ASCII characters, so "http" and "HTTP" both match; data
     * shorter than four bytes doesn't match.
     */
    public static boolean startsWithHttp(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        String temp = new String(data, 0, 4, StandardCharsets.US_ASCII).toUpperCase();
        if (temp.charAt(0) == 'H' && temp.charAt(1) == 'T' && temp.charAt(2) == 'T' && temp.charAt(3) == 'P') {
            return true;
        }

        return false;
    }


    /**
     * Gives findPattern's end-exclusive index but via indexOfPattern; e.g. a 4-byte pattern
     * matched at 2 gives 6.
     */
    public static int findEndOfPattern(final byte[] data, final byte[] pattern) {
        int index = indexOfPattern(data, pattern);
        if (index != -1) {
            index += pattern.length;
        }

        return index;
    }

    public static boolean startsWithHeader(byte[] data) {
        boolean result = true;
        // Unlike findHeader, this comparison is exact rather than case-insensitive, and data
        // shorter than HEADER fails.
        if (data != null && data.length >= PacketEncoder.HEADER.length) {
            if (data[0] != PacketEncoder.HEADER[0] || data[1] != PacketEncoder.HEADER[1] ||
                    data[2] != PacketEncoder.HEADER[2] || data[3] != PacketEncoder.HEADER[3]) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The result is the index right after the field name, where the length value begins.
     */
    public static int findContentLength(final byte[] data) {
        int length = "Content-Length:".length();
        byte[] pattern = new byte[length];
        copyBytes(pattern, 0, "Content-Length:".getBytes(), 0, length);
        return BufferUtil.findPattern(data, pattern);
    }

    /**
     * Returns the start index of the first match or -1; an empty pattern gives -1 here through the
     * null table, unlike findPattern.
     */
    public static int indexOfPattern(byte[] data, byte[] pattern) {
        int index = -1;
        int dataLen = data.length;
        int patternLen = pattern.length;
        if (dataLen < patternLen) {
            return -1;
        }

        int dataCursor = 0;
        int patternCursor = 0;

        int[] table = buildFailureTable(pattern);
        if (table == null) {
            return -1;
        }

        // 失败表是预先算好的。
        // 若失败时patternCursor 正大于0 ，取决于patternCursor 位置的失败表的值v，并将patternCursor设置为v+1的位置，前面的相等。
        // 若失败时patternCursor == 0 . dataCursor 指向下一个，patternCursor不变

        while (dataCursor < dataLen && patternCursor < patternLen) {
            if (bytesEqualIgnoreCase(data[dataCursor], pattern[patternCursor])) {
                dataCursor++;
                patternCursor++;
                continue;
            }
            if (patternCursor == 0) {
                dataCursor++;
            } else {
                // table[p-1] is the last index of the longest proper prefix that is also a suffix
                // of the matched part, so matching resumes after it without moving dataCursor.
                int k = table[patternCursor - 1];
                patternCursor = k + 1;
            }
        }

        // 匹配到了最后一个字符才是匹配成功。
        if (patternCursor == patternLen) {
            // dataCursor sits one past the match, so subtracting the pattern length gives the
            // start.
            index = dataCursor - patternCursor;
        }

        return index;
    }

    public static int findHeader(final byte[] data) {
        byte[] patternArray = new byte[]{PacketEncoder.HEADER[0], PacketEncoder.HEADER[1], PacketEncoder.HEADER[2], PacketEncoder.HEADER[3]};
        return BufferUtil.findPattern(data, patternArray);
    }

    public static int findDoubleCrlf(final byte[] data) {
        // Bytes 13,10,13,10 are CR LF CR LF, the blank line ending HTTP headers; the result is
        // where the body starts.
        return BufferUtil.findPattern(data, new byte[]{13, 10, 13, 10});
    }

    /**
     * table[i] holds the last index of the longest proper prefix of pattern[0..i] that is also its
     * suffix, or -1 if none; for "abab" it is {-1, -1, 0, 1}.
     */
    private static int[] buildFailureTable(byte[] pattern) {
        int length = pattern.length;

        if (length == 0) {
            return null;
        }

        int[] table = new int[length];
        table[0] = -1; //if one byte string, result is -1

        int k = 0;
        for (int i = 1; i < length; i++) {
            k = table[i - 1];
            // Falls back through shorter borders until the next byte extends one or none remain.
            while (k >= 0 && !bytesEqualIgnoreCase(pattern[i], pattern[k + 1])) {
                k = table[k];
            }

            if (bytesEqualIgnoreCase(pattern[i], pattern[k + 1])) {
                table[i] = k + 1;
            } else {
                table[i] = -1;
            }
        }

        return table;
    }

}
