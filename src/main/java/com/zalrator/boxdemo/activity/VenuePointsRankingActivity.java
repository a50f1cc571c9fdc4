/*
 * Shows a paged points ranking for one venue, with the current student's own score and rank above
 * the list. initData reads the venue id from the launching intent, starts the first page request
 * and attaches the adapter to the shared datas list. The pull-to-refresh and load-more listeners
 * set state and page, then call the same request method. Its callbacks read state to decide
 * whether to replace or append rows, and showRankingList reads it to decide how to redraw. page,
 * total and state are shared by all these calls, so each caller sets state and page before
 * venuePointsRanking runs.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.VenueRankingAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenueIntegralBean;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class VenuePointsRankingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_myRank)
    TextView tvMyRank;
    @BindView(R.id.tv_myScore)
    TextView tvMyScore;
    @BindView(R.id.recycler_ranking)
    RecyclerView recyclerRanking;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /*成员变量*/
    private String venueId;
    private VenueRankingAdapter mAdapter;
    /**
     * Decides how a response is merged: any value other than STATE_MORE replaces the list, and
     * STATE_MORE appends to it. It holds one of the three constants declared below.
     */
    private int state = 0;//默认状态0=进第一次，1=刷新加载，2=上拉加载
    /**
     * 1-based page number sent as pageNum. It is increased before a load-more request and
     * decreased again if that request fails.
     */
    private int page = 1;
    private final int size = 10;
    /**
     * Total row count reported by the server, used with size to find the last page.
     */
    private int total;
    /**
     * The same list object is handed to mAdapter, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private ArrayList<VenueIntegralBean> datas = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;


    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_venue_points_ranking);
    }

    @Override
    protected void initData() {
        super.initData();
        venueId = getIntent().getStringExtra("intent_data");
        tvTitle.setText("总排行榜");
        venuePointsRanking();
        // The cut-off text shows the device's date at the moment the page opens, formatted as
        // year, month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        String format = sdf.format(calendar.getTime());
        tvTime.setText("“数据截止"+format+"”");
        mAdapter = new VenueRankingAdapter(datas);
        recyclerRanking.setLayoutManager(new LinearLayoutManager(this));
        recyclerRanking.setItemAnimator(new DefaultItemAnimator());
        recyclerRanking.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Rounds up to whole pages: total 25 with size 10 gives 25/10 = 2, plus 1 for the
                // remainder 5, so 3 pages; total 20 gives exactly 2. Before the first response
                // total is 0, so lastPage is 0 and the footer reports no more data.
                int lastPage = total / size + ((total % size) == 0 ? 0 : 1);
                if (page < lastPage) {
                    loadMoreData();
                } else refreshlayout.finishLoadMoreWithNoMoreData();
            }
        });
    }
    /*
    * 方法功能：总排行榜
    * */
    private void venuePointsRanking() {
        // The dialog shown here is dismissed in both the success and the error callback.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("venueId", venueId);
        jsonObject.addProperty("pageNum",page);
        jsonObject.addProperty("pageSize",size);
        final RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,jsonObject);
        Observable observable = ApiUtils.getApi()
                .venuePointsRanking(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                // Only a load-more response keeps the existing rows; the first load and a refresh
                // replace them with the new page.
                if (state != STATE_MORE) {
                    datas.clear();
                }
                dismissLoadingDialog();
                if (result != null) {
                    DataInfo data = result.getData();
                    List<VenueIntegralBean> venueRanking = data.getVenueRankingList().getList();
                    VenueIntegralBean studentRank = data.getStudentRank();
                    datas.addAll(venueRanking);
                    // total is overwritten on every successful response, so the last-page check
                    // follows the latest count.
                    total = data.getVenueRankingList().getTotal();
                    if(studentRank != null){
                        // A negative score is shown as 0 and a negative rank as a placeholder
                        // text; when studentRank is null, both views keep their earlier text.
                        if (studentRank.getTotalIntegral()>=0) {
                            tvMyScore.setText(""+studentRank.getTotalIntegral());
                        }else tvMyScore.setText(0 +"");
                        if (studentRank.getRank() >= 0) {
                            tvMyRank.setText(studentRank.getRank() + "名");
                        } else tvMyRank.setText("未知");
                    }
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // keeps spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showRankingList();

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first load or refresh empties the list. A failed load-more keeps its
                // rows and undoes the page increment, so the next attempt asks for the same page
                // again.
                if (state != STATE_MORE) {
                    datas.clear();
                } else {
                    page = page - 1;
                }
                showRankingList();
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false,true);
    }
    /*
    * 方法功能：加载更多
    *
    *
    * */
    private void loadMoreData() {
        // state and page must be set before the request, which reads both. For example, after page
        // 1 this asks for page 2 and appends it.
        state = STATE_MORE;
        page = page + 1;
        venuePointsRanking();
    }
    /*
    * 方法功能：刷新
    *
    *
    * */
    private void refreshData() {
        // Going back to page 1 in refresh state makes the response replace the list and scroll to
        // the top.
        state = STATE_REFRESH;
        page = 1;
        venuePointsRanking();
    }

    /*
    *  方法功能：接收到学生的排行榜数据刷新界面
    *
    *
    * */
    private void showRankingList() {
        // Every state redraws the whole list; refresh also scrolls back to the first row.
        switch (state) {
            case STATE_NORMAL:
                mAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                mAdapter.notifyDataSetChanged();
                recyclerRanking.scrollToPosition(0);
                break;
            case STATE_MORE:
                mAdapter.notifyDataSetChanged();
                break;

        }
    }

    private void showData() {
        switch (state) {
            case STATE_NORMAL:
                break;
            case STATE_REFRESH:
                break;
            case STATE_MORE:
                break;
        }
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * 打开场馆积分排行榜页面
     */
    public static void startActivity(Context context, String venueId) {
        Intent intent = new Intent(context, VenuePointsRankingActivity.class);
        intent.putExtra("intent_data", venueId);
        context.startActivity(intent);
    }

    /**
     * The back icon closes this page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
