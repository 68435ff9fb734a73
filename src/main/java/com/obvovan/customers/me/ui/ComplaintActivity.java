/*
 * Lets a user complain about an order. The screen loads selectable complaint labels into a list,
 * offers a customer-service phone popup, and submits the ticked labels plus free text.
 * initPresenter stores the intent extras in the inherited bundle, and initData reads the order
 * number and type from it before requesting the labels. The label list arrives through
 * onRequestSuccess as ComplaintResponse items. Submission reports back through onLoading and the
 * onComplaintSubmit callbacks, and both requests carry the token saved in preferences.
 */
package com.obvovan.customers.me.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.ComplaintAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.BaseResponse;
import com.obvovan.customers.base.body.ComplaintBody;
import com.obvovan.customers.bean.home.ServicePhoneResponse;
import com.obvovan.customers.bean.order.ComplaintResponse;
import com.obvovan.customers.order.mvp.presenter.ComplaintPresenter;
import com.obvovan.customers.order.mvp.view.IComplaintView;
import com.obvovan.customers.util.IntentUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.RegexUtil;
import com.obvovan.customers.util.SharedPreUtils;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.popoup.ServicePhonePopoup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 投诉页面
 */
public class ComplaintActivity extends BaseActivity<ComplaintPresenter> implements IComplaintView {

    private static final String TAG = ComplaintActivity.class.getName();
    @BindView(R.id.acet_complaint)
    AppCompatEditText acetComplaint;
    @BindView(R.id.rv_complaint)
    RecyclerView recyclerView;
    private ComplaintAdapter complaintAdapter;
    /**
     * Order number from the "orderNo" extra; it stays null if the extra is missing, and submit
     * passes it on unchanged.
     */
    private String orderNo;
    /**
     * Order type sent with the complaint: 1 by default, and 2 only when the "type" extra equals 9.
     */
    private int orderType = 1;
    /**
     * Created once in init; initListener uses it without a null check, so it relies on init having
     * created it first.
     */
    private ServicePhonePopoup phonePopoup;


