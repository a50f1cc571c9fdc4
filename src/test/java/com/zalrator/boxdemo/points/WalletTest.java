/*
 * Tests the wallet flow for member 1: the balance screen and its links, withdrawing to Alipay or
 * WeChat, binding accounts, income records and the rule page. Each test starts an activity, works
 * its views and then checks both the screen and the rows in server.store that the screens share.
 * The static helpers text and next are also used by IntegralTest; the private helpers find
 * ViewPager pages, fragments and tabs. A withdrawal only reaches the store once every check
 * passes, so rejected attempts leave the row count unchanged.
 */
package com.zalrator.boxdemo.points;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddBankActivity;
import com.zalrator.boxdemo.activity.BandingBankCardActivity;
import com.zalrator.boxdemo.activity.GetCashActivity;
import com.zalrator.boxdemo.activity.IncomeRecordActivity;
import com.zalrator.boxdemo.activity.MyWalletActivity;
import com.zalrator.boxdemo.activity.WithdrawalRulesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, withdrawing, withdrawal accounts, income records, withdrawal rules. */
public class WalletTest extends AppTest {

    @Before
    public void answersOnMainLooper() {
        // Requests still run at once, but answers arrive through the main looper as on a device,
        // after the screen has finished setting itself up.
        RxAndroidPlugins.reset();
        // Member 1 has one earlier withdrawal of 50.00 that has been paid out, which the
        // withdrawal tests depend on.
        login("1");
    }

