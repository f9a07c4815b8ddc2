/*
 * Computes an HMAC-SHA1 of a string and returns it in URL-safe Base64, using '-' and '_' in place
 * of '+' and '/', with '=' padding. hmacSha1Base64 wraps the message, hmacSha1Bytes signs its
 * UTF-8 bytes with the UTF-8 bytes of the key, and encodeBase64 turns every three result bytes
 * into four characters.
 */
package com.solrilia.kitchenstories.imageloading;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.solrilia.kitchenstories.imageloading.ByteOps;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class CryptoExtensionsKt {
    public static final String encodeBase64(byte[] bytes) {
        int lengthAllowed;
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        int index = 0;
        // Inputs at or above this length are rejected with IllegalArgumentException before the
        // output array is allocated.
        if (bytes.length < 1610612733) {
            lengthAllowed = 1;
        } else {
            lengthAllowed = 0;
        }
        if (lengthAllowed == 0) {
            throw new IllegalArgumentException("Input bytes length must not exceed 1610612733".toString());
        }
        // groupCount is the byte length divided by three, rounded up. A 20-byte HMAC-SHA1 result
        // gives 7 groups and 28 characters.
        int groupCount = (bytes.length / 3) + (bytes.length % 3 != 0 ? 1 : 0);
        char[] chars = new char[groupCount << 2];
        int length = bytes.length;
        int charIndex = 0;
        while (index < length) {
            int secondByteIndex = index + 1;
            // Up to three bytes are packed into a 24-bit group, first byte highest. Bytes past the
            // end of the input stay zero bits.
            int bits = (ByteOps.and(bytes[index], 255) << 16) | 0;
            if (secondByteIndex < bytes.length) {
                bits = bits | (ByteOps.and(bytes[secondByteIndex], 255) << 8);
            }
            int thirdByteIndex = index + 2;
            int group = bits;
            if (thirdByteIndex < bytes.length) {
                group = bits | ByteOps.and(bytes[thirdByteIndex], 255);
            }
            int secondCharIndex = charIndex + 1;
            // Each group yields four 6-bit slices from high to low, and each slice indexes the
            // 64-character alphabet. Slices made only of missing bytes are overwritten with
            // padding below.
            chars[charIndex] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt((group >> 18) & 63);
            int thirdCharIndex = secondCharIndex + 1;
            chars[secondCharIndex] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt((group >> 12) & 63);
            int fourthCharIndex = thirdCharIndex + 1;
            chars[thirdCharIndex] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt((group >> 6) & 63);
            charIndex = fourthCharIndex + 1;
            chars[fourthCharIndex] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(group & 63);
            // The index advances by three bytes per group, and the loop stops at the end of the
            // input, even mid-group.
            int nextIndex = thirdByteIndex + 1;
            index = nextIndex;
        }
        int paddedInputLength = groupCount * 3;
        // Each missing input byte in the last group becomes one '='. For 20 bytes, 21 minus 20
        // gives one pad, so char 27 of 28 is '='. A single leftover byte gives two pads.
        int padStart = chars.length - (paddedInputLength - bytes.length);
        int padEnd = chars.length;
        if (padStart < padEnd) {
            do {
                int padIndex = padStart;
                padStart++;
                chars[padIndex] = '=';
            } while (padStart < padEnd);
        }
        return new String(chars);
    }

    public static final byte[] hmacSha1Bytes(StringBuilder message, String key) {
        try {
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(key, "key");
            // Mac.getInstance and init can throw checked exceptions, which the catch below
            // rethrows unchanged through sneakyThrow.
            Mac mac = Mac.getInstance("HmacSHA1");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            mac.init(new SecretKeySpec(bytes, "HmacSHA1"));
            byte[] message2 = message.toString().getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(message2, "(this as java.lang.String).getBytes(charset)");
            byte[] message3 = mac.doFinal(message2);
            Intrinsics.checkNotNullExpressionValue(message3, "mac.doFinal(message.toString().toByteArray())");
            return message3;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String hmacSha1Base64(String message, String key) {
        Intrinsics.checkNotNullParameter(message, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The message is wrapped in a StringBuilder only because hmacSha1Bytes takes one; it is
        // turned back into the same string before being encoded.
        return encodeBase64(hmacSha1Bytes(new StringBuilder(message), key));
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates with its own type.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
