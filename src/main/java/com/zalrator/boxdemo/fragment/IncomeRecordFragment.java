/*
 * Shows a paged list of order records, filtered by a row of four tabs that each pick an order type
 * code, with pull-to-refresh and load-more. Every fetch goes through getData, which posts
 * memberId, page, size and type and handles the reply. refreshData and loadMoreData first set
 * state and page, and showData then reads state to choose between building the adapter, jumping
 * back to the top, or just showing appended rows. The fields page, state, total and datas carry
 * the paging position across these calls, so state must be set before each request is sent.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.IncomeRecordAdpater;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.OrderData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.MTabLayout;
import com.zalrator.boxdemo.view.YRecycleview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class IncomeRecordFragment extends BaseFragment {
    @BindView(R.id.main_lin)
    LinearLayout main_lin;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    /**
     * Tab labels in display order; the position of each is the index the tab listener switches on
     * to choose type.
     */
    String[] title={"已付款","已收货","已结算","已失效"};
    MTabLayout mTabLayout;
    private IncomeRecordAdpater madpater;
    /**
     * Record count from the last successful reply. It stays 0 until a reply arrives, which makes
     * the page count 0 and turns load-more into an immediate stop.
     */
    private int total;
    private static final int STATE_NORMAL=0;
    private static final int STATE_REFREH=1;
    private static final int STATE_MORE=2;

    // 2: 已付款, 5: 已收货, 10: 已结算, 11: 已失效
    private int type= 2;
   private int page=1;
    private final  int  size=20;
    /**
     * Tells the pending reply which flow it belongs to. It is set before the request and read by
     * the subscriber and by showData, and it starts at STATE_NORMAL for the first load.
     */
    private int state=STATE_NORMAL;
    /**
     * The one list given to the adapter; replies clear or extend it in place and then notify the
     * adapter.
     */
    private ArrayList<OrderData> datas=new ArrayList<>();
    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_mlist);
    }

    @Override
    protected void initData() {
        super.initData();
        // The tabs are built in code and inserted at index 0 of main_lin, so they sit above the
        // list.
        mTabLayout=new MTabLayout(mContext, title, new ListOnclickLister() {
            @Override
            public void onclick(View itemview, int pos) {
                mTabLayout.setseletPosition(pos);
                // A position outside 0 to 3 leaves type unchanged; any tab click restarts from
                // page 1.
                switch (pos){
                    case 0:
                        type= 2;
                        break;
                    case 1:
                        type= 5;
                        break;
                    case 2:
                        type= 10;
                        break;
                    case 3:
                        type= 11;
                        break;
                }
                refreshData();
            }
        });
        mTabLayout.unChoose();
        mTabLayout.steBackgound(R.color.c_f5f5f5);
        main_lin.addView(mTabLayout,0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recylerview.setRefreshAndLoadMoreListener(new YRecycleview.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Ceiling division: a total of 45 with size 20 gives 2, plus 1 for the remainder
                // of 5, so 3 pages. From page 2 the next page is loaded; on page 3 the load-more
                // indicator is simply stopped.
                int totalpage=total / size+ (total % size==0?0:1);
                if(page<totalpage)
                    loadMoreData();
                else
                    recylerview.setloadMoreComplete();
            }
        });
        // First load runs with state still STATE_NORMAL and page 1, so showData will build the
        // adapter.
        getData();

    }

    private void getData() {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("memberId",AbsSuperApplication.getMemberId());
        jsonObject.addProperty("pageNum",page);
        jsonObject.addProperty("pageSize",size);
        jsonObject.addProperty("type",type);

        RequestBean requestBean= HttpUtil.getRequsetBean(mContext,jsonObject);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi()
                .incomeResult(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> Result) {
                // Anything but load-more replaces the rows, so a refresh or tab switch drops the
                // old page or type.
                if(state!= STATE_MORE)
                    datas.clear();
                // A null result keeps the list and the old total, but showData still runs so the
                // indicators end.
                if(Result!=null){

                    ListData<OrderData> orderData=Result.getData().getOrderData();
                    List<OrderData> data=orderData.getList();
                    datas.addAll(data);
                    total=orderData.getTotal();
                }
                showData();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // A failed refresh empties the list, while a failed load-more steps page back so
                // the next attempt asks for the same page.
                if(state!= STATE_MORE)
                    datas.clear();
                else
                    page--;
                showData();
            }
        }, "", lifecycleSubject, false, true);

    }
    private void loadMoreData() {
        state = STATE_MORE;
        // Pre-increment then assignment leaves page exactly one higher, for example 2 to 3.
        page=++page;
        getData();
    }

    private void refreshData() {
        state = STATE_REFREH;
        page=1;
        getData();
    }

    /**
     * Runs after every reply, success or error, so each branch ends its own indicator.
     */
    private void showData() {
        switch (state) {
            case STATE_NORMAL:
                madpater=new IncomeRecordAdpater(mContext,datas);
                recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                recylerview.setItemAnimator(new DefaultItemAnimator());
                recylerview.setAdapter(madpater);
                madpater.setlistonclicklister(new ListOnclickLister() {
                    @Override
                    public void onclick(View itemview, int pos) {

                    }
                });
                break;
            case STATE_REFREH:
                // A refresh can finish before any first-load reply has built the adapter, so it is
                // created here if missing.
                if(madpater==null){
                    madpater=new IncomeRecordAdpater(mContext,datas);
                    recylerview.setLayoutManager(new LinearLayoutManager(mContext));
                    recylerview.setItemAnimator(new DefaultItemAnimator());
                    recylerview.setAdapter(madpater);
                    madpater.setlistonclicklister(new ListOnclickLister() {
                        @Override
                        public void onclick(View itemview, int pos) {

                        }
                    });
                }
                madpater.notifyDataSetChanged();
                recylerview.scrollToPosition(0);
                recylerview.setReFreshComplete();
                break;
            case STATE_MORE:
                // Rows were appended to datas, so notifying shows them without moving the scroll
                // position.
                madpater.notifyDataSetChanged();
                recylerview.setloadMoreComplete();
                break;
        }
    }
}
