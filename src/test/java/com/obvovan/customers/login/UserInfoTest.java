/*
 * Covers the profile screen opened from the Me tab of a logged-in user: what it shows, what a save
 * sends to the server, and how the avatar is changed. Saves are checked on the server's record,
 * and the reload on the Me tab. The avatar test walks the screen's permission path: the first
 * explanation, a denial with rationale, a final denial that leads to the app's system settings
 * page, and a grant followed by a resume. It then hands a picked image back as the picker's result
 * and follows it through upload and save.
 */
package com.obvovan.customers.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvovan.customers.AppTestBase;
import com.obvovan.customers.MainActivity;
import com.obvovan.customers.R;
import com.obvovan.customers.Screen;
import com.obvovan.customers.login.ui.UserInfoActivity;
import com.obvovan.customers.util.SharedPreUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The user's info from the Me tab, edited and saved; a new avatar picked and uploaded. */
public class UserInfoTest extends AppTestBase {
    private static final String SEED = "13800000000";

    @Test
    public void userInfoIsShownEditedAndSavedThenMeTabReloads() {
        agreed();
        loggedInAs(SEED);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rl_index_bottom_bar_me));
        click(main.findViewById(R.id.tv_me_up_user_info));
        Activity screen = follow();
        assertTrue(screen instanceof UserInfoActivity);
        assertEquals("张三", text(screen, R.id.acet_user_name));
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("138****0000", text(screen, R.id.tv_user_phone));
        assertEquals("女", text(screen, R.id.tv_user_gender));
        assertEquals("zhangsan@example.com", text(screen, R.id.acet_user_email));

        click(screen.findViewById(R.id.tv_user_gender));
        // Picking 男 in the gender chooser updates the shown value before anything is saved.
        clickText("男");
        assertEquals("男", text(screen, R.id.tv_user_gender));
        ((EditText) screen.findViewById(R.id.acet_user_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.acet_user_email)).setText("lisi@example.com");
        click(screen.findViewById(R.id.btn_user_info_submit));
        assertTrue(Screen.text(), Screen.text().contains("保存成功"));
        JsonObject user = server.user(SEED);
        assertEquals("李四", user.get("name").getAsString());
        // 男 is saved as gender 0.
        assertEquals(0, user.get("gender").getAsInt());
        assertEquals("lisi@example.com", user.get("mailbox").getAsString());
        idle(2);
        // The screen closes two seconds after the success message, and once things settle the Me
        // tab shows the new name.
        assertTrue(screen.isFinishing());
        settle();
        assertEquals("李四", text(main, R.id.tv_me_user));
    }

    @Test
    public void aGenderNeverChosenIsNotSavedAsFemale() throws Exception {
        agreed();
        // a profile whose gender is neither of the two
        post("customer/app/customer/user/updatePlatformCustomerInfo", loggedInAs("13800000002"), "{\"gender\": 2}");
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rl_index_bottom_bar_me));
        click(main.findViewById(R.id.tv_me_up_user_info));
        Activity screen = follow();
        // Gender 2 is shown as empty text, neither 男 nor 女.
        assertEquals("", text(screen, R.id.tv_user_gender));
        ((EditText) screen.findViewById(R.id.acet_user_name)).setText("王小五");
        click(screen.findViewById(R.id.btn_user_info_submit));
        assertTrue(Screen.text(), Screen.text().contains("保存成功"));
        assertEquals("王小五", server.user("13800000002").get("name").getAsString());
        // Saving without touching the gender keeps the server's 2 instead of writing a default.
        assertEquals(2, server.user("13800000002").get("gender").getAsInt());
    }

    @Test
    public void avatarPermissionsPickerUploadAndSave() throws Exception {
        agreed();
        loggedInAs(SEED);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rl_index_bottom_bar_me));
        click(main.findViewById(R.id.tv_me_up_user_info));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is rebuilt through a controller from the intent the Me tab fired, so the test
        // can pause and resume it and use its shadow to read permission requests and started
        // activities.
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class, open).setup();
        settle();
        UserInfoActivity screen = controller.get();
        ShadowActivity device = shadowOf(screen);
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        click(screen.findViewById(R.id.iv_user_header));
        // The first tap explains the request, naming the camera (相机), before anything is asked.
        assertTrue(Screen.text(), Screen.text().contains("相机"));
        click("btn_ok");
        ShadowActivity.PermissionsRequest first = device.getLastRequestedPermission();
        // Storage and camera are requested with code 1, which is the code the results below are
        // sent back with.
        assertEquals(1, first.requestCode);
        for (String permission : asked) {
            // With rationale allowed, a denial can still be reversed: the screen explains the use
            // and asks again.
            shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        screen.onRequestPermissionsResult(1, asked, denied);
        settle();
        assertTrue(Screen.text(), Screen.text().contains("用于选择和保存图片"));
        click("btn_ok");
        // A different request object means the screen asked a second time.
        assertNotSame(first, device.getLastRequestedPermission());
        for (String permission : asked) {
            // Without rationale the denial is final, so the screen's message names storage and its
            // button opens the app's details page in system settings.
            shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        screen.onRequestPermissionsResult(1, asked, denied);
        settle();
        assertTrue(Screen.text(), Screen.text().contains("存储空间"));
        click("btn_ok");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, device.getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Pausing and resuming the screen after the grant is what makes it open the picker.
        controller.pause().resume();
        settle();

        // The picker is started for a result, so the chosen image comes back through
        // receiveResult.
        Intent picker = device.getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setCut(true);
        // The original, real and cropped paths all point at the same temporary file.
        media.setCutPath(picked.getPath());
        device.receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
        List<String> uploads = server.uploads();
        // The uploaded avatar is found by its avatar- name prefix; its stored path is that name
        // under files/.
        String stored = "files/" + uploads.stream().filter(n -> n.startsWith("avatar-")).findFirst().get();
        // Preferences keep the full address, the API base plus the stored path, while the server
        // record below keeps only the path.
        assertEquals("https://api.example/" + stored, SharedPreUtils.get(app, "header_url", ""));

        click(screen.findViewById(R.id.btn_user_info_submit));
        assertTrue(Screen.text(), Screen.text().contains("保存成功"));
        assertEquals(stored, server.user(SEED).get("avatar").getAsString());
        picked.delete();
    }
}
