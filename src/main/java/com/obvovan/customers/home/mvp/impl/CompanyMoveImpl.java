/*
 * Implements the company-move model: each request method reads the auth header and a body or field
 * from an untyped parameter map, enqueues one call on the shared API service from ResquestManager,
 * and routes the outcome to the listener given at construction. Server failures pass their code
 * and message through. Exceptions go to the same failure callback with code 1002 and the exception
 * message. Problem results are reshaped into a two-level list of titles, each with one
 * description, before they reach the listener. The calls are asynchronous and independent, so no
 * order between them is required.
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
import com.obvovan.customers.bean.home.ProblemResponse;
import com.obvovan.customers.bean.home.ServiceResponse;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.home.mvp.listener.ICompanyMoveListener;
import com.obvovan.customers.home.mvp.model.ICompanyMoveModel;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * company move model
 */
public class CompanyMoveImpl implements ICompanyMoveModel {

    /**
     * Receives every result; each callback checks it for null, so a model built with a null
     * listener still issues requests but reports nothing.
     */
    private ICompanyMoveListener listener;

    public CompanyMoveImpl(ICompanyMoveListener listener) {
        this.listener = listener;
    }

    /**
     * param must be a Map whose "Authorization" value is a String and whose "body" value is a
     * Map<String, String>; another type makes the cast throw ClassCastException while the call is
     * built, and a missing key passes null on to the service.
     */
    @Override
    public void orderTimeRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestOrderTime((String) params.get("Authorization"), (Map<String, String>) params.get("body"))
                .enqueue(new RequestCallback<List<PopoupDateResponse>>() {
                    @Override
                    protected void onSuccess(List<PopoupDateResponse> result, String msg) {
                        if (listener != null) {
                            listener.onOrderTimeSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onOrderTimeFailure(code, msg);
                        }
                    }

                    // Network or parsing exceptions carry no server code, so 1002 is used instead,
                    // and the throwable's message, which may be null, is forwarded.
                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onOrderTimeFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Same map contract as orderTimeRequest, except that "body" must be a CreateOrderBody.
     */
    @Override
    public void createOrderRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestCreateOrder((String) params.get("Authorization"), (CreateOrderBody) params.get("body"))
                .enqueue(new RequestCallback<CreateOrderResponse>() {
                    @Override
                    protected void onSuccess(CreateOrderResponse result, String msg) {
                        if (listener != null) {
                            listener.onCreateOrderSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onCreateOrderFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onCreateOrderFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Here "body" must be an OrderTimeBody; on success the ServiceResponse is forwarded unchanged.
     */
    @Override
    public void serviceRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestService((String) params.get("Authorization"), (OrderTimeBody) params.get("body"))
                .enqueue(new RequestCallback<ServiceResponse>() {
                    @Override
                    protected void onSuccess(ServiceResponse result, String msg) {
                        if (listener != null) {
                            listener.onServiceSuccess(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onServiceFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onServiceFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, the second argument is the "serviceType" String rather than a
     * body, and success goes through setProblemList instead of straight to the listener.
     */
    @Override
    public void problemRequest(Object param) {
        Map<String, Object> params = (Map<String, Object>) param;
        ResquestManager.getInstance()
                .iApiServer()
                .requestProblem((String) params.get("Authorization"), (String) params.get("serviceType"))
                .enqueue(new RequestCallback<List<ProblemResponse>>() {
                    @Override
                    protected void onSuccess(List<ProblemResponse> result, String msg) {
                        // This null check is what protects setProblemList, which calls the
                        // listener without checking it.
                        if (listener != null) {
                            setProblemList(result);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onProblemFailure(code, msg);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        if (listener != null) {
                            listener.onProblemFailure(1002, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns each problem/answer pair into a title entry that holds its answer as its single
     * sub-item. For example, two responses give a list of two MultiProblemTitle items, each with
     * one MultiProblemDesc, wrapped in one MultiProblem.
     */
    private void setProblemList(List<ProblemResponse> result) {
        // A null or empty list is reported as failure code 1002 with the message "无数据" (no data),
        // so onProblemSuccess never receives an empty structure.
        if (result == null || result.size() == 0) {
            listener.onProblemFailure(1002, "无数据");
            return;
        }
        MultiProblem multiProblem = new MultiProblem();
        List<MultiItemEntity> itemEntityList = new ArrayList<>();
        for (ProblemResponse response : result) {
            MultiProblemTitle multiProblemTitle = new MultiProblemTitle();
            multiProblemTitle.setTitle(response.getProblem());
            multiProblemTitle.addSubItem(multiProblemDesc(response.getAnswer()));
            itemEntityList.add(multiProblemTitle);
        }
        multiProblem.setProblemInfoList(itemEntityList);
        listener.onProblemSuccess(multiProblem);
    }

    /**
     * Wraps one answer string, possibly null, as the description sub-item of a title.
     */
    private MultiProblemDesc multiProblemDesc(String answer) {
        MultiProblemDesc multiProblemDesc = new MultiProblemDesc();
        multiProblemDesc.setDesc(answer);
        return multiProblemDesc;
    }
}
