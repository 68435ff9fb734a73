// Stand-in for DialogV3 (not served here): told once a dialog has closed.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {

    void onDismiss();
}
