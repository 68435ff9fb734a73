// Stand-in for DialogV3 (not served here): a message dialog with a text field; its OK button hands the
// typed text to the listener and closes the dialog unless the listener returns true.
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;

public class InputDialog extends MessageDialog {

    private String hintText;
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener onInputOkButtonClickListener;
    private EditText inputView;

    private InputDialog(AppCompatActivity context) {
        super(context);
    }

    /**
     * A dialog to set up, then show().
     */
    public static InputDialog build(AppCompatActivity context) {
        return new InputDialog(context);
    }

    public InputDialog show() {
        showDialog();
        inputView.requestFocus();
        return this;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setMessage(String message) {
        this.message = message;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setOkButton(String okButton, OnInputDialogButtonClickListener listener) {
        this.okButton = okButton;
        this.onInputOkButtonClickListener = listener;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setHintText(String hintText) {
        this.hintText = hintText;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        refreshIfBuilt();
        return this;
    }

    public InputDialog setCancelable(boolean cancelable) {
        setCancelableInternal(cancelable);
        return this;
    }

    @Override
    public InputDialog setStyle(DialogSettings.STYLE style) {
        super.setStyle(style);
        return this;
    }

    @Override
    public InputDialog setButtonPositiveTextInfo(TextInfo buttonPositiveTextInfo) {
        super.setButtonPositiveTextInfo(buttonPositiveTextInfo);
        return this;
    }

    @Override
    public InputDialog setButtonTextInfo(TextInfo buttonTextInfo) {
        super.setButtonTextInfo(buttonTextInfo);
        return this;
    }

    @Override
    protected void onOkClick(View v) {
        String input = inputView.getText().toString();
        if (onInputOkButtonClickListener == null || !onInputOkButtonClickListener.onClick(this, v, input)) {
            doDismiss();
        }
    }

    @Override
    protected View createExtraView() {
        inputView = new EditText(context);
        inputView.setSingleLine();
        return inputView;
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        inputView.setHint(hintText);
        useInputInfo(inputView, inputInfo);
    }
}
