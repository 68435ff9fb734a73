/*
 * Lets the user pick extra services for one car, item by item, and turns the picks into a request
 * object. A type list, a section list and a bottom-sheet inventory list are kept in step.
 * Scrolling the sections highlights the matching type, and tapping a type scrolls to its section.
 * Confirming the popup raises an item's count, merges rows into the inventory and recomputes the
 * price, the count and the params. Submit saves the three lists under keys ending in the car name,
 * which initData reads back on the next visit, then posts the params over the event bus and
 * closes.
 */
package com.obvovan.customers.home.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;
import com.obvovan.customers.adapter.AdditionalContentAdapter;
import com.obvovan.customers.adapter.AdditionalTypeAdapter;
import com.obvovan.customers.adapter.PopoupInventoryAdapter;
import com.obvovan.customers.base.BaseActivity;
import com.obvovan.customers.base.IBaseView;
import com.obvovan.customers.base.Presenter;
import com.obvovan.customers.base.body.TorderExtraOtherVo;
import com.obvovan.customers.base.body.TorderExtraServiceBody;
import com.obvovan.customers.base.body.TorderExtraServiceParams;
import com.obvovan.customers.base.body.TorderExtraServiceVoName;
import com.obvovan.customers.bean.AddtionalTitleBean;
import com.obvovan.customers.bean.home.AdditionalSection;
import com.obvovan.customers.bean.home.ExtraLabelSpec;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.bean.popoup.PopoupInventory;
import com.obvovan.customers.event.OrderTimeEvent;
import com.obvovan.customers.util.AnimateUtil;
import com.obvovan.customers.util.EventBusUtils;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.StatusBarUtils;
import com.obvovan.customers.widget.popoup.AdditionalSelectPopoup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description :附加服务选择页面
 */
public class AdditionalServiceActivity extends BaseActivity<Presenter> implements IBaseView {

    /**
     * Log tag for the buffer, isEquals and serviceBodyList debug lines below.
     */
    private static final String TAG = AdditionalServiceActivity.class.getName();

    @BindView(R.id.iv_additional_box)
    ImageView ivBox;

    @BindView(R.id.ll_bottom_dialog)
    LinearLayout llBottomDialog;

    @BindView(R.id.cl_additional_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.btn_additional_submit)
    Button btnSubmit;
    @BindView(R.id.rv_additional_type)
    RecyclerView rvType;

    /**
     * Also looked up again with findViewById in init before its adapter is attached.
     */
    @BindView(R.id.rv_pop_inventory)
    RecyclerView rvInventory;
    @BindView(R.id.rv_additional_content)
    RecyclerView rvContent;

    @BindView(R.id.tv_additional_price)
    TextView tvPrice;
    @BindView(R.id.tv_additional_total)
    TextView tvTotal;
    @BindView(R.id.tv_pop_delete)
    TextView tvDelete;

