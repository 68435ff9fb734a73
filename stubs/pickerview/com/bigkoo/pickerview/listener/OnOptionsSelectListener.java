// Stand-in for Android-PickerView (not served here): told of the option confirmed in an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * @param options1 index of the chosen option
     * @param options2 index in a second column (always 0: one column here)
     * @param options3 index in a third column (always 0: one column here)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
