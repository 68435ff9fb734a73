/*
 * A numeric edit field drawn as a row of square boxes, one per allowed digit, with the typed
 * digits painted inside them. init fixes the digit count, limits input to it and hides the real
 * text, cursor and background. Every text change redraws the view and reports to the listener.
 * onDraw rebuilds the whole row from the current width, height and text on each pass.
 */
package com.obvovan.customers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;

/**
 * NumberCaptchaInputView
 * 数字验证码输入框：每位数字一个方框，输满位数时回调 onCaptchaInputFinish。
 * 位数取布局中的 android:maxLength，默认6位
 */
public class NumberCaptchaInputView extends AppCompatEditText {

    /**
     * Namespace for reading the platform's maxLength attribute straight from the layout
     * attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_LENGTH = 6;

    private int captchaLength = DEFAULT_LENGTH;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private OnCaptchaListener listener;

    public interface OnCaptchaListener {
        /**
         * 输满全部位数
         */
        void onCaptchaInputFinish(CharSequence content);

        /**
         * 每次输入变化时的内容与长度
         */
        void onCaptchaTextSize(CharSequence content, int textLength);
    }

    public NumberCaptchaInputView(Context context) {
        super(context);
        init(null);
    }

    public NumberCaptchaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NumberCaptchaInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Values below 1 become 1, so the box sizing in onDraw never divides by zero.
            captchaLength = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH));
        }
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This filter replaces any filters set from the layout and stops input at the digit count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(captchaLength)});
        setCursorVisible(false);
        setMinHeight((int) dp(48));
        setBackground(null);
        // The digits are drawn in the boxes, so the text itself stays invisible.
        setTextColor(Color.TRANSPARENT);
        // Long press is off, so no selection menu appears over the hidden text.
        setLongClickable(false);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(dp(1));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        textPaint.setColor(Color.parseColor("#333333"));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraw on every change, because the visible digits come from onDraw rather than
                // from the text itself.
                invalidate();
                if (listener != null) {
                    listener.onCaptchaTextSize(s, s.length());
                    // Fires each time the length reaches the count, so deleting and retyping the
                    // last digit reports again.
                    if (s.length() == captchaLength) {
                        listener.onCaptchaInputFinish(s.toString());
                    }
                }
            }
        });
    }

    public void setListener(OnCaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = dp(10);
        // Boxes are square, sized to the smaller of the height less stroke room and an equal share
        // of the width after gaps. Example: 6 boxes in 400 px with 20 px gaps give (400 - 100) / 6
        // = 50 px each when the height allows it.
        float boxSize = Math.min(getHeight() - dp(2), (getWidth() - gap * (captchaLength - 1)) / captchaLength);
        float totalWidth = boxSize * captchaLength + gap * (captchaLength - 1);
        // The row of boxes is centred horizontally and vertically in the view.
        float left = (getWidth() - totalWidth) / 2;
        float top = (getHeight() - boxSize) / 2;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < captchaLength; i++) {
            float x = left + i * (boxSize + gap);
            boxRect.set(x, top, x + boxSize, top + boxSize);
            // The box for the next digit is drawn in the main colour.
            boxPaint.setColor(i == text.length() ? ContextCompat.getColor(getContext(), R.color.main_color)
                    : Color.parseColor("#DEDEDE"));
            canvas.drawRoundRect(boxRect, dp(4), dp(4), boxPaint);
            if (i < text.length()) {
                // Shifting by half of descent plus ascent puts the middle of the glyph on the box
                // centre.
                float y = boxRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), boxRect.centerX(), y, textPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
