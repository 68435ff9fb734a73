/*
 * Loads the data behind the car-info home screen (banners, floor and extra-item lists,
 * evaluations, charges, services, problems and order times) and reports each outcome to an
 * ICarInfoListener. Each public method casts its Object argument to a Map, reads the
 * "Authorization" token and the request's other entries, then enqueues a call on the shared
 * ResquestManager API. Each RequestCallback turns success, server failure or exception into the
 * listener's matching method, with exceptions mapped to code 1002. Two private builders reshape
 * responses first: setProblemList nests answers under their questions, and
 * setAdditionalSectionList produces parallel title and section lists packed into an
 * OrderTimeEvent.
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
import com.obvovan.customers.bean.home.BannerResponse;
import com.obvovan.customers.bean.home.ChargeResponse;
import com.obvovan.customers.bean.home.CommentHomeResponse;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.bean.home.ExtraListResponse;
import com.obvovan.customers.bean.home.FloorListResponse;
import com.obvovan.customers.bean.home.ProblemResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.home.mvp.listener.ICarInfoListener;
import com.obvovan.customers.home.mvp.model.ICarInfoModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarInfoImpl implements ICarInfoModel {

    /**
     * Target of every callback. Most callbacks check it for null before use.
     */
    private ICarInfoListener listener;

    public CarInfoImpl(ICarInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Same contract as the other requests: a Map with "Authorization" and an OrderTimeBody under
     * "body".
     */
    @Override
    public void getBanner(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        OrderTimeBody mapBody = (OrderTimeBody) mapHeader.get("body");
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
                        if (listener != null)
                            listener.onGetBannerFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void floorListRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        // Each parameter falls back to a fixed value only when its key is absent. A key that is
        // present but mapped to null yields null, because only containsKey is checked.
        String cityCode = mapHeader.containsKey("cityCode") ? (String) mapHeader.get("cityCode") : "110100";
        String serviceType = mapHeader.containsKey("serviceType") ? (String) mapHeader.get("serviceType") : "1";
        String modelId = mapHeader.containsKey("modelId") ? (String) mapHeader.get("modelId") : "613559494414282752";

        // The API takes serviceType, cityCode, modelId in that order. The extra-list call below
        // takes modelId before cityCode, so keep the two straight when editing.
        ResquestManager.getInstance().iApiServer().requestFloorList(token, serviceType, cityCode, modelId)
                .enqueue(new RequestCallback<List<FloorListResponse>>() {
                    @Override
                    protected void onSuccess(List<FloorListResponse> result, String message) {
                        if (listener != null) listener.onFloorListSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onFloorListFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onFloorListFailure(1002, throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the OrderTimeBody from "body" and passes the list of CommentHomeResponse entries
     * straight to the listener.
     */
    @Override
    public void requestIndexEvaluate(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        OrderTimeBody mapBody = (OrderTimeBody) mapHeader.get("body");
        ResquestManager.getInstance().iApiServer().requestIndexEvaluate(token, mapBody)
                .enqueue(new RequestCallback<List<CommentHomeResponse>>() {
                    @Override
                    protected void onSuccess(List<CommentHomeResponse> result, String message) {
                        if (listener != null) listener.onIndexEvaluateSuccess(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onIndexEvaluateFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onIndexEvaluateFailure(1002, throwable.getMessage());
                    }
                });
    }

    @Override
    public void chargeRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        OrderTimeBody body = (OrderTimeBody) mapHeader.get("body");
        // Same map contract and callback mapping as the banner request, returning a single
        // ChargeResponse.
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
        OrderTimeBody body = (OrderTimeBody) mapHeader.get("body");
        // Same shape again, returning a single ServiceResponse.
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
        // Needs "serviceType" in the map instead of a body, and a missing key sends null.
        String serviceType = (String) mapHeader.get("serviceType");
        ResquestManager.getInstance().iApiServer().requestProblem(token, serviceType)
                .enqueue(new RequestCallback<List<ProblemResponse>>() {
                    @Override
                    protected void onSuccess(List<ProblemResponse> result, String message) {
                        // setProblemList decides whether the listener sees success or failure,
                        // based on whether the list is empty.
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
     * Turns each ProblemResponse into a title entry carrying one description sub-item, keeping the
     * server's order. For example, three responses give three titles with one answer each. A null
     * or empty list becomes failure 1002 with a no-data message.
     */
    private void setProblemList(List<ProblemResponse> result) {
        if (result != null && result.size() != 0) {
            MultiProblem problem = new MultiProblem();
            List<MultiItemEntity> list = new ArrayList<>();
            for (ProblemResponse data : result) {
                MultiProblemTitle title = new MultiProblemTitle();
                title.setTitle(data.getProblem());
                title.addSubItem(multiProblemDesc(data.getAnswer()));
                list.add(title);
            }
            problem.setProblemInfoList(list);
            listener.onProblemSuccess(problem);
        } else listener.onProblemFailure(1002, "无数据");
    }

    private MultiProblemDesc multiProblemDesc(String answer) {
        MultiProblemDesc desc = new MultiProblemDesc();
        desc.setDesc(answer);
        return desc;
    }

    /**
     * "body" here must be a Map<String, String>, not an OrderTimeBody, or the cast below throws.
     */
    @Override
    public void orderTimeRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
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
    public void extraListRequest(Object object) {
        Map<String, Object> mapHeader = (Map<String, Object>) object;
        String token = (String) mapHeader.get("Authorization");
        String cityCode = mapHeader.containsKey("cityCode") ? (String) mapHeader.get("cityCode") : "110100";
        String serviceType = mapHeader.containsKey("serviceType") ? (String) mapHeader.get("serviceType") : "1";
        // Same fallback-on-absent-key rule as floorListRequest, but modelId falls back to a
        // different fixed value here.
        String modelId = mapHeader.containsKey("modelId") ? (String) mapHeader.get("modelId") : "";

        // The argument order is modelId then cityCode, the reverse of requestFloorList.
        ResquestManager.getInstance().iApiServer().requestExtraList(token, serviceType, modelId, cityCode)
                .enqueue(new RequestCallback<List<ExtraListResponse>>() {
                    @Override
                    protected void onSuccess(List<ExtraListResponse> result, String message) {
                        // Success is routed through setAdditionalSectionList, which reports either
                        // success or failure depending on whether any category came back.
                        setAdditionalSectionList(result);
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (listener != null) listener.onExtraListFailure(code, message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null)
                            listener.onExtraListFailure(1002, throwable.getMessage());
                    }
                });
    }

    /**
     * Walks the categories once and fills two lists of equal length in the same order: titleList
     * holds the selectable category headers, and list holds a section with each category's items.
     * For example, two categories with 3 and 0 children give two headers, the first selected, and
     * two sections with 3 and 0 items.
     */
    private void setAdditionalSectionList(List<ExtraListResponse> result) {
        List<AdditionalSection> list = new ArrayList<>();
        List<AddtionalTitleBean> titleList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                ExtraListResponse response = result.get(i);
                AddtionalTitleBean bean = new AddtionalTitleBean();
                bean.setId(response.getId());
                bean.setName(response.getThingCatName());
                // Only the first header starts selected, so the screen opens on the first
                // category.
                bean.setSelect(i == 0);
                titleList.add(bean);

                AdditionalSection section = new AdditionalSection();
                section.setTitle(response.getThingCatName());
                List<ExtraListData> contentList = new ArrayList<>();
                // A category whose children are null or empty still gets a section, with an empty
                // content list, so index i in both lists always refers to the same category.
                if (response.getChildren() != null && response.getChildren().size() > 0) {
                    for (int j = 0; j < response.getChildren().size(); j++) {
                        ExtraListData data = (ExtraListData) response.getChildren().get(j);
                        // Stamps each child with its parent category's id and name. These are the
                        // response's own objects, modified in place, so later code can trace an
                        // item back to its category.
                        data.setParentId(response.getId());
                        data.setParentName(response.getThingCatName());
                        contentList.add(data);
                    }
                }
                section.setContentBean(contentList);
                list.add(section);
            }
        }
        // The list is non-empty exactly when the response had at least one category, so a null or
        // empty response is reported as failure 1002 with a no-data message.
        if (list.size() > 0) {
            OrderTimeEvent orderTimeEvent = new OrderTimeEvent();
            orderTimeEvent.setAddtionalTitleBeans(titleList);
            orderTimeEvent.setSectionList(list);
            listener.onExtraListSuccess(orderTimeEvent);
        } else listener.onExtraListFailure(1002, "没有数据~");
    }

}
