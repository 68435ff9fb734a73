/*
 * Stores typed values in the app's default preferences and clears the logged-in user's keys on
 * logout. put picks the editor method by the value's runtime type, and get picks the reader by the
 * default's type. A key must therefore be read with a default of the same type it was written
 * with. Writes go through apply, so later reads see them at once while the file is written in the
 * background.
 */
package com.obvovan.customers.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Values kept across launches, in the app's default preferences file (package name +
 * "_preferences"). A value is stored with its own type and read back by the type of the default.
 */
public class SharedPreUtils {
    private static final String TAG = SharedPreUtils.class.getName();
    /**
     * 用户信息：退出登录时清除。协议同意标记(agreementHome)等设备上的值保留。
     */
    private static final String[] USER_KEYS = {"token", "user_id", "phone", "name", "email", "gendar",
            "header_url", "customerType", "ry_token"};

    private static SharedPreferences preferences(Context context) {
        // Uses the same file name PreferenceManager uses for default preferences, so both read the
        // same values.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double 1.5, is stored as the string "1.5" and must be read
            // with a String default.
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Reads the key by the type of defaultObject; a missing key gives defaultObject.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = preferences(context);
        // Reading a key with a default of a different type than it was stored with throws
        // ClassCastException: an int read with a "" default fails.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default returns null for a missing key.
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }

    public static boolean contains(Context context, String key) {
        return preferences(context).contains(key);
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    /**
     * 退出登录：清除用户信息
     */
    public static void clearKey(Context context) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // All user keys are removed in one edit and saved by a single apply.
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * 用户token，未登录时为空串
     */
    public static String userToken(Context context) {
        // The cast holds because a String default is read through getString.
        return (String) get(context, "token", "");
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On NameNotFoundException, the version name is "" after logging.
            LoggerUtils.e(TAG, "getAppVersionName:" + e.getMessage());
            return "";
        }
    }

    /**
     * 安装下载好的apk，经FileProvider(包名 + ".fileProvider")授权读取
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a declared provider for package + ".fileProvider", or
            // getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // Lets the installer read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
