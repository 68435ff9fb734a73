/*
 * Centered dialog for an app update that shows a title, description, version code and download
 * progress. The views are public fields so the caller can wire the right button and change texts
 * directly. The setter helpers skip null or empty text, leaving earlier content in place. The left
 * button dismisses the dialog.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvovan.customers.R;

import razerdp.basepopup.BasePopupWindow;

public class VersionUpApkPopoup extends BasePopupWindow {

    public TextView tvLeft,tvRight,tvTitle,tvContent,tvCode,tvProgres;
    public ProgressBar progressBar;

    public VersionUpApkPopoup(Context context) {
        super(context);
        setContentView(R.layout.pop_version_up_apk);
        setPopupGravity((Gravity.CENTER));
        //关闭窗体外点击功能
        setOutSideDismiss(false);
        setOutSideDismiss(false);

        tvLeft = findViewById(R.id.tv_up_apk_cancle);
        tvRight = findViewById(R.id.tv_up_apk_submit);
        tvTitle = findViewById(R.id.tv_up_apk_title);
        tvContent = findViewById(R.id.tv_up_apk_content);
        tvCode = findViewById(R.id.tv_up_apk_version);
        tvProgres = findViewById(R.id.tv_up_apk_progressbar);
        progressBar = findViewById(R.id.pb_up_apk_progress);

        // The left button is the sole view given a listener here; the caller handles the right
        // button.
        tvLeft.setOnClickListener(v->dismiss());

    }

    public void setTvContent(String content) {
        if(tvContent!=null && !TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
    }

    public void setTvCode(String code) {
        if(tvCode!=null && !TextUtils.isEmpty(code)){
            tvCode.setText(code);
        }
    }

    /**
     * The value goes straight to the ProgressBar, which clamps it to its own range.
     */
    public void setProgressBar(int sum) {
        if(progressBar!=null){
            progressBar.setProgress(sum);
        }
    }

    public void setTvProgres(String count) {
        if(tvProgres!=null && !TextUtils.isEmpty(count)){
            tvProgres.setText(count);
        }
    }
}
