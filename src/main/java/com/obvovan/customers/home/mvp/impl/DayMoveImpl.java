/*
 * Fetches the data behind the day-move ordering screen and hands each result to the one listener
 * given at construction. Every public request method casts its Object argument to a Map and reads
 * the Authorization value and any other parameters from it. It then enqueues an asynchronous call
 * through the shared API server. The callback's success, failure and exception branches map onto
 * matching listener methods, and exceptions are reported as code 1002 with the throwable's
 * message. Two responses are reshaped before delivery: the problem list becomes a
 * title/description tree, and the extra-service list becomes selectable category titles plus
 * content sections wrapped in an OrderTimeEvent.
 */
package com.obvovan.customers.home.mvp.impl;

import com.obvovan.customers.base.body.OrderTimeBody;
import com.obvovan.customers.base.net.RequestCallback;
import com.obvovan.customers.base.net.ResquestManager;
import com.obvovan.customers.bean.AddtionalTitleBean;
import com.obvovan.customers.bean.MultiProblem;
import com.obvovan.customers.bean.MultiProblemDesc;
import com.obvovan.customers.bean.MultiProblemTitle;
import com.obvovan.customers.bean.home.AdditionalSection;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.DayMoveResponse;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.bean.home.ExtraListResponse;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.home.ProblemResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.home.mvp.listener.IDayMoveListener;
import com.obvovan.customers.home.mvp.model.IDayMoveModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 日常搬家
 */

public class DayMoveImpl implements IDayMoveModel {

    /**
     * Receives every result of this model; the network callbacks skip delivery when it is null.
     */
    private IDayMoveListener listener;

