/*
 * Bottom sheet for choosing an order date and a time slot. Loading data preselects the first date,
 * and each later date tap follows the same steps: report whether the date is a weekend, load its
 * slots, and switch between normal, discount-day and fully booked views. On submit it takes the
 * first selected date and blocks the order with itemListener code -1 when that date's discount
 * exceeds the total from setTotal. Otherwise it needs a visible selected slot, then reports code 0
 * with the date-time text and dismisses. The chosen discount and slot stay in public fields for
 * the caller to read.
 */
package com.obvovan.customers.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.adapter.PopouDateAdapter;
import com.obvovan.customers.adapter.PopouTimeAdapter;
import com.obvovan.customers.bean.popoup.PopoupDateResponse;
import com.obvovan.customers.util.DateTimeHelper;
import com.obvovan.customers.util.LoggerUtils;
import com.obvovan.customers.util.NoDoubleClickListener;
import com.obvovan.customers.util.OnAdapterItemListener;
import com.obvovan.customers.util.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 下单日期弹框
 */
public class DatePopoup extends BasePopupWindow {

    private final static String TAG = DatePopoup.class.getName();

    private Button btnSubmit;

    private PopouDateAdapter dateAdapter;

    private RecyclerView rvDate, rvTime;

    private PopouTimeAdapter timeAdapter;

    /**
     * weekendListener gets a null view, type 0 and a Boolean weekend flag as its body.
     * itemListener gets -1 when the discount is too large, or 0 with the chosen date-time string.
     */
    private OnAdapterItemListener weekendListener, itemListener;

    private LinearLayout llEmpty;

    private RelativeLayout rlDiscount;

    private TextView tvDiscountTitle;

    /**
     * 选中日期的优惠
     */
    public PopoupDateResponse.DiscountBean discount;

    /**
     * Assigned only when a submit finds a selected visible slot. It keeps its earlier value across
     * submits that fail.
     */
    public PopoupDateResponse.OrderTimeChild timeChild;

    /**
     * 总价
     */
    private double total;

