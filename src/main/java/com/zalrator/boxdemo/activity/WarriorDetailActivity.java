/*
 * Shows the profile of one entry identified by the id passed in the "intent_data" extra. initData
 * reads that id and calls warriorDetail, whose response fills masterData and dataInfo.
 * setWarriorData then writes the header views and builds four fragments, all given the same
 * DataInfo, behind a tabbed ViewPager. A listener on the collapsing app bar fades in a compact
 * title near full collapse. The praise button sends masterPraise and, on success, flips the praise
 * icon and count locally.
 */
package com.zalrator.boxdemo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.MasterData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.fragment.WarriorGloryFragment;
import com.zalrator.boxdemo.fragment.WarriorPersonalFragment;
import com.zalrator.boxdemo.fragment.WarriorPhotoAlbumFragment;
import com.zalrator.boxdemo.fragment.WarriorWorksFragment;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.NumUtils;
import com.zalrator.boxdemo.util.StringUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class WarriorDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * Id read from the launching intent and sent with both the detail request and the praise
     * request.
     */
    private String newsMasterId;
    private DataInfo dataInfo;
    private MasterData masterData;
    /**
     * Venue id as a string, set by setWarriorData and opened by the position click; it is null
     * until the detail response arrives.
     */
    private String venueId;
    /**
     * Praise count kept as a decimal string; masterPraise parses it, adds or subtracts one and
     * stores it back.
     */
    private String praiseCount;

    private CommPagerAdapter pagerAdapter;
    private WarriorPersonalFragment mWarriorPersonalFragment;
    private WarriorGloryFragment mWarriorGloryFragment;
    private WarriorWorksFragment mWarriorWorksFragment;
    private WarriorPhotoAlbumFragment mWarriorPhotoAlbumFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warrior_detial);
    }

    @Override
    protected void initData() {
        super.initData();
        // Removes the toolbar's default start and end insets so its content reaches the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        newsMasterId = getIntent().getStringExtra("intent_data");
        warriorDetail();
    }


    /**
     * percent is how far the app bar has collapsed, from 0 when open to 1 when fully collapsed.
     * Above 0.8 the title shows with alpha 1 - (1 - percent) * 5, so 0.8 gives 0, 0.9 gives 0.5
     * and 1.0 gives full opacity; at or below 0.8 it is removed from the layout.
     */
    private void setAppbarLayoutPercent() {
        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // With a zero scroll range at offset zero, 0 / 0 gives NaN, which fails the comparison
            // below and keeps the title hidden.
            float percent = Math.abs(verticalOffset * 1.0f) / (float) appBarLayout.getTotalScrollRange();
            if (percent > 0.8) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(1.0f - (1.0f - percent) * 5.0f);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onNetReload(View v) {

    }

    /**
     * One handler serves three views, chosen by id: the position label opens the venue, the praise
     * label sends a praise request, and the return icon closes the screen.
     */
    @OnClick({R.id.tv_zan, R.id.tv_position, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position:
                VenueDetailActivity.startActivity(mContext, venueId);
                break;
            case R.id.tv_zan:
                masterPraise();
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    /**
     * Requests details for newsMasterId along with the member id; the subscription runs through
     * HttpUtil tied to lifecycleSubject, and errors only show a toast.
     */
    private void warriorDetail() {
        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("newsMasterId", newsMasterId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi().masterDetail(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {

            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                if (statusCode != null) {
                    DataInfo dataInfo = statusCode.getData();
                    // The field is set here, not just the local, because setWarriorData passes
                    // this.dataInfo to the four fragments.
                    WarriorDetailActivity.this.dataInfo = statusCode.getData();
                    masterData = dataInfo.getMasterInfo();
                    // initAppbar runs before the views are filled, and setWarriorData depends on
                    // masterData being set just above.
                    initAppbar();
                    setWarriorData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Fills the header from masterData and picks the filled praise icon when isPraise is "1", the
     * empty one otherwise. The venue label is shown only when a venue name is present. It then
     * creates the four tab fragments and builds the pager.
     */
    @SuppressLint("SetTextI18n")
    private void setWarriorData() {
        tvName.setText(masterData.getNewsMasterName());
        tvProfession.setText(masterData.getNewsMasterTypeName() + "·" + masterData.getNewsMasterType());
        // The count is converted with StringUtils.toInt and formatted by NumUtils.numberFilter for
        // display, while the raw string is kept in praiseCount for later updates.
        tvZan.setText(NumUtils.numberFilter((StringUtils.toInt(masterData.getNewsMasterPraiseCount()))));
        venueId = masterData.getVenueId() + "";
        praiseCount = masterData.getNewsMasterPraiseCount();
        if (masterData.getIsPraise().equals("1")) {
            Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_warrior_zan);
            // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
            // first.
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvZan.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_warrior_un_zan);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvZan.setCompoundDrawables(drawableLeft, null, null, null);
        }

        tvTitle.setText(masterData.getNewsMasterName());
        if (masterData.getVenueName() != null && !masterData.getVenueName().isEmpty()) {
            tvPosition.setText(masterData.getVenueName());
            tvPosition.setVisibility(View.VISIBLE);
        }

        UIUtils.loadImageView(mContext, masterData.getHeadLogo(), ivHead);
        mWarriorPersonalFragment = WarriorPersonalFragment.newInstance(dataInfo);
        mWarriorGloryFragment = WarriorGloryFragment.newInstance(dataInfo);
        mWarriorWorksFragment = WarriorWorksFragment.newInstance(dataInfo);
        mWarriorPhotoAlbumFragment = WarriorPhotoAlbumFragment.newInstance(dataInfo);
        setTabLayout();
    }

    /**
     * Titles and fragments are paired by index: the first title goes with WarriorPersonalFragment,
     * then WarriorGloryFragment, WarriorWorksFragment and WarriorPhotoAlbumFragment. Reordering
     * one list without the other mislabels the pages.
     */
    private void setTabLayout() {
        String[] strings = {"个人信息", "荣誉奖项", "相关作品", "相册"};
        fragments.clear();
        fragments.add(mWarriorPersonalFragment);
        fragments.add(mWarriorGloryFragment);
        fragments.add(mWarriorWorksFragment);
        fragments.add(mWarriorPhotoAlbumFragment);
        for (int i = 0; i < strings.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(strings[i]));
        }
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, strings);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

    /**
     * Launches the screen with the id under "intent_data", the same key initData reads back.
     */
    public static void startActivity(Context context, String newsMasterId) {
        Intent intent = new Intent(context, WarriorDetailActivity.class);
        intent.putExtra("intent_data", newsMasterId);
        context.startActivity(intent);
    }

    /**
     * Sends a praise request for newsMasterId, with a loading dialog shown from subscription until
     * either success or error dismisses it.
     */
    private void masterPraise() {
        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("newsMasterId", newsMasterId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi().masterPraise(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {

            @SuppressLint("SetTextI18n")
            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                dismissLoadingDialog();
                // The response body is not read: success alone toggles the local state, and when
                // no details have loaded yet nothing changes.
                if (masterData == null) {
                    return;
                }
                // Flips isPraise, swaps the icon and moves the count by one. Example: isPraise "0"
                // with praiseCount "12" becomes "1" and "13", and pressing again returns to "0"
                // and "12". Integer.parseInt needs praiseCount to be a plain decimal integer.
                if (masterData.getIsPraise().equals("1")) {
                    masterData.setIsPraise("0");
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_warrior_un_zan);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    tvZan.setCompoundDrawables(drawableLeft, null, null, null);
                    praiseCount = Integer.parseInt(praiseCount) - 1 + "";
                    tvZan.setText(NumUtils.numberFilter(Integer.parseInt(praiseCount)) + "");
                } else {
                    masterData.setIsPraise("1");
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.icon_warrior_zan);
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    tvZan.setCompoundDrawables(drawableLeft, null, null, null);
                    praiseCount = Integer.parseInt(praiseCount) + 1 + "";
                    tvZan.setText(NumUtils.numberFilter(Integer.parseInt(praiseCount)) + "");

                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Gets the AppBarLayout's behavior from its CoordinatorLayout params and allows dragging the
     * app bar itself to scroll it. The casts require the app bar to sit directly in a
     * CoordinatorLayout with an AppBarLayout.Behavior.
     */
    public void initAppbar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }
}
