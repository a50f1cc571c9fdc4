/*
 * Shows one withdrawal page per pay type plus a records page inside a ViewPager whose pages are
 * built once and kept in pages. Each onResume fetches the chosen accounts, the wallet and the
 * records again. The account and wallet answers both end in showPages, which redraws the three
 * withdrawal pages from accounts and available, so those answers may arrive in any order. A submit
 * posts the pay type, the account of that type and the typed amount; on success it refreshes the
 * wallet and records and moves to the records tab. The tab headers follow the pager through
 * showTab, whether the user swipes or taps a header.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AccountBean;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.WithdrawalBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Withdraw cash. Tabs 1 to 3 withdraw to the chosen Alipay, WeChat or bank card account (tapping
 * the account opens the account list to choose or bind one); tab 4 lists the withdrawals made.
 * A withdrawal is only recorded on the server, under review; the wallet freezes its amount.
 */
public class GetCashActivity extends BaseActivity {
    /**
     * The index is the pay type: 0, 1 and 2 select the page, the slot in accounts and the name
     * shown on a withdrawal record.
     */
    private static final String[] PAY_NAMES = {"支付宝", "微信", "银行卡"};

    TextView titlename;
    ViewPager mviewpager;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    View view1;
    View view2;
    View view3;
    View view4;

