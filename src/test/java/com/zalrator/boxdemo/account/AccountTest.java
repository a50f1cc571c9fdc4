/*
 * Robolectric tests of the account flows, driving the real screens through AppTest's helpers
 * against StubServer's store. Each test types into EditTexts and taps views. It then reads the
 * latest toast, the Intent the screen tried to start, the member id held by AbsSuperApplication,
 * and the records in server.store. Robolectric only records started activities, so each later step
 * of a flow is started by hand from the Intent the earlier screen recorded. SMS codes are taken
 * from the store through issuedCode, never from the screen.
 */
package com.zalrator.boxdemo.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BandingPhoneActivity;
import com.zalrator.boxdemo.activity.BandingPhoneOneActivity;
import com.zalrator.boxdemo.activity.CompleteDataActivity;
import com.zalrator.boxdemo.activity.FindPasswordActivity;
import com.zalrator.boxdemo.activity.HelpActivity;
import com.zalrator.boxdemo.activity.LoginActivity;
import com.zalrator.boxdemo.activity.LoginForPhoneActivity;
import com.zalrator.boxdemo.activity.MainActivity;
import com.zalrator.boxdemo.activity.RegisterActivity;
import com.zalrator.boxdemo.activity.ReplecePasswordActivity;
import com.zalrator.boxdemo.activity.SetingActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, passwords, the bound phone, logging out. */
public class AccountTest extends AppTest {
    /**
     * The reset test asserts only that member 2's stored password no longer equals this value
     * after the change.
     */
    private static final String SEEDED_PASSWORD_HASH = "8d9caeac5a93e26669b2d5ad07f466b4917cbcd35cfb6ac113aeb16e17c32365";

    /**
     * Sets the text directly; the id must name an EditText on that screen, or the cast fails.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    /** The last code the stand-in server issued to the phone (never shown by the app). */
    private String issuedCode(String phone) {
        // where returns every code stored for the phone. The last one is taken as the newest,
        // which assumes the store keeps insertion order, so a resend makes earlier codes stale.
        List<JsonObject> codes = server.store.where("smsCodes", "phone", phone);
        // Fails with the phone in the message, rather than an index error, when the screen never
        // asked for a code.
        assertTrue("no code was sent to " + phone, !codes.isEmpty());
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    private Intent next(Activity activity) {
        // Each call removes one recorded start, so it must be called once per tap that starts a
        // screen; a tap that starts nothing leaves null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loginScreenNeedsTheAgreementForSocialLogins() {
        LoginActivity login = start(LoginActivity.class, null);
        // With the agreement not yet ticked, the QQ tap only raises the toast.
        click(login, R.id.layout_qq);
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());

        // The agreement link is checked by starting the Intent it recorded and looking for its
        // title on the help screen.
        click(login, R.id.tv_agreement);
        Intent agreement = next(login);
        assertEquals(HelpActivity.class.getName(), agreement.getComponent().getClassName());
        HelpActivity help = start(HelpActivity.class, agreement);
        assertTrue(texts(help.getWindow().getDecorView()).contains("用户协议"));

        // Phone login and registration open without the agreement ticked.
        click(login, R.id.login_btn_loginforphone);
        assertEquals(LoginForPhoneActivity.class.getName(), next(login).getComponent().getClassName());
        click(login, R.id.layout_register);
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());

