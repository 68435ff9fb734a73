/*
 * Keeps one permission hint dialog at a time through a shared instance, closing any earlier hint
 * before showing a new one.
 */
package com.obvovan.customers.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

/**
 * 提示对话框：权限被拒绝后提示用户去应用设置中开启
 */
public class DialogUtils {
    private static DialogUtils instance;
    /**
     * The permission hint now on screen, if any.
     */
    private MessageDialog messageDialog;

    public static synchronized DialogUtils getIntance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * Shows the hint; OK opens this app's page in the system settings, cancel only closes it.
     */
    public void showMessageDialog(AppCompatActivity activity, int title, int msg, int ok, int cancel) {
        // A finishing activity can no longer host a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismisses any earlier hint so that only the newest one stays referenced and on screen.
        locIgnoredDialogDismiss();
        messageDialog = MessageDialog.show(activity, activity.getString(title), activity.getString(msg),
                activity.getString(ok), activity.getString(cancel))
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI selects this app's own details page in the system settings.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    return false;
                });
    }

    /**
     * 定位成功后关闭开启定位的提示
     */
    public void locIgnoredDialogDismiss() {
        // Does nothing when no hint is held, and clearing the field keeps a second call from
        // dismissing the same dialog again.
        if (messageDialog != null) {
            messageDialog.doDismiss();
            messageDialog = null;
        }
    }
}
