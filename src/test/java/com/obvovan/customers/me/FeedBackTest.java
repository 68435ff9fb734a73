/*
 * Drives the feedback screen through its checks in order. Submitting with nothing picked is
 * refused with a choose-a-type tip. Picking the second server-supplied type with an empty text is
 * refused with a fill-in-description tip. Only type plus text reaches the server, whose stored
 * list then holds one record with the type's id and name, the text and the logged-in phone.
 * Shortly afterwards the screen finishes.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.me.ui.FeedBackActivity;

import org.junit.Test;

import java.util.List;

/** Feedback types come from the server; a type and a text are required; the server stores the feedback. */
public class FeedBackTest extends AppTestBase {

    @Test
    public void typeAndTextRequiredThenStoredOnServer() throws Exception {
        loggedInAs("13800000000");
        FeedBackActivity screen = start(FeedBackActivity.class, null);
        RecyclerView types = screen.findViewById(R.id.rv_feed_back);
        assertEquals(4, types.getAdapter().getItemCount());
        assertTrue(Screen.text().contains("价格问题"));

        click("btn_invoice_more_submit");
        assertTrue(Screen.text().contains("请选择反馈类型"));
        assertTrue(server.feedback().isEmpty());

        click(types.getChildAt(1).findViewById(R.id.ll_item_feed_back));
        // The wait lets the next tap on submit pass the app's double-click guard, so it is not
        // ignored and the tip assertion does not read the previous message.
        Thread.sleep(810);
        click("btn_invoice_more_submit");
        assertTrue(Screen.text().contains("请填写问题描述"));
        assertTrue(server.feedback().isEmpty());

        ((EditText) screen.findViewById(R.id.acet_feed_back)).setText("司机迟到了半小时");
        Thread.sleep(810);
        click("btn_invoice_more_submit");
        assertTrue(Screen.text().contains("感谢您的宝贵意见"));
        List<JsonObject> stored = server.feedback();
        assertEquals(1, stored.size());
        // The row at index 1 is the type with id 2, so that id and its name are what the request
        // carries.
        assertEquals("2", stored.get(0).get("classifyId").getAsString());
        assertEquals("价格问题", stored.get(0).get("classifyName").getAsString());
        assertEquals("司机迟到了半小时", stored.get(0).get("feedbackDescribe").getAsString());
        assertEquals("13800000000", stored.get(0).get("phone").getAsString());

        idle(2);
        assertTrue(screen.isFinishing());
    }
}
