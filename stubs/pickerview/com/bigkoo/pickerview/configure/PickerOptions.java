// Stand-in for Android-PickerView (not served here): the settings an OptionsPickerBuilder collects for
// the OptionsPickerView it builds.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public final Context context;
    public final OnOptionsSelectListener optionsSelectListener;

    public String textContentTitle = "";
    public int textSizeTitle = 18;
    public int textColorTitle = Color.BLACK;
    public int bgColorWheel = Color.WHITE;
    public String textContentCancel = "Cancel";
    public int textColorCancel = Color.BLUE;
    /**
     * Text size of the cancel and confirm buttons.
     */
    public int textSizeSubmitCancel = 17;
    public String textContentConfirm = "OK";
    public int textColorConfirm = Color.BLUE;
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor = Color.LTGRAY;
    public int option1;

    public PickerOptions(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.optionsSelectListener = listener;
    }
}
