/*
 * Reads the app's signing certificate and formats its SHA1 fingerprint as colon-separated
 * uppercase hex, returning an empty string on any failure.
 */
package com.obvovan.customers.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * 应用包信息
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getName();
    private static FileUtils instance;

    public static synchronized FileUtils getIntance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 应用签名的SHA1指纹，形如"AB:CD:..."；取不到签名时为空串
     */
    public String getSignInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signature is fingerprinted.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            // A SHA1 digest is 20 bytes, so the result has 20 hex pairs and 19 colons.
            for (byte b : digest) {
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // %02X prints a negative byte as unsigned: -1 becomes FF and 10 becomes 0A.
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            // Any exception, including an unknown digest algorithm, is logged and turned into the
            // empty string.
            LoggerUtils.e(TAG, "getSignInfo:" + e.getMessage());
            return "";
        }
    }
}
