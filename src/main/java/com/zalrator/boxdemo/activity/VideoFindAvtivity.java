/*
 * Shows a search field over a list of earlier searches, read from preferences as a JSON string
 * array, and hands any non-blank query to the results screen. initData wires the keyboard search
 * key, the search button and each history row to the one search method, so all three share the
 * same empty check. The history list is reloaded at start, after the clear button, and whenever an
 * UpdateHistoryEvent arrives on the main thread. The event bus registration made in initData lasts
 * until onDestroy.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.event.UpdateHistoryEvent;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Find boxing videos: a search box and the searches made before (kept per account by
 * HomeSearchResultThreeActivity, which shows the results).
 */
public class VideoFindAvtivity extends BaseActivity {
    private EditText etSearch;
    private View llHistory;
    /**
     * Backing list owned by historyAdapter; loadHistory clears and refills it in place, so the
     * adapter keeps the same list instance and only needs notifyDataSetChanged.
     */
    private final List<String> historyList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, VideoFindAvtivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_find);
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        etSearch = findViewById(R.id.et_search);
        llHistory = findViewById(R.id.ll_search_history);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearch.getText().toString().trim());
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing an empty string makes loadHistory skip parsing and leave the list empty,
                // which also hides the history block.
                PreferencesUtils.getInstance().putString(historyKey(), "");
                loadHistory();
            }
        });
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_find_history, historyList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // History entries are searched exactly as stored, without the trim that is applied
                // to typed text.
                search(historyList.get(position));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(historyAdapter);
        loadHistory();
    }

    private void search(String keyword) {
        // A query of only spaces has already been trimmed to "" by the callers, so it stops here
        // with a prompt.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.makeText("请输入搜索内容");
            return;
        }
        HomeSearchResultThreeActivity.startactivity(mContext, keyword);
    }

    /** The same key HomeSearchResultThreeActivity writes the history under. */
    private String historyKey() {
        String account = getUserInfo(mContext).getMemberAccount();
        // An empty account gives the bare prefix, so every session without an account shares one
        // history; for account "abc" the key is the prefix followed by "abc".
        return "history_three_user" + (TextUtils.isEmpty(account) ? "" : account);
    }

    private void loadHistory() {
        historyList.clear();
        String json = PreferencesUtils.getInstance().getString(historyKey(), "");
        if (!TextUtils.isEmpty(json)) {
            // The stored value is parsed as a JSON array of strings; Gson returns null for a
            // literal null, hence the check below.
            List<String> saved = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (saved != null) {
                historyList.addAll(saved);
            }
        }
        // The whole history block is hidden when nothing was loaded.
        llHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHistory(UpdateHistoryEvent event) {
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNetReload(View v) {
    }
}
