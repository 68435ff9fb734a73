// Stand-in for DialogV3 (not served here): what the dialogs share. Each is a real android Dialog on
// the AppCompatActivity, its content built in code; it calls its dismiss listener once closed.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {

    protected final AppCompatActivity context;
    protected Dialog dialog;
    /**
     * Whether the back key and a tap outside close the dialog.
     */
    protected boolean cancelable;
    protected OnDismissListener onDismissListener;
    protected OnBackClickListener onBackClickListener;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    /**
     * Builds the content of the dialog.
     */
    protected abstract View createView();

    /**
     * Applies the current texts, looks and listeners to the content (also after it is shown).
     */
    protected abstract void refreshView();

    protected int windowGravity() {
        return Gravity.CENTER;
    }

    protected int windowWidth() {
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    protected void showDialog() {
        if (dialog != null) {
            return;
        }
        dialog = new Dialog(context) {
            @Override
            public void onBackPressed() {
                if (onBackClickListener != null && onBackClickListener.onBackClick()) {
                    return;
                }
                if (cancelable) {
                    doDismiss();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView());
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(windowGravity());
        }
        refreshView();
        dialog.show();
        if (window != null) {
            window.setLayout(windowWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    protected void setCancelableInternal(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * Closes the dialog (nothing happens when it is already closed).
     */
    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected static void useTextInfo(TextView textView, TextInfo textInfo) {
        if (textView == null || textInfo == null) {
            return;
        }
        if (textInfo.fontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textInfo.fontSize);
        }
        if (textInfo.gravity != -1) {
            textView.setGravity(textInfo.gravity);
        }
        if (textInfo.fontColorSet) {
            textView.setTextColor(textInfo.fontColor);
        }
        if (textInfo.bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    protected static void useInputInfo(EditText editText, InputInfo inputInfo) {
        if (editText == null || inputInfo == null) {
            return;
        }
        if (inputInfo.inputType != -1) {
            editText.setInputType(inputInfo.inputType);
        }
        if (inputInfo.maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.maxLength)});
        }
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
