/*
 * Shows a tabbed list screen whose tabs come from a server request: initData styles the header and
 * the right-hand area label, then warriorTypes posts the member id with a fixed owner type. On
 * success, setTabLayout turns the returned type list into one WarriorFragment per type behind a
 * ViewPager. The area label is updated through EventBus, which the activity joins in onCreate and
 * leaves in onDestroy, and the header buttons open search, open the area picker or close the
 * screen.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.zalrator.boxdemo.bean.AreaTempData;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.ListData;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.TypeData;
import com.zalrator.boxdemo.fragment.WarriorFragment;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WarriorActivity extends BaseActivity {

    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_small_title_layout_head)
    TextView tvRight;

    /**
     * Largest tab count, including the inserted first tab, that still uses fixed tab mode; one
     * more switches the strip to scrollable.
     */
    public static final int MOVABLE_COUNT = 4;
    /**
     * Type list from the last successful response; setTabLayout inserts an extra entry at its
     * front, so it is one longer than what the server sent.
     */
    private List<TypeData> warriorList;
    /**
     * Pages handed to the pager adapter, one per entry of warriorList in the same order as titles;
     * cleared before each rebuild.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    private String[] titles;
    private String address;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warrior);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the bound header views, so view binding must already have happened when initData
        // runs.
        mTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        mTitle.setText("名师战将");
        tvRight.setText("地址");
        // Limits the area label to about five ems on one line and ends longer names with an
        // ellipsis, since updateAre can put any area name here.
        tvRight.setMaxEms(5);
        tvRight.setMaxLines(1);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_small_arrow_down);
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would have zero size and not show.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvRight.setCompoundDrawables(null, null, drawableRight, null);
        tvRight.setCompoundDrawablePadding(4);
        warriorTypes();
    }

    /**
     * Builds the request from the member id and a fixed venueTypeOwner value, then subscribes
     * through HttpUtil tied to lifecycleSubject. On success the list goes to setTabLayout; errors
     * only raise a toast.
     */
    private void warriorTypes() {
        JsonObject params = new JsonObject();
        params.addProperty("memberId", AbsSuperApplication.getMemberId());
        params.addProperty("venueTypeOwner","3");
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, params);
        Observable observable = ApiUtils.getApi().newTypes(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable,new ProgressSubscriber<DataInfo>(mContext) {

            @Override
            protected void _onNext(StatusCode<DataInfo> statusCode) {
                // A null status code leaves the tabs unbuilt.
                if (statusCode!=null){
                    DataInfo dataInfo = statusCode.getData();
                    ListData<TypeData> typeData = dataInfo.getTypeData();
                    warriorList = typeData.getList();
                    setTabLayout();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * Puts an entry with type id "0" at index 0, then builds titles, fragments and tabs in one
     * pass so that index i lines up in all three. Example: three types from the server give four
     * entries, which is not above MOVABLE_COUNT, so the tabs are fixed; four types give five
     * entries and the tabs scroll.
     */
    private void setTabLayout() {
        fragments.clear();
        TypeData typeData = new TypeData();
        typeData.setTypeId("0");
        typeData.setTypeName("全部");
        warriorList.add(0,typeData);
        titles = new String[warriorList.size()];
        for (int i = 0; i < warriorList.size(); i++) {
            titles[i] = warriorList.get(i).getTypeName();
            fragments.add(WarriorFragment.newInstance(warriorList.get(i).getTypeId()));
            tabLayout.addTab(tabLayout.newTab().setText(warriorList.get(i).getTypeName()));
        }
        if (warriorList.size()<=MOVABLE_COUNT){
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }else {
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        // The adapter gets the fragments and titles built above, and the pager is given its
        // adapter before setupWithViewPager links the tab strip to it.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(pagerAdapter);
        viewpager.setOffscreenPageLimit(0);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onNetReload(View v) {

    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,WarriorActivity.class));
    }

    @OnClick(R.id.ll_search)
    public void onSearchClicked() {
        WarriorSearchActivity.startActivity(mContext);
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_small_title_layout_head)
    public void onChooseAddressClicked() {
        ChooseAreaProvinceActivity.startActivity(mContext,true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the default bus keeps holding this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted AreaTempData and shows its name in the right-hand
     * label; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAre(AreaTempData data){
        if (data!=null){
            tvRight.setText(data.getName());
        }
    }
}
