/*
 * Logs in, opens the company-move tab, fills two addresses and a date, then submits the contact
 * form three times. A Latin-letter name and a ten-digit phone are each refused with no order
 * stored; the third, valid submit stores exactly one order, whose fields are read back from the
 * server.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.CompanyMoveFragment;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The company move's contact checks and its direct order to the server. */
public class CompanyMoveTest extends OrderingTestBase {

    /**
     * Orders of account 13800000000 whose contact phone is this one; orders without a
     * contractPhone field are skipped, since Gson's get would return null for them.
     */
    private List<JsonObject> ordersFor(String contactPhone) {
        return server.orders("13800000000").stream()
                .filter(o -> o.has("contractPhone") && contactPhone.equals(o.get("contractPhone").getAsString()))
                .collect(Collectors.toList());
    }

    @Test
    public void contactIsCheckedThenTheOrderGoesToTheServer() throws Exception {
        agreed();
        loggedInAs("13800000000");
        locatedAt(39.9142, 116.4109);
        MainActivity main = start(MainActivity.class, null);
        click(Screen.withText(main.findViewById(R.id.mindicator), "单位搬家"));
        CompanyMoveFragment page = fragment(main.getSupportFragmentManager(), CompanyMoveFragment.class, f -> true);
        click(view(page, "tv_begin_address"));
        search("国贸");
        click(view(page, "rv_move_address").findViewById(R.id.tv_item_move_address));
        Thread.sleep(810);
        search("中关村");
        pickPlainDay(view(page, "cl_ordinary_date"));
        String date = text(page, "tv_ordinary_date");
        // The chosen slot shows as a four-digit year, month and day, then a whole-hour start and
        // end.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:00-\\d{2}:00"));

        EditText user = view(page, "acet_company_user");
        EditText phone = view(page, "acet_company_phone");
        // "Li Si" draws the contact refusal, so a name in Latin letters is not accepted.
        user.setText("Li Si");
        phone.setText("13900000001");
        click(view(page, "btn_company_submit"));
        assertTrue(Screen.text().contains("请填写正确的联系人"));
        user.setText("李四");
        phone.setText("1390000000");
        Thread.sleep(810);
        click(view(page, "btn_company_submit"));
        assertTrue(Screen.text().contains("请填写正确的手机号"));
        assertTrue(ordersFor("13900000001").isEmpty() && ordersFor("1390000000").isEmpty());

        phone.setText("13900000001");
        Thread.sleep(810);
        click(view(page, "btn_company_submit"));
        assertTrue(Screen.text().contains("下单成功"));
        List<JsonObject> stored = ordersFor("13900000001");
        assertEquals(1, stored.size());
        JsonObject order = stored.get(0);
        assertEquals("李四", order.get("contract").getAsString());
        assertEquals("3", order.get("businessType").getAsString());
        assertEquals("110100", order.get("baseCityCode").getAsString());
        // Two stops, departure and destination; the second holds the 中关村 address the search
        // returned.
        assertEquals(2, order.getAsJsonArray("moveAddressList").size());
        assertEquals("北京市海淀区中关村大街27号",
                order.getAsJsonArray("moveAddressList").get(1).getAsJsonObject().get("addInfo").getAsString());
        assertFalse(order.get("movingStartTime").getAsLong() == 0);
        // An empty name field shows that the form was reset once the order went through.
        assertEquals("", user.getText().toString());
    }
}