    @Test
    public void walletShowsComputedAmountsAndLinks() {
        MyWalletActivity activity = start(MyWalletActivity.class, null);
        // settled commissions 68 + 120 + 29.90 + 45, less a 50.00 withdrawal paid out
        assertEquals("262.90", text(activity, R.id.tv_incomeTotal));
        assertEquals("212.90", text(activity, R.id.tv_CanWithdrawalMoney));
        // Nothing is frozen, because the one earlier withdrawal has already been paid out.
        assertEquals("0.00", text(activity, R.id.tv_frozenMoney));

        click(activity.findViewById(R.id.tv_small_title_layout_head));
        assertEquals(GetCashActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.ll_account_binding));
        Intent accounts = next(activity);
        assertEquals(BandingBankCardActivity.class.getName(), accounts.getComponent().getClassName());
        // intent_type false opens the accounts screen for browsing; withdrawalRules below shows
        // the true case, where the screen is opened to choose an account.
        assertFalse(accounts.getBooleanExtra("intent_type", true));
        click(activity.findViewById(R.id.ll_revenue_record));
        assertEquals(IncomeRecordActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void withdrawalIsRecordedUnderReview() {
        GetCashActivity activity = start(GetCashActivity.class, null);
        View alipay = page(activity, 0);
        // The Alipay page is filled in with the account already bound to member 1, so it can
        // submit without choosing one.
        assertEquals("到账账号：张伟  zhangwei@example.com", text(alipay, R.id.tv_account));
        assertEquals("可提现金额 ￥212.90", text(alipay, R.id.tv_available));
        ((EditText) alipay.findViewById(R.id.et_money)).setText("100");
        click(alipay.findViewById(R.id.tv_submit));

        List<JsonObject> rows = server.store.where("withdrawals", "memberId", "1");
        // There are two rows: the earlier paid 50.00 withdrawal and, at index 1, the new 100.00
        // one, which waits for review.
        assertEquals(2, rows.size());
        assertEquals("100.00", rows.get(1).get("amount").getAsString());
        assertEquals("审核中", rows.get(1).get("state").getAsString());
        // 212.90 - 100 = 112.90 is available after the request, and the pager moves to page 3, the
        // withdrawal records.
        assertEquals("可提现金额 ￥112.90", text(alipay, R.id.tv_available));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        List<String> records = texts(page(activity, 3));
        assertTrue(records.contains("￥100.00") && records.contains("审核中") && records.contains("已到账"));
    }

    @Test
    public void withdrawalRules() {
        GetCashActivity activity = start(GetCashActivity.class, null);
        View alipay = page(activity, 0);
        EditText money = alipay.findViewById(R.id.et_money);
        // An empty amount is refused, then 5 because the least is 10, then 500 because only 212.90
        // is available.
        click(alipay.findViewById(R.id.tv_submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("5");
        click(alipay.findViewById(R.id.tv_submit));
        assertEquals("单笔提现不低于10元", ShadowToast.getTextOfLatestToast());
        money.setText("500");
        click(alipay.findViewById(R.id.tv_submit));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        View wechat = page(activity, 1);
        // The WeChat page has no bound account, so even a valid 20 is refused.
        assertEquals("请选择微信提现账号", text(wechat, R.id.tv_account));
        ((EditText) wechat.findViewById(R.id.et_money)).setText("20");
        click(wechat.findViewById(R.id.tv_submit));
        assertEquals("请先选择提现账号", ShadowToast.getTextOfLatestToast());
        // Only the earlier row remains, so none of the four refused attempts stored anything.
        assertEquals(1, server.store.where("withdrawals", "memberId", "1").size());

        // the account line opens the accounts screen to choose a WeChat account
        click(wechat.findViewById(R.id.tv_account));
        Intent choose = next(activity);
        // true means the accounts screen opens to choose an account, and intent_data 1 is the pay
        // type of the WeChat page.
        assertTrue(choose.getBooleanExtra("intent_type", false));
        assertEquals(1, choose.getIntExtra("intent_data", -1));
    }

    @Test
    public void bindAndChooseAnAccount() {
        // The same extras as the chooser intent from withdrawalRules, so the screen opens in
        // choosing mode on the WeChat page.
        Intent intent = new Intent().putExtra("intent_type", true).putExtra("intent_data", 1);
        BandingBankCardActivity accounts = start(BandingBankCardActivity.class, intent);
        View wechat = accountPage(accounts, 1);
        assertTrue(texts(wechat).contains("暂未绑定账号"));
        click(wechat.findViewById(R.id.tv_add));
        Intent add = next(accounts);
        assertEquals(1, add.getIntExtra("intent_type", -1));

        // Pay type 1 hides the bank name row, so a WeChat account needs only a name and an
        // account.
        AddBankActivity addBank = start(AddBankActivity.class, add);
        assertEquals(View.GONE, addBank.findViewById(R.id.lin_bankename).getVisibility());
        ((EditText) addBank.findViewById(R.id.et_user_name)).setText("张伟");
        ((EditText) addBank.findViewById(R.id.et_account)).setText("zw_wechat");
        click(addBank.findViewById(R.id.btn_submit));
        assertTrue(addBank.isFinishing());
        // The WeChat page lists the new account once the add screen finishes, without being
        // started again.
        assertTrue(texts(wechat).contains("zw_wechat"));

        // Tapping the first account row while choosing closes the screen and stores the account as
        // chosen, with pay type 1.
        click(((android.view.ViewGroup) wechat.findViewById(R.id.ll_account)).getChildAt(0));
        assertTrue(accounts.isFinishing());
        JsonObject bound = server.store.find("accounts", "account", "zw_wechat");
        assertEquals(1, bound.get("payType").getAsInt());
        assertTrue(bound.get("chosen").getAsBoolean());
    }

    @Test
    public void bankCardRules() {
        // intent_type 2 is the bank card form, which also asks for the bank name.
        AddBankActivity addBank = start(AddBankActivity.class, new Intent().putExtra("intent_type", 2));
        EditText name = addBank.findViewById(R.id.et_user_name);
        EditText bank = addBank.findViewById(R.id.et_bank_name);
        EditText card = addBank.findViewById(R.id.et_account);
        name.setText("张伟");
        card.setText("6222021234567890");
        click(addBank.findViewById(R.id.btn_submit));
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        bank.setText("工商银行");
        // With the bank filled in, the short number "1234" is refused as an invalid card number.
        card.setText("1234");
        click(addBank.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // A well-formed number is still refused because it is already bound; the screen stays open
        // and member 1 keeps 2 accounts.
        card.setText("6225880012345678");
        click(addBank.findViewById(R.id.btn_submit));
        assertEquals("该账号已绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(addBank.isFinishing());
        assertEquals(2, server.store.where("accounts", "memberId", "1").size());
    }

    @Test
    public void incomeRecordsByState() {
        IncomeRecordActivity activity = start(IncomeRecordActivity.class, null);
        // course income, paid orders
        List<String> shown = texts(activity.findViewById(R.id.viewpager));
        assertTrue(shown.contains("赵磊") && shown.contains("孙丽"));
        // The course page lists paid orders only, so the order of 王芳 is left out.
        assertFalse(shown.contains("王芳"));

        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // The page switch is followed by idle() so that the second page's answers, which arrive
        // through the main looper, are shown before its view is read.
        idle();
        View mall = fragment(activity, 1).getView();
        assertTrue(texts(mall).contains("跳绳") && texts(mall).contains("沙袋"));
        // The settled tab shows settled mall income, such as gloves and training wear, and hides
        // the rope that the default tab listed.
        click(tab(mall, "已结算"));
        assertTrue(texts(mall).contains("专业拳击手套") && texts(mall).contains("速干训练服"));
        assertFalse(texts(mall).contains("跳绳"));

        click(activity.findViewById(R.id.iv_return));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawalRulesPage() {
        WithdrawalRulesActivity activity = start(WithdrawalRulesActivity.class, null);
        String html = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("单笔提现不低于 10 元"));
    }

    // ---- helpers ----

    static String text(android.app.Activity activity, int id) {
        // Both overloads cast the view with this id to TextView and return its text as a String; a
        // view that is not a TextView fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }


    static Intent next(android.app.Activity activity) {
        // Takes the next activity that this activity started, as recorded by Robolectric, so each
        // call gives the following start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View page(GetCashActivity activity, int index) {
        // Takes the pager's child at this position as the page for that index.
        return ((ViewPager) activity.findViewById(R.id.viewpager)).getChildAt(index);
    }

    private static View accountPage(BandingBankCardActivity activity, int payType) {
        // Picks the fragment whose "payType" argument equals the one asked for, so the page is
        // found by pay type and not by position; fragments without arguments are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("payType", -1) == payType) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for pay type " + payType);
    }

    private static Fragment fragment(IncomeRecordActivity activity, int index) {
        // Relies on the order of the fragment manager's list to map a page index to its fragment.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    private static View tab(View root, String title) {
        // Returns the first touchable ViewGroup whose texts include the title, so the whole tab is
        // clicked and not just its label.
        for (View v : root.getTouchables()) {
            if (v instanceof android.view.ViewGroup && texts(v).contains(title)) {
                return v;
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
