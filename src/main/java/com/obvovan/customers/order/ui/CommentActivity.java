/*
 * Screen where a customer rates the driver of an order: it shows the driver's avatar, name, plate
 * and level, then lets the user set stars, toggle labels, attach pictures and type text before
 * posting the rating. Requests go through CommentPresenter, and answers come back through the
 * ICommentView callbacks and the generic onRequestSuccess and onRequestFailure. Each picked
 * picture is uploaded at once. Its file name waits in pendingUploadNames until a result arrives,
 * and a returned URL is stored in pictureUrls under that name. submit() then reads the selected
 * labels from descAdapter, the URLs from pictureUrls and the star values from starLayout to build
 * the request body.
 */
package com.obvovan.customers.order.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.CommentDescAdapter;
import com.obvovan.customers.adapter.CommentPictureAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.OrderCommentBody;
import com.obvovan.customers.bean.CommentPictureBean;
import com.obvovan.customers.bean.Login.AuthUpFileLoadInfo;
import com.obvovan.customers.bean.order.CommentResponse;
import com.obvovan.customers.bean.order.DriverCarInfoResponse;
import com.obvovan.customers.event.CommentSuccessEvent;
import com.obvovan.customers.order.mvp.presenter.CommentPresenter;
import com.obvovan.customers.order.mvp.view.ICommentView;
import com.obvovan.customers.util.DialogUtils;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.GlideEngine;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.PublicDataManager;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.StarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Map;
import java.util.Set;

public class CommentActivity extends BaseActivity<CommentPresenter> implements ICommentView {
    private static final String TAG = CommentActivity.class.getName();