    /**
     * Positions 0 to 2 are the withdrawal pages in PAY_NAMES order and position 3 is the records
     * page; loadRecords and showPages reach into these views by position.
     */
    private final List<View> pages = new ArrayList<>();
    /** The chosen account of each pay type, null when none is bound. */
    private final AccountBean[] accounts = new AccountBean[3];
    /**
     * Text as received from the wallet, kept as a string so the all button can copy it into the
     * amount field unchanged; it stays 0.00 until a wallet answer carries a wallet.
     */
    private String available = "0.00";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_cash);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("提现");
        for (int i = 0; i < PAY_NAMES.length; i++) {
            pages.add(cashPage(i));
        }
        pages.add(UIUtils.inflate(mContext, R.layout.item_withdrawal_records));
        // The adapter hands out the prebuilt views instead of creating new ones, so whatever is
        // typed into a page lives in that single view.
        mviewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // A limit equal to the page count keeps every page attached, so the pager does not remove
        // and re-add pages while switching tabs.
        mviewpager.setOffscreenPageLimit(pages.size());
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Highlights the first tab at start, because the page listener is only told about later
        // page changes.
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chosen accounts may have changed on the account screen.
        loadAccounts();
        // The three requests are independent, and each redraws only what it fetched.
        loadWallet();
        loadRecords();
    }

    @Override
    protected void onNetReload(View v) {
    }

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, GetCashActivity.class));
    }

    /**
     * Header ids map to pages 0 to 3; setCurrentItem then fires onPageSelected, which repaints the
     * headers. An unknown id does nothing.
     */
    void choicetitle(View view) {
        switch (view.getId()) {
            case R.id.layout_1:
                mviewpager.setCurrentItem(0);
                break;
            case R.id.layout_2:
                mviewpager.setCurrentItem(1);
                break;
            case R.id.layout_3:
                mviewpager.setCurrentItem(2);
                break;
            case R.id.layout_4:
                mviewpager.setCurrentItem(3);
                break;
        }
    }

    void overnowactivity() {
        finish();
    }

    private void showTab(int position) {
        TextView[] texts = {text1, text2, text3, text4};
        View[] lines = {view1, view2, view3, view4};
        for (int i = 0; i < texts.length; i++) {
            // The chosen tab gets red text and a visible underline; INVISIBLE on the others keeps
            // their underline space, so the headers do not shift.
            texts[i].setTextColor(i == position ? Color.parseColor("#D52E21") : Color.parseColor("#595959"));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The page that withdraws to the chosen account of one pay type. */
    private View cashPage(final int payType) {
        final View page = UIUtils.inflate(mContext, R.layout.item_get_cash_page);
        final EditText etMoney = page.findViewById(R.id.et_money);
        // Opens the account screen for this pay type; whatever is chosen there shows up through
        // loadAccounts when this screen resumes.
        page.findViewById(R.id.tv_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BandingBankCardActivity.startactivity(mContext, true, payType);
            }
        });
        page.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMoney.setText(available);
            }
        });
        page.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two checks run here, in order: a non-empty amount, then a bound account of this
                // type. The amount is then sent as typed.
                String amount = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.makeText("请输入提现金额");
                } else if (accounts[payType] == null) {
                    ToastUtils.makeText("请先选择提现账号");
                } else {
                    applyWithdrawal(payType, amount, etMoney);
                }
            }
        });
        return page;
    }

    @SuppressLint("SetTextI18n")
    private void showPages() {
        // Only the three withdrawal pages are redrawn; the records page at position 3 has no
        // account label.
        for (int i = 0; i < PAY_NAMES.length; i++) {
            View page = pages.get(i);
            AccountBean account = accounts[i];
            TextView tvAccount = page.findViewById(R.id.tv_account);
            if (account == null) {
                tvAccount.setText("请选择" + PAY_NAMES[i] + "提现账号");
            } else {
                tvAccount.setText("到账账号：" + accountName(account));
            }
            ((TextView) page.findViewById(R.id.tv_available)).setText("可提现金额 ￥" + available);
        }
    }

    /**
     * Joins name and account with two spaces and puts the bank name in front when there is one:
     * user A, account 123 and bank B give B  A  123, and with no bank name just A  123.
     */
    static String accountName(AccountBean account) {
        String name = account.getUserName() + "  " + account.getAccount();
        return TextUtils.isEmpty(account.getBankName()) ? name : account.getBankName() + "  " + name;
    }

    private void applyWithdrawal(int payType, String amount, final EditText etMoney) {
        JsonObject params = new JsonObject();
        params.addProperty("payType", payType);
        // The caller has just checked that the account of this type is non-null.
        params.addProperty("accountId", accounts[payType].getAccountId());
        // The amount goes as the trimmed text the user typed, with no number conversion.
        params.addProperty("amount", amount);
        showLoadingDialog();
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .applyWithdrawal(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                ToastUtils.makeText("提现申请已提交，请等待审核");
                // After success the field is cleared and the wallet and records are fetched again,
                // since the balance changed; the pager then shows the records tab.
                etMoney.setText("");
                loadWallet();
                loadRecords();
                mviewpager.setCurrentItem(3);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void loadAccounts() {
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .accountList(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // All three slots are cleared first, so an account no longer chosen on the server
                // stops showing; a type with no chosen account ends up null.
                accounts[0] = accounts[1] = accounts[2] = null;
                if (result.getData() != null && result.getData().getAccountList() != null) {
                    for (AccountBean a : result.getData().getAccountList()) {
                        // Only chosen accounts with a pay type from 0 to 2 are kept; if two chosen
                        // accounts share a type, the later one in the list wins.
                        if (a.isChosen() && a.getPayType() >= 0 && a.getPayType() < accounts.length) {
                            accounts[a.getPayType()] = a;
                        }
                    }
                }
                showPages();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void loadWallet() {
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .myWallet(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                if (result.getData() != null && result.getData().getWallet() != null) {
                    // A missing wallet keeps the previous amount rather than resetting it.
                    available = result.getData().getWallet().getCanWithdrawalMoney();
                }
                showPages();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void loadRecords() {
        JsonObject params = new JsonObject();
        // Only the first page of fifty records is requested; older records are not shown.
        params.addProperty("pageNum", 1);
        params.addProperty("pageSize", 50);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .withdrawalList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                View page = pages.get(3);
                LinearLayout list = page.findViewById(R.id.ll_records);
                // Old rows are removed first, so each reload replaces the list instead of adding
                // to it.
                list.removeAllViews();
                List<WithdrawalBean> records = result.getData() == null || result.getData().getWithdrawalList() == null
                        ? null : result.getData().getWithdrawalList().getList();
                if (records != null) {
                    for (WithdrawalBean w : records) {
                        View row = UIUtils.inflate(mContext, R.layout.item_withdrawal_record);
                        // A pay type outside 0 to 2 shows no pay name, only the account.
                        String payName = w.getPayType() >= 0 && w.getPayType() < PAY_NAMES.length ? PAY_NAMES[w.getPayType()] : "";
                        ((TextView) row.findViewById(R.id.tv_money)).setText("￥" + w.getAmount());
                        ((TextView) row.findViewById(R.id.tv_state)).setText(w.getState());
                        ((TextView) row.findViewById(R.id.tv_account)).setText(payName + "  " + w.getAccount());
                        ((TextView) row.findViewById(R.id.tv_time)).setText(w.getCreateTime());
                        list.addView(row);
                    }
                }
                // The empty notice shows whenever no row was added, including when the answer had
                // no list at all.
                page.findViewById(R.id.tv_no_message).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
