/*
 * Backs the main screen by fetching the service phone, open cities, login time, home coupons and
 * advertisements through the shared API server. It also checks for an app update with a direct
 * OkGo POST and drives an APK download through a bound DownFileService. Every outcome goes to the
 * single listener given at construction, with failures wrapped in BaseResponse and exceptions
 * given code 1002. The download needs a fixed call order: requrstVersion stores the URL in apkUrl,
 * startDownFileService creates the ServiceConnection, onBindService binds with it, and
 * onUnbindService releases it. Once connected, the connection starts the download and relays
 * progress, completion and failure to the listener.
 */
package com.obvovan.customers.home.mvp.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.home.CityData;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.home.UpApkData;
import com.obvovan.customers.bean.home.UpApkResponse;
import com.obvovan.customers.bean.me.CouponResponse;
import com.obvovan.customers.home.mvp.listener.IMainListener;
import com.obvovan.customers.home.mvp.model.IMainModel;
import com.obvovan.customers.jpush.DownFileService;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.SharedPreUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 主页面 Model 实现类
 */

public class MainlImpl implements IMainModel {

    private IMainListener listener;
    private final static String TAG = MainlImpl.class.getName();
    /**
     * Download URL kept from the last successful version check; it is read when the service
     * connects, so it stays null until requrstVersion succeeds with data.
     */
    private String apkUrl;
    /**
     * Holds bindService's result so that onUnbindService only unbinds a connection that was
     * actually bound.
     */
    private boolean isUpBound;
    /**
     * Created by initService and cleared after unbinding; onBindService passes it as it is, so
     * initService must have run since the last unbind.
     */
    private ServiceConnection conn;