    /**
     * Tapping this view hides the bottom inventory sheet.
     */
    @BindView(R.id.v_bottom_dialog)
    TextView vBottomDialog;
    /**
     * Manager of the section list; the type-tap handler scrolls through it with
     * scrollToPositionWithOffset.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager typeLayoutManager;
    private AdditionalTypeAdapter typeAdapter;
    private AdditionalContentAdapter contentAdapter;
    private PopoupInventoryAdapter inventoryAdapter;
    private AdditionalSelectPopoup selectPopoup;
    /**
     * True after a type tap, so the scroll caused by that tap does not re-highlight types; any
     * touch on the section list sets it back to false.
     */
    private boolean isTypeAdapterClick;
    /**
     * Comes from the intent extras; supplies the default type and section lists, and the delete
     * button resets counts on its sections.
     */
    private OrderTimeEvent orderTimeEvent;
    /**
     * Index of the last tapped section in contentAdapter; the popup listener reads it, and
     * inventory rows copy it when created.
     */
    private int contentPosition;
    /**
     * Index of the last tapped item inside that section's content list; paired with
     * contentPosition to find the item to update.
     */
    private int childPosition;
    /**
     * Both totals are reset to zero and rebuilt from every inventory row on each setPriceAndTotal
     * call.
     */
    private double totalPrice;
    private int total = 0;
    /**
     * Appended to every store key, so selections are kept apart per car name.
     */
    private String carName;
    /**
     * Request object that setPriceAndTotal fills with price, count and service bodies, and submit
     * completes and posts.
     */
    private TorderExtraServiceParams params;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_additional_service;
    }

    /**
     * Reads the intent extras into bundle first, because initData and the submit handler both read
     * it.
     */
    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        StatusBarUtils.setStatusBarTransparent(this, false);
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        setTvBaseTitle(getResources().getString(R.string.activity_additional_service));
        setTitleTextColor(Color.BLACK);
        setBaseBackIconShow(true);
        setBaseBackIcon(R.drawable.icon_arrow_back_black);
        setBaseLayoutBgColor(Color.WHITE);
        setBaseLineHide(true);
        // The null checks keep an existing popup and params if init runs again, so earlier picks
        // held in params survive.
        if (selectPopoup == null) {
            selectPopoup = new AdditionalSelectPopoup(this);
        }

        if (params == null) {
            params = new TorderExtraServiceParams();
        }

        rvInventory = findViewById(R.id.rv_pop_inventory);
        rvInventory.setLayoutManager(new LinearLayoutManager(rvInventory.getContext()));
        inventoryAdapter = new PopoupInventoryAdapter();
        rvInventory.setAdapter(inventoryAdapter);

        // Type list and section list each get their own vertical manager; the section one is kept
        // in a field for scrolling by position.
        typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvType.setLayoutManager(typeLayoutManager);
        typeAdapter = new AdditionalTypeAdapter();
        rvType.setAdapter(typeAdapter);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        contentAdapter = new AdditionalContentAdapter();
        rvContent.setAdapter(contentAdapter);
    }

    @Override
    public void initData() {
        // Without extras or the "extraListData" key, nothing is loaded and every list stays empty.
        if (null == bundle || !bundle.containsKey("extraListData")) {
            return;
        }
        Serializable ser = bundle.getSerializable("extraListData");
        // The "extraListData" extra is read as an OrderTimeEvent; it is not a list despite the key
        // name.
        orderTimeEvent = (OrderTimeEvent) ser;
        carName = bundle.getString("carName");

        if (null == orderTimeEvent) {
            return;
        }

        // Restore previously submitted selections for this car, if any
        Object titleBeanList = CustomersApp.getInstance().getValues("titleBeanList" + carName);
        // A saved list for this car name takes priority over the defaults from orderTimeEvent; the
        // same rule applies to the sections below.
        if (null != titleBeanList) {
            typeAdapter.setNewData((List<AddtionalTitleBean>) titleBeanList);
        } else {
            typeAdapter.setNewData(orderTimeEvent.getAddtionalTitleBeans());
        }
        List<AdditionalSection> contents = orderTimeEvent.getSectionList();
        Object additionalSections = CustomersApp.getInstance().getValues("additionalSections" + carName);
        if (null != additionalSections) {
            contentAdapter.setNewData((List<AdditionalSection>) additionalSections);
        } else {
            contentAdapter.setNewData(contents);
        }

        // Inventory rows are restored only when saved ones exist, and totals are then recomputed
        // so the labels and params match those rows.
        Object inventories = CustomersApp.getInstance().getValues("popoupInventoryList" + carName);
        if (null != inventories) {
            inventoryAdapter.setNewData((List<PopoupInventory>) inventories);
            setPriceAndTotal();
        }
    }

    @Override
    public void initListener() {
        // The title-bar back button behaves like the system back key, which leaves without saving
        // or posting anything.
        setOnBaseBackListener(() -> onBackPressed());
        // Returns false so the list still handles the gesture; it only marks the scroll as user
        // driven.
        rvContent.setOnTouchListener((v, event) -> {
            isTypeAdapterClick = false;
            return false;
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isTypeAdapterClick) {
                    return;
                }
                // Scrolling up uses the first visible section and scrolling down the last one;
                // when dy is 0, last stays 0 and the first section's title is used.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int last = 0;
                if (dy < 0) {
                    last = layoutManager.findFirstVisibleItemPosition();
                } else if (dy > 0) {
                    last = layoutManager.findLastVisibleItemPosition();
                }

                // Highlight the type matching the visible content section
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    AddtionalTitleBean titleBean = typeAdapter.getData().get(i);
                    AdditionalSection section = contentAdapter.getData().get(last);
                    if (section.getTitle().equals(titleBean.getName())) {
                        titleBean.setSelect(true);
                    } else {
                        titleBean.setSelect(false);
                    }
                    typeAdapter.notifyItemChanged(i, titleBean);
                }
            }
        });
        // Scrolls the first section whose title equals the tapped type's name to the top with
        // offset 0; if no title matches, nothing scrolls.
        typeAdapter.setItemListener((v, position, object) -> {
            isTypeAdapterClick = true;
            AddtionalTitleBean titleBean = (AddtionalTitleBean) object;
            for (int i = 0; i < contentAdapter.getData().size(); i++) {
                AdditionalSection section = contentAdapter.getData().get(i);
                if (titleBean.getName().equals(section.getTitle())) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });

        contentAdapter.setItemListener(new AdditionalContentAdapter.AdditionalContentAdapterItemListener() {
            @Override
            public void onItemListener(int position, Object object) {
                // Remembers the section so a later child tap and popup confirm know which section
                // to update.
                contentPosition = position;
            }

            @Override
            public void onItemChildListener(View view, int position, Object obj) {
                // Plus resets the popup and loads the tapped item into it before showing it;
                // reduce opens the inventory sheet.
                childPosition = position;
                switch (view.getId()) {
                    case R.id.iv_additional_plus:
                        ExtraListData bean = (ExtraListData) obj;
                        if (null != selectPopoup) {
                            selectPopoup.resetData();
                            selectPopoup.setFlowLayoutData(bean);
                        }
                        selectPopoup.showPopupWindow();
                        break;
                    case R.id.iv_additional_reduce:
                        llBottomDialog.setVisibility(View.VISIBLE);
                        llBottomDialog.setAnimation(getInAnimation());
                        break;
                }
            }
        });

        // The row's stored section and item indexes are bounds-checked against the current lists
        // before that item is updated. Totals are recomputed even when the indexes no longer fit.
        inventoryAdapter.setItemListener((view, position, object) -> {
            PopoupInventory inventory = (PopoupInventory) object;
            if (contentAdapter.getData().size() > inventory.getContentPosition()) {
                contentPosition = inventory.getContentPosition();
                AdditionalSection typeBean = contentAdapter.getData().get(inventory.getContentPosition());
                List<ExtraListData> objectList = typeBean.getContentBean();
                if (objectList.size() > inventory.getChildPosition()) {
                    childPosition = inventory.getChildPosition();
                    notifiExtraListAdapter(objectList, typeBean, objectList.get(inventory.getChildPosition()), inventory.getChildPosition(), inventory.getContentPosition(), position);
                }
            }
            setPriceAndTotal();
        });

        // Acts only when the remembered indexes still fit and at least one spec was chosen. The
        // item count rises by serviceNums plus otherNums, e.g. 2 plus 1 adds 3. Then the rows are
        // merged and the totals recomputed.
        selectPopoup.setItemListener((view, position, object) -> {
            if (contentAdapter.getData().size() > contentPosition) {
                AdditionalSection typeBean = contentAdapter.getData().get(contentPosition);
                List<ExtraListData> objectList = typeBean.getContentBean();
                if (objectList.size() > childPosition && selectPopoup.extraLabelSpecs.size() > 0) {
                    ExtraListData bean = objectList.get(childPosition);
                    notifiExtraListAdapter(objectList, typeBean, bean, childPosition, contentPosition, selectPopoup.serviceNums + selectPopoup.otherNums);
                    setInventoryAdapterData(bean);
                    setPriceAndTotal();
                }
            }
        });

        // The box icon and the reduce button both slide the inventory sheet in.
        ivBox.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llBottomDialog.setVisibility(View.VISIBLE);
                llBottomDialog.setAnimation(getInAnimation());
            }
        });

        vBottomDialog.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llBottomDialog.setVisibility(View.GONE);
                llBottomDialog.setAnimation(getOutAnimation());
            }
        });

        // Saves the type, section and inventory lists under keys ending in carName, so reopening
        // for the same car restores them. It then fills the car type from the extras, the model
        // name and the rows, and posts params.
        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CustomersApp.getInstance().setValues("titleBeanList" + carName, typeAdapter.getData());
                CustomersApp.getInstance().setValues("additionalSections" + carName, contentAdapter.getData());
                CustomersApp.getInstance().setValues("popoupInventoryList" + carName, inventoryAdapter.getData());
                params.setCarType(bundle.getInt("carType"));
                params.setModelName(carName);
                params.setPopoupInventoryList(inventoryAdapter.getData());
                EventBusUtils.getIntance().eventSendMsg(params);
                finish();
            }
        });

        // Clears every inventory row and sets nums to 0 on each item of orderTimeEvent's sections,
        // changing those objects in place. Saved lists are not touched until the next submit.
        tvDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                inventoryAdapter.setNewData(new ArrayList<>());
                List<AdditionalSection> contentData = new ArrayList<>();
                for (AdditionalSection section : null == orderTimeEvent ? new ArrayList<AdditionalSection>() : orderTimeEvent.getSectionList()) {
                    List<ExtraListData> extraBeans = new ArrayList<>();
                    for (ExtraListData data : section.getContentBean()) {
                        data.setNums(0);
                        extraBeans.add(data);
                    }
                    section.setContentBean(extraBeans);
                    contentData.add(section);
                }
                contentAdapter.setNewData(contentData);

                // With no rows left, this sets price and count to 0 and gives params an empty
                // service list.
                setPriceAndTotal();
            }
        });
    }

    /**
     * Turns each chosen spec into an inventory row or merges it into one that already exists. The
     * desc is "specifications-specName", or just specName when specifications is empty. A row
     * matches when its name plus desc equals thing name plus desc. For thing "Box", specification
     * "L" and spec "Pack", the key is "BoxL-Pack".
     */
    private void setInventoryAdapterData(ExtraListData extraBean) {
        for (ExtraLabelSpec labelSpec : selectPopoup.extraLabelSpecs) {
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(selectPopoup.specifications)) {
                buffer.append(selectPopoup.specifications);
                buffer.append("-");
            }
            buffer.append(labelSpec.getName());

            LoggerUtils.d(TAG, "buffer:" + buffer.toString());
            boolean isEquals = false;
            int position = 0;
            PopoupInventory popoupInventoryParam = null;
            if (inventoryAdapter.getData().size() > 0) {
                for (int i = 0; i < inventoryAdapter.getData().size(); i++) {
                    PopoupInventory inventory = inventoryAdapter.getData().get(i);
                    String item = inventory.getName() + inventory.getDesc();
                    if (item.equals(extraBean.getThingName() + buffer.toString())) {
                        // On a match, an "other" spec adds its own nums to otherNums, while a
                        // normal spec adds 1 to nums; only the first matching row is changed.
                        if (labelSpec.isOther()) {
                            inventory.setOtherNums(inventory.getOtherNums() + labelSpec.getNums());
                        } else {
                            inventory.setNums(inventory.getNums() + 1);
                        }
                        popoupInventoryParam = inventory;
                        isEquals = true;
                        position = i;
                        break;
                    }
                }
            }

            if (isEquals) {
                LoggerUtils.d(TAG, "--------------isEquals notifyItemChanged----------------");
                inventoryAdapter.notifyItemChanged(position, popoupInventoryParam);
            } else {
                LoggerUtils.d(TAG, "--------------isEquals add---spec.name---" + labelSpec.getName());
                // A new row starts with nums 1 and otherNums equal to the spec's nums. It stores
                // the current section and item indexes, so tapping it later finds the same item.
                PopoupInventory inventory = new PopoupInventory();
                inventory.setIsRequired(labelSpec.getIsRequired());
                inventory.setIsDefault(String.valueOf(labelSpec.getIsDefault()));
                inventory.setGoodsId(extraBean.getId());
                inventory.setName(extraBean.getThingName());
                inventory.setCategoryId(extraBean.getParentId());
                inventory.setCategory(extraBean.getParentName());
                inventory.setServiceOthers(labelSpec.getServiceOthers());
                inventory.setGoodsSpecification(selectPopoup.specifications);
                inventory.setGoodsSpecificationId(selectPopoup.specificationId);
                inventory.setNums(1);
                inventory.setOtherNums(labelSpec.getNums());
                inventory.setIsAir(extraBean.getIsAirConditioner());
                inventory.setChildPosition(childPosition);
                inventory.setContentPosition(contentPosition);
                inventory.setPrice(labelSpec.getStartingPrice());
                inventory.setDesc(buffer.toString());
                inventory.setOther(labelSpec.isOther());
                inventory.setServiceString(labelSpec.getName());
                inventory.setServiceId(labelSpec.getId());
                inventoryAdapter.addData(inventory);
            }
        }
    }

    /**
     * Rebuilds price, count and service bodies from the inventory rows. Rows are grouped under the
     * key of name plus goodsSpecification; a null specification adds the text "null" to the key.
     * An "other" row goes to the other list and any other row to the service-name list.
     */
    private void setPriceAndTotal() {
        totalPrice = 0.0;
        total = 0;
        Map<String, TorderExtraServiceBody> nameMap = new HashMap<>();
        Map<String, List<TorderExtraServiceVoName>> serviceNameMap = new HashMap<>();
        Map<String, List<TorderExtraOtherVo>> otherVoMap = new HashMap<>();
        if (inventoryAdapter.getData().size() > 0) {
            for (PopoupInventory inventory : inventoryAdapter.getData()) {
                StringBuffer mapKey = new StringBuffer();
                mapKey.append(inventory.getName());
                mapKey.append(inventory.getGoodsSpecification());
                TorderExtraServiceBody body = serviceBody(inventory.getCategory(), inventory.getCategoryId(), inventory.getGoodsId(), inventory.getName(), inventory.getGoodsSpecification(), inventory.getGoodsSpecificationId(), inventory.getServiceId(), inventory.getServiceString());
                body.setIsAir(inventory.getIsAir());
                // A later row with the same key replaces the body, so its category and service
                // fields win, while the grouped lists keep growing.
                nameMap.put(mapKey.toString(), body);
                if (inventory.isOther()) {
                    TorderExtraOtherVo extraOtherVo = otherVo(inventory.getServiceOthers().getId(), inventory.getServiceOthers().getName(), inventory.getServiceOthers().getPrice(), inventory.getServiceOthers().getServiceUnit(), inventory.getOtherNums());
                    if (otherVoMap.containsKey(mapKey.toString())) {
                        List<TorderExtraOtherVo> list = otherVoMap.get(mapKey.toString());
                        list.add(extraOtherVo);
                        otherVoMap.put(mapKey.toString(), list);
                    } else {
                        List<TorderExtraOtherVo> list = new ArrayList<>();
                        list.add(extraOtherVo);
                        otherVoMap.put(mapKey.toString(), list);
                    }
                } else {
                    TorderExtraServiceVoName serviceVoName = voName(inventory.getServiceString(), inventory.getServiceId(), inventory.getPrice(), inventory.getNums());
                    serviceVoName.setIsRequired(String.valueOf(inventory.getIsRequired()));
                    serviceVoName.setIsDefault(inventory.getIsDefault());
                    if (serviceNameMap.containsKey(mapKey.toString())) {
                        List<TorderExtraServiceVoName> list = serviceNameMap.get(mapKey.toString());
                        list.add(serviceVoName);
                        serviceNameMap.put(mapKey.toString(), list);
                    } else {
                        List<TorderExtraServiceVoName> list = new ArrayList<>();
                        list.add(serviceVoName);
                        serviceNameMap.put(mapKey.toString(), list);
                    }
                }
                // An "other" row counts price times otherNums and any other row price times nums.
                // E.g. 50 times 2 plus 30 times 3 gives price 190.0 and count 5.
                totalPrice = totalPrice + (inventory.getPrice()) * (inventory.isOther() ? inventory.getOtherNums() : inventory.getNums());
                total = total + (inventory.isOther() ? inventory.getOtherNums() : inventory.getNums());
            }
        }

        List<TorderExtraServiceBody> serviceBodyList = new ArrayList<>();
        params.setOtherPrice(totalPrice);
        params.setTotal(total);
        // String.valueOf on a double always shows a decimal part, e.g. "190.0".
        tvPrice.setText(String.valueOf(totalPrice));
        tvTotal.setText(String.valueOf(total));
        // The key is rebuilt from the body's goods name and specification, which were set from the
        // same row fields. Body order follows HashMap iteration, not row order.
        for (Map.Entry<String, TorderExtraServiceBody> entry : nameMap.entrySet()) {
            TorderExtraServiceBody body = entry.getValue();
            StringBuffer mapKey = new StringBuffer();
            mapKey.append(body.getGoodsName());
            mapKey.append(body.getGoodsSpecification());
            if (serviceNameMap.containsKey(mapKey.toString())) {
                body.setTextraServiceVoName(serviceNameMap.get(mapKey.toString()));
            }

            if (otherVoMap.containsKey(mapKey.toString())) {
                body.setTextraOtherVoList(otherVoMap.get(mapKey.toString()));
            }
            serviceBodyList.add(entry.getValue());
        }

        params.setTorderExtraServiceList(serviceBodyList);
        LoggerUtils.d(TAG, "serviceBodyList:" + serviceBodyList.toString());
    }

    /**
     * The service id goes into otherId; the service name and the goods fields are copied as given.
     */
    private TorderExtraServiceBody serviceBody(String category, String categoryId, String goodsId, String goodsName, String goodsSpecification, String goodsSpecificationId, String serviceId, String serviceName) {
        TorderExtraServiceBody serviceBody = new TorderExtraServiceBody();
        serviceBody.setCategory(category);
        serviceBody.setCategoryId(categoryId);
        serviceBody.setGoodsId(goodsId);
        serviceBody.setGoodsName(goodsName);
        serviceBody.setOtherId(serviceId);
        serviceBody.setServiceName(serviceName);
        serviceBody.setGoodsSpecification(goodsSpecification);
        serviceBody.setGoodsSpecificationId(goodsSpecificationId);
        return serviceBody;
    }

    /**
     * Carries a normal service's name, id, starting price and count for one service-name list
     * entry.
     */
    private TorderExtraServiceVoName voName(String name, String serviceId, double startingPrice, int nums) {
        TorderExtraServiceVoName torderExtraServiceVoName = new TorderExtraServiceVoName();
        torderExtraServiceVoName.setName(name);
        torderExtraServiceVoName.setServiceNum(nums);
        torderExtraServiceVoName.setServiceId(serviceId);
        torderExtraServiceVoName.setStartingPrice(startingPrice);
        return torderExtraServiceVoName;
    }

    /**
     * The same id is set as both id and otherId. priceNew is the numeric price, and the String
     * named price is stored as the service unit.
     */
    private TorderExtraOtherVo otherVo(String otherId, String name, double priceNew, String price, int nums) {
        TorderExtraOtherVo otherVo = new TorderExtraOtherVo();
        otherVo.setOtherId(otherId);
        otherVo.setId(otherId);
        otherVo.setName(name);
        otherVo.setPrice(priceNew);
        otherVo.setServiceNum(nums);
        otherVo.setServiceUnit(price);
        return otherVo;
    }

    /**
     * Adds labelSpecsSize to the item's current nums, writes the item back at childPosition and
     * refreshes only the section at position.
     */
    private void notifiExtraListAdapter(List<ExtraListData> objectList, AdditionalSection typeBean, ExtraListData bean, int childPosition, int position, int labelSpecsSize) {
        LoggerUtils.d(TAG, "extraLabelSpecs.size:" + labelSpecsSize);
        bean.setNums(bean.getNums() + labelSpecsSize);
        objectList.set(childPosition, bean);
        typeBean.setContentBean(objectList);
        contentAdapter.notifyItemChanged(position, typeBean);
    }

    /**
     * Slide-in animation from AnimateUtil with 80 and true; getOutAnimation passes false for the
     * matching slide-out.
     */
    public Animation getInAnimation() {
        return AnimationUtils.loadAnimation(this, AnimateUtil.getAnimationResource(80, true));
    }

    public Animation getOutAnimation() {
        return AnimationUtils.loadAnimation(this, AnimateUtil
                .getAnimationResource(80, false));
    }

    /**
     * Left empty, so nothing is released when the screen is destroyed.
     */
    @Override
    protected void destory() {

    }
}
