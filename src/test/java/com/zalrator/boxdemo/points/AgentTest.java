/*
 * Tests agent applications, club benefits, the team list, the investment page and venue settle-in
 * against the data in server.store, switching members with login. Form screens are filled through
 * their EditTexts, and each image slot is answered through pick, which plays the image picker's
 * reply. After each submission the test checks the toast, whether the screen finished, and the row
 * the server wrote. The contract steps need an approved settle-in row for the member, so member 1
 * can sign and member 2, who has just applied, is refused.
 */
package com.zalrator.boxdemo.points;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BaseCheckInActivity;
import com.zalrator.boxdemo.activity.BaseSettledActivity;
import com.zalrator.boxdemo.activity.ContractUploadActivity;
import com.zalrator.boxdemo.activity.GetAgentActivity;
import com.zalrator.boxdemo.activity.MerchantsPolicyActivity;
import com.zalrator.boxdemo.activity.MyTeamActivity;
import com.zalrator.boxdemo.activity.PolicyActivity;
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.TeamBean;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.android.plugins.RxAndroidPlugins;

import static com.zalrator.boxdemo.points.WalletTest.next;
import static com.zalrator.boxdemo.points.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Agent application and club benefits, my team, investment policy, settle-in. */
public class AgentTest extends AppTest {

