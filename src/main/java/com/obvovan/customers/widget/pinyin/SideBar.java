/*
 * Draws the LETTERS column spread evenly over the view's height and turns a touch's vertical
 * position into a letter index. The choose field is shared by touch and drawing: onTouchEvent sets
 * it and invalidates, and onDraw paints that letter in main_color. The callback fires only when
 * the finger moves onto a different letter. Lifting or cancelling clears the highlight without
 * calling back.
 */
package com.obvovan.customers.widget.pinyin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;

/**
 * SideBar
 * 城市列表右侧的字母索引：按下或滑过某个字母时回调该字母
 */
public class SideBar extends View {

    /**
     * 与城市首字母一致：A-Z，非字母开头的城市归在 "#"
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * One paint reused for every letter; onDraw only switches its colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;
    private OnStrSelectCallBack onStrSelectCallBack;

    public interface OnStrSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Given in sp, so the letters follow the user's font-size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack onStrSelectCallBack) {
        this.onStrSelectCallBack = onStrSelectCallBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 27 letters gets an equal band; a 540 px view gives 20 px bands.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.main_color : R.color.color_666666));
            // Moves the baseline so the glyph's middle sits at the band's centre; ascent is
            // negative, so this shifts the baseline down by about half the text height.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a 540 px height, y = 250 gives 250 / 540 * 27 = 12.5, cut to 12, "M". The cast
        // truncates toward zero, so a touch just above the view still maps to 0, while one below
        // it gives 27 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release only clears the highlight; no letter is reported.
                choose = -1;
                invalidate();
                break;
            default:
                // Moves within the same letter do not fire again, and indices outside the column
                // are skipped.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onStrSelectCallBack != null) {
                        onStrSelectCallBack.onSelectStr(index, LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
