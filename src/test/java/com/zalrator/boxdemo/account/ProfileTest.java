/*
 * Robolectric tests of the Mine page, the profile editor, ID-card verification and the settings
 * screen. Most expected values are read back from the test server's store, so the assertions
 * follow the seeded data and check that each edit was saved server-side, not just shown. next()
 * pops the next launched screen's class name, and MediaTest.pickPicture supplies images wherever a
 * screen opens the picture picker. Each test logs in as member 1 or 2 first.
 */
package com.zalrator.boxdemo.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AuthenticationIDCardActivity;
import com.zalrator.boxdemo.activity.CustomerActivity;
import com.zalrator.boxdemo.activity.HelpActivity;
import com.zalrator.boxdemo.activity.MainActivity;
import com.zalrator.boxdemo.activity.SetingActivity;
import com.zalrator.boxdemo.activity.UpdateNikeNameActivity;
import com.zalrator.boxdemo.activity.UserInfoActivity;
import com.zalrator.boxdemo.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine page, the profile, ID-card verification, the settings. */
public class ProfileTest extends AppTest {


    /**
     * Returns the class name of the next started activity, or null if none; each call consumes one
     * launch.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void minePageShowsTheMemberAndOpensItsScreens() {
        login("1");
        MainActivity main = start(MainActivity.class, null);
        View mine = null;
        // If several fragments are UserFragment the last one wins; if none is found mine stays
        // null and the next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserFragment) {
                mine = fragment.getView();
            }
        }
        assertTrue(texts(mine).contains("张伟"));
        // whom member 1 follows and who follows it, and its dynamics, as the other areas' tables hold them
        String follows = String.valueOf(server.store.where("relations", "memberId", "1").size());
        String fans = String.valueOf(server.store.where("relations", "relationMemberId", "1").size());
        String dynamics = String.valueOf(server.store.where("dynamics", "issuerId", "1").size());
        assertEquals(follows, texts(mine.findViewById(R.id.tv_attention)).get(0));
        assertEquals(fans, texts(mine.findViewById(R.id.tv_fans)).get(0));
        assertEquals(dynamics, texts(mine.findViewById(R.id.tv_dynamic)).get(0));
        // The unread-message badge is a fixed expectation of 3 for member 1.
        assertEquals("3", ((TextView) mine.findViewById(R.id.tv_msg_count)).getText().toString());
        assertEquals(server.store.find("platformIntegrals", "memberId", "1").get("scores").getAsString(),
                texts(mine.findViewById(R.id.tv_platform_points)).get(0));

        // items[i] must open screens[i]; since next() consumes each launch, every loop round
        // checks only the screen its own tap started.
        int[] items = {R.id.tv_setting, R.id.img_mine_head, R.id.tv_about_our, R.id.tv_customer_service};
        Class<?>[] screens = {SetingActivity.class, UserInfoActivity.class, HelpActivity.class, CustomerActivity.class};
        for (int i = 0; i < items.length; i++) {
            mine.findViewById(items[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), next(main));
        }
    }

    @Test
    public void editTheProfile() throws IOException {
        login("1");
        UserInfoActivity profile = start(UserInfoActivity.class, null);
        List<String> shown = texts(profile.getWindow().getDecorView());
        // The phone number is shown masked, with its middle four digits hidden.
        assertTrue(shown.contains("138****0001"));
        assertTrue(shown.contains("黄金会员"));
        assertTrue(shown.contains("北京体育大学"));
        assertTrue(shown.contains("已认证"));

        click(profile, R.id.user_info_nikeName);
        UpdateNikeNameActivity rename = start(UpdateNikeNameActivity.class, shadowOf(profile).getNextStartedActivity());
        ((EditText) rename.findViewById(R.id.et_nike_name)).setText("拳王张伟");
        click(rename, R.id.tv_small_title_layout_head);
        assertEquals("拳王张伟", server.store.find("members", "memberId", "1").get("nickName").getAsString());
        assertTrue(texts(profile.getWindow().getDecorView()).contains("拳王张伟"));

        click(profile, R.id.user_info_gender);
        AlertDialog genders = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list position 1 chooses the second gender entry, which is saved as 女.
        genders.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("女", server.store.find("members", "memberId", "1").get("sex").getAsString());

        click(profile, R.id.user_info_birthday);
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 2 is March and the stored date is
        // 1992-03-08.
        dates.updateDate(1992, 2, 8);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1992-03-08", server.store.find("members", "memberId", "1").get("birthday").getAsString());
        assertTrue(texts(profile.getWindow().getDecorView()).contains("1992-03-08"));

        click(profile, R.id.rl_head);
        // The head tap opens the picker; the picked PNG is uploaded and its URL stored on the
        // member.
        MediaTest.pickPicture(profile, "head.png");
        String head = server.store.find("members", "memberId", "1").get("headImage").getAsString();
        assertTrue(head, head.startsWith("http://127.0.0.1:18080/upload/head-"));
        // Reading one byte from the stored URL proves the uploaded file is served back.
        try (InputStream in = new URL(head).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void verifyTheIdCard() throws IOException {
        // Member 2 starts unverified, so the input layout is shown.
        login("2");
        AuthenticationIDCardActivity screen = start(AuthenticationIDCardActivity.class, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_view1).getVisibility());
        click(screen, R.id.btn_sumbit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.user_name)).setText("李娜");
        ((EditText) screen.findViewById(R.id.user_basename)).setText("1101051949");
        // Submission checks run in order: real name, ID number format, both photos, then the
        // number itself; a 10-digit number fails the format check.
        click(screen, R.id.btn_sumbit);
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.user_basename)).setText("110105194912310021");
        click(screen, R.id.btn_sumbit);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.image_idcardz);
        MediaTest.pickPicture(screen, "front.png");
        click(screen, R.id.image_idcardf);
        MediaTest.pickPicture(screen, "back.png");
        // The 18-character number passes the format check but is rejected only after the photos
        // are present.
        click(screen, R.id.btn_sumbit);
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.user_basename)).setText("11010519491231002X");
        click(screen, R.id.btn_sumbit);
        JsonObject member = server.store.find("members", "memberId", "2");
        // Success sets authStatus to 1, stores the real name, and swaps the input layout for the
        // result layout.
        assertEquals(1, member.get("authStatus").getAsInt());
        assertEquals("李娜", member.get("realName").getAsString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_view2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_view1).getVisibility());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheTexts() throws IOException {
        login("1");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.bin");
        cached.getParentFile().mkdirs();
        // 2048 bytes under the cache directory show as 2.00KB, that is 2048 / 1024 with two
        // decimals.
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SetingActivity settings = start(SetingActivity.class, null);
        assertEquals("2.00KB", ((EditText) settings.findViewById(R.id.huancun_text)).getText().toString());
        // Clearing resets the label to 0B and deletes the file from disk.
        click(settings, R.id.layout_claerdata);
        assertEquals("0B", ((EditText) settings.findViewById(R.id.huancun_text)).getText().toString());
        assertFalse(cached.exists());

        click(settings, R.id.layout_aboutus);
        HelpActivity about = start(HelpActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于我们"));
        // The about page is loaded into the WebView as data with a base URL, so the shadow's last
        // loaded data holds the text.
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("场馆、课程、视频与赛事"));
        // Help and feedback opens the same help screen, whose hint leads on to the chat screen.
        click(settings, R.id.layout_helpandfeedback);
        HelpActivity help = start(HelpActivity.class, shadowOf(settings).getNextStartedActivity());
        click(help, R.id.tv_hint);
        assertEquals(CustomerActivity.class.getName(), next(help));
    }
}
