/*
 * Model for the order-comment screens: each public method unpacks a raw Map of parameters, sends
 * one backend request and reports the outcome to the ICommentListener passed to the constructor.
 * Comment labels, driver and car details and comment submission go through the shared API service
 * from ResquestManager, whose callback splits outcomes into success, server-side failure and
 * thrown exception. Picture upload instead posts a multipart form with OkGo and decodes the JSON
 * reply with Gson itself. Every method returns at once; results arrive only through the listener.
 */
package com.obvovan.customers.order.mvp.impl;

import android.text.TextUtils;

import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.OrderCommentBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.Login.AuthUpFileLoadInfo;
import com.obvovan.customers.bean.order.CommentResponse;
import com.obvovan.customers.bean.order.DriverCarInfoResponse;
import com.obvovan.customers.order.mvp.listener.ICommentListener;
import com.obvovan.customers.order.mvp.model.ICommentModel;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CommentImpl implements ICommentModel {

    /**
     * Receiver of every outcome; set once in the constructor and used by callbacks that fire after
     * the request method has already returned.
     */
    private ICommentListener listener;

    public CommentImpl(ICommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestCommentLabel(Object param) {
        // Expects String values under "Authorization" and "typeId"; a value of another type fails
        // the cast with a ClassCastException before any request is sent.
        Map map = (Map) param;
        ResquestManager.getInstance().iApiServer().requestCommentLabel((String) map.get("Authorization"), (String) map.get("typeId")).enqueue(new RequestCallback<List<CommentResponse>>() {
            @Override
            protected void onSuccess(List<CommentResponse> data, String msg) {
                if (null != listener) {
                    listener.onCommentLabelSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onCommentLabelFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                // A network or parsing exception is reported as the same label failure, built with
                // code 1002 and the exception's message.
                listener.onCommentLabelFailure(new BaseResponse(1002, t.getMessage()));
            }
        });
    }

    @Override
    public void requestDriverCarInfo(Object param) {
        Map map = (Map) param;
        // Also needs "driverId" and "orderNo"; results go to the listener's generic
        // onRequestSuccess and onRequestFailure pair rather than the comment-specific callbacks.
        ResquestManager.getInstance().iApiServer().requestDriverCarInfo((String) map.get("Authorization"), (String) map.get("driverId"), (String) map.get("orderNo")).enqueue(new RequestCallback<DriverCarInfoResponse>() {
            @Override
            protected void onSuccess(DriverCarInfoResponse data, String msg) {
                if (null != listener) {
                    listener.onRequestSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onRequestFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onRequestFailure(new BaseResponse(1002, t.getMessage()));
                }
            }
        });
    }

    @Override
    public void requestCommentSubmit(Object param) {
        Map map = (Map) param;
        // "body" must hold an OrderCommentBody; whatever payload the server returns is forwarded
        // untyped as Object.
        ResquestManager.getInstance().iApiServer().requestCommentSubmit((String) map.get("Authorization"), (OrderCommentBody) map.get("body")).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data, String msg) {
                if (null != listener) {
                    listener.onCommentSubmitSuccess(data);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (null != listener) {
                    listener.onCommentSubmitFailure(new BaseResponse(code, msg));
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (null != listener) {
                    listener.onCommentSubmitFailure(new BaseResponse(1002, t.getMessage()));
                }
            }
        });
    }

    @Override
    public void requestUpLoadPicture(Object param) {
        // Here "body" holds the picture File, and "picType" must be a boxed Integer, because the
        // (int) cast unboxes it and throws a NullPointerException when the key is missing.
        final Map map = (Map) param;
        File file = (File) map.get("body");
        // Sends the token as a header and the type and file as multipart form fields; the reply is
        // read as a raw String and decoded in onSuccess below instead of by the shared callback.
        OkGo.<String>post("https://api.service.example/file/customerUpload").headers("Authorization", (String) map.get("Authorization"))
                .params("picType", (int) map.get("picType"))
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An HTTP success with an empty body is still reported as an upload
                        // failure, before Gson is given anything to parse.
                        if (TextUtils.isEmpty(response.body())) {
                            listener.onUpLoadPictureFailure(new BaseResponse(1002, "上传失败"));
                            return;
                        }
                        try {
                            AuthUpFileLoadInfo info = new Gson().fromJson(response.body(), AuthUpFileLoadInfo.class);
                            // Routes on the code inside the JSON, not on the HTTP status: 200
                            // hands info.getData() to the listener, 401 reports nothing at all,
                            // and any other code, for example 500, reports a failure carrying the
                            // server's message under code 1002.
                            switch (info.getCode()) {
                                case 200:
                                    listener.onUpLoadPictureSuccess(info.getData());
                                    break;
                                case 401:
                                    break;
                                default:
                                    listener.onUpLoadPictureFailure(new BaseResponse(1002, info.getMsg()));
                                    break;
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or a body Gson turns into null so that getCode()
                            // throws, ends up here and is reported as an upload failure with the
                            // exception's message.
                            e.printStackTrace();
                            // 发生异常,上传失败
                            listener.onUpLoadPictureFailure(new BaseResponse(1002, e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Lets the OkGo base callback handle the error first, then reports a fixed
                        // failure message with code 1002.
                        super.onError(response);
                        if (null != listener) {
                            listener.onUpLoadPictureFailure(new BaseResponse(1002, "上传失败"));
                        }
                    }
                });
    }

}
