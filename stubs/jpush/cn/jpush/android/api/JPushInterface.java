// Stand-in for the JPush client's JPushInterface (cn.jpush.android.api), which is not served here:
// registration id and push switch kept in the app's preferences; pushes and results reach
// the app's JPushMessageReceiver as broadcasts with the action and extras below.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import java.util.UUID;
import java.util.regex.Pattern;

public final class JPushInterface {

    /** The action of every broadcast to the app's JPushMessageReceiver (its manifest intent-filter). */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    /** Which receiver callback a broadcast is for: one of the KIND_ values. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String KIND_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_CONNECTED = "connected";
    public static final String KIND_ALIAS_RESULT = "alias_result";
    /** Notification or message id (String). */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** Notification or message title (String). */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Notification text or custom message body (String). */
    public static final String EXTRA_CONTENT = "cn.jpush.android.CONTENT";
    /** The extras JSON text: NotificationMessage.notificationExtras / CustomMessage.extra. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /** boolean, for KIND_CONNECTED. */
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    /** int, String and int, for KIND_ALIAS_RESULT. */
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    /** The alias result's error code for an alias that is empty, too long or has other characters. */
    public static final int ERROR_ALIAS_INVALID = 6003;

    private static final String PREFS = "cn.jpush.android.client";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static final Pattern ALIAS = Pattern.compile("[A-Za-z0-9_\\-@!#$&*+=.|\\u4e00-\\u9fa5]{1,40}");

    private static Context initialized;

    private JPushInterface() {
    }

    /**
     * Starts the client for this application: the first start registers (the receiver hears
     * onRegister with the new id), and each application start reports the connection.
     */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (initialized == app) return;
        initialized = app;
        boolean registered = prefs(app).contains(KEY_REGISTRATION_ID);
        String id = getRegistrationID(app);
        if (!registered) {
            send(app, new Intent().putExtra(EXTRA_KIND, KIND_REGISTER).putExtra(EXTRA_REGISTRATION_ID, id));
        }
        send(app, new Intent().putExtra(EXTRA_KIND, KIND_CONNECTED).putExtra(EXTRA_CONNECTED, true));
    }

    /** This installation's id, made once and kept. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /** While push is stopped the receiver drops arriving notifications and messages. */
    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** Binds the alias to this installation and reports the result to onAliasOperatorResult. */
    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode = alias == null || !ALIAS.matcher(alias).matches() ? ERROR_ALIAS_INVALID : 0;
        send(context, new Intent().putExtra(EXTRA_KIND, KIND_ALIAS_RESULT)
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR_CODE, errorCode));
    }

    /** Opens the system's notification settings of this app (its app details on failure). */
    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void send(Context context, Intent intent) {
        intent.setAction(ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
