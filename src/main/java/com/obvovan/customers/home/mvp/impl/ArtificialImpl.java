/*
 * Wraps the home screen's remote calls for the "artificial" service flow and reports each outcome
 * to an IArtificialListener. Every public method casts its Object argument to a Map, reads the
 * "Authorization" token plus either a "body" or a "serviceType" entry, and enqueues the matching
 * call on the shared ResquestManager API. Each RequestCallback turns a success, a server failure
 * or a thrown exception into the listener's success or failure method. Problem answers are first
 * reshaped by setProblemList into a nested list for a multi-item adapter.
 */
package com.obvovan.customers.home.mvp.impl;

import com.obvovan.customers.base.body.CreateOrderBody;
import com.obvovan.customers.base.body.CreateOrderResponse;
import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.MultiProblemDesc;
import com.obvovan.customers.bean.MultiProblemTitle;
import com.obvovan.customers.bean.home.BannerResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.ProblemResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.home.mvp.listener.IArtificialListener;
import com.obvovan.customers.home.mvp.model.IArtificialModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArtificialImpl implements IArtificialModel {

    /**
     * Receives every result. It is set once in the constructor, and each callback checks it for
     * null, so results are simply dropped when it is null.
     */
    private IArtificialListener listener;

    public ArtificialImpl(IArtificialListener listener) {
        this.listener = listener;
    }

    @Override
    public void getBanner(Object object) {
        // The caller must pass a Map<String, Object> holding "Authorization" and an OrderTimeBody
        // under "body"; any other argument type fails this cast with a ClassCastException before
        // any request is made.
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        OrderTimeBody mapBody = (OrderTimeBody) mapHeader.get("body");
        // The call is asynchronous, so this method returns at once and the listener hears back
        // later through the callback.
        ResquestManager.getInstance().iApiServer().requestBanner(token, mapBody)
                .enqueue(new RequestCallback<List<BannerResponse>>() {
                    @Override
                    protected void onSuccess(List<BannerResponse> result, String message) {
                        if (listener != null) listener.onGetBannerSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onGetBannerFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions carry no server code, so they are reported as failures with
                        // the fixed code 1002 and the throwable's message. The same pattern
                        // repeats in every request below.
                        if (listener != null)
                            listener.onGetBannerFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void orderTimeRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // Unlike the other requests, "body" here must be a Map<String, String>, not an
        // OrderTimeBody.
        Map<String, String> map = (Map<String, String>) mapHeader.get("body");
        ResquestManager.getInstance().iApiServer().requestOrderTime(token, map)
                .enqueue(new RequestCallback<List<PopoupDateResponse>>() {
                    @Override
                    protected void onSuccess(List<PopoupDateResponse> result, String message) {
                        if (listener != null) listener.onOrderTimeSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onOrderTimeFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onOrderTimeFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void createOrderRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // "body" must hold a CreateOrderBody. The typed CreateOrderResponse is handed to the
        // listener unchanged.
        CreateOrderBody body = (CreateOrderBody) mapHeader.get("body");
        ResquestManager.getInstance().iApiServer().requestCreateOrder(token, body)
                .enqueue(new RequestCallback<CreateOrderResponse>() {
                    @Override
                    protected void onSuccess(CreateOrderResponse result, String message) {
                        if (listener != null) listener.onCreateOrderSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onCreateOrderFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onCreateOrderFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void chargeRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // Charge uses the same OrderTimeBody shape as the banner request.
        OrderTimeBody body = (OrderTimeBody) mapHeader.get("body");
        ResquestManager.getInstance().iApiServer().requestCharge(token, body)
                .enqueue(new RequestCallback<ChargeResponse>() {
                    @Override
                    protected void onSuccess(ChargeResponse result, String message) {
                        if (listener != null) listener.onChargeSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onChargeFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onChargeFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void serviceRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // The service lookup also sends an OrderTimeBody, and it returns a single ServiceResponse
        // rather than a list.
        OrderTimeBody body = (OrderTimeBody) mapHeader.get("body");
        ResquestManager.getInstance().iApiServer().requestService(token, body)
                .enqueue(new RequestCallback<ServiceResponse>() {
                    @Override
                    protected void onSuccess(ServiceResponse result, String message) {
                        if (listener != null) listener.onServiceSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onServiceFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onServiceFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void problemRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // This request sends no body. It needs a "serviceType" string in the map instead, and a
        // missing key passes null to the API.
        String serviceType = (String) mapHeader.get("serviceType");
        ResquestManager.getInstance().iApiServer().requestProblem(token, serviceType)
                .enqueue(new RequestCallback<List<ProblemResponse>>() {
                    @Override
                    protected void onSuccess(List<ProblemResponse> result, String message) {
                        // Success does not go to the listener directly: setProblemList reshapes
                        // the list and then chooses between success and failure itself.
                        if (listener != null) setProblemList(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onProblemFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onProblemFailure(1002, throwable.getMessage());
                    }
                });
    }

    /**
     * Builds one MultiProblemTitle for each response, in order, with its answer attached as a
     * sub-item. For example, two responses give a list of two titles, each with one
     * MultiProblemDesc child. A null or empty result is reported as failure code 1002 with a
     * no-data message rather than as an empty success.
     */
    private void setProblemList(List<ProblemResponse> result) {
        if (result != null && result.size() != 0) {
            MultiProblem problem = new MultiProblem();
            List<MultiItemEntity> list = new ArrayList<>();
            for (ProblemResponse data : result) {
                MultiProblemTitle title = new MultiProblemTitle();
                title.setTitle(data.getProblem());
                // Each title gets exactly one child, the answer text, so only titles sit at the
                // top level of the list.
                title.addSubItem(multiProblemDesc(data.getAnswer()));
                list.add(title);
            }
            problem.setProblemInfoList(list);
            listener.onProblemSuccess(problem);
        } else listener.onProblemFailure(1002, "无数据");
    }

    /**
     * Wraps a single answer string in the description entity used as a title's sub-item.
     */
    private MultiProblemDesc multiProblemDesc(String answer) {
        MultiProblemDesc desc = new MultiProblemDesc();
        desc.setDesc(answer);
        return desc;
    }
}
