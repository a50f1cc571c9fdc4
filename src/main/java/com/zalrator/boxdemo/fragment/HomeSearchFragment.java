/*
 * Shows two kinds of search suggestion and turns a tap on either into a SeachEvent on the default
 * EventBus, carrying the chosen text, so whoever subscribes to that event runs the search. History
 * entries are read once in initData from preferences under a per-account key. That key is
 * rewritten as a JSON array of strings whenever an entry is deleted. Hot terms come from a server
 * request and are laid out as tags in a flow layout. initData builds the history list first and
 * requests the hot terms last, so the reply always finds its views ready.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.HomeFindAdpater;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.SeachEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.XCFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The search suggestions: hot search terms and this account's search history. Tapping one posts
 * it as a SeachEvent for the result lists; a history entry can be deleted.
 */
public class HomeSearchFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;

    /**
     * The adapter is built over this same list object, so removing an entry here and notifying the
     * adapter is what updates the screen; the field must not be reassigned.
     */
    private List<String> historyList = new ArrayList<>();
    private HomeFindAdpater mHistoryAdapter;
    /**
     * Set in initData: an account "abc" gives "history_search" + "abc", while an empty account
     * gives the bare prefix, shared by every user without an account.
     */
    private String historyKey;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_home_search);
    }

    @Override
    protected void initData() {
        super.initData();
        String account = BaseActivity.getUserInfo(mContext).getMemberAccount();
        historyKey = "history_search" + (TextUtils.isEmpty(account) ? "" : account);
        // The empty default means nothing is stored, and nothing is parsed.
        String stored = PreferencesUtils.getInstance().getString(historyKey, "");
        if (!TextUtils.isEmpty(stored)) {
            // The anonymous TypeToken subclass carries the full List<String> type to Gson, so the
            // entries come back as strings; the null check below keeps a stored JSON null out of
            // addAll.
            List<String> list = new Gson().fromJson(stored, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                historyList.addAll(list);
            }
        }
        mHistoryAdapter = new HomeFindAdpater(mContext, historyList);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(mHistoryAdapter);
        // One listener serves both the row and its delete icon; the clicked view's id tells them
        // apart, and any other id does nothing.
        mHistoryAdapter.setonclicklister(new ListOnclickLister() {
            @Override
            public void onclick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        EventBus.getDefault().post(new SeachEvent(historyList.get(position)));
                        break;
                    case R.id.deletet_image:
                        // Removes the entry, redraws the list and stores the whole remainder, so
                        // the next initData reads the shortened history: ["a","b"] with position 0
                        // deleted is stored as ["b"].
                        historyList.remove(position);
                        mHistoryAdapter.notifyDataSetChanged();
                        PreferencesUtils.getInstance().putString(historyKey, new Gson().toJson(historyList));
                        break;
                }
            }
        });
        getHotSearch();
    }

    private void getHotSearch() {
        // The hot-term request is built from an empty JSON object.
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, new JsonObject());
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().hotSearch(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // showHotSearch copes with a null or empty term list by hiding the block.
                showHotSearch(result.getData().getHotData());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * One tag per hot term; the block stays hidden when there is none.
     */
    private void showHotSearch(List<String> hotData) {
        // Old tags are cleared before the empty check, so a later empty reply also removes tags
        // shown earlier.
        xcflowlayout.removeAllViews();
        if (hotData == null || hotData.isEmpty()) {
            ll_hot.setVisibility(View.GONE);
            return;
        }
        ll_hot.setVisibility(View.VISIBLE);
        // One params object is shared by every tag; the margins are raw pixel values, not scaled
        // by screen density.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 5;
        params.bottomMargin = 5;
        for (String term : hotData) {
            View tag = UIUtils.inflate(mContext, R.layout.item_homefindbq);
            TextView text = tag.findViewById(R.id.text);
            text.setText(term);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The term is read back from the clicked view and trimmed, so surrounding
                    // spaces are dropped; history taps post their stored text as it is.
                    EventBus.getDefault().post(new SeachEvent(((TextView) v).getText().toString().trim()));
                }
            });
            xcflowlayout.addView(tag, params);
        }
    }
}
