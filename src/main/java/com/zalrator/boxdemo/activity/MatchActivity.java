/*
 * Shows event categories as tabs, each over a pager page. initData sets the title and POSTs an
 * empty form to the server's "/type/list" path. The OkHttp callback reads the reply on the UI
 * thread and fills matchTypeBeanList. setTabLayout then turns that list into titles, MatchFragment
 * pages and tabs, with an extra leading "全部" entry whose id is empty. setTabLayout reads the list,
 * so it runs only after parsing has finished.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.MatchTypeBean;
import com.zalrator.boxdemo.fragment.MatchFragment;
import com.zalrator.boxdemo.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**标题数组*/
    private String[] titles;
    /**tab数目大于4支持滑动*/
    public static final int  MOVABLE_COUNT = 4;
    /**数据源*/
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    /**
     * Each request builds a fresh client from this builder.
     */
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * Filled in server order by the response callback. Its size sets the tab count, the title
     * array length and the offscreen page limit.
     */
    List<MatchTypeBean> matchTypeBeanList = new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_match);
    }

    @Override
    protected void onNetReload(View v) {

    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("赛事列表");
        matchTypeList();
    }


    /**
     * 设置TabLayout（数据赋值后调用）
     */
    private void setTabLayout() {
        // With an empty category list, titles stays null and fragments stays empty, so the adapter
        // below gets no pages.
        fragments.clear();
        titles=null;
        if(matchTypeBeanList.size() >0){
            // Has one slot more than there are categories: index 0 is "全部" and category i goes to
            // i+1. For example, 2 categories give an array of length 3.
            titles = new String[matchTypeBeanList.size()+1];
            titles[0] = "全部";
            fragments.add(MatchFragment.newInstance(""));
            tabLayout.addTab(tabLayout.newTab().setText("全部"));
            for (int i = 0; i < matchTypeBeanList.size(); i++){
                titles[i+1] = matchTypeBeanList.get(i).getTypeName();
                // The long type id is turned into the string argument the fragment takes; the "全部"
                // page passes "" instead.
                fragments.add(MatchFragment.newInstance(matchTypeBeanList.get(i).getTypeId()+""));
                tabLayout.addTab(tabLayout.newTab().setText(matchTypeBeanList.get(i).getTypeName()));
            }
        }

        if(matchTypeBeanList.size()+1 <= MOVABLE_COUNT){
            //不足5个设置为fixed;
            tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        }else{
            tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments,titles);
        // Allows every page (categories + 1) to stay offscreen, so a fragment is kept once created
        // instead of being rebuilt while swiping.
        viewpager.setOffscreenPageLimit(matchTypeBeanList.size()+1);
        viewpager.setAdapter(pagerAdapter);
        // Ties tab selection to pager swipes, in both directions.
        tabLayout.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void onViewClicked() {
        finish();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,MatchActivity.class);
        context.startActivity(intent);
    }

    private void matchTypeList() {
        Request.Builder builder = new Request.Builder();
        FormBody body = new FormBody.Builder()
                .build();
        // Empty form body, used only so the call is a POST. Base address comes from a string
        // resource.
        Request request = builder.url(getString(R.string.match_server_url) + "/type/list").post(body).build();
        try {
            // The call is queued asynchronously; network errors arrive in onFailure, not in this
            // catch.
            executeRequest(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void executeRequest(final Request request) throws IOException {
        okHttpClientBuilder.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Reached on connection or timeout failures; no tabs are built.
                ToastUtils.makeText("数据请求失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body can be read only once, so it is copied to a string here on the OkHttp
                // thread.
                final String res = response.body().string();
                Log.d("zcb", "OkHttp====Message:" + res);
                // Parsing and view changes are moved to the main thread, because tabs and pager
                // may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsStr = new JSONObject(res);
                            // Expects {"rows":[{"eventTypeId":long,"eventTypeName":string},...]}.
                            // A missing key throws, which skips setTabLayout but keeps any rows
                            // already added.
                            JSONArray jsonArray = jsStr.getJSONArray("rows");
                            for (int i = 0; i < jsonArray.length();i++){
                                JSONObject jsonObject = (JSONObject)jsonArray.get(i);
                                MatchTypeBean bean = new MatchTypeBean();
                                bean.setTypeId(jsonObject.getLong("eventTypeId"));
                                bean.setTypeName(jsonObject.getString("eventTypeName"));
                                matchTypeBeanList.add(bean);
                            }

                            setTabLayout();

                        } catch (Exception e) {
                            ToastUtils.makeText("数据请求失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
