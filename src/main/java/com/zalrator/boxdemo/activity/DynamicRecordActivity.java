/*
 * Shows the current user's dynamics posts as a paged pull-to-refresh list, which can be narrowed
 * to a year-month picked from a dialog. Every fetch goes through myDynamicList, which sends
 * queryTime, pageNum and pageSize. The shared fields state and page decide whether a response
 * replaces or extends dynamicsBeans, and whether the list jumps back to the top. Refresh and the
 * month picker reset page to 1 under STATE_REFRESH, while load-more increments page under
 * STATE_MORE. Row taps open the detail screen, child taps praise or delete on the server, and the
 * EventBus handlers keep counts, attention and removals in line with changes posted from
 * elsewhere.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.MyDynamicsAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RefreshDynamicEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemAttentionEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemCommentEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemDeleteEvent;
import com.zalrator.boxdemo.event.UpdateDynamicItemPraiseEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.DateTools;
import com.zalrator.boxdemo.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicRecordActivity extends BaseActivity {
    /**
     * Values for state: refreshData and loadMoreData set them, and the response handlers and
     * showDynamicList read them.
     */
    private static  final  int   STATE_NORMAL=0;
    private static  final  int   STATE_REFRESH=1;
    private static  final  int  STATE_MORE=2;
    //刷新的状态
    private  int                 state=STATE_NORMAL;
    /**
     * One-based page number sent as pageNum; refreshData resets it to 1 and loadMoreData
     * increments it before each load-more request.
     */
    private  int                 page=1;
    /**
     * Page size sent as pageSize and also used with total to work out how many pages exist.
     */
    private     final  int       size=10;
    @BindView(R.id.shareimage)
    ImageView  ivRight;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView  tvTitle;
    @BindView(R.id.recycler_dynamics)
    RecyclerView  recyclerDynamics;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    private MyDynamicsAdapter mAdapter;
    /**
     * One year in milliseconds (365 days), so the picker offers months from a year before now up
     * to the current month.
     */
    private long  years=365L*24*3600*1000;
    private TimePickerDialog  birthdayDialog;
    /**
     * Selected month as "yyyy-MM"; it is null until the user picks one, and it is sent as
     * queryTime unchanged.
     */
    private  String                 time;
    /**
     * Backing list handed to mAdapter and mutated in place, so adapter notifications and position
     * lookups index the same list.
     */
    private  List<DynamicsBean>     dynamicsBeans=new ArrayList<>();
    /**
     * Record count from the last response that carried a list; the load-more listener uses it to
     * decide whether another page exists.
     */
    private  int                    total;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_dynamic_record);
    }

    @Override
    protected void onNetReload(View view) {
         // Retries with the current page and month instead of resetting to page 1.
         myDynamicList(time);
    }

    @Override
    protected void initData() {
        super.initData();
        setLoadSir(refreshLayout);
        tvTitle.setText("动态记录");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_schedule);
        // Month-only picker; confirming a month stores it and re-queries from page 1 through
        // refreshData.
        birthdayDialog = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                         // Keeps only year and month, the form sent as queryTime.
                         time = DateTools.getFormat(millseconds, "yyyy-MM");
                         refreshData();
                    }
                })
                 .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择月份")
                .setYearText("年")
                .setMonthText("月")
                .setMinMillseconds(System.currentTimeMillis() - years)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        // First load runs with STATE_NORMAL, page 1 and a null time.
        myDynamicList(time);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The adapter is built over dynamicsBeans itself, so clearing or adding to that list and
        // then notifying is enough to redraw it.
        mAdapter = new MyDynamicsAdapter(dynamicsBeans);
        recyclerDynamics.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerDynamics.setItemAnimator(new DefaultItemAnimator());
        recyclerDynamics.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The position indexes dynamicsBeans directly because the adapter shares that
                 // list.
                 DynamicsBean  dyanmicems = dynamicsBeans.get(position);
                 DynamicDetailActivity.startActivity(mContext,dyanmicems.getDynamicId()+"",0,0);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                 final  DynamicsBean  dynamicsBean = dynamicsBeans.get(position);
                if (view.getId() ==R.id.tv_praise_num){
                     // The bean is passed along so the praise callback can toggle its flag and
                     // count after the server replies.
                     dynamicPraise(dynamicsBean.getDynamicId()+"",dynamicsBean,position);
                }else  if (view.getId() ==R.id.tv_delete){
                    new AlertView("提示", "确认删除吗？", null, null,
                            new String[]{"取消", "确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                        public void onItemClick(Object o, int inde) {
                            // Only the second button, index 1, deletes; any other index does
                            // nothing.
                            if (inde ==1) {
                                 delDynamic(dynamicsBean.getDynamicId()+"",position);
                            }
                        }
                    }).show();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                 // Ceiling division: a total of 23 with size 10 gives 2 + 1 = 3 pages, so
                 // load-more runs while page is 1 or 2; a total of 20 gives exactly 2; a total of
                 // 0 gives 0, so the layout reports no more data at once.
                 int    totalPage = total / size + (total % size ==0 ?  0 : 1);
                if (page<totalPage){
                    loadMoreData();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Fetches one page for the given month; callers must set state and page before calling,
     * because the response handlers read them.
     */
    private void myDynamicList(String  time) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("queryTime", time);
        jsonObject.addProperty("pageNum", page);
        jsonObject.addProperty("pageSize", size);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().myDynamicList(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                     }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                if (code !=null){
                    // The clear happens before the response is parsed, so on refresh a response
                    // with no list leaves the list empty.
                    if (state !=STATE_MORE){
                        //不是加载更多清空数据
                         dynamicsBeans.clear();
                    }
                    if (code != null) {
                        DataInfo dataInfo = code.getData();
                        if (dataInfo != null) {
                            ListData<DynamicsBean>  dynamicsBeanListData = dataInfo.getMyDynamicList();
                            if (dynamicsBeanListData != null && dynamicsBeanListData.getList() != null) {
                                dynamicsBeans.addAll(dynamicsBeanListData.getList());
                                // The content or empty view follows the size of this page alone,
                                // not the size of the accumulated list.
                                if (dynamicsBeanListData.getList().size() > 0) {
                                    showContent();
                                } else {
                                    showEmpty();
                                }
                                // total changes only when a list came back; otherwise the previous
                                // value stays.
                                total = dynamicsBeanListData.getTotal();
                            }
                        }
                    }
                    //刷新数据 加载完成
                    refreshLayout.finishRefresh();
                    //加载更多 加载完成
                    refreshLayout.finishLoadMore();
                    //刷新adapter
                    showDynamicList();
                }
            }

            @Override
            protected void _onError(String message) {
                showFailure(message);
                //刷新数据 加载完成
                refreshLayout.finishRefresh();
                //加载更多 加载完成
                refreshLayout.finishLoadMore();
                ToastUtils.makeText(message);
                 // On failure, a refresh or first load also drops the old rows, while load-more
                 // keeps the rows it already had.
                 if (state != STATE_MORE) {
                        dynamicsBeans.clear();
                    }
                  showDynamicList();
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * State is set before the request so the response appends instead of replacing.
     */
    private void loadMoreData() {
        state = STATE_MORE;
        page++;
        myDynamicList(time);
    }
    /**
     * Resets paging; STATE_REFRESH makes the response replace the list and scroll to the first
     * row.
     */
    private void refreshData() {
        state = STATE_REFRESH;
        page = 1;
        myDynamicList(time);
    }

    /**
     * Initial load and load-more only redraw and keep the scroll position; refresh also jumps to
     * the first row.
     */
    private void showDynamicList() {
        switch (state) {
            // Falls through to the STATE_MORE branch.
            case STATE_NORMAL:
                //刚开始进来的时候
            case STATE_MORE:
                //加载更多的时候
                mAdapter.notifyDataSetChanged();
                break;
            case STATE_REFRESH:
                //刷新的时候
                mAdapter.notifyDataSetChanged();
                recyclerDynamics.scrollToPosition(0);
                break;
        }
    }



    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }


    //开启页面
    public static void startActivity(Context  context) {
         Intent intent = new Intent(context, DynamicRecordActivity.class);
        context.startActivity(intent);
    }

    //动态删除接口
    private  void delDynamic(String  dynamicIds, final int position) {
         // Asks the server to delete one post, then removes it locally only after a non-null
         // response.
         JsonObject jsonObject = new JsonObject();
        // A single id is sent under the plural key dynamicIds.
        jsonObject.addProperty("dynamicIds",dynamicIds);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().delDynamic(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog("删除中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                if (code != null) {
                    // Removes by the position captured when the row was tapped and notifies that
                    // same index, so only that row animates out.
                    dynamicsBeans.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    ToastUtils.makeText("删除成功");
                    // Other screens that listen for these events can reload their own data.
                    EventBus.getDefault().post(new RefreshDynamicEvent());
                    EventBus.getDefault().post(new UpdateUserEvent());
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     *  动态点赞
     * */
     private  void dynamicPraise(String  dynamicsid,final DynamicsBean  dynamicsBean,final   int position) {
         // Toggles praise on the server; the local flag and count flip only after a non-null
         // response.
         JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("dynamicId",dynamicsid);
          RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
          Observable observable = ApiUtils.getApi().dynamicPraise(requsetBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                if (code != null) {
                    // An isPraise of 1 means already praised, so the count drops: praise 5 becomes
                    // 4 with isPraise 0. Otherwise 5 becomes 6 with isPraise 1.
                    if (dynamicsBean.getIsPraise() ==1){
                        dynamicsBean.setIsPraise(0);
                         dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise()).subtract(new BigDecimal(1)).intValue());
                    }else {
                        dynamicsBean.setIsPraise(1);
                        dynamicsBean.setPraise(new BigDecimal(dynamicsBean.getPraise()).add(new BigDecimal(1)).intValue());
                    }
                    EventBus.getDefault().post(new RefreshDynamicEvent());
                    EventBus.getDefault().post(new UpdateUserEvent());
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            protected void _onError(String message) {
                 // A failure only shows a toast; the item keeps its old state.
                 com.hjq.toast.ToastUtils.show(message);
            }
        },"",lifecycleSubject,false,true);
    }
    //监听评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemCommentEvent(UpdateDynamicItemCommentEvent event) {
        // Only type 0 events apply here; the position is taken as an index into dynamicsBeans.
        if (event.getType() == 0) {
            int position = event.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            dynamicsBean.setCommentAmount(dynamicsBean.getCommentAmount() + 1);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 我的动态刷新关注事件--监听关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemAttentionEvent(UpdateDynamicItemAttentionEvent event) {
        if (event.getType() == 0) {
            int position = event.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            // Copies the attention value carried by the event onto the row.
            dynamicsBean.setIsAttention(event.getAttention());
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     *   点赞
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemPraiseEvent(UpdateDynamicItemPraiseEvent event) {
        if (event.getType() == 0) {
            int position = event.getPosition();
            DynamicsBean dynamicsBean = dynamicsBeans.get(position);
            // Adds the signed delta, so a praise of 3 with num 1 gives 4 and isPraise 1, while num
            // -1 gives 2 and isPraise 0; a num of 0 also clears the flag.
            int praise = dynamicsBean.getPraise() + event.getNum();
              if (event.getNum() >0) {
                  dynamicsBean.setIsPraise(1);
              }else {
                  dynamicsBean.setIsPraise(0);
              }
            dynamicsBean.setPraise(praise);
              mAdapter.notifyItemChanged(position);
        }
    }
    //监听删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDynamicItemDeleteEvent(UpdateDynamicItemDeleteEvent event) {
        if (event.getType() == 0) {
             // The same index is used for the removal and for the notification, keeping list and
             // adapter aligned.
             dynamicsBeans.remove(event.getPosition() );
             mAdapter.notifyItemRemoved(event.getPosition());
        }
    }

    @OnClick(R.id.shareimage)
    public void onRightClicked() {
        // The isAdded check keeps a second tap from showing the dialog fragment again while it is
        // already attached.
        if (!birthdayDialog.isAdded()) {
            birthdayDialog.show(getSupportFragmentManager(), "all");
        }
    }
}
