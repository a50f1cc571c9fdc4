/*
 * Lists a venue's courses in tabs, one CourseListFragment per course type. Each fragment gets the
 * type id as a string and the venue id. initData uses the course types carried in the VenusData
 * extra when present; otherwise it requests them by venue id, and onNetReload repeats that
 * request. Every path ends in showTypes, which puts an "all" tab with type 0 in front. A failed or
 * empty response therefore still leaves that single tab.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.CourseTypeVos;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.fragment.CourseListFragment;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * All courses of a venue, one tab per course type (the first, "全部", holds every course). The
 * venue detail hands over the course types it loaded; without them they are loaded here.
 */
public class CourseListActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String venueId;

    /**
     * venusData may be null. The types are then fetched in initData using venueId, so the venue id
     * should always be supplied.
     */
    public static void startActivity(Context context, VenusData venusData, String venueId) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("intent_data", venusData);
        intent.putExtra("venue_id", venueId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_course_list);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title_activity_baseperson)).setText("全部课程");
        findViewById(R.id.iv_back_activity_basepersoninfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
        venueId = getIntent().getStringExtra("venue_id");
        VenusData venusData = (VenusData) getIntent().getSerializableExtra("intent_data");
        // The extra is used whenever it and its type list are non-null. An empty list still
        // counts, so it shows just the "all" tab without contacting the server.
        if (venusData != null && venusData.getCourseTypeVos() != null) {
            showTypes(venusData.getCourseTypeVos());
        } else {
            courseInfoTypeList();
        }
    }

    @Override
    protected void onNetReload(View v) {
        // A retry always reloads the types from the server, even if they first came from the
        // extra.
        courseInfoTypeList();
    }

    private void courseInfoTypeList() {
        JsonObject json = new JsonObject();
        json.addProperty("venueId", venueId);
        Observable<StatusCode<VenusData>> observable = ApiUtils.getApi()
                .courseInfoTypeList(HttpUtil.getRequsetBean(mContext, json))
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<VenusData>(mContext) {
            @Override
            protected void _onNext(StatusCode<VenusData> result) {
                // A missing data object or type list becomes an empty list, so showTypes never
                // receives null.
                List<CourseTypeVos> types = result.getData() == null ? null : result.getData().getCourseTypeVos();
                showTypes(types == null ? new ArrayList<CourseTypeVos>() : types);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
                // On failure the empty list still yields the "all" tab, so the pager is never left
                // without an adapter.
                showTypes(new ArrayList<CourseTypeVos>());
            }
        }, "", lifecycleSubject, false, true);
    }

    /** The "all" tab (type 0) comes first; the venue detail may have put it in already. */
    private void showTypes(List<CourseTypeVos> types) {
        // Works on a copy, so inserting the "all" tab does not alter the list held by the extra or
        // the response.
        List<CourseTypeVos> tabs = new ArrayList<>(types);
        // Example: types [3, 5] become tabs [0 "全部", 3, 5], while [0, 3] stays as it is. A type 0
        // anywhere except first is not detected, and a second "all" tab is added.
        if (tabs.isEmpty() || tabs.get(0).getTypeId() != 0) {
            CourseTypeVos all = new CourseTypeVos();
            all.setTypeId(0L);
            all.setTypeName("全部");
            tabs.add(0, all);
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = tabs.get(i).getTypeName();
            // The id is concatenated with "", so type 0 reaches the fragment as "0".
            fragments.add(CourseListFragment.newInstance(tabs.get(i).getTypeId() + "", venueId));
        }
        viewPager.setAdapter(new CommPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // fragments while swiping.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        // Example: five tabs scroll horizontally, while four or fewer share the width equally.
        tabLayout.setTabMode(tabs.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }
}