    public MainlImpl(IMainListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestServicePhone(Object request) {
        Map map = (Map) request;
        ResquestManager.getInstance().iApiServer()
                .requestServicePhone((String) map.get("Authorization"), (String) map.get("cityCode"))
                .enqueue(new RequestCallback<ServicePhoneResponse>() {
                    @Override
                    protected void onSuccess(ServicePhoneResponse data, String msg) {
                        if (listener != null)
                            listener.onRequestSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onRequestFailure(new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onRequestFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }

    /**
     * Bypasses ResquestManager: the raw response body is parsed with Gson here, and its code field
     * decides success or failure.
     */
    @Override
    public void requrstVersion(Object request) {
        ((PostRequest<String>) OkGo.<String>post("https://api.example/customer/app/customer/appversion/queryAppVersionList")//App版本信息
                .params("clientType", "1"))//app客户端类型
                .execute(new StringCallback() {
                    @Override //code:200,成功
                    public void onSuccess(Response<String> response) {
                        // An empty or null body counts as failure before any parsing is tried.
                        if (TextUtils.isEmpty(response.body())) {
                            if (listener != null)
                                listener.requestVersionFailure(new BaseResponse(1002, "获取失败"));
                        } else {
                            try {
                                LoggerUtils.d(TAG, "response.body():" + response.body());
                                UpApkData apkData = new Gson().fromJson(response.body(), UpApkData.class);
                                // Only code 200 with non-null data counts as success. Code 200
                                // without data, and any other code, both become failures, and the
                                // latter carries the server's msg. For example, a body with code
                                // 200 and data holding a versionUrl stores that URL in apkUrl
                                // before the listener is told.
                                if (apkData.getCode() == 200) {
                                    // The URL is stored only inside this listener check, so with
                                    // no listener a successful check leaves apkUrl unchanged.
                                    if (listener != null) {
                                        if (apkData.getData() != null) {
                                            UpApkResponse data = apkData.getData();
                                            apkUrl = data.getVersionUrl();
                                            listener.requestVersionSuccess(data);
                                        } else {
                                            if (listener != null)
                                                listener.requestVersionFailure(new BaseResponse(1002, "获取失败"));
                                        }
                                    }
                                } else {
                                    if (listener != null)
                                        listener.requestVersionFailure(new BaseResponse(1002, apkData.getMsg()));
                                }
                            } catch (Exception e) {
                                // Malformed JSON or any other exception raised while handling the
                                // body is reported with the exception's message.
                                e.printStackTrace();
                                if (listener != null)
                                    listener.requestVersionFailure(new BaseResponse(1002, e.getMessage()));
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Uses the attached exception's message when there is one, and a fixed
                        // text otherwise.
                        if (listener != null)
                            listener.requestVersionFailure(new BaseResponse(1002,
                                    response.getException() != null ? response.getException().getMessage() : "获取失败"));
                    }
                });
    }

    @Override
    public void startDownFileService() {
        // Only prepares the connection; the download begins after onBindService binds and the
        // service reports it is connected.
        LoggerUtils.e(TAG, "startDownFileService---");
        initService();
    }

    @Override
    public void onBindService(Context context) {
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag records
        // whether binding succeeded, for use by onUnbindService.
        isUpBound = context.bindService(new Intent(context, DownFileService.class), conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onUnbindService(Context context) {
        if (isUpBound) {
            context.unbindService(conn);
            isUpBound = false;
            // Clearing conn makes the next startDownFileService build a fresh connection, so a
            // later bind never reuses the released one.
            conn = null;
        }
    }

    private void initService() {

        // Repeated calls keep the existing connection, so at most one connection object exists
        // between unbinds.
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    LoggerUtils.e(TAG, "onServiceConnected--" + apkUrl);
                    DownFileService apkService = ((DownFileService.DownloadBinder) service).getService();
                    // Uses apkUrl as it stands at connection time, so the version check must have
                    // finished before binding.
                    apkService.loadFile(apkUrl, new DownFileService.DownloadCallback() {

                        @Override
                        public void onPrepare() {
                            LoggerUtils.e(TAG, "onPrepare--");
                        }

                        @Override
                        public void onProgress(int progress) {
                            // Zero progress is not forwarded, so the listener sees updates from 1
                            // percent upward; the text form is built next to the number, for
                            // example a label ending in 45% for progress 45.
                            if (progress > 0) {
                                String progress_str = "更新进度：" + progress + "%";
                                LoggerUtils.e(TAG, progress_str);
                                if (listener != null)
                                    listener.onProgress(progress, progress_str);
                            }
                        }

                        @Override
                        public void onComplete(File apkFile) {
                            if (listener != null)
                                listener.onComplete(apkFile);
                        }

                        @Override
                        public void onFail(String errorInfo) {
                            if (listener != null)
                                listener.onFail(errorInfo);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // A lost connection to the service is reported to the listener as a download
                    // failure with a fixed message.
                    if (listener != null)
                        listener.onFail("抱歉,下载意外中断,请您重新下载");
                }
            };
        }
    }

    @Override
    public void getOpenCityRequest(Object request) {
        // The request argument is ignored, because the city list call takes no token or
        // parameters.
        ResquestManager.getInstance().iApiServer()
                .requestCity()
                .enqueue(new RequestCallback<List<CityData>>() {

                    @Override
                    protected void onSuccess(List<CityData> data, String msg) {
                        if (listener != null)
                            listener.onOpenCitySuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onOpenCityFailure(new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onOpenCityFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }

    @Override
    public void requestLoginTime(Object request) {
        // The whole argument is converted with toString and sent as the only parameter, so it must
        // be non-null.
        ResquestManager.getInstance().iApiServer()
                .requestLoginTime(request.toString())
                .enqueue(new RequestCallback<Object>() {

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null)
                            listener.onLoginTimeuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onLoginTimeFailure(new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onLoginTimeFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }

    @Override
    public void requestHomeCouponList(Object request) {
        Map map = (Map) request;
        // Takes the token from stored preferences rather than from the request Map; only
        // receiveType and cityCode are read from the Map.
        ResquestManager.getInstance().iApiServer()
                .requestHomeCouponList(SharedPreUtils.userToken(CustomersApp.getContext()),
                        (String) map.get("receiveType"), (String) map.get("cityCode"))
                .enqueue(new RequestCallback<List<CouponResponse>>() {
                    @Override
                    protected void onSuccess(List<CouponResponse> data, String msg) {
                        if (listener != null)
                            listener.onHomeCouponListccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onHomeCouponListFailure(new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onHomeCouponListFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }

    @Override
    public void requestAdvertisement() {
        // Takes no arguments, and the list of strings is forwarded to the listener unchanged.
        ResquestManager.getInstance().iApiServer()
                .requestAdvertisement()
                .enqueue(new RequestCallback<List<String>>() {
                    @Override
                    protected void onSuccess(List<String> data, String msg) {
                        if (listener != null)
                            listener.onAdvertisementSccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onAdvertisementFailure(new BaseResponse(code, msg));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onAdvertisementFailure(new BaseResponse(1002, throwable.getMessage()));
                    }
                });
    }
}
