package com.obvovan.customers.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.order.ui.OrderChildFragment;
import com.obvovan.customers.order.ui.OrderFragment;

import java.io.IOException;

/** What the order tests share: the orders tab of the main screen, its rows, and orders placed on the server. */
abstract class OrdersTestBase extends AppTestBase {
    static final String SEED = "13800000000";
    static final String AIR_ORDER = "KT202401050001";
    protected String token;

    /** The main screen of a logged-in seed user, switched to the orders tab. */
    protected MainActivity mainOnOrders() {
        agreed();
        token = loggedInAs(SEED);
        MainActivity main = start(MainActivity.class, null);
        click("rl_index_bottom_bar_order");
        return main;
    }

    /** The view of the orders tab's page: 0 in progress, 1 done, 2 cancelled (shown first). */
    protected View page(MainActivity main, int index) {
        OrderFragment orders = fragment(main.getSupportFragmentManager(), OrderFragment.class, f -> true);
        ((androidx.viewpager.widget.ViewPager) orders.getView().findViewById(id("nsvp_order"))).setCurrentItem(index);
        settle();
        return fragment(orders.getChildFragmentManager(), OrderChildFragment.class, f -> f.getArguments().getInt("orderType") == index + 1).getView();
    }

    /** Row i of a page's list, laid out. */
    protected View row(View page, int i) {
        RecyclerView list = page.findViewById(id("rv_order"));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    protected int rows(View page) {
        RecyclerView list = page.findViewById(id("rv_order"));
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    /** Places an ordinary move for the user on the server, as the confirm screen posts it; answers its order number. */
    protected String newOrder(String token) throws IOException {
        String body = "{\"businessType\":\"1\",\"carType\":2,\"modelId\":\"1132713123969232\",\"baseCityCode\":\"110100\","
                + "\"contract\":\"张三\",\"contractPhone\":\"13800000000\",\"feeBase\":168,\"feeFloor\":20,\"feeTotal\":188,"
                + "\"handselOne\":50,\"arrearsFee\":138,\"movingStartTime\":1735704000,\"movingEndTime\":1735711200,\"userRemark\":\"小心轻放\","
                + "\"moveAddressList\":[{\"moveAddressType\":0,\"addInfo\":\"北京市东城区王府井大街1号\",\"floor\":\"2楼\"},"
                + "{\"moveAddressType\":2,\"addInfo\":\"北京市西城区金融大街9号\",\"floor\":\"有电梯\"}]}";
        return post("customer/app/customer/order/userInsertOrder", token, body).getAsJsonObject("data").get("orderNo").getAsString();
    }

    /** The order as the server holds it. */
    protected JsonObject stored(String orderNo) {
        for (JsonObject order : server.orders(SEED)) {
            if (orderNo.equals(order.get("orderNo").getAsString())) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    protected static void waitOut800ms() {
        try {
            Thread.sleep(810);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
