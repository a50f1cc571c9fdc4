/*
 * Builds the withdrawal-account screen as three swipeable pages, each an AccountFragment that
 * loads the member's accounts of one pay type from the server and lists them as inflated rows. The
 * page index given by getItem becomes the pay type, and both it and the choose flag travel through
 * the fragment's arguments. While a page's view exists it listens on EventBus for UpdateBank and
 * reloads its list. In choose mode a tapped row is sent to the server as the chosen account, and
 * the host screen closes once the server replies.
 */
package com.zalrator.boxdemo.adpater;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddBankActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.AccountBean;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.UpdateBank;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import io.reactivex.Observable;

/**
 * The three pages of the withdrawal accounts screen: Alipay, WeChat and bank cards. Each page
 * lists the member's accounts of its type and adds one; when choosing (isChoose), tapping an
 * account makes it the one withdrawals of that type go to and closes the screen.
 */
public class BandingPagerAdpater extends FragmentPagerAdapter {
    /**
     * Same for all three pages: passed to every fragment so rows are tappable only when the screen
     * was opened to pick an account.
     */
    private final boolean isChoose;

    public BandingPagerAdpater(FragmentManager fm, boolean isChoose) {
        super(fm);
        this.isChoose = isChoose;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, 1 or 2 is used directly as the page's pay type.
        return AccountFragment.newInstance(position, isChoose);
    }

    @Override
    public int getCount() {
        // Must stay equal to the length of ADD_TEXT, which is indexed by the pay type taken from
        // the position.
        return 3;
    }

    /** One page: the accounts of one pay type (0 Alipay, 1 WeChat, 2 bank card). */
    public static class AccountFragment extends BaseFragment {
        /**
         * Indexed by payType, so the order must match the pages: payType 2 gives the bank-card
         * label.
         */
        private static final String[] ADD_TEXT = {"添加支付宝账号", "添加微信账号", "添加银行卡"};
        private int payType;
        private boolean isChoose;
        private LinearLayout list;

        /**
         * Values go into the arguments bundle rather than fields so the fragment still has them
         * when Android re-creates it from saved state.
         */
        public static AccountFragment newInstance(int payType, boolean isChoose) {
            AccountFragment fragment = new AccountFragment();
            Bundle args = new Bundle();
            args.putInt("payType", payType);
            args.putBoolean("isChoose", isChoose);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View initView(Context context) {
            return UIUtils.inflate(context, R.layout.fragment_banding_account);
        }

        @Override
        protected void initData() {
            super.initData();
            // Read here, not in newInstance, because only the arguments survive re-creation.
            payType = getArguments().getInt("payType");
            isChoose = getArguments().getBoolean("isChoose");
            list = mContentView.findViewById(R.id.ll_account);
            TextView add = mContentView.findViewById(R.id.tv_add);
            add.setText(ADD_TEXT[payType]);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add screen is told which type to add, so it matches the page it was
                    // opened from.
                    AddBankActivity.startactivity(mContext, payType);
                }
            });
            // Registered only after the views exist, because updateBank rebuilds the list view.
            EventBus.getDefault().register(this);
            loadAccounts();
        }

        @Override
        public void onDestroyView() {
            // Paired with the register in initData so a destroyed view no longer receives reload
            // events.
            EventBus.getDefault().unregister(this);
            super.onDestroyView();
        }

        /** An account was added: the list is loaded again. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void updateBank(UpdateBank event) {
            loadAccounts();
        }

        private void loadAccounts() {
            JsonObject params = new JsonObject();
            // The server returns only accounts of this page's type.
            params.addProperty("payType", payType);
            Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                    .accountList(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                @Override
                protected void _onNext(StatusCode<DataInfo> result) {
                    // A reply without data is passed on as null, which showAccounts renders as an
                    // empty list.
                    showAccounts(result.getData() == null ? null : result.getData().getAccountList());
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }

        private void showAccounts(List<AccountBean> accounts) {
            // Old rows are removed first so a reload after UpdateBank does not append duplicates.
            list.removeAllViews();
            if (accounts != null) {
                for (final AccountBean account : accounts) {
                    View row = UIUtils.inflate(mContext, R.layout.item_banding_account);
                    ((TextView) row.findViewById(R.id.tv_name)).setText(account.getUserName());
                    ((TextView) row.findViewById(R.id.tv_account)).setText(
                            account.getBankName() == null || account.getBankName().isEmpty()
                                    ? account.getAccount() : account.getBankName() + "  " + account.getAccount());
                    // Marks the account currently chosen for withdrawals of this type.
                    row.findViewById(R.id.tv_state).setVisibility(account.isChosen() ? View.VISIBLE : View.GONE);
                    // Outside choose mode rows get no click listener and are display only.
                    if (isChoose) {
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                chooseAccount(account);
                            }
                        });
                    }
                    list.addView(row);
                }
            }
            // Checked after the loop, so a null list and an empty list both show the no-accounts
            // notice.
            mContentView.findViewById(R.id.tv_no_message).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        }

        private void chooseAccount(AccountBean account) {
            JsonObject params = new JsonObject();
            // Only the account id is sent; the server already knows the account's type.
            params.addProperty("accountId", account.getAccountId());
            Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                    .chooseAccount(HttpUtil.getRequsetBean(mContext, params))
                    .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
                @Override
                protected void _onNext(StatusCode<DataInfo> result) {
                    // The reply may arrive after the fragment left its activity, so the host is
                    // finished only while it is still attached.
                    if (getActivity() != null) {
                        ((Activity) mContext).finish();
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.makeText(message);
                }
            }, "", lifecycleSubject, false, true);
        }
    }
}
