/*
 * Shows the result screen of a group-buy order. It reads a team-buy id and an order from the
 * launching Intent, asks the server for that team's data, and fills a grid with the team's
 * members. The fetched data is kept in a field so the share button can use it later. Until that
 * request succeeds, share does nothing. The other buttons close the screen, go back to the main
 * screen, or open the order list and then the order detail.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.TeamMemberGridviewAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CommodityTeamBuyData;
import com.zalrator.boxdemo.bean.OrderInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TeamBuyMembers;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssembleSucessActivity extends BaseActivity {

    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * Stays null until the team-buy request returns data; share checks it before using it.
     */
    private CommodityTeamBuyData commodityTeamBuyData;

    private TeamMemberGridviewAdapter teamMemberGridviewAdapter;

    private String teamBuyId;

    /**
     * Read from the Intent in initData; goOrder calls getOrderNo on it without a null check, so
     * launchers must pass an order.
     */
    private OrderInfo orderInfo;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_assemblesuccess);
    }

    @OnClick(R.id.finish_image)
    public void overnowactivity() {
        finish();
    }


    @OnClick(R.id.iv_share)
    public void share() {
        if (null != commodityTeamBuyData) {
            // Passes the commodity name, id and detail images from the fetched team-buy data, with
            // the constant 4, to the inherited share overload.
            share(4, commodityTeamBuyData.getCommodityName(), commodityTeamBuyData.getCommodityId(), commodityTeamBuyData.getCommodityImgsDetail());
        }
    }

    @OnClick(R.id.btn_home)
    public void goHome() {
        // Closes this screen first, then posts MainJumpEvent(0) on the default EventBus and asks
        // AbsSuperApplication to finish the stack, passing MainActivity.class.
        finish();
        EventBus.getDefault().post(new MainJumpEvent(0));
        AbsSuperApplication.finishAllActivityReserver(MainActivity.class);
    }

    @OnClick(R.id.tv_order)
    public void goOrder() {
        // Both activities are started in this order, so the order detail opens above the order
        // list; finish then drops this screen from the back stack.
        MyOrderListActivity.startactivity(mContext, 1, 1);
        OrderDetailActivity.startactivity(mContext, orderInfo.getOrderNo(), -1, "");
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // These extra keys must match the ones written in startactivity.
        teamBuyId = getIntent().getStringExtra("intent_data");
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("intent_type");
        // Only requests when an id is present; a null or empty id leaves the grid without an
        // adapter and share inert.
        if (!TextUtils.isEmpty(teamBuyId)) {
            appTeamBuyInfo();
        }

    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Builds the Intent that initData reads: the team-buy id under "intent_data" and the order,
     * stored as a Serializable, under "intent_type".
     */
    public static void startactivity(Context context, String ids, OrderInfo orderInfo) {
        Intent intent = new Intent(context, AssembleSucessActivity.class);
        intent.putExtra("intent_data", ids);
        intent.putExtra("intent_type", orderInfo);
        context.startActivity(intent);
    }

    /**
     * 查询拼团信息
     */
    private void appTeamBuyInfo() {
        // The request body carries the logged-in member id and the team-buy id; HttpUtil wraps it
        // into the RequestBean the API expects.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", AbsSuperApplication.getMemberId());
        jsonObject.addProperty("teamBuyId", teamBuyId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The loading dialog is shown when the request is subscribed to, and subscribeOn keeps
        // that step on the main thread.
        Observable observable = ApiUtils.getApi().appTeamBuyInfo(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingDialog();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CommodityTeamBuyData>(mContext) {
            @Override
            protected void _onNext(StatusCode<CommodityTeamBuyData> commodityStatusCode) {
                // Dismisses the dialog on success as well as on error, so it closes whatever the
                // result.
                AssembleSucessActivity.this.dismissLoadingDialog();
                // A null status or null data is ignored, which leaves any earlier grid contents in
                // place.
                if (null != commodityStatusCode) {
                    commodityTeamBuyData = commodityStatusCode.getData();
                    if (null != commodityTeamBuyData) {
                        List<TeamBuyMembers> teamBuyMembers = commodityTeamBuyData.getTeamBuyMembers();
                        teamMemberGridviewAdapter = new TeamMemberGridviewAdapter(AssembleSucessActivity.this.mContext, teamBuyMembers);
                        // A fresh adapter is made from the member list each time data arrives,
                        // replacing any earlier one.
                        gridview.setAdapter(teamMemberGridviewAdapter);

                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // Shows the error message as a toast before closing the dialog.
                ToastUtils.makeText(message);
                AssembleSucessActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }
}
