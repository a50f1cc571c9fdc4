/*
 * Runs a search screen with two modes: a panel of hot-search tags and saved history rows, and a
 * tabbed ViewPager of two result fragments. initData builds the pager and the history list, then
 * requests hot-search terms from the server and loads this account's history from preferences.
 * Either source, when non-empty, shows the panel and hides the pager. Tapping search after typing,
 * tapping a history row, or tapping a hot tag each hide the panel, show the pager and post the
 * term as a SeachEvent on the default EventBus. History is stored in preferences as a JSON string
 * list under a key of "history_search" plus the member account.
 */
package com.zalrator.boxdemo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.adpater.HomeFindAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.SeachEvent;
import com.zalrator.boxdemo.fragment.HomeSearchSchoolFragment;
import com.zalrator.boxdemo.fragment.HomeSearchVideoFragment;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.XCFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFindActivity extends BaseActivity {

    @BindView(R.id.iv_back_activity)
    ImageView ivBackActivity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_home_title)
    XTabLayout tabHomeTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages in tab order: HomeSearchVideoFragment at index 0 and HomeSearchSchoolFragment at index
     * 1, matching the two tab labels added in initData.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    private HomeSearchVideoFragment mHomeSearchVideoFragment;
    private HomeSearchSchoolFragment mHomeSearchSchoolFragment;
    @BindView(R.id.input_find_data)
    EditText inputFindData;
    /**
     * Backs the history RecyclerView and is never reassigned; the delete handler removes from it
     * and immediately saves the whole list back to preferences.
     */
    private List<String> historyList = new ArrayList<>();
    private HomeFindAdpater homeFindAdpater;
    /**
     * Last term posted as a SeachEvent; all three search paths write it.
     */
    private String searchMessage;
    @BindView(R.id.flow_layout)
    XCFlowLayout flowLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout llHotSearch;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    /**
     * Account part of the history key, set in setHistorySearchData during initData and read again
     * whenever a history row is deleted.
     */
    private String memberAccount;
    /**
     * Created the first time the hot-search request subscribes and reused afterwards; onDestroy
     * dismisses it and drops the reference.
     */
    private Dialog mLoadingDialog;


    @Override
    protected void initView() {
        // initData reads the @BindView fields, so they must be bound after this layout is set and
        // before initData runs.
        setContentView(R.layout.activity_homefind);
    }

    @Override
    protected void initData() {
        super.initData();
        mHomeSearchVideoFragment = new HomeSearchVideoFragment();
        mHomeSearchSchoolFragment = new HomeSearchSchoolFragment();
        fragments.add(mHomeSearchVideoFragment);
        fragments.add(mHomeSearchSchoolFragment);
        tabHomeTitle.addTab(tabHomeTitle.newTab().setText("视频"));
        tabHomeTitle.addTab(tabHomeTitle.newTab().setText("馆校"));

        // The same two labels go to the adapter as page titles; setupWithViewPager then links tabs
        // to pages, and tab 0 is selected so the first fragment shows.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"视频", "馆校"});
        viewpager.setAdapter(pagerAdapter);
        tabHomeTitle.setupWithViewPager(viewpager);
        tabHomeTitle.getTabAt(0).select();

        homeFindAdpater = new HomeFindAdpater(mContext, historyList);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(homeFindAdpater);
        // Row clicks: the ll_item id searches with that history entry, and the deletet_image id
        // removes the entry, refreshes the list and rewrites the whole list as JSON under the
        // account key.
        homeFindAdpater.setonclicklister(new ListOnclickLister() {
            @Override
            public void onclick(View view, int postion) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        llSearch.setVisibility(View.GONE);
                        viewpager.setVisibility(View.VISIBLE);
                        searchMessage = historyList.get(postion);
                        if (searchMessage.isEmpty()) {
                            searchMessage = "";
                        }
                        EventBus.getDefault().post(new SeachEvent(searchMessage));
                        break;
                    case R.id.deletet_image:
                        historyList.remove(postion);
                        homeFindAdpater.notifyDataSetChanged();
                        PreferencesUtils.getInstance().putString("history_search" + memberAccount, new Gson().toJson(historyList));
                        break;
                }
            }
        });

        // setHistorySearchData calls notifyDataSetChanged on homeFindAdpater, so the adapter must
        // already exist; the hot-search reply arrives asynchronously, so its tags may appear after
        // the history rows.
        getHotSearch();
        setHistorySearchData();
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    public static void startActivity(Context mContext) {
        // Opens this screen with a plain intent that carries no extras.
        mContext.startActivity(new Intent(mContext, HomeFindActivity.class));
    }


    @OnClick(R.id.iv_back_activity)
    public void onIvBackActivityClicked() {
        finish();
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        // The panel is swapped for the pager before the event is posted, so the pager is already
        // visible when the term goes out.
        llSearch.setVisibility(View.GONE);
        viewpager.setVisibility(View.VISIBLE);
        // Input is trimmed, so "  shoes " is posted as "shoes" and all-space input as an empty
        // term; an empty term is still posted.
        searchMessage = inputFindData.getText().toString().trim();
        if (searchMessage.isEmpty()) {
            searchMessage = "";
        }
        EventBus.getDefault().post(new SeachEvent(searchMessage));
    }

    private void getHotSearch() {
        JsonObject jsonObject = new JsonObject();
        // The request body carries only memberId; HttpUtil.getRequsetBean wraps it into the
        // RequestBean the hotSearch call takes.
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable =
                ApiUtils.getApi()
                        .hotSearch(requsetBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (mLoadingDialog == null) {
                                    mLoadingDialog = LoadingDialogUtils.createLoadingDialog(mContext, "");
                                }
                                LoadingDialogUtils.show(mLoadingDialog);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> data) {
                // Both the success handler and the error handler close the dialog that
                // doOnSubscribe opened.
                if (data != null) {
                    List<String> hotData = data.getData().getHotData();
                    initChildViews(hotData);
                }
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                LoadingDialogUtils.closeDialog(mLoadingDialog);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void initChildViews(List<String> data) {
        // Only a list with at least one term changes the views; a null or empty list leaves
        // whatever setHistorySearchData showed.
        if (data != null
                && data.size() >= 1) {
            llSearch.setVisibility(View.VISIBLE);
            llHotSearch.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.INVISIBLE);

            // One params object with 10-pixel side margins and 5-pixel vertical margins is shared
            // by every tag added to the flow layout.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;
            // Each term gets its own inflated item_homefindbq view. For example, three terms add
            // three tags in list order, and each tag's click searches with its own trimmed text.
            for (int i = 0; i < data.size(); i++) {
                View rootView = UIUtils.inflate(mContext, R.layout.item_homefindbq);
                TextView tv = (TextView) rootView.findViewById(R.id.text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llSearch.setVisibility(View.GONE);
                        viewpager.setVisibility(View.VISIBLE);
                        searchMessage = ((TextView) v).getText().toString().trim();
                        if (searchMessage.isEmpty()) {
                            searchMessage = "";
                        }
                        EventBus.getDefault().post(new SeachEvent(searchMessage));
                    }
                });
                tv.setText(data.get(i));
                flowLayout.addView(rootView, layoutParams);
            }

        }
    }


    private void setHistorySearchData() {
        // A null or empty account becomes "", so the key is then just "history_search"; account
        // "abc" gives "history_searchabc".
        memberAccount = getUserInfo(mContext).getMemberAccount();
        if (TextUtils.isEmpty(memberAccount)) {
            memberAccount = "";
        }
        List<String> list = new ArrayList<>();
        String currentSearchData = PreferencesUtils.getInstance().getString("history_search" + memberAccount, "");
        if (!TextUtils.isEmpty(currentSearchData)) {
            // Gson can return null here, for example for the JSON literal null, which the null
            // check below handles.
            list = new Gson().fromJson(currentSearchData, new TypeToken<List<String>>() {
            }.getType());
        }
        historyList.clear();
        if (list != null && list.size() > 0) {
            historyList.addAll(list);
        }
        // Non-empty history shows the panel and its history section and hides the pager; empty
        // history leaves visibility unchanged.
        if (historyList != null && historyList.size() > 0) {
            llSearch.setVisibility(View.VISIBLE);
            llSearchHistory.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.INVISIBLE);
        }

        homeFindAdpater.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity is gone keeps its window
        // from leaking.
        if (null != mLoadingDialog) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}
