// Stand-in for DialogV3 (not served here): the looks a dialog can take.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        /**
         * Title on the left, buttons at the bottom right.
         */
        STYLE_MATERIAL,
        /**
         * Centred title, buttons sharing the bottom row with lines between them.
         */
        STYLE_IOS
    }
}
