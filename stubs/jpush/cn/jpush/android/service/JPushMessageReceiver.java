// Stand-in for the JPush client's JPushMessageReceiver (cn.jpush.android.service): turns a push
// broadcast (JPushInterface.ACTION_RECEIVER_MESSAGE, kind in JPushInterface.EXTRA_KIND) into the
// callback the app overrides.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) return;
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        if (kind == null) return;
        switch (kind) {
            case JPushInterface.KIND_NOTIFICATION_ARRIVED:
                if (!JPushInterface.isPushStopped(context)) onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushInterface.KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case JPushInterface.KIND_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case JPushInterface.KIND_MESSAGE:
                if (!JPushInterface.isPushStopped(context)) {
                    CustomMessage message = new CustomMessage();
                    message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                    message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                    message.message = intent.getStringExtra(JPushInterface.EXTRA_CONTENT);
                    message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                    onMessage(context, message);
                }
                break;
            case JPushInterface.KIND_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.KIND_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTED, false));
                break;
            case JPushInterface.KIND_ALIAS_RESULT:
                JPushMessage result = new JPushMessage();
                result.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
                result.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
                result.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
                onAliasOperatorResult(context, result);
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_CONTENT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** By default a tapped notification opens the app's launcher activity. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
