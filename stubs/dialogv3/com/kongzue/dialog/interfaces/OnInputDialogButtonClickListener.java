// Stand-in for DialogV3 (not served here): told when the confirm button of an input dialog is tapped,
// with the text typed.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {

    /**
     * @return true to keep the dialog open, false to let it close
     */
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