    /**
     * The view fields below are filled by CommentActivity_ViewBinding from these ids and set back
     * to null when it unbinds.
     */
    @BindView(R.id.iv_driver_header)
    RoundedImageView roundedImageView;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_driver_lev)
    TextView tvLev;
    @BindView(R.id.iv_order_call)
    ImageView ivOrderCall;
    @BindView(R.id.sl_comment)
    StarLayout starLayout;
    @BindView(R.id.rv_comment_picture)
    RecyclerView rvPicture;
    @BindView(R.id.rv_comment_desc)
    RecyclerView rvDesc;
    @BindView(R.id.acet_comment)
    AppCompatEditText acetComment;

    /**
     * Holds the picture tiles. The add tile is marked by isPictureAdd(), and the delete handler
     * keeps it at index 0.
     */
    private CommentPictureAdapter pictureAdapter;
    /**
     * Label options from the server; an item's isSelect flag decides whether submit() sends it.
     */
    private CommentDescAdapter descAdapter;
    private DriverCarInfoResponse driverInfo;
    private String orderNo;
    private String driverId;
    /**
     * Maps the local file name to its uploaded URL. It is keyed by name so that deleting a tile
     * can find its entry from the tile's path, and two picks with the same file name share one
     * entry.
     */
    private Map<String, String> pictureUrls = new HashMap<>();
    /**
     * Path of the most recently picked picture.
     */
    private String pathString = null;
    /**
     * File names of uploads still waiting for a result, in request order.
     */
    private final Queue<String> pendingUploadNames = new LinkedList<>();

    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this, false);
        // initData and onCommentSubmitSuccess read the extras through bundle, so it is set here;
        // it is null when the launching Intent carried no extras.
        bundle = getIntent().getExtras();
        mPresenter = new CommentPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void destory() {

    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_comment));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        ivOrderCall.setVisibility(View.GONE);

        // Pictures and labels are each laid out three to a row.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new CommentPictureAdapter();
        rvPicture.setAdapter(pictureAdapter);
        rvDesc.setLayoutManager(new GridLayoutManager(this,3));
        descAdapter = new CommentDescAdapter();
        rvDesc.setAdapter(descAdapter);
    }

    @Override
    public void initData() {
        // Without extras, no label or driver request is sent, but the picture grid is still seeded
        // below.
        if (bundle != null) {
            if (bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo");
            }
            if (bundle.containsKey("driverId")) {
                driverId = bundle.getString("driverId");
            }

            // Labels are first loaded with typeId 5, before any star is tapped; the star listener
            // later reloads them using the tapped position.
            requestCommentLabel(5);
            Map<String,Object> map = new HashMap<>();
            map.put("Authorization",userToken());
            map.put("driverId",driverId);
            map.put("orderNo",orderNo);
            // driverId and orderNo stay null if the extras lacked those keys; the answer arrives
            // in onRequestSuccess or onRequestFailure.
            mPresenter.requestDriverCarInfo(map);
        }
        // Seeds the grid with the initial tiles; new pictures are appended after them by
        // onActivityResult.
        pictureAdapter.setNewData(PublicDataManager.getIntance().pictureBeans());

    }

    /**
     * Sends typeId as a string along with the token; the answer replaces the label list in
     * onCommentLabelSuccess.
     */
    private void requestCommentLabel(int typeId) {
        Map<String,Object> map = new HashMap<>();
        map.put("Authorization",userToken());
        map.put("typeId",String.valueOf(typeId));
        mPresenter.requestCommentLabel(map);
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());

        //评论图片删除和添加
        pictureAdapter.setItemListener((v, position, object) -> {
            // Each tile carries a CommentPictureBean; the id of the tapped view tells a delete tap
            // apart from a tap on the add tile.
            CommentPictureBean commentPictureBean = (CommentPictureBean) object;
            switch (v.getId()) {
                case R.id.iv_item_comment_delete:
                    // The tile goes first, then its URL is dropped from pictureUrls, matched by
                    // the file name of its stored path. A tile whose upload has not finished has
                    // no entry yet, so nothing is removed for it.
                    pictureAdapter.remove(position);
                    //删除的时候
                    if (!TextUtils.isEmpty(commentPictureBean.getPathUrl())) {
                        File file = new File(commentPictureBean.getPathUrl());
                        if (pictureUrls.containsKey(file.getName())) {
                            pictureUrls.remove(file.getName());
                        }
                    }
                    //判断是否存在添加 图标
                    if (!pictureAdapter.getData().get(0).isPictureAdd()) {
                        pictureAdapter.addData(0, PublicDataManager.getIntance().pictureBean());
                    }
                    break;
                case R.id.iv_item_comment_picture_camera:
                    //只能上传6张评论图片
                    if (pictureAdapter.getData().size() > 6) {
                        ToastUtil.errorDialog(this, "最多只能上传6张图片");
                    } else {
                        //权限
                        getPermission();

                    }
                    break;
            }
        });
        //评论星级
        starLayout.setItemListener((v, position, object) -> {
            // The tapped position becomes the typeId, and the new list replaces the old one, so
            // earlier label selections are lost.
            requestCommentLabel(position);
        });

        findViewById(R.id.btn_comment_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private String userToken(){
        // Returns the saved login token, or an empty string if none is stored; every request map
        // sends it as Authorization.
        return (String) SharedPreUtils.get(this, "token", "");
    }

    //评论结果提交
    private void submit() {
        OrderCommentBody body = new OrderCommentBody();
        StringBuffer idsStf = new StringBuffer();
        StringBuffer namesStf = new StringBuffer();
        // Each selected label adds its id and its name followed by a comma. For example, selected
        // ids 3 and 7 give "3,7,", which is cut to "3,7" below.
        for (int i = 0; i < descAdapter.getData().size(); i++) {
            CommentResponse response = descAdapter.getData().get(i);
            if (response.isSelect()){
                idsStf.append(response.getId());
                idsStf.append(",");
                namesStf.append(response.getLabelName());
                namesStf.append(",");
            }
        }
        // With no label selected the buffers stay empty, and labelIds and labelNames are left
        // unset on the body.
        if(!TextUtils.isEmpty(idsStf.toString())){
            String ids = idsStf.toString();
            String realIds = ids.substring(0,ids.length()-1);
            body.setLabelIds(realIds);
        }
        if(!TextUtils.isEmpty(namesStf.toString())){
            String names = namesStf.toString();
            String realNames = names.substring(0,names.length()-1);
            body.setLabelNames(realNames);
        }
        //评价图片
        if (pictureUrls.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            Set<Map.Entry<String, String>> entries = pictureUrls.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                stringBuffer.append(entry.getValue());
                stringBuffer.append(",");
            }
            LoggerUtils.e(TAG, stringBuffer.substring(0, stringBuffer.length() - 1));
            body.setEvaluatePics(stringBuffer.substring(0, stringBuffer.length() - 1));
        }
        String content = RegexUtil.textToString(acetComment);

        body.setDriverId(driverId);
        body.setOrderNum(orderNo);
        // Type and score are taken from the star widget's state at the moment of submitting.
        body.setType(starLayout.getType());
        body.setEvaluateScore(starLayout.getEvaluateScore());
        body.setEvaluateContent(content);
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization",userToken());
        map.put("body",body);
        // The answer comes back in onCommentSubmitSuccess or onCommentSubmitFailure.
        mPresenter.requestCommentSubmit(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in photoAndCamera, so only picker results
        // are handled here.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                pathString = null;
                for (LocalMedia localMedia : list) {
                    CommentPictureBean commentPictureBean = new CommentPictureBean();
                    commentPictureBean.setPictureAdd(false);
                    commentPictureBean.setLocalMedia(localMedia);
                    // A compressed image always uses its compressed file; otherwise, from API 29
                    // the original is read through getRealPath, and below that through getPath.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (localMedia.isCompressed()) {
                            pathString = localMedia.getCompressPath();
                        } else {
                            pathString = localMedia.getRealPath();
                        }
                    } else {
                        if (localMedia.isCompressed()) {
                            pathString = localMedia.getCompressPath();
                        } else {
                            pathString = localMedia.getPath();
                        }
                    }
                    commentPictureBean.setPathUrl(pathString);
                    pictureAdapter.addData(commentPictureBean);

                    File file = new File(pathString);
                    // The name is queued before the upload is requested so that the result
                    // callbacks can pair with it. The pairing takes the oldest name first, so it
                    // relies on results arriving in request order.
                    pendingUploadNames.add(file.getName());
                    Map<String, Object> map = new HashMap<>();
                    map.put("Authorization", userToken());
                    map.put("body", file);
                    map.put("picType", 2);
                    mPresenter.requestUpLoadPicture(map);
                }
            }
        }
    }

    /**
     * Opens the image picker with a camera option, one picture per pick, compressed at quality 80;
     * the result arrives in onActivityResult with request code 188.
     */
    public void photoAndCamera() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSinaStyle)// 主题样式设置
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isSingleDirectReturn(false) //如果mode_multiple就没要false
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(80)
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(188);
    }

    /**
     * Asks for camera and storage permissions. The picker opens only when all three are granted;
     * otherwise a dialog about the missing permissions is shown.
     */
    private void getPermission() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, getResources().getString(R.string.permission_msg) + "该功能",
                            getResources().getString(R.string.ok), getResources().getString(R.string.cancle));
                }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                photoAndCamera();
            } else {
                //跳去应用设置中
                DialogUtils.getIntance().showMessageDialog(CommentActivity.this,
                        R.string.tips_permission_title, R.string.tips_permission,
                        R.string.tips_permission_ok, R.string.tips_permission_cancle);
            }
        });
    }

    @Override
    public void onLoading() {
        ToastUtil.showDialog(this, "提交中");
    }

    @Override
    public void onCommentLabelSuccess(Object obj) {
        // A null list leaves the current labels in place; a non-null list replaces them along with
        // their selection state.
        List<CommentResponse> responseList = (List<CommentResponse>) obj;
        if (responseList != null) {
            descAdapter.setNewData(responseList);
        }
    }

    @Override
    public void onCommentLabelFailure(BaseResponse baseResponse) {
        LoggerUtils.e(TAG, "onCommentLabelFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }

    @Override
    public void onCommentSubmitSuccess(Object obj) {
        CommentSuccessEvent event = new CommentSuccessEvent();
        // The event carries orderType only when the extras contain it; otherwise its status is
        // left as the event's default.
        if (bundle.containsKey("orderType")){
            event.setStatus(bundle.getInt("orderType"));
        }
        EventBusUtils.getIntance().eventSendMsg(event);
        ToastUtil.successDialogFinish(this, "评价成功");
    }

    @Override
    public void onCommentSubmitFailure(BaseResponse baseResponse) {
        ToastUtil.errorDialog(this, baseResponse.getMsg());
        LoggerUtils.e(TAG, "onCommentSubmitFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }

    @Override
    public void onUpLoadPictureSuccess(Object obj) {
        AuthUpFileLoadInfo.DataBean upFileLoadInfo = (AuthUpFileLoadInfo.DataBean) obj;
        // The head of the queue is taken even when the URL is empty or the data is null, so later
        // results stay paired with later names.
        String uploadName = pendingUploadNames.poll();
        if (uploadName != null && upFileLoadInfo != null && !TextUtils.isEmpty(upFileLoadInfo.getUrl())) {
            pictureUrls.put(uploadName, upFileLoadInfo.getUrl());
        }
    }

    @Override
    public void onUpLoadPictureFailure(BaseResponse baseResponse) {
        // A failed upload also drops its queued name to keep the pairing in step. Its tile stays
        // in the grid but never gets a URL, so submit() leaves it out.
        pendingUploadNames.poll();
        ToastUtil.errorDialog(this, baseResponse.getMsg());
        LoggerUtils.e(TAG, "onCommentSubmitFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }

    @Override
    public void onRequestSuccess(Object obj) {
        // Treated as the driver and car info requested in initData; empty fields keep whatever
        // text the layout already shows.
        driverInfo = (DriverCarInfoResponse) obj;
        if (driverInfo != null) {
            if(!TextUtils.isEmpty(driverInfo.getAvatar())){
                GlideImgloaderHelper.getInstance().headPicture(this,driverInfo.getAvatar(),roundedImageView);
            }
            if(!TextUtils.isEmpty(driverInfo.getName())){
                tvDriverName.setText(driverInfo.getName());
            }
            if(!TextUtils.isEmpty(driverInfo.getLicensePlateNum())){
                tvCarNumber.setText(driverInfo.getLicensePlateNum());
            }

            int level = driverInfo.getDriverLevel();
            // Levels 1 to 5 map to five titles; any other value, including 0, keeps the level-1
            // title.
            String levelStr = "青铜司机";
            switch (level){
                case 1:
                    levelStr = "青铜司机";
                    break;
                case 2:
                    levelStr = "白银司机";
                    break;
                case 3:
                    levelStr = "黄金司机";
                    break;
                case 4:
                    levelStr = "铂金司机";
                    break;
                case 5:
                    levelStr = "钻石司机";
                    break;
            }
            tvLev.setText(levelStr);
        }
    }

    @Override
    public void onRequestFailure(BaseResponse baseResponse) {
        // Only logged; the driver header simply keeps its layout defaults.
        LoggerUtils.e(TAG,"onRequestFailure.code:" + baseResponse.getCode() + ",error:" + baseResponse.getMsg());
    }
}
