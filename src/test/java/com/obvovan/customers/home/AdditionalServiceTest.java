/*
 * Opens extra services from the 金杯 car page, builds an air-conditioning choice in the spec popup,
 * submits it, trims it in the inventory sheet, and reads the result back on the car page. Each
 * check relies on the price left by the step before it.
 */
package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.home.ui.AdditionalServiceActivity;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;

import org.junit.Test;

/** Extra services chosen by category, spec and service, kept in the inventory sheet, back on the car page. */
public class AdditionalServiceTest extends OrderingTestBase {

    @Test
    public void chosenServicesComeBackToTheCarPage() throws Exception {
        home();
        OrdinaryCarInfoFragment jinbei = page(OrdinaryCarInfoFragment.class, "金杯");
        click(view(jinbei, "cl_additional"));
        AdditionalServiceActivity screen = (AdditionalServiceActivity) follow();
        // The text of all windows must hold the category rows and the 150 service card in this
        // order.
        assertTrue(Screen.text().contains("家电\n家具\n家电\n空调\n空调拆装需专业师傅\n¥\n150\n"));

        click("iv_additional_plus");
        clickText("挂机");
        assertEquals("80.0", text("tv_pop_select_price"));
        clickText("安装");
        ViewGroup others = Screen.find("rv_pop_other_service");
        click(others.getChildAt(1).findViewById(R.id.iv_additional_plus));
        assertEquals("已选：挂机-拆卸-安装;加氟", text("tv_pop_select_desc"));
        // 80.0 for 挂机 grows to 320.0 with 安装 and 加氟; the count of 3 below is 拆卸, 安装 and 加氟.
        assertEquals("320.0", text("tv_pop_select_price"));
        click("btn_pop_submit");
        later(2);
        assertEquals("3", text("tv_additional_total"));
        assertEquals("320.0", text("tv_additional_price"));

        click("iv_additional_box");
        RecyclerView sheet = Screen.find("rv_pop_inventory");
        // Row 0, the required 拆卸, is refused; row 1, 安装, is removed and takes 120.0 off, leaving
        // 200.0.
        click(sheet.getChildAt(0).findViewById(R.id.iv_pop_inventory_reduce));
        assertTrue(Screen.text().contains("必选项无法删减"));
        click(sheet.getChildAt(1).findViewById(R.id.iv_pop_inventory_reduce));
        assertEquals(2, sheet.getAdapter().getItemCount());
        assertEquals("200.0", text("tv_additional_price"));

        click("btn_additional_submit");
        assertTrue(screen.isFinishing());
        closeFinished();
        assertEquals("已选2项，共计200.0元", text(jinbei, "tv_ordinary_additional_desc"));
        assertEquals("空调-挂机-拆卸\n空调-挂机-加氟\n", text(jinbei, "tv_ordinary_details"));
        // 288.0 is 金杯's 88.0 start plus the 200.0 of services kept.
        assertEquals("288.0", text(jinbei, "tv_ordinary_price"));
    }
}
