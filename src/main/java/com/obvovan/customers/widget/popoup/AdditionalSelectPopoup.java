/*
 * A bottom popup where the user picks a specification, the service items under it and quantities
 * of extra recommended services, while a running price and a "已选" summary are kept up to date.
 * setFlowLayoutData fills the header, builds specification chips in one flow layout and the first
 * specification's service chips in another, and loads the recommended services into a list. Chip
 * taps and quantity inputs update the shared public fields (servicePrice, serviceDesc, otherPrice,
 * otherdesc, extraLabelSpecs), and the price and summary views are rebuilt from them. Submit turns
 * each extra service with a quantity into a spec entry, notifies the listener and dismisses;
 * resetData clears the totals.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.OtherServiceAdapter;
import com.obvovan.customers.bean.home.ExtraLabelServiceOthers;
import com.obvovan.customers.bean.home.ExtraLabelSpec;
import com.obvovan.customers.bean.home.ExtraListData;
import com.obvovan.customers.bean.home.ExtraListDataChild;
import com.obvovan.customers.util.GlideImgloaderHelper;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.ToastUtil;
import com.obvovan.customers.widget.FlowLayout;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 首页--加选项
 */
public class AdditionalSelectPopoup extends BasePopupWindow {

    private static final String TAG = AdditionalSelectPopoup.class.getName();
    private ImageView ivPicture;
    private TextView tvName;
    private TextView tvDesc;
    private TextView tvPrice;
    private TextView tvSpecificationsTitle;
    private TextView tvOtherTitle;
    private FlowLayout flSpecifications;
    private FlowLayout flService;
    private RecyclerView recyclerView;
    private OtherServiceAdapter serviceAdapter;
    private OnAdapterItemListener itemListener;
    /**
     * Assigned the first specification's service list when data is set, in the same expression
     * that passes it to setPopService.
     */
    private List<ExtraLabelSpec> specList; // 当前服务
    /**
     * Set true once any specification chip is tapped. Submit checks it together with
     * isSpecificationsNull.
     */
    private boolean isSpecificationsSelect; // 规格选择
    /**
     * True when the first specification has a non-empty name, meaning chips are shown and submit
     * demands a choice.
     */
    private boolean isSpecificationsNull; // 规格是否为空

    /**
     * Holds the selected specification service items and, after submit, one entry per extra
     * service with a quantity. setPopService, service chip taps and resetData clear it.
     */
    public List<ExtraLabelSpec> extraLabelSpecs; // 当前选中的所有子项
    public String specificationId; // 规格id
    public String specifications; // 规格
    public String serviceDesc; // 选择服务
    /**
     * Sum of startingPrice over the selected service chips; it is added to otherPrice for the
     * displayed total.
     */
    public double servicePrice; // 选择服务价格（单位/元）
    public int serviceNums; // 选择服务数量
    public String otherdesc; // 其它服务
    /**
     * Sum of price × quantity over the extra services, recomputed by calculationAdapterPrice.
     */
    public double otherPrice; // 其它服务价格（单位/元）
    /**
     * Total quantity of extra services, counted only when submit is pressed.
     */
    public int otherNums; // 其它服务数量


