package com.obvovan.customers.me;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovan.customers.Screen;

/** Finding and moving views the way Screen.find can't: inside popups, by text, by a drag. */
final class OnScreen {
    private OnScreen() {
    }

    /** A view of any window, popups included (Screen.find misses them: a popup's content is its own id namespace). */
    static View popup(String idName) {
        for (View root : Screen.windows()) {
            View found = find(root, root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()), null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible text view under root showing exactly this text. */
    static TextView text(View root, String text) {
        return (TextView) find(root, 0, text);
    }

    private static View find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text == null ? view.getId() == id : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drag over the view, by dy pixels (down is positive). */
    static void drag(View view, float dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