    public DatePopoup(Context context) {
        super(context);

        setContentView(R.layout.pop_move_date);
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        // Unlike the other popups in this package, an outside tap closes this one.
        setOutSideDismiss(true);
        setOutSideTouchable(true);

        rvDate = findViewById(R.id.rv_pop_date);
        rvTime = findViewById(R.id.rv_pop_time);
        llEmpty = findViewById(R.id.ll_pop_empty);
        rlDiscount = findViewById(R.id.rl_pop_discount);
        tvDiscountTitle = findViewById(R.id.tv_pop_discount_title);

        TextView cancel = findViewById(R.id.tv_pop_date_cancle);

        cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        btnSubmit = findViewById(R.id.btn_pop_date_submit);

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Stops at the first selected date, so only that date's discount and text are used
                // even if several are flagged.
                StringBuffer dataTIme = new StringBuffer();
                for (PopoupDateResponse entity : dateAdapter.getData()) {
                    if (entity.isSelect()) {
                        discount = entity.getDiscount();
                        dataTIme.append(entity.getDataTime());
                        break;
                    }
                }

                /**
                 * 如果优惠金额大于总价 则不允许下单
                 */
                if (discount != null && discount.isIfDiscount() && discount.getDiscountAmount() > total) {
                    // Example: a discount of 30 against a total of 20 reports -1 and returns,
                    // leaving the sheet open. If setTotal was never called, total stays 0, so any
                    // positive discount blocks.
                    if (itemListener != null) {
                        itemListener.onItemClickListener(v, -1, null);
                    }
                    return;
                }

                boolean isSelectTime = false;
                for (PopoupDateResponse.OrderTimeChild child : timeAdapter.getData()) {
                    // A selected slot only counts while rvTime is visible. On a fully booked date
                    // the list is hidden, so submit always fails here.
                    if (child.isSelect() && rvTime.getVisibility() == View.VISIBLE) {
                        isSelectTime = true;
                        dataTIme.append(" ").append(child.getLable());
                        timeChild = child;
                        break;
                    }
                }
                if (!isSelectTime) {
                    // The cast requires the popup to have been built with an AppCompatActivity
                    // context. The sheet stays open so the user can try again.
                    ToastUtil.errorDialog((AppCompatActivity) getContext(), "请选择下单时间段");
                    return;
                }
                if (itemListener != null) {
                    // The body is the date text, one space, then the slot label.
                    itemListener.onItemClickListener(v, 0, dataTIme.toString());
                }
                dismiss();
            }
        });

        dateAdapter = new PopouDateAdapter();
        rvDate.setLayoutManager(new LinearLayoutManager(rvDate.getContext()));
        rvDate.setAdapter(dateAdapter);
        // Handles a tapped date, passed in by the adapter as the body, with the same steps
        // setDateAdapterData uses for the first entry.
        dateAdapter.setItemListener((v, type, body) -> {
            PopoupDateResponse bean = (PopoupDateResponse) body;
            LoggerUtils.d(TAG, "选中的时间是周末：" + DateTimeHelper.isWekend(bean.getDataTime()));
            if (weekendListener != null) {
                weekendListener.onItemClickListener(null, 0, DateTimeHelper.isWekend(bean.getDataTime()));
            }
            List<PopoupDateResponse.OrderTimeChild> childList = bean.getData();
            String str = "";
            if (bean.getDiscount() != null && bean.getDiscount().isIfDiscount()) {
                //优惠日
                setDiscountTitle(bean.getDiscount());
                str = "优惠日";
            }
            // The fully booked check runs after the discount check and overwrites its state, so a
            // full discount day shows the empty view. The old slot list is not replaced, only
            // hidden.
            if (childList == null || childList.size() == 0) {
                //爆满
                str = "爆满";
            } else {
                setTimeAdapterData(childList);
            }
            LoggerUtils.d(TAG, "str:" + str);
            setViewVisibily(str);
        });
        rvTime.setLayoutManager(new LinearLayoutManager(rvTime.getContext()));
        timeAdapter = new PopouTimeAdapter();
        rvTime.setAdapter(timeAdapter);

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    /**
     * Marks the first entry selected before giving the list to the adapter, then renders that
     * date's state. The list needs at least one entry, because get(0) on an empty list throws. The
     * weekend listener must already be set to hear about this first date.
     */
    public void setDateAdapterData(List<PopoupDateResponse> entity) {
        if (dateAdapter != null) {
            entity.get(0).setSelect(true);
            LoggerUtils.d(TAG, "选中的时间是周末：" + DateTimeHelper.isWekend(entity.get(0).getDataTime()));
            if (weekendListener != null) {
                weekendListener.onItemClickListener(null, 0, DateTimeHelper.isWekend(entity.get(0).getDataTime()));
            }
            dateAdapter.setNewData(entity);
            List<PopoupDateResponse.OrderTimeChild> childList = entity.get(0).getData();
            String str = "";
            if (entity.get(0).getDiscount() != null && entity.get(0).getDiscount().isIfDiscount()) {
                //优惠日
                setDiscountTitle(entity.get(0).getDiscount());
                str = "优惠日";
            }
            if (childList == null || childList.size() == 0) {
                //爆满
                str = "爆满";
            } else {
                setTimeAdapterData(childList);
            }
            setViewVisibily(str);
        }
    }

    /**
     * 设置弹框底部优惠文字
     */
    private void setDiscountTitle(PopoupDateResponse.DiscountBean discount) {
        // The amount is appended in whatever text form getDiscountAmount produces.
        StringBuffer t = new StringBuffer();
        t.append("优惠日下单即可享受").append(discount.getDiscountAmount()).append("元优惠");
        tvDiscountTitle.setText(t.toString());
    }

    public void setTimeAdapterData(List<PopoupDateResponse.OrderTimeChild> entity) {
        if (timeAdapter != null) {
            timeAdapter.setNewData(entity);
        }
    }

    /**
     * Maps the state text to view sets: a discount day shows the slots and the discount bar, fully
     * booked shows only the empty view, and any other text, including "", shows the slots alone.
     */
    private void setViewVisibily(String state) {
        switch (state) {
            case "优惠日":
                llEmpty.setVisibility(View.GONE);
                rlDiscount.setVisibility(View.VISIBLE);
                rvTime.setVisibility(View.VISIBLE);
                break;
            case "爆满":
                llEmpty.setVisibility(View.VISIBLE);
                rvTime.setVisibility(View.GONE);
                rlDiscount.setVisibility(View.GONE);
                break;
            default:
                llEmpty.setVisibility(View.GONE);
                rvTime.setVisibility(View.VISIBLE);
                rlDiscount.setVisibility(View.GONE);
        }
    }

    public void setWeekendListener(OnAdapterItemListener weekendListener) {
        this.weekendListener = weekendListener;
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Must be called before submit so the discount check compares against the real price instead
     * of 0.
     */
    public void setTotal(double total) {
        this.total = total;
    }
}
