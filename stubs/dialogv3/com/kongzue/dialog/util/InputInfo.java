// Stand-in for DialogV3 (not served here): the limits of an input dialog's text field.
package com.kongzue.dialog.util;

public class InputInfo {

    int maxLength = -1;
    int inputType = -1;

    public InputInfo setMAX_LENGTH(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    /**
     * One of android.text.InputType's values.
     */
    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
}
