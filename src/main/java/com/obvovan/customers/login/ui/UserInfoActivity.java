/*
 * Shows and edits the signed-in user's profile: avatar, name, gender, masked phone and email.
 * initData fills the views from cached SharedPreferences values, then asks the presenter for the
 * server profile. onUserInfoSuccess rewrites the views and cache and keeps the response in
 * userResponse, which submitRequest edits and sends. Tapping the avatar runs a permission check
 * that ends in photoAndCamera; the picked image is shown and uploaded from onActivityResult, and
 * onUpLoadPictureSuccess stores the returned path in headerPath. userResponse, headerPath and
 * pictureBaseUrl are shared across these callbacks, so a save carries the new avatar only after
 * its upload has answered.
 */
package com.obvovan.customers.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.bean.Login.AuthUpFileLoadInfo;
import com.obvovan.customers.bean.Login.UserResponse;
import com.obvovan.customers.login.mvp.presenter.UserInfoPresenter;
import com.obvovan.customers.login.mvp.view.IUserInfoView;
import com.obvovan.customers.permission.PermissionGuardDialogUtil;
import com.obvovan.customers.permission.UserInfoActivityPermissionsDispatcherCopy;
import com.obvovan.customers.permission.bean.PermissionGroup;
import com.obvovan.customers.util.DialogUtils;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.GlideEngine;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * @Description:用户信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoView {
  /**
   * Log tag for the failure callbacks.
   */
  private static final String TAG = UserInfoActivity.class.getName();
  @BindView(R.id.iv_user_header) RoundedImageView ivHeader;
  @BindView(R.id.acet_user_name) AppCompatEditText acetName;
  @BindView(R.id.tv_user_gender) TextView tvGender;
  @BindView(R.id.tv_user_phone) TextView tvPhone;
  @BindView(R.id.acet_user_email) AppCompatEditText acetEmail;
  @BindView(R.id.btn_user_info_submit) Button btnSubmit;
  /**
   * Relative avatar path, without pictureBaseUrl; it is sent as is by submitRequest and prefixed
   * only when cached after an upload or broadcast after a save.
   */
  private String headerPath;//上传头像返回的地址
  /**
   * Profile from the last successful fetch, edited in place by submitRequest; while it is null,
   * submitRequest fetches again instead of saving.
   */
  private UserResponse userResponse;
  /**
   * Optional intent extra; stays null when the extra is absent.
   */
  private String pictureBaseUrl;
  /**
   * Set only by the settings callback in onInitNeverAskAgain and consumed by the next onResume.
   */
  private boolean isNeedRecheckPermission = false; // 是否需要重新检测权限

  /**
   * Stores the intent extras in bundle, which initData reads for pictureBaseUrl, then creates the
   * presenter with this activity as its view.
   */
  @Override protected void initPresenter() {
    StatusBarUtils.setStatusBarTransparent(this, false);
    bundle = getIntent().getExtras();
    mPresenter = new UserInfoPresenter(this);
    mPresenter.init();
  }

  @Override protected void onResume() {
    super.onResume();
    // The flag is cleared before the check, so later resumes skip it unless the settings callback
    // sets it again.
    if (isNeedRecheckPermission) {
      isNeedRecheckPermission = false;
      UserInfoActivityPermissionsDispatcherCopy.getPhotoPermissionWithPermissionCheck(UserInfoActivity.this);
    }
  }

  @Override protected void destory() {

  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_user_info;
  }

  /**
   * Sets up the base title bar: black title on white, with a black back arrow.
   */
  @Override public void init() {
    setTvBaseTitle(getResources().getString(R.string.activity_userinfo));
    setTitleTextColor(Color.BLACK);
    setBaseBackIconShow(true);
    setBaseBackIcon(R.drawable.icon_arrow_back_black);
    setBaseLayoutBgColor(Color.WHITE);
    setBaseLayoutVisib(true, false);
    setBaseLineHide(false);
  }

  /**
   * Cached values fill the screen before the request answers; each setter ignores empty strings,
   * so a missing key leaves its view as laid out.
   */
  @Override public void initData() {
    String headerUrl = (String) SharedPreUtils.get(this, "header_url", "");
    String phone = (String) SharedPreUtils.get(this, "phone", "");
    String name = (String) SharedPreUtils.get(this, "name", "");
    String email = (String) SharedPreUtils.get(this, "email", "");
    setUserHeader(headerUrl);
    setUserName(name);
    setUserPhone(phone);
    setEmail(email);
    if (bundle.containsKey("pictureBaseUrl")) {
      pictureBaseUrl = bundle.getString("pictureBaseUrl");
    }
    // The token comes from the cache and is "" when none is stored.
    mPresenter.getUserInfoRequest(userToken());
  }

  @Override public void initListener() {
    // The title-bar back arrow acts like the system back key.
    setOnBaseBackListener(() -> onBackPressed());
    // Each click handler extends NoDoubleClickListener.
    ivHeader.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {
        UserInfoActivityPermissionsDispatcherCopy.getPhotoPermissionWithPermissionCheck(UserInfoActivity.this);
      }
    });
    tvGender.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {
        // Three text styles: a bold 16 title, 14 menu items in dark grey and a 16 cancel button in
        // light grey.
        TextInfo mTitleInfo = new TextInfo();
        mTitleInfo.setBold(true);
        mTitleInfo.setGravity(Gravity.CENTER);
        mTitleInfo.setFontColor(Color.BLACK);
        mTitleInfo.setFontSize(16);
        TextInfo mMenuInfo = new TextInfo();
        mMenuInfo.setGravity(Gravity.CENTER);
        mMenuInfo.setFontColor(Color.parseColor("#333333"));
        mMenuInfo.setFontSize(14);
        TextInfo mCancelInfo = new TextInfo();
        mCancelInfo.setGravity(Gravity.CENTER);
        mCancelInfo.setFontColor(Color.parseColor("#999999"));
        mCancelInfo.setFontSize(16);
        // The chosen label is written straight into tvGender; nothing is saved until submitRequest
        // maps the label to 0 or 1.
        BottomMenu.show(UserInfoActivity.this, new String[] { "男", "女" }, (text, index) -> tvGender.setText(text)).setTitle("选择性别").setMenuTitleTextInfo(mTitleInfo).setMenuTextInfo(mMenuInfo).setCancelButtonTextInfo(mCancelInfo);
      }
    });
    btnSubmit.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View v) {
        submitRequest();
      }
    });
  }

  @Override public void onLoading() {
    // The loading dialog is dismissed in onUpLoadPictureSuccess.
    ToastUtil.showDialog(this, "上传中...");
  }

  @Override public void onUserInfoSuccess(Object obj) {
    // A null response leaves the cached values on screen and userResponse null.
    userResponse = (UserResponse) obj;
    if (userResponse != null) {
      headerPath = userResponse.getAvatar();
      if (!TextUtils.isEmpty(headerPath)) {
        // Here the cache gets the path as returned, with no pictureBaseUrl prefix.
        SharedPreUtils.put(this, "header_url", headerPath);
        setUserHeader(headerPath);
      }
      setUserName(userResponse.getName());
      setUserPhone(userResponse.getPhone());
      setGender(userResponse.getGender());
      setEmail(userResponse.getMailbox());
      // Runs after the views are set; the phone is shown but not cached again here.
      setUserInfoSaveSP();
    }
  }

  @Override public void onUserInfoFailure(int ret, String msg) {
    // Failure is only logged, and the views keep their cached values.
    LoggerUtils.e(TAG, "onUserInfoFailure" + ".code:" + ret + ".error:" + msg);
  }

  @Override public void onUpUserInfoSuccess(Object obj) {
    // The broadcast profile carries the full URL: with base "B/" and headerPath "a.png" the avatar
    // becomes "B/a.png".
    userResponse.setAvatar(pictureBaseUrl + headerPath);
    EventBusUtils.getIntance().eventSendMsg(userResponse);
    ToastUtil.successDialogFinish(this, "保存成功");
  }

  @Override public void onUpUserInfoFailure(int ret, String msg) {
    LoggerUtils.e(TAG, "onUpUserInfoFailure" + ".code:" + ret + ".error:" + msg);
    // The server message is shown to the user as well as logged.
    ToastUtil.errorDialog(this, msg);
  }

  @Override public void onUpLoadPictureSuccess(Object obj) {
    // Closes the loading dialog before the result is read.
    ToastUtil.dismiss();
    AuthUpFileLoadInfo picUpLoadInfo = (AuthUpFileLoadInfo) obj;
    // Without data, headerPath keeps the avatar from the fetched profile.
    if (picUpLoadInfo != null && picUpLoadInfo.getData() != null) {
      headerPath = picUpLoadInfo.getData().getUrl();
      // The cache gets the full URL, while headerPath keeps the relative path that submitRequest
      // sends.
      SharedPreUtils.put(this, "header_url", pictureBaseUrl+headerPath);
    }
  }

  @Override public void onUpLoadPictureFailure(int ret, String msg) {
    // headerPath is left unchanged, so a save sends the previous avatar.
    ToastUtil.errorDialog(this, msg);
    LoggerUtils.e(TAG, "onUpUserInfoFailure" + ".code:" + ret + ".error:" + msg);
  }

  /**
   * 提交
   */
  private void submitRequest() {
    if (userResponse == null) {
      // With no fetched profile there is nothing to edit, so the profile is fetched again and the
      // user must tap again.
      mPresenter.getUserInfoRequest(userToken());
      return;
    }
    // Empty fields leave the fetched values in place, so clearing a field cannot blank it on the
    // server.
    String name = RegexUtil.textToString(acetName);
    String email = RegexUtil.textToString(acetEmail);
    String gender = RegexUtil.textToString(tvGender);
    if (!TextUtils.isEmpty(headerPath)) {
      userResponse.setAvatar(headerPath);
    }
    if (!TextUtils.isEmpty(name)) {
      userResponse.setName(name);
    }
    if (!TextUtils.isEmpty(email)) {
      userResponse.setMailbox(email);
    }
    // An unset gender keeps the profile's value; any other text than "男" is sent as 1, which
    // matches the 0/1 mapping in setGender.
    if (!TextUtils.isEmpty(gender)) {
      userResponse.setGender(!gender.equals("男") ? 1 : 0);
    }
    // The presenter gets the token under "Authorization" and the edited profile under "body".
    Map<String, Object> map = new HashMap<>();
    map.put("Authorization", userToken());
    map.put("body", userResponse);
    mPresenter.upUserInfoRequest(map);
  }

  private String userToken() {
    return (String) SharedPreUtils.get(this, "token", "");
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or any other request code is ignored.
    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
      if (mSelectList != null && mSelectList.size() > 0) {
        // The picker is set up for one image, so only the first entry is used.
        LocalMedia localMedia = mSelectList.get(0);
        String localPath;
        // From Android Q, a cropped image uses its crop path and any other its real path; below Q
        // the order is crop, then compressed, then original path. A cropped image takes getCutPath
        // on both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          if (localMedia.isCut()) {
            localPath = localMedia.getCutPath();
          } else {
            localPath = localMedia.getRealPath();
          }
        } else {
          if (localMedia.isCut()) {
            localPath = localMedia.getCutPath();
          } else if (localMedia.isCompressed()) {
            localPath = localMedia.getCompressPath();
          } else {
            localPath = localMedia.getPath();
          }

        }
        // headerPath keeps the server's avatar until the upload answers with the new one.
        SharedPreUtils.put(this, "header_url", localPath);
        // The upload starts before the preview; the preview shows the local file at once, without
        // waiting for the server.
        requestUnLoadPicture(localPath);
        setUserHeader(localPath);
      }
    }
  }

  /**
   * Sends the token, picture type 1 and a File for the path; the answer arrives in
   * onUpLoadPictureSuccess or onUpLoadPictureFailure.
   */
  private void requestUnLoadPicture(String path) {
    Map<String, Object> map = new HashMap<>();
    File file = new File(path);
    map.put("Authorization", userToken());
    map.put("picType", 1);
    map.put("body", file);
    mPresenter.requestData(map);
  }

  /**
   * 上传头像
   */
  private void headerPermission() {
    PermissionX.init(this).permissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg), getResources().getString(R.string.ok), getResources().getString(R.string.cancle))).request((allGranted, grantedList, deniedList) -> {
      if (allGranted) {
        photoAndCamera();
      } else {
        DialogUtils.getIntance().showMessageDialog(UserInfoActivity.this, R.string.tips_permission_title, R.string.tips_permission, R.string.tips_permission_ok, R.string.tips_permission_cancle);
      }
    });
  }

  /**
   * 选择图片
   */
  public void photoAndCamera() {
    // Opens a single-image picker with a camera button, a 1:1 crop with a circular dim layer, and
    // compression at quality 80 for files over 100 KB; the result returns to onActivityResult
    // under PictureConfig.CHOOSE_REQUEST.
    PictureSelector.create(UserInfoActivity.this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
        .theme(R.style.PictureSinaStyle).maxSelectNum(1).minSelectNum(1).imageSpanCount(4)// 每行显示个数
        .selectionMode(PictureConfig.SINGLE)// 多选 or single 单选
        .isCamera(true)// 是否显示拍照按钮
        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
        .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
        .isPreviewImage(true)// 是否可预览图片
        .isCompress(true)// 是否压缩
        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
        .circleDimmedLayer(true)// 是否圆形裁剪
        .isEnableCrop(true)// 是否裁剪
        .rotateEnabled(true) // 裁剪是否可旋转图片
        .scaleEnabled(true)// 裁剪是否可放大缩小图片
        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
        .compressQuality(80)// 图片裁剪质量,默认无损
        .minimumCompressSize(100)// 小于多少kb的图片不压缩
        .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  /**
   * 头像显示
   *
   * @param headerUrl 地址
   */
  private void setUserHeader(String headerUrl) {
    // An empty URL skips loading and keeps the image already shown.
    if (!TextUtils.isEmpty(headerUrl)) {
      GlideImgloaderHelper.getInstance().headPicture(this, headerUrl, ivHeader);
    }
  }

  private void setUserName(String name) {
    if (!TextUtils.isEmpty(name)) {
      acetName.setText(name);
      // Puts the cursor after the text.
      acetName.setSelection(acetName.length());
    }
  }

  private void setEmail(String email) {
    if (!TextUtils.isEmpty(email)) {
      acetEmail.setText(email);
      acetEmail.setSelection(email.length());
    }
  }

  /**
   * Maps 0 to "男" and 1 to "女"; any other value, such as 2, sets only the hint and keeps the
   * current text.
   */
  private void setGender(int gender) {
    String genderText = "";
    switch (gender) {
    case 0:
      genderText = "男";
      break;
    case 1:
      genderText = "女";
      break;
    default:
      tvGender.setHint("请选择性别");
      break;
    }
    if (!TextUtils.isEmpty(genderText)) {
      tvGender.setText(genderText);
    }
  }

  private void setUserPhone(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      // The number is shown through RegexUtil.maskMobile, never in full.
      tvPhone.setText(RegexUtil.maskMobile(phone));
    }
  }

  private void setUserInfoSaveSP() {
    // Gender is cached under the key "gendar"; an empty name or email is stored as "", so initData
    // later skips it.
    SharedPreUtils.put(this, "gendar", userResponse.getGender());
    SharedPreUtils.put(this, "name", TextUtils.isEmpty(userResponse.getName()) ? "" : userResponse.getName());
    SharedPreUtils.put(this, "email", !TextUtils.isEmpty(userResponse.getMailbox()) ? userResponse.getMailbox() : "");
  }

  /**
   * Called by the permission dispatcher once all photo permissions are granted.
   */
  public void getPhotoPermission() {
    photoAndCamera();
  }

  /**
   * Lists only the groups still missing: storage when either read or write is denied, camera when
   * it is denied. The dialog gets the request so it can proceed or cancel.
   */
  public void showRationaleForInit(PermissionRequest request) {
    List<PermissionGroup> permissions = new ArrayList<>();
    if (!PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      permissions.add(new PermissionGroup(R.drawable.icon_permission_storage, getResources().getString(R.string.str_permission_storage), getResources().getString(R.string.str_permission_storage_desc)));
    }
    if (!PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.CAMERA)) {
      permissions.add(new PermissionGroup(R.drawable.icon_permission_camera, getResources().getString(R.string.str_permission_canmera), getResources().getString(R.string.str_permission_camera_desc)));
    }
    PermissionGuardDialogUtil.showRationaleDialog(UserInfoActivity.this, request, permissions);
  }

  public void onInitDenied() {
    // Runs the whole check again, so the user is asked once more or shown the rationale.
    UserInfoActivityPermissionsDispatcher.getPhotoPermissionWithPermissionCheck(UserInfoActivity.this);
  }

  /**
   * Lists the same missing groups in a dialog that points to the system settings.
   */
  public void onInitNeverAskAgain() {
    List<PermissionGroup> permissions = new ArrayList<>();
    if (!PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      permissions.add(new PermissionGroup(R.drawable.icon_permission_storage, getResources().getString(R.string.str_permission_storage), getResources().getString(R.string.str_permission_storage_desc)));
    }
    if (!PermissionUtils.hasSelfPermissions(this, android.Manifest.permission.CAMERA)) {
      permissions.add(new PermissionGroup(R.drawable.icon_permission_camera, getResources().getString(R.string.str_permission_canmera), getResources().getString(R.string.str_permission_camera_desc)));
    }
    PermissionGuardDialogUtil.showNeverAskAgainDialogCancelQuitApp(UserInfoActivity.this, permissions, new PermissionGuardDialogUtil.OpenSettingCallback() {
      @Override
      public void callback() {
        // Marks that onResume must check again after the user returns from settings.
        isNeedRecheckPermission = true;
      }
    });
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The dispatcher acts only on its own request code.
    UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(UserInfoActivity.this, requestCode, grantResults);
  }
}
