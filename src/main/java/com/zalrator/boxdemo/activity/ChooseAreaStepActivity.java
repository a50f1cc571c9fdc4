package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.AreaAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.RegionData;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.interfice.ListOnclickLister;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.view.YRecycleview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * One step of the area picker after the province (city, county, township): lists the regions in
 * the area chosen so far; a pick goes on to the next step or ends the choice. Every step closes
 * once an area is chosen (AreaTempData on EventBus).
 */
public abstract class ChooseAreaStepActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.tv_small_title_layout_head)
    TextView rightext;
    @BindView(R.id.recyclerview)
    YRecycleview recylerview;
    /** The area chosen so far; for an address its name is the whole place ("省 市 区"). */
    protected AreaTempData area;

    /** The step's title. */
    protected abstract String title();

    /** Whether "完成" (end the choice at the area chosen so far) is offered. */
    protected abstract boolean canFinishHere();

    /** The region whose parts this step lists. */
    protected abstract String parentId();

    /** The level of the listed regions (regionList's tag). */
    protected abstract int tag();

    /** The region with the given id and name was picked; picked is a copy of the area so far. */
    protected abstract void onPicked(AreaTempData picked, String id, String name);

    /** Whether an area with no parts at this level is the choice. */
    protected boolean endsWhenEmpty() {
        return false;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_choose_area);
    }

    @Override
    protected void onNetReload(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** An area was chosen (here or in a later step): this step closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void areaChosen(AreaTempData data) {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        area = (AreaTempData) getIntent().getSerializableExtra("intent_data");
        titlename.setText(title());
        recylerview.setReFreshEnabled(false);
        recylerview.setLoadMoreEnabled(false);
        recylerview.setLayoutManager(new LinearLayoutManager(mContext));
        rightext.setVisibility(canFinishHere() ? View.VISIBLE : View.GONE);
        rightext.setText("完成");
        getRegions();
    }

    /** The regions in the area chosen so far. */
    private void getRegions() {
        JsonObject params = new JsonObject();
        params.addProperty("regionId", parentId());
        params.addProperty("tag", tag());
        showLoadingDialog();
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().regionList(HttpUtil.getRequsetBean(mContext, params))
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer()), new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> result) {
                dismissLoadingDialog();
                final List<RegionData> regions = result.getData().getRegionData();
                if ((regions == null || regions.isEmpty()) && endsWhenEmpty()) {
                    EventBus.getDefault().post(area);
                    return;
                }
                AreaAdapter adapter = new AreaAdapter(mContext, regions);
                adapter.setListClickLister(new ListOnclickLister() {
                    @Override
                    public void onclick(View view, int position) {
                        RegionData region = regions.get(position);
                        String id = TextUtils.isEmpty(region.getAreaId()) ? region.getRegionId() : region.getAreaId();
                        String name = TextUtils.isEmpty(region.getRegionName()) ? region.getFullname() : region.getRegionName();
                        // a new area for each pick, so that going back and picking again starts afresh
                        onPicked(copy(area), id, name);
                    }
                });
                recylerview.setAdapter(adapter);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /** The area chosen so far is the choice. */
    @OnClick(R.id.tv_small_title_layout_head)
    public void rightActivity() {
        EventBus.getDefault().post(area);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    private static AreaTempData copy(AreaTempData area) {
        AreaTempData copy = new AreaTempData();
        copy.setName(area.getName());
        copy.setProvinceId(area.getProvinceId());
        copy.setCityId(area.getCityId());
        copy.setCountyId(area.getCountyId());
        return copy;
    }
}
