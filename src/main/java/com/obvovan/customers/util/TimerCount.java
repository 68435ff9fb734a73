package com.obvovan.customers.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中在控件上显示剩余秒数且控件不可点，结束后恢复控件原来的文字并通知监听
 */
public class TimerCount extends CountDownTimer {
    private final TextView textView;
    private final CharSequence originalText;
    private OnTimeFinishListenr listener;

    public TimerCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Rounded up, so a 60 s count shows 60s first and 1s last.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Also called directly to stop the count, e.g. when the screen closes.
     */
    @Override
    public void onFinish() {
        cancel();
        textView.setText(originalText);
        textView.setClickable(true);
        if (listener != null) {
            listener.onTimeFinish();
        }
    }

    public void setOnTimeFinishListenr(OnTimeFinishListenr listener) {
        this.listener = listener;
    }

    public interface OnTimeFinishListenr {
        void onTimeFinish();
    }
}
