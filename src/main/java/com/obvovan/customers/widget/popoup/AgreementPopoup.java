/*
 * Shows a centred agreement prompt that outside taps cannot close, with two tappable titles in its
 * message and two buttons that both close it. Every tap goes to the one OnAdapterItemListener with
 * a type code and a null body: 1 and 2 for the first and second titles, 3 for tv_ok and 4 for
 * tv_no. The listener is read when a tap happens, so it can be set after construction, as long as
 * it is set before the user acts.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvovan.customers.R;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 是否同意用户协议
 */
public class AgreementPopoup extends BasePopupWindow {

    /**
     * Optional receiver of all four tap codes. When it is null, taps on the titles do nothing and
     * the buttons just dismiss.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public AgreementPopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_agreemen);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.CENTER);
        // Outside taps neither close the popup nor pass through, so tv_ok or tv_no is the only way
        // to close it.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvNo = findViewById(R.id.tv_no);
        tvMessage.setText(getClickableSpan(getContext()));
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would never
        // receive taps.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The code is reported before dismiss(), so the listener runs while the popup
                    // is still showing.
                    onAdapterItemListener.onItemClickListener(v, 3, null);
                }
                dismiss();
            }
        });

        tvNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 4, null);
                }
                dismiss();
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Builds the message and turns its two bracketed titles into coloured links without
     * underlines. The offsets are fixed counts: the opening sentence is 30 characters long, so
     * 30..36 covers the six-character first title, index 36 is the single joining character, and
     * 37..43 covers the six-character second title. Changing any appended string shifts these
     * ranges.
     */
    private SpannableString getClickableSpan(Context context) {

        StringBuffer buffer = new StringBuffer()
                .append("感谢您信任并使用兄弟搬家App，依据是新法律要求，我们更新了")
                .append("《用户协议》")
                .append("及")
                .append("《隐私政策》")
                .append("，特向您推送本提示，请您仔细阅读并充分理解我们对您个人信息的处理原则。");

        SpannableString spannable = new SpannableString(buffer.toString());

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(widget, 1, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turns off the default link underline. The colour comes from the separate
                // ForegroundColorSpan over the same range.
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link range from growing when text is inserted at
        // either end.
        spannable.setSpan(clickableSpan, 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(widget, 2, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(clickableSpan2, 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color)), 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }


}
