/*
 * Drives the points screens end to end for member 1, who is logged in before each test: balance
 * and rank, monthly point records, level display, rule pages and turning points into cash. Each
 * test starts an activity, reads its views and checks rows in server.store, which the screens read
 * and write. The text and next helpers are borrowed from WalletTest, and html reads the page last
 * loaded into a screen's WebView.
 */
package com.zalrator.boxdemo.points;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.IntegralCashActivity;
import com.zalrator.boxdemo.activity.IntegralDetailActivity;
import com.zalrator.boxdemo.activity.IntegralExhibitionActivity;
import com.zalrator.boxdemo.activity.IntegralruleActivity;
import com.zalrator.boxdemo.activity.MyIntegralActivity;
import com.zalrator.boxdemo.activity.PointsMallActivity;
import com.zalrator.boxdemo.activity.RankingListActivity;
import com.zalrator.boxdemo.bean.IntegralBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.plugins.RxAndroidPlugins;

import static com.zalrator.boxdemo.points.WalletTest.next;
import static com.zalrator.boxdemo.points.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My points and rank, points detail, points level, rules, points withdrawal. */
public class IntegralTest extends AppTest {

    @Before
    public void answersOnMainLooper() {
        RxAndroidPlugins.reset();
        // Member 1 owns every figure below: 900 points available out of 1500 in total.
        login("1");
    }