    @Before
    public void answersOnMainLooper() {
        // Resetting RxAndroidPlugins clears any scheduler override, so the main-thread scheduler
        // is the real one for every test here. Storage and camera are granted before each test,
        // ahead of the image taps that start the picker.
        RxAndroidPlugins.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void applyForAgentAndReadBenefits() throws IOException {
        login("2");
        GetAgentActivity apply = start(GetAgentActivity.class, null);
        pick(apply, R.id.image_idcardz);
        pick(apply, R.id.image_idcardf);
        ((EditText) apply.findViewById(R.id.user_name)).setText("李娜");
        ((EditText) apply.findViewById(R.id.user_basename)).setText("13800000002");
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("11010119920202123X");
        // Member 2 submits with both ID photos, a name, a phone number and an 18-character ID
        // number ending in X. The screen finishes, and the stored row keeps the number as typed
        // with state "审核中".
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        JsonObject row = server.store.find("agentApplies", "memberId", "2");
        assertEquals("审核中", row.get("state").getAsString());
        assertEquals("11010119920202123X", row.get("idNumber").getAsString());

        login("1");
        PolicyActivity policy = start(PolicyActivity.class, new Intent().putExtra("agentType", "1"));
        // Member 1's benefits screen for agentType "1" shows the club title, and its WebView is
        // loaded with HTML that holds the benefits text.
        assertEquals("云帆俱乐部(代言)权益", text(policy, R.id.tv_title_activity_baseperson));
        assertTrue(html(policy).contains("代言权益"));
    }

    @Test
    public void agentApplicationRules() throws IOException {
        login("1");
        GetAgentActivity apply = start(GetAgentActivity.class, null);
        ((EditText) apply.findViewById(R.id.user_name)).setText("张伟");
        ((EditText) apply.findViewById(R.id.user_basename)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("110101199001011234");
        // The first submit has a valid ID number but no photos and is refused for the photos, so
        // the photo check comes before the number check.
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.image_idcardz);
        pick(apply, R.id.image_idcardf);
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("1101011990");
        // The 10-character "1101011990" is refused while the 18-character number below is
        // accepted, so the number check happens on the screen before any request.
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("110101199001011234");
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("您已是代理，无需重复申请", ShadowToast.getTextOfLatestToast());
        // The server refuses member 1, who is already an agent. The screen stays open, and
        // agentApplies keeps its single row.
        assertFalse(apply.isFinishing());
        assertEquals(1, server.store.table("agentApplies").size());
    }

    @Test
    public void myTeamFromAToZ() {
        login("1");
        MyTeamActivity team = start(MyTeamActivity.class, null);
        assertEquals("陈刚", text(team, R.id.tv_name_one));
        assertEquals("直推成员 3 人", text(team, R.id.tv_count_one));
        assertEquals("团队成员 5 人", text(team, R.id.tv_count_two));
        ListView list = team.findViewById(R.id.lv_team);
        // Members are listed by initial: A, L, S, W, Z. The Latin name "Amy" sorts first among the
        // Chinese names.
        String[] expected = {"Amy", "李娜", "孙丽", "王芳", "赵磊"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TeamBean) list.getAdapter().getItem(i)).getNickName());
        }
        // Level 2 for the first member shows the list carries each member's level along with the
        // name.
        assertEquals(2, ((TeamBean) list.getAdapter().getItem(0)).getLevel());
    }

    @Test
    public void investmentPolicy() {
        login("1");
        MerchantsPolicyActivity activity = start(MerchantsPolicyActivity.class, null);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("诚邀各地馆校、教练加盟合作"));
        // No toast at all means the page loaded without any error message.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedVenueSignsTheContract() {
        login("1");
        BaseSettledActivity settled = start(BaseSettledActivity.class, null);
        assertEquals(android.view.View.VISIBLE, settled.findViewById(R.id.ll_contract).getVisibility());
        assertEquals("点击前往", text(settled, R.id.tv_contract_click));
        // the rights notice opens by itself once approved
        assertNotNull(ShadowDialog.getLatestDialog());

        // For member 1 the contract row shows and the rights dialog is already open. Tapping the
        // contract link starts the upload screen with intent_data 0.
        click(settled.findViewById(R.id.tv_contract_click));
        Intent intent = next(settled);
        assertEquals(0, intent.getIntExtra("intent_data", -1));
        ContractUploadActivity contract = start(ContractUploadActivity.class, intent);
        assertTrue(html(contract).contains("馆校入驻合同"));
        click(contract.findViewById(R.id.ll_upload));
        // Uploading before ticking the agreement shows a toast, and the stored isContract value
        // stays 0.
        assertEquals("请先勾选同意馆校入驻合同及服务", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.find("baseEnters", "memberId", "1").get("isContract").getAsInt());
        click(contract.findViewById(R.id.iv_check));
        click(contract.findViewById(R.id.ll_upload));
        assertTrue(contract.isFinishing());
        assertEquals(1, server.store.find("baseEnters", "memberId", "1").get("isContract").getAsInt());
        // After ticking and uploading, the contract screen finishes and isContract becomes 1. The
        // settle-in screen, started earlier and still alive, now reads "已确认" without being
        // restarted.
        assertEquals("已确认", text(settled, R.id.tv_contract_click));
    }

    @Test
    public void applyToSettleIn() throws IOException {
        login("2");
        BaseSettledActivity settled = start(BaseSettledActivity.class, null);
        assertEquals(android.view.View.GONE, settled.findViewById(R.id.ll_contract).getVisibility());
        click(settled.findViewById(R.id.tv_message_click));
        BaseCheckInActivity apply = start(BaseCheckInActivity.class, next(settled));
        ((EditText) apply.findViewById(R.id.user_name)).setText("李娜");
        ((EditText) apply.findViewById(R.id.user_phone)).setText("13800000002");
        ((EditText) apply.findViewById(R.id.user_basename)).setText("海淀跆拳道馆");
        ((EditText) apply.findViewById(R.id.user_pathdetail)).setText("中关村大街1号");
        // All text fields are filled but no area is chosen, so the first submit is refused for the
        // area.
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        click(apply.findViewById(R.id.ll_choose_area));
        // The chooser is not driven here. Its answer is posted on the default EventBus as an
        // AreaTempData, and the form shows the area's name once the post is handled.
        assertEquals("com.zalrator.boxdemo.activity.ChooseAreaProvinceActivity", next(apply).getComponent().getClassName());
        AreaTempData area = new AreaTempData();
        area.setName("北京市海淀区");
        area.setProvinceId("110000");
        area.setCityId("110108");
        EventBus.getDefault().post(area);
        idle();
        assertEquals("北京市海淀区", text(apply, R.id.user_path));

        pick(apply, R.id.image_idcardz);
        pick(apply, R.id.image_idcardf);
        click(apply.findViewById(R.id.btn_sumbit));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.image_yyzz);
        click(apply.findViewById(R.id.btn_sumbit));
        // The stored row takes regionId from the area's cityId, "110108", not its provinceId.
        // files is 3: two ID photos and the licence.
        assertTrue(apply.isFinishing());
        JsonObject row = server.store.find("baseEnters", "memberId", "2");
        assertEquals("审核中", row.get("checkStatus").getAsString());
        assertEquals("110108", row.get("regionId").getAsString());
        assertEquals(3, row.get("files").getAsInt());

        // not approved yet: the server refuses the contract
        ContractUploadActivity contract = start(ContractUploadActivity.class, new Intent().putExtra("intent_data", 0));
        // The settle-in row was just written with "审核中", so the server refuses the contract and
        // the screen stays open.
        click(contract.findViewById(R.id.iv_check));
        click(contract.findViewById(R.id.ll_upload));
        assertEquals("入驻申请审核通过后才能签署合同", ShadowToast.getTextOfLatestToast());
        assertFalse(contract.isFinishing());
    }

    /** Taps the image and answers the picker with a photo file, as the picker does. */
    private static void pick(Activity activity, int imageId) throws IOException {
        // getNextStartedActivityForResult takes the pending request, which must be for the picker
        // activity; if the tap started nothing, it returns null and the check fails.
        click(activity.findViewById(imageId));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), request.intent.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few bytes are written to a temp file so the returned path points at a real,
            // non-empty file.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // receiveResult delivers RESULT_OK with the one path in the picker's selection-path extra,
        // as a real pick would. idle then lets the screen handle the result before the next step.
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        idle();
    }

    private static String html(Activity activity) {
        // Reads the data of the last loadDataWithBaseURL call on the screen's WebView, the HTML
        // the screen put there.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }
}
