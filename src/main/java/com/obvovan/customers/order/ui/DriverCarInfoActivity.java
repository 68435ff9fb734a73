/*
 * Shows one driver's profile and up to three car photos from a DriverCarInfoResponse handed over
 * in the intent extras, without making any request of its own. initPresenter stores the extras in
 * the inherited bundle field. initData then pulls the response out under the class's full name as
 * the key, and setDriverInfo copies it into the bound views. The default title bar is hidden, and
 * the screen's own back button finishes the activity.
 */
package com.obvovan.customers.order.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.bean.order.DriverCarInfoResponse;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;

public class DriverCarInfoActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.cl_car_info_back)
    ConstraintLayout clBack;
    @BindView(R.id.iv_car_info_back)
    ImageView ivBack;

    @BindView(R.id.iv_driver_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_driver_lev)
    TextView tvLev;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_number)
    TextView tvDriverCarNumber;
    @BindView(R.id.tv_service_nums)
    TextView tvServiceNums;
    @BindView(R.id.tv_car_info_auth_title)
    TextView tvCarAuth;

    @BindView(R.id.riv_picture1)
    RoundedImageView roundedImageView1;
    @BindView(R.id.riv_picture2)
    RoundedImageView roundedImageView2;
    @BindView(R.id.riv_picture3)
    RoundedImageView roundedImageView3;


    private DriverCarInfoResponse driverInfo;

    private static final String TAG = DriverCarInfoActivity.class.getName();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_driver_car_info;
    }

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, true);
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }


    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setBaseLayoutVisib(false, false);

        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // The status bar was made transparent in initPresenter, so this top padding keeps the back
        // area below it.
        clBack.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void initData() {
        // Without extras or without this key, the views keep their layout defaults.
        if (bundle != null && bundle.containsKey(DriverCarInfoResponse.class.getName())) {
            Serializable data = bundle.getSerializable(DriverCarInfoResponse.class.getName());
            driverInfo = (DriverCarInfoResponse) data;
            setDriverInfo();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void setDriverInfo() {
        if (driverInfo != null) {
            // An empty or missing avatar, name or plate is skipped, so the layout's placeholders
            // stay.
            if (!TextUtils.isEmpty(driverInfo.getAvatar())) {
                GlideImgloaderHelper.getInstance().headPicture(this, driverInfo.getAvatar(), rivHeader);
            }
            if (!TextUtils.isEmpty(driverInfo.getName())) {
                tvDriverName.setText(driverInfo.getName());
            }
            if (!TextUtils.isEmpty(driverInfo.getLicensePlateNum())) {
                tvDriverCarNumber.setText(driverInfo.getLicensePlateNum());
            }

            // The group count is placed between the fixed label and the 人 suffix.
            tvCarAuth.setText("配工标准：" + driverInfo.getCarGroupCon() + "人");
            String level = "青铜司机";
            // Levels 2 to 5 each get their own label, while 1 and any other value keep the default
            // set above.
            switch (driverInfo.getDriverLevel()) {
                case 2:
                    level = "白银司机";
                    break;
                case 3:
                    level = "黄金司机";
                    break;
                case 4:
                    level = "铂金司机";
                    break;
                case 5:
                    level = "钻石司机";
                    break;
            }
            tvLev.setText(level);
        }

        // Fills one view per photo, at most three. Five photos fill all three views and drop the
        // rest, two fill the first two, and one fills only the first. Views without a photo are
        // left as they were.
        if (driverInfo != null && driverInfo.getCarPics() != null && driverInfo.getCarPics().size() > 0) {
            if (driverInfo.getCarPics().size() > 2) {
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(0), roundedImageView1);
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(1), roundedImageView2);
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(2), roundedImageView3);
            } else if (driverInfo.getCarPics().size() > 1 && driverInfo.getCarPics().size() < 3) {
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(0), roundedImageView1);
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(1), roundedImageView2);
            } else {
                GlideImgloaderHelper.getInstance().chansimPicture(this, driverInfo.getCarPics().get(0), roundedImageView1);
            }
        }
    }


}
