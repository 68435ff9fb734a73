/*
 * Tests the comment screen for a completed order, reached from the done page's row button. It
 * shows the driver card and a label set that changes with the chosen stars. It uploads each picked
 * picture as it arrives and posts the score, label ids and names, text and picture path on submit.
 * pickPicture answers the picker the screen started with a PictureSelector result holding one
 * small cached file. grantPictures grants the camera and storage permissions beforehand. The
 * second test caps pictures at six and checks that deleting one frees the add tile again.
 */
package com.obvovan.customers.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.Screen;
import com.obvovan.customers.order.ui.CommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Commenting on a done order, with stars, labels, pictures and text. */
public class CommentTest extends OrdersTestBase {

    /** Picks one picture in the picker the screen opened and hands it back as PictureSelector does. */
    private void pickPicture(Activity screen, String name) throws Exception {
        // Takes the picker intent the add tile just started; if the screen started none, reading
        // intent fails on null.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File file = new File(app.getCacheDir(), name);
        // Writes a tiny file with fixed bytes; the screen is handed only its path and MIME type.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result goes back on the same intent, built by PictureSelector.putIntentResult from
        // the one picked item.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
    }

    private void grantPictures() {
        // Granted up front so the add tile can go on to the picker.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void commentsOnADoneOrder() throws Exception {
        grantPictures();
        MainActivity main = mainOnOrders();
        View done = page(main, 1);
        // On the done page, the first row's action button opens the comment screen for that order.
        click(view(row(done, 0), "tv_item_conduct_complete_cancle"));
        Activity comment = follow();
        String shown = Screen.text(comment.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李师傅\n钻石司机\n京A·D1001\n") && shown.contains("服务热情\n准时到达\n搬运小心\n车辆干净\n"));

        // Choosing the bad star swaps the label set: the good labels disappear and three bad ones
        // appear.
        click("ll_star_bad");
        shown = Screen.text(comment.getWindow().getDecorView());
        assertTrue(shown, shown.contains("态度恶劣\n严重迟到\n物品损坏\n") && !shown.contains("服务热情"));
        // Tapping 物品损坏 twice, with the 800 ms wait between, toggles it off again. Only 严重迟到 stays
        // chosen, matching the single id 102 posted.
        clickText("严重迟到");
        clickText("物品损坏");
        waitOut800ms();
        clickText("物品损坏");

        click("iv_item_comment_picture_camera");
        pickPicture(comment, "scratch.png");
        // Two items means the picked picture plus the add tile, and the upload has already
        // happened, before submit.
        assertEquals(2, ((RecyclerView) comment.findViewById(id("rv_comment_picture"))).getAdapter().getItemCount());
        assertEquals(1, server.uploads().size());
        ((android.widget.EditText) comment.findViewById(id("acet_comment"))).setText("迟到了一个小时");
        click("btn_comment_submit");

        assertTrue(Screen.text().contains("评价成功"));
        // The newest stored comment is the one just posted.
        JsonObject stored = server.comments().get(server.comments().size() - 1);
        // Score 1 is the bad star.
        assertEquals(1, stored.get("evaluateScore").getAsInt());
        assertEquals("102", stored.get("labelIds").getAsString());
        assertEquals("严重迟到", stored.get("labelNames").getAsString());
        assertEquals("迟到了一个小时", stored.get("evaluateContent").getAsString());
        // The posted picture path ends with the name the server gave the upload.
        assertTrue(stored.get("evaluatePics").getAsString().endsWith(server.uploads().get(0)));
        later(5);
        assertTrue(comment.isFinishing());
        // No refresh is done here, yet the done page's row now reads 已评价.
        assertTrue(Screen.text(row(done, 0)).contains("已评价"));
    }

    @Test
    public void takesAtMostSixPictures() throws Exception {
        grantPictures();
        agreed();
        loggedInAs(SEED);
        Bundle extras = new Bundle();
        // The screen can be started directly with an order number, driver id and order type; the
        // seeded order is used.
        extras.putString("orderNo", seededOrderNo());
        extras.putString("driverId", "1001");
        extras.putInt("orderType", 2);
        Activity comment = start(CommentActivity.class, extras);
        RecyclerView grid = comment.findViewById(id("rv_comment_picture"));
        for (int i = 1; i <= 6; i++) {
            waitOut800ms(); // the add tile keeps its click throttle
            click("iv_item_comment_picture_camera");
            pickPicture(comment, "p" + i + ".png");
        }
        // Six pictures plus the add tile make seven items, and each pick uploaded once.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(6, server.uploads().size());

        waitOut800ms();
        click("iv_item_comment_picture_camera");
        // A seventh tap only shows the limit message and starts no picker.
        assertTrue(Screen.text().contains("最多只能上传6张图片"));
        assertNull(shadowOf(comment).getNextStartedActivityForResult());

        later(5);
        // Deleting one picture leaves six items, and the add tile then opens the picker again.
        click("iv_item_comment_delete");
        assertEquals(6, grid.getAdapter().getItemCount());
        waitOut800ms();
        click("iv_item_comment_picture_camera");
        assertNotNull(shadowOf(comment).getNextStartedActivityForResult());
    }
}