    public DayMoveImpl(IDayMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public void getDayMoveDataRequest(Object request) {
        // Expects String values under Authorization and cityCode; an absent key yields null, which
        // is passed to the API call as is.
        Map map = (Map) request;
        ResquestManager.getInstance().iApiServer()
                .requestDayMoveData((String) map.get("Authorization"), (String) map.get("cityCode"))
                .enqueue(new RequestCallback<DayMoveResponse>() {

                    @Override
                    protected void onSuccess(DayMoveResponse data, String msg) {
                        if (listener != null)
                            listener.onDayMoveDataSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onDayMoveDataFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Exceptions reach the same failure callback as server errors, tagged with
                        // code 1002 and the throwable's message, so the listener needs only one
                        // error path.
                        if (listener != null)
                            listener.onDayMoveDataFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void orderTimeRequest(Object request) {
        // Unlike chargeRequest and serviceRequest, the body here is passed as a raw Map taken from
        // the body key, not as an OrderTimeBody.
        Map map = (Map) request;

        ResquestManager.getInstance().iApiServer()
                .requestOrderTime((String) map.get("Authorization"), (Map) map.get("body"))
                .enqueue(new RequestCallback<List<PopoupDateResponse>>() {
                    @Override
                    protected void onSuccess(List<PopoupDateResponse> data, String msg) {
                        if (listener != null)
                            listener.onOrderTimeSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onOrderTimeFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onOrderTimeFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void extraListRequest(Object request) {
        // Each parameter falls back to its default only when the key is absent; a key present with
        // a null value passes null through. For example, a map holding only Authorization and
        // modelId sends serviceType 1 and cityCode 110100.
        Map map = (Map) request;
        String cityCode = "110100";
        if (map.containsKey("cityCode")) {
            cityCode = (String) map.get("cityCode");
        }
        String serviceType = "1";
        if (map.containsKey("serviceType")) {
            serviceType = (String) map.get("serviceType");
        }

        // modelId defaults to an empty string here, whereas floorListRequest supplies a fixed
        // non-empty default.
        String modelId = "";
        if (map.containsKey("modelId")) {
            modelId = (String) map.get("modelId");
        }
        ResquestManager.getInstance().iApiServer()
                .requestExtraList((String) map.get("Authorization"), serviceType, modelId, cityCode)
                .enqueue(new RequestCallback<List<ExtraListResponse>>() {
                    @Override
                    protected void onSuccess(List<ExtraListResponse> data, String msg) {
                        // Success goes through setAdditionalSectionList, which chooses between
                        // onExtraListSuccess and onExtraListFailure, so an empty list from the
                        // server still ends as a failure.
                        setAdditionalSectionList(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onExtraListFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onExtraListFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void chargeRequest(Object request) {
        // The value under body must be an OrderTimeBody; any other type makes the cast throw
        // ClassCastException before the request is sent.
        Map map = (Map) request;

        ResquestManager.getInstance().iApiServer()
                .requestCharge((String) map.get("Authorization"), (OrderTimeBody) map.get("body"))
                .enqueue(new RequestCallback<ChargeResponse>() {

                    @Override
                    protected void onSuccess(ChargeResponse data, String msg) {
                        if (listener != null)
                            listener.onChargeSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onChargeFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onChargeFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void serviceRequest(Object request) {
        // Uses the same Authorization and OrderTimeBody inputs as chargeRequest but calls a
        // different endpoint and reports through the service callbacks.
        Map map = (Map) request;
        ResquestManager.getInstance().iApiServer()
                .requestService((String) map.get("Authorization"), (OrderTimeBody) map.get("body"))
                .enqueue(new RequestCallback<ServiceResponse>() {

                    @Override
                    protected void onSuccess(ServiceResponse data, String msg) {
                        if (listener != null)
                            listener.onServiceSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onServiceFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onServiceFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void problemRequest(Object request) {
        Map map = (Map) request;
        ResquestManager.getInstance().iApiServer()
                .requestProblem((String) map.get("Authorization"), (String) map.get("serviceType"))
                .enqueue(new RequestCallback<List<ProblemResponse>>() {
                    @Override
                    protected void onSuccess(List<ProblemResponse> data, String msg) {
                        // The list is reshaped only when a listener exists, which lets
                        // setProblemList call the listener without its own null check.
                        if (listener != null)
                            setProblemList(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onProblemFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onProblemFailure(1002, throwable.getMessage());
                    }
                });
    }

    /**
     * Turns the flat question/answer list into a two-level tree: each ProblemResponse becomes a
     * MultiProblemTitle holding exactly one MultiProblemDesc child with its answer. For example,
     * two responses give a list of two titles, each with one answer under it, wrapped in a single
     * MultiProblem. A null or empty list is reported as failure with code 1002 and a fixed
     * message.
     */
    private void setProblemList(List<ProblemResponse> result) {
        if (result != null && result.size() != 0) {
            MultiProblem multiThing = new MultiProblem();
            List<MultiItemEntity> mList = new ArrayList<>();

            for (ProblemResponse problem : result) {
                MultiProblemTitle multiProblemTitle = new MultiProblemTitle();
                multiProblemTitle.setTitle(problem.getProblem());
                multiProblemTitle.addSubItem(multiProblemDesc(problem.getAnswer()));

                mList.add(multiProblemTitle);
            }
            multiThing.setProblemInfoList(mList);
            listener.onProblemSuccess(multiThing);
        } else {
            listener.onProblemFailure(1002, "无数据");
        }
    }

    /**
     * Wraps one answer string as the single child item placed under a problem title.
     */
    private MultiProblemDesc multiProblemDesc(String desc) {
        MultiProblemDesc multiProblemDesc = new MultiProblemDesc();
        multiProblemDesc.setDesc(desc);

        return multiProblemDesc;
    }

    @Override
    public void floorListRequest(Object request) {
        Map map = (Map) request;

        String cityCode = "110100";
        if (map.containsKey("cityCode")) {
            cityCode = (String) map.get("cityCode");
        }
        String serviceType = "1";
        if (map.containsKey("serviceType")) {
            serviceType = (String) map.get("serviceType");
        }

        // Same absent-key defaults as extraListRequest, except that modelId has a fixed non-empty
        // default instead of an empty string.
        String modelId = "613559494414282752";
        if (map.containsKey("modelId")) {
            modelId = (String) map.get("modelId");
        }
        // The argument order here is serviceType, cityCode, modelId, which differs from
        // requestExtraList's serviceType, modelId, cityCode.
        ResquestManager.getInstance().iApiServer()
                .requestFloorList((String) map.get("Authorization"), serviceType, cityCode, modelId)
                .enqueue(new RequestCallback<List<FloorListResponse>>() {

                    @Override
                    protected void onSuccess(List<FloorListResponse> data, String msg) {
                        if (listener != null)
                            listener.onFloorListSuccess(data);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null)
                            listener.onFloorListFailure(code, msg);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onFloorListFailure(1002, throwable.getMessage());
                    }
                });
    }


    /**
     * Builds two parallel lists from the category response: one selectable title per category,
     * with only the first marked selected, and one section per category holding its children. For
     * example, three categories give three titles with select true, false, false and three
     * sections in the same order, so index i in one list matches index i in the other.
     */
    private void setAdditionalSectionList(List<ExtraListResponse> result) {
        List<AdditionalSection> mList = new ArrayList<>();
        List<AddtionalTitleBean> addtionalTitleBeans = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ExtraListResponse additionalResponse = result.get(i);
                AddtionalTitleBean addtionalTitleBean = new AddtionalTitleBean();
                addtionalTitleBean.setId(additionalResponse.getId());
                addtionalTitleBean.setName(additionalResponse.getThingCatName());
                addtionalTitleBean.setSelect(i==0);
                addtionalTitleBeans.add(addtionalTitleBean);

                AdditionalSection additionalSection = new AdditionalSection();
                additionalSection.setTitle(additionalResponse.getThingCatName());

                List<ExtraListData> contentBeans = new ArrayList<>();
                // A category without children still yields a section with an empty content list,
                // which keeps the two lists the same length.
                if (additionalResponse.getChildren() != null && additionalResponse.getChildren().size() > 0) {
                    for (int j = 0; j < additionalResponse.getChildren().size(); j++) {
                        // Each child is cast to ExtraListData and tagged with its parent's id and
                        // name, changing the response objects themselves so a chosen item can be
                        // traced back to its category.
                        ExtraListData contentBean = (ExtraListData) additionalResponse.getChildren().get(j);
                        contentBean.setParentId(additionalResponse.getId());
                        contentBean.setParentName(additionalResponse.getThingCatName());
                        contentBeans.add(contentBean);
                    }
                }
                additionalSection.setContentBean(contentBeans);
                mList.add(additionalSection);
            }
        }

        // mList gains one entry per category, so it is non-empty exactly when the server returned
        // at least one category; otherwise failure is reported with code 1002 and a fixed message.
        if (mList.size() > 0) {
            OrderTimeEvent orderTimeEvent = new OrderTimeEvent();
            orderTimeEvent.setAddtionalTitleBeans(addtionalTitleBeans);
            orderTimeEvent.setSectionList(mList);
            listener.onExtraListSuccess(orderTimeEvent);
        } else {
            listener.onExtraListFailure(1002, "没有数据~");
        }
    }

}
