// Stand-in for DialogV3 (not served here): the text look (size, gravity, colour, bold) of a part of a
// dialog.
package com.kongzue.dialog.util;

public class TextInfo {

    int fontSize = -1;
    int gravity = -1;
    int fontColor;
    boolean fontColorSet;
    boolean bold;

    /**
     * Size in sp.
     */
    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.fontColorSet = true;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }
}
