/*
 * Starts the complaint screen for the seeded order and checks that it lists the server's labels.
 * It refuses a submit with no label chosen. It posts the chosen labels' ids and names, each joined
 * with commas, along with the order number, type and text. Label rows toggle on each tap, and the
 * 800 ms waits let a repeat tap on the same row or button register.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.ComplaintActivity;

import org.junit.Test;

/** A complaint about an order, with at least one of the server's labels. */
public class ComplaintTest extends OrdersTestBase {

    @Test
    public void complainsAboutAnOrderWithAtLeastOneLabel() {
        agreed();
        loggedInAs(SEED);
        Bundle extras = new Bundle();
        extras.putString("orderNo", seededOrderNo());
        extras.putInt("type", 1);
        Activity complaint = start(ComplaintActivity.class, extras);
        String shown = Screen.text(complaint.getWindow().getDecorView());
        assertTrue(shown, shown.contains("联系客服") && shown.contains("司机迟到\n物品损坏\n乱收费\n服务态度差\n其他问题\n"));

        ((EditText) complaint.findViewById(id("acet_complaint"))).setText("师傅迟到又多收钱");
        click("tv_complaint_submit");
        // With text but no label, submit only shows a prompt and nothing reaches the server.
        assertTrue(Screen.text().contains("请选择您遇到的问题"));
        assertEquals(0, server.complaints().size());

        RecyclerView labels = complaint.findViewById(id("rv_complaint"));
        // Rows 0, 2 and 3 are tapped, then row 3 again after the wait, which deselects it. Rows 0
        // and 2 remain, giving ids 1 and 3.
        click(view(labels.getChildAt(0), "rl_item_complaint"));
        click(view(labels.getChildAt(2), "rl_item_complaint"));
        click(view(labels.getChildAt(3), "rl_item_complaint"));
        waitOut800ms();
        click(view(labels.getChildAt(3), "rl_item_complaint"));
        assertEquals(View.VISIBLE, view(labels.getChildAt(0), "iv_item_complaint").getVisibility());
        later(5);
        waitOut800ms();
        // The submit button was already tapped once, so this second tap also comes after an 800 ms
        // wait.
        click("tv_complaint_submit");
        assertTrue(Screen.text().contains("投诉成功,客服会及时与您进一步沟通"));
        JsonObject stored = server.complaints().get(0);
        // Ids and names are joined in row order with plain commas and no spaces.
        assertEquals("1,3", stored.get("complaintLabelIds").getAsString());
        assertEquals("司机迟到,乱收费", stored.get("complaintLabelNames").getAsString());
        assertEquals(seededOrderNo(), stored.get("orderId").getAsString());
        assertEquals(1, stored.get("orderType").getAsInt());
        assertEquals("师傅迟到又多收钱", stored.get("content").getAsString());
        later(5);
        assertTrue(complaint.isFinishing());
    }
}
