/*
 * Shows the member's team, loaded from the myTeam API, in a list whose adapter comes from
 * MyTeamActivity and is tied to the letter bar and its popup text. initData sets up the adapter
 * and the pull-to-refresh listener, then loads once. Each pull to refresh calls the same myTeam()
 * request. That request ends the refresh whether it succeeds or fails, and on success replaces the
 * whole list.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MyTeamActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TeamBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.QuickLocationBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * A team list page: the members of my team, A to Z with the letter bar, pull to refresh.
 */
public class OnthespotRecordFragmnet4 extends BaseFragment {
    ListView listView;
    QuickLocationBar mQuicLocationBar;
    RefreshLayout refreshLayout;
    TextView dialog;

    private MyTeamActivity.TeamAdapter adapter;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(context, R.layout.fragment_onthespot_record);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter must exist and be set on the list before bindLetters, which hands it the
        // letter bar, the popup text and the list it scrolls.
        adapter = new MyTeamActivity.TeamAdapter(mContext);
        listView.setAdapter(adapter);
        adapter.bindLetters(mQuicLocationBar, dialog, listView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                myTeam();
            }
        });
        // First load on entry; later loads come only from pull to refresh.
        myTeam();
    }

    private void myTeam() {
        // The request body is an empty JSON object, so the server picks the team from the request
        // wrapper that HttpUtil builds for this context.
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .myTeam(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // The refresh ends before the list is filled, so a pull is released even if the
                // data turns out empty.
                refreshLayout.finishRefresh();
                // A fresh list is built on every response: a null data or null team list gives an
                // empty list, which clears the adapter instead of keeping the old rows.
                List<TeamBean> members = new ArrayList<>();
                if (result.getData() != null && result.getData().getTeamList() != null) {
                    members.addAll(result.getData().getTeamList());
                }
                adapter.setData(members);
            }

            @Override
            protected void _onError(String message) {
                // On failure the old rows stay on screen; only the spinner stops and the message
                // is shown.
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
