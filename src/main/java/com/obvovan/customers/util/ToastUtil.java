package com.obvovan.customers.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Short messages: toasts, the waiting dialog shown while a request runs and the success/error tips
 * that replace it, and the end of a pull-to-refresh or load-more.
 */
public class ToastUtil {
    /**
     * The waiting dialog now on screen, if any.
     */
    private static ProgressDialog waitDialog;

    public static void show(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, String msg, int duration) {
        // An empty message (e.g. a failure without text) shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    /**
     * 等待对话框，请求结束后由提示框或dismiss()关闭
     */
    public static void showDialog(AppCompatActivity activity, String msg) {
        if (isGone(activity)) {
            return;
        }
        dismiss();
        // Back closes it, so a request that never answers does not lock the page.
        waitDialog = ProgressDialog.show(activity, null, msg, true, true);
        waitDialog.setCanceledOnTouchOutside(false);
    }

    public static void successDialog(AppCompatActivity activity, String msg) {
        tip(activity, msg, TipDialog.TYPE.SUCCESS);
    }

    /**
     * 成功提示，提示消失后关闭界面
     */
    public static void successDialogFinish(AppCompatActivity activity, String msg) {
        TipDialog tipDialog = tip(activity, msg, TipDialog.TYPE.SUCCESS);
        if (tipDialog != null) {
            tipDialog.setOnDismissListener(activity::finish);
        }
    }

    public static void errorDialog(AppCompatActivity activity, String msg) {
        tip(activity, msg, TipDialog.TYPE.ERROR);
    }

    private static TipDialog tip(AppCompatActivity activity, String msg, TipDialog.TYPE type) {
        if (isGone(activity)) {
            return null;
        }
        // The tip takes the place of the waiting dialog.
        dismiss();
        return TipDialog.show(activity, msg, type);
    }

    /**
     * 关闭等待对话框
     */
    public static void dismiss() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            waitDialog = null;
        }
    }

    public static void finishRefresh(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public static void finishLoadMore(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * A page whose activity is gone (e.g. a result arriving after it closed) shows no dialog.
     */
    private static boolean isGone(AppCompatActivity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
