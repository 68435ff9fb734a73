package com.obvovan.customers.home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.obvovan.customers.R;
import com.obvovan.customers.home.ui.OrdinaryCarInfoFragment;
import com.obvovan.customers.home.ui.PhotoBrowserActivity;

import org.junit.Test;

/** H17: a comment picture on a car page opens the photo browser at that picture. */
public class PhotoBrowserTest extends OrderingTestBase {

    @Test
    public void secondPictureOpensTheBrowserAtIt() {
        home();
        OrdinaryCarInfoFragment jinbei = page(main, OrdinaryCarInfoFragment.class, "金杯");
        ViewGroup pictures = in(jinbei, "fplayout_comment");
        click(pictures.getChildAt(1));
        PhotoBrowserActivity browser = (PhotoBrowserActivity) open();
        ViewPager pager = browser.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("https://api.example/files/comment-seed-2.png", browser.getIntent().getStringArrayListExtra("photos").get(1));
    }
}