        // With the agreement ticked, WeChat is asked, but no platform client answers here.
        click(login, R.id.iv_check);
        click(login, R.id.layout_wechart);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("登录失败"));
        // After the failed WeChat attempt the member id stays empty, so no partial login is
        // stored.
        assertEquals("", AbsSuperApplication.getMemberId());
    }

    @Test
    public void logInWithPasswordOrSmsCode() {
        LoginForPhoneActivity screen = start(LoginForPhoneActivity.class, null);
        type(screen, R.id.input_username, "13800000001");
        type(screen, R.id.input_password, "123456");
        click(screen, R.id.login_btn);
        // Even with valid credentials the button first demands the agreement.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.iv_check);
        click(screen, R.id.login_btn);
        // 13800000001 with 123456 is seeded member 1. The login also stores user info whose
        // nickname getUserInfo reads back.
        assertEquals("1", AbsSuperApplication.getMemberId());
        assertEquals("张伟", BaseActivity.getUserInfo(screen).getNickName());
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());

        // A new phone logs in by SMS code, which opens its account with the invitation code.
        PreferencesUtils.getInstance().putString("userInfo", "");
        screen = start(LoginForPhoneActivity.class, null);
        // A new screen starts with the agreement unticked again.
        click(screen, R.id.iv_check);
        click(screen, R.id.tv_type_jump);
        // After the toggle to code login, the toggle's own text names the other mode.
        assertEquals("密码登录", texts(screen.findViewById(R.id.tv_type_jump)).get(0));
        type(screen, R.id.input_username, "13900000009");
        // Asking for a code makes the server store one, which issuedCode then reads back.
        click(screen, R.id.tv_code);
        type(screen, R.id.input_captcha, issuedCode("13900000009"));
        type(screen, R.id.input_invitation_code, "A1B2C3");
        click(screen, R.id.login_btn);
        JsonObject member = server.store.find("members", "memberAccount", "13900000009");
        assertEquals(member.get("memberId").getAsString(), AbsSuperApplication.getMemberId());
        // The new member's invitedBy is "1", so the invitation code A1B2C3 belongs to member 1.
        assertEquals("1", member.get("invitedBy").getAsString());
    }

    @Test
    public void loginFromTheMineTabLeavesOneMainScreen() {
        MainActivity main = start(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mine);
        idle();
        // Tapping the avatar while logged out records a start of the login screen.
        click(main, R.id.img_mine_head);
        LoginActivity login = start(LoginActivity.class, next(main));
        click(login, R.id.login_btn_loginforphone);
        LoginForPhoneActivity screen = start(LoginForPhoneActivity.class, next(login));
        type(screen, R.id.input_username, "13800000001");
        type(screen, R.id.input_password, "123456");
        click(screen, R.id.iv_check);
        click(screen, R.id.login_btn);
        // Back can't reach the logged-out main screen: it is gone, and the new one shows the member.
        assertTrue(main.isFinishing());
        assertTrue(texts(start(MainActivity.class, next(screen)).getWindow().getDecorView()).contains("张伟"));
    }

    @Test
    public void loginErrorsAreShown() {
        LoginForPhoneActivity screen = start(LoginForPhoneActivity.class, null);
        click(screen, R.id.iv_check);
        click(screen, R.id.login_btn);
        // The checks run in order: empty phone first, then a seven-digit phone, and only then the
        // server's credential check.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.input_username, "1380000");
        click(screen, R.id.login_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.input_username, "13800000001");
        type(screen, R.id.input_password, "wrong-password");
        click(screen, R.id.login_btn);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the member id empty.
        assertEquals("", AbsSuperApplication.getMemberId());

        // Switching to code login keeps the typed phone.
        click(screen, R.id.tv_type_jump);
        // No code was ever issued here, so the server rejects the typed code.
        type(screen, R.id.input_captcha, "000000");
        click(screen, R.id.login_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_code);
        click(screen, R.id.tv_code);
        // The second tap sends nothing: only one code is stored, and the button is left disabled.
        assertEquals(1, server.store.where("smsCodes", "phone", "13800000001").size());
        assertTrue(!screen.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void registerANewAccount() {
        RegisterActivity screen = start(RegisterActivity.class, null);
        type(screen, R.id.input_username, "13800000001");
        click(screen, R.id.getcode);
        // A registered phone is refused before any code is sent.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.input_username, "13700000007");
        click(screen, R.id.getcode);
        type(screen, R.id.input_code, issuedCode("13700000007"));
        // Five characters fail the length check; the next password has ten.
        type(screen, R.id.input_password, "12345");
        click(screen, R.id.iv_check);
        click(screen, R.id.register_btn);
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.input_password, "boxing2024");
        // An unknown invitation code blocks registration even with a valid SMS code and password.
        type(screen, R.id.input_yqm, "NOPE00");
        click(screen, R.id.register_btn);
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.input_yqm, "D4E5F6");
        click(screen, R.id.register_btn);

        JsonObject member = server.store.find("members", "memberAccount", "13700000007");
        assertNotNull(member);
        // D4E5F6 is member 2's invitation code, as invitedBy "2" shows.
        assertEquals("2", member.get("invitedBy").getAsString());
        assertEquals(member.get("memberId").getAsString(), AbsSuperApplication.getMemberId());
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void completeTheAccountAfterASocialLogin() {
        Intent intent = new Intent();
        // The extras carry what a social login passes on: platform, openid, nickname and an empty
        // head image.
        intent.putExtra("platform", "qq");
        intent.putExtra("openid", "QQ-OPENID-42");
        intent.putExtra("nickName", "拳友小王");
        intent.putExtra("headImage", "");
        CompleteDataActivity screen = start(CompleteDataActivity.class, intent);
        type(screen, R.id.input_username, "13600000006");
        // Next is refused while the code field is empty.
        click(screen, R.id.next_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.getcode);
        type(screen, R.id.input_code, issuedCode("13600000006"));
        type(screen, R.id.input_password, "secret66");
        click(screen, R.id.next_btn);

        // With platform "qq", the openid is stored in qqOpenid, and the nickname from the extras
        // becomes the member's.
        JsonObject member = server.store.find("members", "qqOpenid", "QQ-OPENID-42");
        assertEquals("13600000006", member.get("memberAccount").getAsString());
        assertEquals("拳友小王", member.get("nickName").getAsString());
        assertEquals(member.get("memberId").getAsString(), AbsSuperApplication.getMemberId());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginForPhoneActivity login = start(LoginForPhoneActivity.class, null);
        type(login, R.id.input_username, "13800000002");
        // The typed phone is carried to the find-password screen, so its code button needs no new
        // input.
        click(login, R.id.tv_forget_password);
        FindPasswordActivity find = start(FindPasswordActivity.class, next(login));
        assertEquals("找回密码", texts(find.findViewById(R.id.tv_type)).get(0));
        click(find, R.id.getcode);
        type(find, R.id.input_code, issuedCode("13800000002"));
        click(find, R.id.next_btn);

        // The replace screen is started from find's recorded Intent, which carries whatever it
        // needs to know the verified account.
        ReplecePasswordActivity replace = start(ReplecePasswordActivity.class, next(find));
        type(replace, R.id.input_newpassword, "newpass88");
        type(replace, R.id.input_aginpassword, "newpass89");
        click(replace, R.id.ojbk_btn);
        // Mismatched entries are refused before anything is sent.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(replace, R.id.input_aginpassword, "newpass88");
        click(replace, R.id.ojbk_btn);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!SEEDED_PASSWORD_HASH.equals(server.store.find("members", "memberId", "2").get("password").getAsString()));

        login = start(LoginForPhoneActivity.class, null);
        click(login, R.id.iv_check);
        type(login, R.id.input_username, "13800000002");
        type(login, R.id.input_password, "newpass88");
        // Logging in with the new password checks that the change took effect end to end.
        click(login, R.id.login_btn);
        assertEquals("2", AbsSuperApplication.getMemberId());
    }

    @Test
    public void changeTheBoundPhone() {
        login("1");
        SetingActivity settings = start(SetingActivity.class, null);
        // Settings shows the bound phone masked, keeping the first three and last four digits.
        assertTrue(texts(settings.getWindow().getDecorView()).contains("138****0001"));
        click(settings, R.id.layout_bangdingphone);
        BandingPhoneOneActivity one = start(BandingPhoneOneActivity.class, next(settings));
        // The first step verifies the current phone without it being typed, since the screen knows
        // the logged-in account.
        click(one, R.id.getcode);
        type(one, R.id.input_code, issuedCode("13800000001"));
        click(one, R.id.login_btn);

        BandingPhoneActivity bind = start(BandingPhoneActivity.class, next(one));
        type(bind, R.id.input_phone, "13800000002");
        click(bind, R.id.getcode);
        // A phone that already belongs to member 2 is refused before a code is sent.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.input_phone, "13500000005");
        click(bind, R.id.getcode);
        type(bind, R.id.input_code, issuedCode("13500000005"));
        click(bind, R.id.login_btn);

        // The change is checked in three places: the server record, the stored login, and the
        // settings screen still open behind, which must refresh its masked number.
        assertEquals("13500000005", server.store.find("members", "memberId", "1").get("memberAccount").getAsString());
        assertEquals("13500000005", BaseActivity.getUserInfo(bind).getMemberAccount());
        assertTrue(texts(settings.getWindow().getDecorView()).contains("135****0005"));
    }

    @Test
    public void setAPasswordFromTheSettingsAndLogOut() {
        login("1");
        SetingActivity settings = start(SetingActivity.class, null);
        click(settings, R.id.layout_setting_password);
        FindPasswordActivity find = start(FindPasswordActivity.class, next(settings));
        assertEquals("设置密码", texts(find.findViewById(R.id.tv_type)).get(0));
        // From settings, the same find-password screen opens in set mode with the logged-in phone
        // filled in.
        assertEquals("13800000001", ((EditText) find.findViewById(R.id.input_username)).getText().toString());

        click(settings, R.id.loginout_btn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout asks for confirmation in an AlertDialog, and the positive button confirms it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the confirmation run before the asserts.
        idle();
        assertEquals("", AbsSuperApplication.getMemberId());
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        // Settings finishes as it opens the login screen, so back cannot return to a logged-in
        // settings screen.
        assertTrue(settings.isFinishing());
    }
}
