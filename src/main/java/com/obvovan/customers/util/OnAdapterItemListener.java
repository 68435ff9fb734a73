package com.obvovan.customers.util;

import android.view.View;

/**
 * Called with the clicked view, its adapter position and an Object payload that the caller
 * supplies.
 */
public interface OnAdapterItemListener {
    /**
     * 点击监听
     * @param v
     * @param adapterPosition
     * @param date
     */
    void onItemClickListener(View v, int adapterPosition, Object date);
}
