// Stand-in for DialogV3 (not served here): told when the back key is pressed on a dialog.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {

    /**
     * @return true when the press is handled here (the dialog stays open), false for the dialog's own
     * handling
     */
    boolean onBackClick();
}