    @Test
    public void myPointsAndRank() {
        MyIntegralActivity activity = start(MyIntegralActivity.class, null);
        assertEquals("900", text(activity, R.id.tv_available_integral));
        assertEquals("总分：1500", text(activity, R.id.tv_total_integral));
        assertEquals("黄金会员", text(activity, R.id.tv_member_rank));
        assertEquals("下一等级 铂金会员", text(activity, R.id.tv_next_rank));
        assertEquals("当前成长值1500", text(activity, R.id.tv_current_growth_value));
        RecyclerView venues = activity.findViewById(R.id.recyclerview_integral);
        // Two venues carry points for this member, with totals of 620 and 260.
        assertEquals(2, venues.getAdapter().getItemCount());
        assertTrue(texts(venues).contains("总分：620") && texts(venues).contains("总分：260"));

        // The mall link of the first venue row must pass "1" as intent_data, which the assertion
        // below checks.
        click(((ViewGroup) venues.getChildAt(0)).findViewById(R.id.tv_integral_mall));
        Intent mall = next(activity);
        assertEquals(PointsMallActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("1", mall.getStringExtra("intent_data"));
    }

    @Test
    public void pointsDetailByMonth() {
        // An empty intent_data lists platform records such as daily sign-in; "1" lists venue 1's
        // records such as course sign-in, and neither list shows the other's entries.
        IntegralDetailActivity platform = start(IntegralDetailActivity.class, new Intent().putExtra("intent_data", ""));
        List<String> shown = texts(platform.findViewById(R.id.recyclerview_integral));
        assertTrue(shown.contains("2024-05") && shown.contains("2024-04"));
        assertTrue(shown.contains("每日签到") && shown.contains("+10") && shown.contains("-150"));
        assertFalse(shown.contains("课程签到"));

        IntegralDetailActivity venue = start(IntegralDetailActivity.class, new Intent().putExtra("intent_data", "1"));
        shown = texts(venue.findViewById(R.id.recyclerview_integral));
        assertTrue(shown.contains("课程签到") && shown.contains("兑换礼品：馆校T恤"));
        assertFalse(shown.contains("每日签到"));

        // a record of this month, then the month picker keeps only this month
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        // The row is stamped with the current time and this month's key, and is inserted before
        // the picker is tapped, so the reload after the tap can find it.
        JsonObject record = new JsonObject();
        record.addProperty("memberId", "1");
        record.addProperty("venueId", "1");
        record.addProperty("venueName", "朝阳拳击俱乐部");
        record.addProperty("integralSource", "本月打卡");
        record.addProperty("changeScore", "+8");
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("monthStr", month);
        server.store.insert("integralRecords", "id", record);
        click(venue.findViewById(R.id.shareimage));
        // The picker is found by its fragment tag "all"; the tap on the third child of its first
        // row is the choice the assertions then show to filter down to this month.
        DialogFragment picker = (DialogFragment) venue.getSupportFragmentManager().findFragmentByTag("all");
        click(((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(2));
        shown = texts(venue.findViewById(R.id.recyclerview_integral));
        assertTrue(shown.contains(month) && shown.contains("本月打卡"));
        assertFalse(shown.contains("课程签到"));
    }

    @Test
    public void pointsLevelDisplay() {
        // The bean is parsed from JSON so the screen gets exact figures: 620 in total, 420 left
        // and 200 spent, and 620 - 200 = 420 is the number shown as available.
        IntegralBean venue = new com.google.gson.Gson().fromJson(
                "{\"venueId\":1,\"totalIntegral\":620,\"surplusIntegral\":420,\"consumeIntegral\":200}", IntegralBean.class);
        IntegralExhibitionActivity activity = start(IntegralExhibitionActivity.class, new Intent().putExtra("intent_data", venue));
        assertEquals("历史总额：620", text(activity, R.id.tv_total_integral));
        assertEquals("420", text(activity, R.id.tv_integral));
        // 620 points = level 12 = 3 moons
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layout_moon)).getChildCount());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.layout_star)).getChildCount());
        assertTrue(html(activity).contains("积分等级说明"));
    }

    @Test
    public void pointsAndExchangeRules() {
        // Without an intent_type the rules page shows the points rules; intent_type 17 switches it
        // to the exchange rules.
        assertTrue(html(start(IntegralruleActivity.class, null)).contains("每日签到可获得 5 积分"));
        assertTrue(html(start(IntegralruleActivity.class, new Intent().putExtra("intent_type", 17))).contains("库存不足时无法兑换"));
    }

    @Test
    public void pointsWithdrawal() {
        IntegralCashActivity activity = start(IntegralCashActivity.class, null);
        assertEquals("900", text(activity, R.id.tv_myScore));
        // Withdrawing 300 of 900 points leaves 600, both on screen and in platformIntegrals, and
        // records 3.00 in scoreCash, so 100 points make 1.00.
        withdraw(activity, "300");
        assertEquals("600", text(activity, R.id.tv_myScore));
        assertEquals(600, server.store.find("platformIntegrals", "memberId", "1").get("scores").getAsInt());
        assertEquals("3.00", server.store.where("scoreCash", "memberId", "1").get(0).get("money").getAsString());

        // 250 is refused because it is not a multiple of 100, and 5000 is refused because it
        // exceeds the 600 left.
        withdraw(activity, "250");
        assertEquals("提现积分须为100的整数倍", ShadowToast.getTextOfLatestToast());
        withdraw(activity, "5000");
        assertEquals("可用积分不足", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt changes the balance.
        assertEquals("600", text(activity, R.id.tv_myScore));

        click(activity.findViewById(R.id.layout_rankinglist2));
        Intent ranking = next(activity);
        assertEquals(RankingListActivity.class.getName(), ranking.getComponent().getClassName());
        // The ranking link passes intent_type 2 to the ranking list.
        assertEquals(2, ranking.getIntExtra("intent_type", 0));
        click(activity.findViewById(R.id.ll_score_record));
        assertEquals(IntegralDetailActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Opens the points dialog with the ll_score row, types the score into the input of the latest
     * dialog and taps its positive button, so the app's checks run on the entered text.
     */
    private static void withdraw(IntegralCashActivity activity, String score) {
        click(activity.findViewById(R.id.ll_score));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.getInputEditText();
        input.setText(score);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static String html(android.app.Activity activity) {
        // Returns the HTML string the screen passed to loadDataWithBaseURL on its WebView, which
        // lets the tests search the page text.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }
}
