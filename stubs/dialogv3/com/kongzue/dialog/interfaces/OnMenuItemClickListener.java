// Stand-in for DialogV3 (not served here): told which entry of a bottom menu was tapped.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