    public AdditionalSelectPopoup(Context context) {
        super(context);
        extraLabelSpecs = new ArrayList<>();
        // The content view must exist before init, because init looks up every view inside it.
        setContentView(R.layout.pop_additional_select);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        // Tapping outside neither closes the popup nor passes through, so only the close icon or
        // submit dismisses it.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        tvName = findViewById(R.id.tv_pop_select_name);
        tvDesc = findViewById(R.id.tv_pop_select_desc);
        tvPrice = findViewById(R.id.tv_pop_select_price);
        ivPicture = findViewById(R.id.iv_pop_select_picture);
        tvSpecificationsTitle = findViewById(R.id.tv_pop_specifications_title);
        tvOtherTitle = findViewById(R.id.tv_pop_other_service);

        flSpecifications = findViewById(R.id.fl_pop_specifications);
        flService = findViewById(R.id.fl_pop_service);
        recyclerView = findViewById(R.id.rv_pop_other_service);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        serviceAdapter = new OtherServiceAdapter();
        recyclerView.setAdapter(serviceAdapter);

        ImageView ivClose = findViewById(R.id.iv_pop_select_close);
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_pop_submit).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A choice is demanded only when named specifications exist and none was tapped;
                // an unnamed specification is taken automatically by setPopSpecifications.
                if (isSpecificationsNull && !isSpecificationsSelect) {
                    ToastUtil.show(getContext(), "请选择规格");
                    return;
                }
                // Example: three extra services with quantities 2, 0 and 1 give two spec entries,
                // otherNums 3, and an adapter that afterwards lists only those two services, each
                // with quantity 0.
                List<ExtraLabelServiceOthers> others = new ArrayList<>();
                otherNums = 0;
                for (ExtraLabelServiceOthers item : serviceAdapter.getData()) {
                    if (item.getNums() > 0) {
                        ExtraLabelSpec spec = new ExtraLabelSpec();
                        spec.setId(item.getId());
                        spec.setName(item.getName());
                        spec.setOther(true);
                        spec.setStartingPrice(item.getPrice());
                        spec.setServiceOthers(item);
                        // The count is copied into the spec before the reset below, so the entry
                        // keeps it.
                        spec.setNums(item.getNums());
                        LoggerUtils.e(TAG, "是其它服务,数量：" + item.getNums());
                        extraLabelSpecs.add(spec);
                        otherNums = otherNums + item.getNums();
                        // Zeroing the quantity means the list starts empty of counts the next time
                        // the popup opens.
                        item.setNums(0);
                        others.add(item);
                    }
                }
                serviceAdapter.setNewData(others);
                if (itemListener != null) {
                    // The listener gets position 0 and only servicePrice; the other totals have to
                    // be read from the public fields.
                    itemListener.onItemClickListener(v, 0, servicePrice);
                }
                dismiss();
            }
        });
        // A tap on the quantity opens a numeric input dialog; any other adapter callback only
        // recomputes the extra-service totals from the adapter's current quantities.
        serviceAdapter.setItemListener((view, position, object) -> {
            ExtraLabelServiceOthers others = (ExtraLabelServiceOthers) object;
            switch (view.getId()) {
                case R.id.tv_item_nums:
                    // 点击数量时弹窗输入
                    inputDialog("请输入" + others.getName() + "数量", position, others);
                    break;
                default:
                    calculationAdapterPrice();
                    break;
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    private void inputDialog(String hintText, int position, ExtraLabelServiceOthers others) {
        // Input is capped at three characters with a numeric input type.
        InputDialog
                .build((AppCompatActivity) getContext())
                .setTitle("提示")
                .setMessage("")
                .setInputInfo(new InputInfo().setMAX_LENGTH(3).setInputType(InputType.TYPE_CLASS_NUMBER))
                .setButtonPositiveTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.main_color)))
                .setOkButton("确定", (baseDialog, v, inputStr) -> {
                    // Returning true keeps the dialog open so the user can enter a value;
                    // returning false lets it close after the quantity is applied.
                    if (TextUtils.isEmpty(inputStr)) {
                        ToastUtil.show(getContext(), hintText);
                        return true;
                    }
                    others.setNums(Integer.parseInt(inputStr));
                    // Refreshes only the edited row, then totals are recomputed from all rows.
                    serviceAdapter.notifyItemChanged(position, others);
                    calculationAdapterPrice();
                    return false;
                })
                .setButtonTextInfo(new TextInfo().setFontColor(ContextCompat.getColor(getContext(), R.color.color_666666)))
                .setCancelButton("取消")
                .setHintText(hintText)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setCancelable(true)
                .show();
    }

    /**
     * 外层设置数据
     */
    public void setFlowLayoutData(ExtraListData data) {
        // Header fields are only overwritten when the new value is non-empty, so otherwise the
        // previous values stay on screen.
        if (!TextUtils.isEmpty(data.getThingPic())) {
            GlideImgloaderHelper.getInstance().chansimPicture(ivPicture.getContext(), data.getThingPic(), ivPicture);
        }
        if (!TextUtils.isEmpty(data.getThingName())) {
            tvName.setText(data.getThingName());
        }
        // With an empty specification list nothing below the header is rebuilt, so chips and
        // extras from an earlier call remain.
        if (data.getThingSpecVoList() != null && data.getThingSpecVoList().size() > 0) {
            // The read-only wrapper blocks adding or removing elements, but the elements
            // themselves are still changed, e.g. by setSelect.
            List<ExtraListDataChild> childLists = Collections.unmodifiableList(data.getThingSpecVoList());
            isSpecificationsNull = childLists != null && childLists.size() > 0 && !TextUtils.isEmpty(childLists.get(0).getName());
            setPopSpecifications(childLists);
            // The first specification's services are built with isClick false, so required items
            // are recorded but not priced or highlighted until a specification is tapped.
            setPopService(specList = data.getThingSpecVoList().get(0).getServiceParamList() == null ? null
                    : Collections.unmodifiableList(data.getThingSpecVoList().get(0).getServiceParamList()), false);
            setExtraLabelServiceOthers(data.getExtraLabelServiceOthers() == null ? null
                    : Collections.unmodifiableList(data.getExtraLabelServiceOthers()));
        }
    }

    private void setTvPrice(double price) {
        tvPrice.setText(String.valueOf(price));
    }

    private void setTvDesc(String text) {
        tvDesc.setText(text);
    }

    /**
     * Example: serviceDesc "A-B" and otherdesc "C" give "已选：A-B;C"; with an empty otherdesc the
     * text ends after "A-B".
     */
    private void setClickServiceText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("已选：");
        buffer.append(serviceDesc);
        if (!TextUtils.isEmpty(otherdesc)) {
            buffer.append(";");
            buffer.append(otherdesc);
        }
        setTvDesc(buffer.toString());
    }

    /**
     * The local servicePrice shadows the field, so the chip total is read below through this.
     * Example: extras priced 10 with quantity 2 and 5 with quantity 0 give otherPrice 20 and
     * otherdesc holding only the first name; several names are joined with "-".
     */
    private void calculationAdapterPrice() {
        double servicePrice = 0;
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
            ExtraLabelServiceOthers others = (ExtraLabelServiceOthers) serviceAdapter.getData().get(i);
            servicePrice += (others.getPrice() * others.getNums());
            if (others.getNums() > 0) {
                if (buffer.length() > 0) {
                    buffer.append("-");
                }
                buffer.append(others.getName());
            }
        }
        otherPrice = servicePrice;
        otherdesc = buffer.toString();
        StringBuffer descBuffer = new StringBuffer();
        descBuffer.append("已选：");
        if (!TextUtils.isEmpty(serviceDesc)) {
            descBuffer.append(serviceDesc);
            descBuffer.append(";");
        }
        descBuffer.append(otherdesc);
        // Displayed total is the chip price plus the extras price.
        setTvPrice(this.servicePrice + otherPrice);
        setTvDesc(descBuffer.toString());
    }

    /**
     * 客户需求设置
     */
    private void setPopSpecifications(List<ExtraListDataChild> childList) {
        // Cleared first so repeated calls do not stack chips.
        flSpecifications.removeAllViews(); // 布局移除所有子View
        if (childList == null || childList.size() == 0) {
            return;
        }
        for (int i = 0; i < childList.size(); i++) {
            ExtraListDataChild child = childList.get(i);
            // 规格名为空时不显示规格，直接使用该项
            if (TextUtils.isEmpty(child.getName())) {
                specificationId = child.getId();
                specifications = child.getThingName();
                tvSpecificationsTitle.setVisibility(View.GONE);
                flSpecifications.setVisibility(View.GONE);
                return;
            } else {
                tvSpecificationsTitle.setVisibility(View.VISIBLE);
                flSpecifications.setVisibility(View.VISIBLE);
            }
            TextView tvTxt = (TextView) LayoutInflater.from(flSpecifications.getContext()).inflate(R.layout.item_pop_select_child, flSpecifications, false);
            tvTxt.setText(child.getName());
            tvTxt.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // 选中点击项，其余设置成未选中
                    for (int i = 0; i < childList.size(); i++) {
                        ExtraListDataChild listData = childList.get(i);
                        TextView item = (TextView) flSpecifications.getChildAt(i);
                        if (listData.getName().equals(child.getName())) {
                            listData.setSelect(true);
                            specifications = listData.getName();
                            specificationId = listData.getId();
                        } else {
                            listData.setSelect(false);
                        }
                        selectViewBg(item, listData.isSelect());
                    }
                    isSpecificationsSelect = true;
                    LoggerUtils.d(TAG, "-----------------选择规格：" + specifications);
                    // 每次点击 规格 服务子项要重新刷新
                    setPopService(child.getServiceParamList(), true);
                }
            });
            flSpecifications.addView(tvTxt);
        }
    }

    /**
     * 服务项
     */
    private void setPopService(List<ExtraLabelSpec> specs, boolean isClick) {
        // Each call resets the per-specification selection, price, description and count before
        // rebuilding.
        flService.removeAllViews();
        extraLabelSpecs.clear();
        // When specs is null the section's visibility is left as it was.
        if (specs != null) {
            flService.setVisibility(specs.size() > 0 ? View.VISIBLE : View.GONE);
        }
        // The buffer starts with the specification name and "-" when one is set; each selected
        // chip name is then appended followed by "-".
        StringBuffer buffer = bufferString();
        servicePrice = 0;
        serviceDesc = "";
        serviceNums = 0;
        for (int i = 0; specs != null && i < specs.size(); i++) {
            ExtraLabelSpec spec = specs.get(i);
            TextView tvTxt = (TextView) LayoutInflater.from(flService.getContext()).inflate(R.layout.item_pop_select_child, flService, false);
            tvTxt.setText(spec.getName());

            // 0选填 1必填
            if (spec.getIsRequired() == 1) {
                setClickView(spec, tvTxt, isClick, buffer);
            } else {
                // 0默认不选中 1默认选中自动添加到底部选中的服务处
                if (spec.getIsDefault() == 1 && isClick) {
                    setClickView(spec, tvTxt, isClick, buffer);
                }
                tvTxt.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The totals are recomputed from scratch over all chips, toggling only the
                        // one whose name matches the tap. Example: specification "Big", required A
                        // at 10 selected, optional B at 5 tapped: headId "Big-A-B-", serviceDesc
                        // "Big-A-B", servicePrice 15, serviceNums 2.
                        StringBuffer headId = bufferString();
                        extraLabelSpecs.clear();
                        double servicePrice = 0;
                        int nums = 0;
                        for (int i = 0; i < specs.size(); i++) {
                            ExtraLabelSpec item = specs.get(i);
                            TextView tvItem = (TextView) flService.getChildAt(i);
                            if (spec.getName().equals(item.getName())) {
                                LoggerUtils.d(TAG, "-----------------equals------------------" + spec.isSelect());
                                item.setSelect(!spec.isSelect());
                                selectViewBg(tvItem, item.isSelect());
                            }
                            if (item.isSelect()) {
                                nums++;
                                servicePrice += item.getStartingPrice();
                                headId.append(item.getName());
                                headId.append("-");
                                extraLabelSpecs.add(item);
                            }
                        }
                        AdditionalSelectPopoup.this.servicePrice = servicePrice;
                        // Drops the trailing "-".
                        serviceDesc = headId.length() > 0 ? headId.substring(0, headId.length() - 1) : "";
                        serviceNums = nums;
                        LoggerUtils.d(TAG, "-----------------extraLabelSpecs.size：" + extraLabelSpecs.size());
                        LoggerUtils.d(TAG, "-----------------选择服务：" + serviceDesc);
                        LoggerUtils.d(TAG, "-----------------选择服务价格（单位/元）：" + AdditionalSelectPopoup.this.servicePrice);
                        setTvPrice(AdditionalSelectPopoup.this.servicePrice + otherPrice);
                        setClickServiceText();
                    }
                });
            }
            flService.addView(tvTxt);
            // 点击规格后刷新已选描述和价格
            if (isClick) {
                serviceDesc = buffer.substring(0, buffer.length() - 1);
                setClickServiceText();
                setTvPrice(servicePrice + otherPrice);
            }
        }
    }

    @NonNull
    private StringBuffer bufferString() {
        StringBuffer headId = new StringBuffer();
        if (!TextUtils.isEmpty(specifications)) {
            headId.append(specifications);
            headId.append("-");
        }
        return headId;
    }

    /**
     * Always marks the spec selected and records it in the list and buffer; the highlight, price
     * and count only apply when isClick is true.
     */
    private void setClickView(ExtraLabelSpec spec, TextView tvItem, boolean isClick, StringBuffer buffer) {
        spec.setSelect(true);
        selectViewBg(tvItem, isClick);

        extraLabelSpecs.add(spec);
        buffer.append(spec.getName());
        buffer.append("-");

        if (isClick) {
            servicePrice += spec.getStartingPrice();
            serviceNums++;
        }
    }

    /**
     * 推荐服务
     */
    private void setExtraLabelServiceOthers(List<ExtraLabelServiceOthers> extraLabelServiceOthers) {
        // With no extras the section is hidden and the adapter keeps its previous data.
        if (extraLabelServiceOthers == null || extraLabelServiceOthers.size() == 0) {
            tvOtherTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        tvOtherTitle.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        serviceAdapter.setNewData(extraLabelServiceOthers);
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * isClick here is the selected state: main color and "on" background when true, grey and
     * default background otherwise.
     */
    private void selectViewBg(TextView view, boolean isClick) {
        view.setTextColor(isClick ? ContextCompat.getColor(flService.getContext(), R.color.main_color) : Color.parseColor("#9a9a9a"));
        view.setBackgroundResource(isClick ? R.drawable.bg_shape_pop_child_on : R.drawable.bg_shape_pop_child_default);
    }

    /**
     * 重置
     */
    public void resetData() {
        // Clears prices, descriptions and the selected list and shows an empty summary with price
        // 0.0; serviceNums, otherNums, the specification fields and the chip views keep their
        // values.
        servicePrice = 0;
        otherPrice = 0;
        serviceDesc = "";
        otherdesc = "";
        extraLabelSpecs.clear();
        setTvDesc(otherdesc);
        setTvPrice(servicePrice);
    }
}
