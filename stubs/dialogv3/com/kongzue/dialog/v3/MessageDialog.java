// Stand-in for DialogV3 (not served here): a dialog with a title, a message and an OK button (and a
// cancel button when its text is given). A tapped button calls its listener and closes the dialog
// unless the listener returns true.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {

    protected String title;
    protected String message;
    protected String okButton;
    protected String cancelButton;
    protected DialogSettings.STYLE style = DialogSettings.STYLE.STYLE_MATERIAL;
    protected TextInfo messageTextInfo;
    protected TextInfo buttonPositiveTextInfo;
    protected TextInfo buttonTextInfo;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private TextView titleView;
    private TextView messageView;
    private LinearLayout buttonRow;

    protected MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton) {
        return show(context, title, message, okButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton,
                                     String cancelButton) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.title = title;
        dialog.message = message;
        dialog.okButton = okButton;
        dialog.cancelButton = cancelButton;
        dialog.showDialog();
        return dialog;
    }

    public MessageDialog setMessageTextInfo(TextInfo messageTextInfo) {
        this.messageTextInfo = messageTextInfo;
        refreshIfBuilt();
        return this;
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        refreshIfBuilt();
        return this;
    }

    /**
     * Look of the OK button.
     */
    public MessageDialog setButtonPositiveTextInfo(TextInfo buttonPositiveTextInfo) {
        this.buttonPositiveTextInfo = buttonPositiveTextInfo;
        refreshIfBuilt();
        return this;
    }

    /**
     * Look of the other buttons.
     */
    public MessageDialog setButtonTextInfo(TextInfo buttonTextInfo) {
        this.buttonTextInfo = buttonTextInfo;
        refreshIfBuilt();
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /**
     * The OK button was tapped.
     */
    protected void onOkClick(View v) {
        if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) {
            doDismiss();
        }
    }

    private void onCancelClick(View v) {
        if (onCancelButtonClickListener == null || !onCancelButtonClickListener.onClick(this, v)) {
            doDismiss();
        }
    }

    /**
     * A view shown under the message (none here).
     */
    protected View createExtraView() {
        return null;
    }

    protected void refreshIfBuilt() {
        if (titleView != null) {
            refreshView();
        }
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(12));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.setMargins(dp(20), dp(20), dp(20), 0);
        root.addView(titleView, titleLp);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        messageLp.setMargins(dp(20), dp(10), dp(20), 0);
        root.addView(messageView, messageLp);

        View extra = createExtraView();
        if (extra != null) {
            LinearLayout.LayoutParams extraLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            extraLp.setMargins(dp(20), dp(10), dp(20), 0);
            root.addView(extra, extraLp);
        }

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLp.topMargin = dp(20);
        root.addView(buttonRow, rowLp);
        return root;
    }

    @Override
    protected void refreshView() {
        boolean ios = style == DialogSettings.STYLE.STYLE_IOS;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setGravity(ios ? Gravity.CENTER : Gravity.START);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setGravity(ios ? Gravity.CENTER : Gravity.START);
        useTextInfo(messageView, messageTextInfo);

        buttonRow.removeAllViews();
        buttonRow.setGravity(ios ? Gravity.CENTER : Gravity.END);
        if (cancelButton != null) {
            TextView cancel = button(cancelButton, buttonTextInfo, ios);
            cancel.setOnClickListener(this::onCancelClick);
            buttonRow.addView(cancel, buttonParams(ios));
            if (ios) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                buttonRow.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        TextView ok = button(okButton, buttonPositiveTextInfo, ios);
        ok.setOnClickListener(this::onOkClick);
        buttonRow.addView(ok, buttonParams(ios));
    }

    private TextView button(String text, TextInfo textInfo, boolean ios) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#3E76D2"));
        button.setGravity(Gravity.CENTER);
        int padding = dp(14);
        button.setPadding(ios ? 0 : padding, padding, ios ? 0 : padding, padding);
        useTextInfo(button, textInfo);
        return button;
    }

    private LinearLayout.LayoutParams buttonParams(boolean ios) {
        return ios ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
