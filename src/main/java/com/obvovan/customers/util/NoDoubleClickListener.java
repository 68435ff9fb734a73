/*
 * Drops repeat clicks per view id within 800 ms before calling the subclass's onNoDoubleClick.
 */
package com.obvovan.customers.util;

import android.util.SparseArray;
import android.view.View;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 800;
    private SparseArray<Long> lastClickViewArray;

    public NoDoubleClickListener() {
        lastClickViewArray = new SparseArray<>();
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // An unseen id yields -1, so its first click passes; only accepted clicks update the time,
        // so clicks at 0, 500 and 1000 ms pass at 0 and 1000.
        long lastClickTime = lastClickViewArray.get(v.getId(), -1L);
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickViewArray.put(v.getId(), currentTime);
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
