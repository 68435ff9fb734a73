/*
 * Reads the two tabs of the coupon screen as plain strings through the rows helper and compares
 * them with what the test server holds for each user. The page and rows helpers are shared with
 * the other coupon tests: page finds a tab's fragment by its type, and rows reads the visible rows
 * of that tab's list.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.CouponActivity;
import com.obvovan.customers.me.ui.CouponNotUsedFragment;
import com.obvovan.customers.me.ui.CouponUsedFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The valid and invalid coupon tabs, as the server lists them and the adapters write them. */
public class CouponListTest extends AppTestBase {

    @Test
    public void showsTheValidAndTheInvalidCoupons() throws Exception {
        agreed();
        loggedInAs("13800000000");
        start(MainActivity.class, null);
        click("rl_index_bottom_bar_me");
        // The coupon screen is reached from the Me tab's menu row labelled 优惠券.
        click(MeMenuTest.menuRow("优惠券"));
        FragmentActivity coupons = (FragmentActivity) follow();

        // The range depends on today's date in Shanghai time: the new-user coupon runs from today
        // to 30 days later.
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        assertEquals(Arrays.asList("新人专享券|20|有效期：" + today + " 至 " + today.plusDays(30) + "|满100元可用|限 全国-全部业务-全部车型 使用|赠送好友"),
                rows(page(coupons, CouponNotUsedFragment.class)));

        // Switches to the invalid tab (无效).
        click(Screen.withText(coupons.findViewById(R.id.mi_coupon), "无效"));
        // without a service type or car name from the server, the row names them by their ids
        assertEquals(Arrays.asList("单位搬家券|80|有效期：2023-10-01 至 2023-12-31|满800元可用|限 全国-单位搬家-栏板敞车 使用|已过期",
                "元旦搬家券|30|有效期：2023-12-25 至 2024-01-31|满150元可用|限 北京市-普通搬家-标准厢货 使用|已使用"),
                rows(page(coupons, CouponUsedFragment.class)));
    }

    @Test
    public void withoutCouponsTheTabsShowTheEmptyView() {
        loggedInAs("13900009999");
        FragmentActivity coupons = start(CouponActivity.class, null);
        View page = page(coupons, CouponNotUsedFragment.class);
        // With no coupons, both the list and the loading view are gone and the empty message is
        // shown.
        assertEquals(View.GONE, page.findViewById(R.id.rv_coupon_not_used).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.stv_loading).getVisibility());
        assertTrue(Screen.withText(page, "暂无可用优惠券~") != null);
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type in the activity's fragment manager.
        return fragment(activity.getSupportFragmentManager(), type, f -> true).getView();
    }

    /** Each coupon row as "title|money|date|desc|city|give button or status". */
    static List<String> rows(View page) {
        // Only the invalid tab's page holds rv_coupon_used, so whether it is present decides which
        // list is read.
        RecyclerView list = page.findViewById(page.findViewById(R.id.rv_coupon_used) != null ? R.id.rv_coupon_used : R.id.rv_coupon_not_used);
        List<String> rows = new ArrayList<>();
        // A list that isn't visible, as on an empty tab, yields no rows.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int id : new int[]{R.id.tv_item_coupon_title, R.id.tv_item_coupon_money, R.id.tv_item_coupon_date,
                    R.id.tv_item_coupon_desc, R.id.tv_item_coupon_city, R.id.tv_item_coupon_give}) {
                // Fields are joined with | in the fixed order of the ids above.
                text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
