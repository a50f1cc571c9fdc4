/*
 * memberId from the intent picks whose page this is. isOwn treats an empty id, or the signed-in
 * member's id, as the viewer's own page, and in initData and again in showMember it decides which
 * controls and placeholder texts show. loadHomePage fetches the profile on every onResume, on
 * pull-to-refresh, on network reload and after a follow change, and showMember writes it into the
 * header. The single works tab is a ReleaseFragment for the same member. A follow tap sends the
 * opposite of the current relation, broadcasts it on the event bus and then reloads the page, so
 * the button text follows the server.
 */
package com.zalrator.boxdemo.activity.video;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.FollowUserActivity;
import com.zalrator.boxdemo.activity.UserInfoActivity;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.bean.DataInfo;
import com.zalrator.boxdemo.bean.MemberInfo;
import com.zalrator.boxdemo.bean.RequestBean;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.event.RefreshMyAttentionEvent;
import com.zalrator.boxdemo.event.UpdateAttentionEvent;
import com.zalrator.boxdemo.fragment.ReleaseFragment;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A member's short-video home page: avatar, name, introduction, counts (likes received, follows,
 * fans), profile lines, and their approved videos. Another member's page offers follow /
 * unfollow; one's own page offers editing the profile and the list of followed members.
 */
public class BoxHomePageActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add_personal_message)
    TextView tvAddPersonalMessage;
    @BindView(R.id.tablayout)
    XTabLayout tabLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_getlike_count)
    TextView tvGetLikeCount;
    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_add_focus)
    TextView tvAddfocus;
    @BindView(R.id.tv_edit_information)
    TextView tvEditInformation;
    @BindView(R.id.tv_my_focus)
    TextView tvMyFocus;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Id of the member whose page is shown; may be empty, which means the viewer's own page.
     */
    private String memberId;
    /**
     * Last profile received; null until the first load succeeds, which is why the follow click
     * checks it.
     */
    private MemberInfo memberInfo;
    /**
     * Kept so showMember can rename the works tab with the video count.
     */
    private CommPagerAdapter pagerAdapter;

    public static void startActivity(Context context, String memberId) {
        Intent intent = new Intent(context, BoxHomePageActivity.class);
        intent.putExtra("intent_data", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_box_home_page);
    }

    @Override
    protected void initData() {
        super.initData();
        memberId = getIntent().getStringExtra("intent_data");
        boolean own = isOwn();
        // The follow buttons and the own-profile buttons are shown exclusively of each other; both
        // follow views are toggled because both carry the same follow action.
        tvAddfocus.setVisibility(own ? View.GONE : View.VISIBLE);
        tvFocus.setVisibility(own ? View.GONE : View.VISIBLE);
        tvEditInformation.setVisibility(own ? View.VISIBLE : View.GONE);
        tvMyFocus.setVisibility(own ? View.VISIBLE : View.GONE);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // One page only; the fragment gets the raw memberId, which may be empty for one's own
        // page.
        fragments.add(ReleaseFragment.newInstance(1, memberId));
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"作品"});
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadHomePage();
            }
        });
    }

    /**
     * Loaded on every return to the page, so an edited profile or a follow made elsewhere shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHomePage();
    }

    @Override
    protected void onNetReload(View v) {
        loadHomePage();
    }

    /**
     * Since an empty id counts as one's own, startActivity with an empty id opens the signed-in
     * member's page.
     */
    private boolean isOwn() {
        return TextUtils.isEmpty(memberId) || memberId.equals(AbsSuperApplication.getMemberId());
    }

    private void loadHomePage() {
        JsonObject json = new JsonObject();
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        // The viewer's id always goes as memberId; homeMemberId falls back to that same id when
        // the page has no memberId, so one's own page is requested for the signed-in member.
        json.addProperty("homeMemberId", TextUtils.isEmpty(memberId) ? AbsSuperApplication.getMemberId() : memberId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<MemberInfo>> observable = ApiUtils.getApi().videoHomePage(requestBean)
                .compose(RxHelper.<StatusCode<MemberInfo>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MemberInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<MemberInfo> code) {
                // The refresh indicator is stopped on both success and error, so a pull never
                // stays spinning.
                refreshLayout.finishRefresh();
                // A response without data leaves the previous profile on screen.
                if (code != null && code.getData() != null) {
                    memberInfo = code.getData();
                    showMember();
                }
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showMember() {
        boolean own = isOwn();
        tvTitle.setText(memberInfo.getMemberNickname());
        tvNickname.setText(memberInfo.getMemberNickname());
        // Avatar and background both use the head image; with no image, both keep what they showed
        // before.
        if (!TextUtils.isEmpty(memberInfo.getMemberHeadurl())) {
            UIUtils.loadImageView(mContext, memberInfo.getMemberHeadurl(), ivHead);
            UIUtils.loadCommonImageView(mContext, memberInfo.getMemberHeadurl(), ivBg);
        }
        String intro = memberInfo.getMemberBriefIntroduction();
        if (!TextUtils.isEmpty(intro)) {
            tvSign.setText(intro);
        } else {
            // An empty introduction shows an invitation on one's own page and a neutral
            // placeholder elsewhere; on one's own page a tap on it opens profile editing through
            // onViewClicked.
            tvSign.setText(own ? "点击添加介绍，让大家认识你" : "这个人很懒，什么都没有留下");
        }
        // The extra "add info" prompt shows only on one's own page when there is no introduction.
        tvAddPersonalMessage.setVisibility(own && TextUtils.isEmpty(intro) ? View.VISIBLE : View.GONE);
        tvGetLikeCount.setText(count(memberInfo.getPraiseCount()));
        tvFocusCount.setText(count(memberInfo.getAttentionCount()));
        tvFansCount.setText(count(memberInfo.getFansCount()));
        tvAccountNumber.setText("账号：" + memberInfo.getMemberAccount());
        // An empty age becomes null so that showLine hides the row; "25" is shown as "25岁".
        showLine(tvAge, TextUtils.isEmpty(memberInfo.getMemberAge()) ? null : memberInfo.getMemberAge() + "岁");
        showLine(tvAddress, memberInfo.getMemberAddress());
        showLine(tvSchool, memberInfo.getMemberSchool());
        // Tab 0 becomes, for example, "作品 12" for a count of "12", or "作品 0" when the count is
        // missing.
        pagerAdapter.setPageTitle(0, "作品 " + count(memberInfo.getVideoCount()));
        // Follow text is set only for other members, whose follow views initData left visible.
        if (!own) {
            String text = followText(memberInfo.getIsAttention());
            tvAddfocus.setText(text);
            tvFocus.setText(text);
        }
    }

    private static String count(String value) {
        // Missing counts show as "0" instead of an empty label.
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    private static void showLine(TextView view, String text) {
        view.setText(text);
        // Rows are hidden rather than left blank when the value is empty or null.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * "0" followed, "2" followed both ways, anything else not followed.
     */
    private static boolean following(String isAttention) {
        return "0".equals(isAttention) || "2".equals(isAttention);
    }

    private static String followText(String isAttention) {
        // Same codes as following: "2" is mutual, "0" is a one-way follow, and any other value,
        // including null, offers to follow.
        return "2".equals(isAttention) ? "互相关注" : "0".equals(isAttention) ? "已关注" : "+ 关注";
    }

    @OnClick({R.id.iv_return, R.id.tv_focus, R.id.tv_add_personal_message, R.id.tv_sign, R.id.tv_add_focus,
            R.id.tv_edit_information, R.id.tv_my_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_focus:
            case R.id.tv_add_focus:
                // Needs a loaded relation and another member's id. For isAttention "1", following
                // is false, so flag 1 follows; for "0" or "2", flag 2 unfollows.
                if (memberInfo != null && !isOwn()) {
                    memberRelation(following(memberInfo.getIsAttention()) ? 2 : 1);
                }
                break;
            case R.id.tv_sign:
                // On one's own page the introduction line falls through into the edit-profile
                // case; on another member's page a tap does nothing.
                if (!isOwn()) {
                    break;
                }
            case R.id.tv_add_personal_message:
            case R.id.tv_edit_information:
                UserInfoActivity.startActivity(mContext);
                break;
            case R.id.tv_my_focus:
                FollowUserActivity.startactivity(mContext, "");
                break;
        }
    }

    /**
     * flag 1 follows this member, 2 stops following; the video feed is told so its follow button
     * matches.
     */
    private void memberRelation(final int flag) {
        JsonObject json = new JsonObject();
        json.addProperty("flag", flag);
        json.addProperty("memberId", AbsSuperApplication.getMemberId());
        json.addProperty("relationMemberId", memberId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, json);
        Observable<StatusCode<DataInfo>> observable = ApiUtils.getApi().memberRelation(requestBean)
                .compose(RxHelper.<StatusCode<DataInfo>>getObservaleTransformer())
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<DataInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<DataInfo> code) {
                // The toast wording follows the flag that was sent, not anything in the response.
                ToastUtils.makeText(flag == 1 ? "关注成功" : "已取消关注");
                // The flag travels with the first event; a second event without a payload is
                // posted for subscribers to the followed-members refresh.
                EventBus.getDefault().post(new UpdateAttentionEvent(flag));
                EventBus.getDefault().post(new RefreshMyAttentionEvent());
                // Reloading reads the new relation back from the server instead of flipping the
                // button text locally.
                loadHomePage();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }
}