    @Override
    protected void initPresenter() {
        StatusBarUtils.setStatusBarTransparent(this,false);
        // The inherited bundle is what initData reads orderNo and type from; it is null when the
        // intent carries no extras.
        bundle = getIntent().getExtras();
        mPresenter = new ComplaintPresenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_complaint));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseRightHide(true,R.drawable.icon_order_customer_service);
        // Sets the header text slot's label ("contact customer service") and colour; clicks on it
        // go to the listener registered with setEditOnClickListener.
        setBaseEditHide(true,"联系客服", Color.parseColor("#6C6F8A"));
        if (phonePopoup == null) phonePopoup = new ServicePhonePopoup(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        complaintAdapter = new ComplaintAdapter();
        recyclerView.setAdapter(complaintAdapter);
    }

    @Override
    public void initData() {
        if (bundle != null){
            if (bundle.containsKey("orderNo")){
                 orderNo = bundle.getString("orderNo");
            }
            if (bundle.containsKey("type")){
                // Example: a type of 9 gives orderType 2, and any other value, such as 1 or 5,
                // gives 1.
                orderType = bundle.getInt("type") == 9 ? 2 : 1;
            }
        }
        // Labels are fetched with the stored token, which is an empty string if the user has none
        // saved.
        mPresenter.requestComplaintLabel(userToken());
    }

    @Override
    public void initListener() {
        setOnBaseBackListener(() -> onBackPressed());
        setEditOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The service phone data comes from an app-wide value store; if nothing is stored
                // under that key, the click does nothing.
                ServicePhoneResponse response = (ServicePhoneResponse) CustomersApp.getInstance().getValues("servicePhoneResponse");
                if (response != null) {
                    phonePopoup.setResponse(response);
                    phonePopoup.showPopupWindow();
                }
            }
        });
        // The popup passes the chosen ServicePhoneResponse as o, and the activity dials its
        // customer-service number.
        phonePopoup.setItemListener((view, pos,o) -> {
            ServicePhoneResponse servicePhoneResponse = (ServicePhoneResponse) o;
            if (servicePhoneResponse != null){
                IntentUtils.getIntance().callPhone(ComplaintActivity.this,servicePhoneResponse.getCustomerServicePhone());
            }
        });
        findViewById(R.id.tv_complaint_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                submit();
            }
        });
    }

    /**
     * Reads the saved login token from shared preferences, defaulting to an empty string.
     */
    private String userToken(){
        return (String) SharedPreUtils.get(this, "token","");
    }

    /**
     * Builds the complaint body from the ticked labels and the typed text, then hands it to the
     * presenter; nothing is sent unless at least one label is ticked.
     */
    private void submit() {
        ComplaintBody complaintBody = new ComplaintBody();
        complaintBody.setOrderType(orderType);
        boolean isComplains = false;
        String content = RegexUtil.textToString(acetComplaint);
        StringBuffer ids = new StringBuffer();
        StringBuffer names = new StringBuffer();
        // Joins the ids and names of the ticked items in list order, with commas only between
        // entries. Example: ticked items with ids 3 and 7 and names A and B give "3,7" and "A,B".
        for (int i = 0; i < complaintAdapter.getData().size(); i++) {
            ComplaintResponse item = (ComplaintResponse) complaintAdapter.getData().get(i);
            if (item.isComplaint()) {
                isComplains = true;
                if (ids.length() > 0) ids.append(",");
                ids.append(item.getId());
                if (names.length() > 0) names.append(",");
                names.append(item.getLabelName());
            }
        }
        // With no label ticked, an error asks the user to choose a problem and the method returns
        // without a request.
        if (!isComplains){
            ToastUtil.errorDialog(this,"请选择您遇到的问题");
            return;
        }
        if (!TextUtils.isEmpty(ids.toString())) complaintBody.setComplaintLabelIds(ids.toString());
        if (!TextUtils.isEmpty(names.toString())) complaintBody.setComplaintLabelNames(names.toString());
        complaintBody.setOrderId(orderNo);
        complaintBody.setType(1);
        complaintBody.setContent(content);
        // The presenter receives one map holding the token under "Authorization" and the body
        // under "body".
        Map<String,Object> params = new HashMap<>();
        params.put("Authorization",userToken());
        params.put("body",complaintBody);
        mPresenter.requestComlaintSubmit(params);
    }

    @Override
    public void onLoading() {
        // Shows a "submitting" progress dialog while the presenter works.
        ToastUtil.showDialog(this,"提交中");
    }

    @Override
    public void onComplaintSubmitSuccess(Object body) {
        // Shows the success message telling the user that customer service will follow up.
        ToastUtil.successDialogFinish(this,"投诉成功,客服会及时与您进一步沟通");
    }

    @Override
    public void onComplaintSubmitFailure(BaseResponse errorBody) {
        // Shows the server's message to the user and logs it together with its code.
        ToastUtil.errorDialog(this,errorBody.getMsg());
        LoggerUtils.e(TAG,"onComplaintSubmitFailure.code:"+errorBody.getCode()+",error:"+errorBody.getMsg());
    }

    @Override
    protected void destory() {

    }

    @Override
    public void onRequestSuccess(Object body) {
        // An unchecked cast of the presenter's reply; a null list leaves the current items
        // untouched.
        List<ComplaintResponse> list = (List<ComplaintResponse>) body;
        if (list != null) complaintAdapter.setNewData(list);
    }

    @Override
    public void onRequestFailure(BaseResponse errorBody) {
        // A failed label load is only logged, with no prompt to the user, so the list keeps
        // whatever it already showed.
        LoggerUtils.e(TAG,"onComplaintSubmitFailure.code:"+errorBody.getCode()+",error:"+errorBody.getMsg());
    }
}
