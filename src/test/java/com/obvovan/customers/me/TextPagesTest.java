/*
 * Starts WebActivity with type 1 and the about-us title, then checks the title bar and the HTML
 * the screen loaded into its WebView.
 */
package com.obvovan.customers.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.R;
import com.obvovan.customers.me.ui.WebActivity;

import org.junit.Test;

/** WebActivity shows the server's text page of the type it is given, under the given title. */
public class TextPagesTest extends AppTestBase {

    @Test
    public void aboutUsShowsTheServersPage() {
        Bundle extras = new Bundle();
        // type picks which server text page is fetched; 1 gives the about-us text here.
        extras.putInt("type", 1);
        extras.putString("title", app.getString(R.string.activity_about_us));
        WebActivity screen = start(WebActivity.class, extras);

        assertEquals("关于我们", ((TextView) screen.findViewById(R.id.tv_base_title)).getText().toString());
        WebView page = screen.findViewById(R.id.webview);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们为您提供同城、跨城、日式及单位搬家服务。"));
        // Besides the data, the load's MIME type and its UTF-8 encoding are both checked.
        assertEquals("text/html", shadowOf(page).getLastLoadDataWithBaseURL().mimeType);
        assertEquals("UTF-8", shadowOf(page).getLastLoadDataWithBaseURL().encoding);
    }
}
