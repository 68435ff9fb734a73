// Stand-in for RongCloud IM's MD5 helper (io.rong.imlib.MD5), which is not served here: the MD5
// digest of a text's UTF-8 bytes as hex.
package io.rong.imlib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {

    private MD5() {
    }

    /** 32 hex digits, upper case when asked; null for null. */
    public static String encrypt(String text, boolean upperCase) {
        if (text == null) return null;
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(32);
        for (byte b : digest) {
            hex.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return hex.toString();
    }
}
