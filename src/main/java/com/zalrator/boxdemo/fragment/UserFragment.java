/*
 * Drives the member tab: the header counts, unread badge, task and points lines, and the menu of
 * member screens. initData registers with EventBus, sets up pull-to-refresh and calls
 * getMemberInfo; onDestroyView unregisters. getMemberInfo either blanks the header when no member
 * id is stored or requests the member's info and passes it to show, which writes every header
 * view. UpdateUserEvent and UpdateNoticeEvent trigger the same reload. Most menu taps go through
 * checkLogin, which opens the login screen instead; attract investment, customer service and about
 * us open without a login.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BaseSettledActivity;
import com.zalrator.boxdemo.activity.ChooseChildrenActivity;
import com.zalrator.boxdemo.activity.DynamicRecordActivity;
import com.zalrator.boxdemo.activity.FamilyProtectionActivity;
import com.zalrator.boxdemo.activity.FollowUserActivity;
import com.zalrator.boxdemo.activity.GetAgentActivity;
import com.zalrator.boxdemo.activity.HelpActivity;
import com.zalrator.boxdemo.activity.LoginActivity;
import com.zalrator.boxdemo.activity.MerchantsPolicyActivity;
import com.zalrator.boxdemo.activity.MyCollectionActivity;
import com.zalrator.boxdemo.activity.MyCommentActivity;
import com.zalrator.boxdemo.activity.MyIntegralActivity;
import com.zalrator.boxdemo.activity.MyMessageActivity;
import com.zalrator.boxdemo.activity.MyOrderListActivity;
import com.zalrator.boxdemo.activity.MyTeamActivity;
import com.zalrator.boxdemo.activity.MyVideoActivity;
import com.zalrator.boxdemo.activity.MyWalletActivity;
import com.zalrator.boxdemo.activity.PersonalTaskActivity;
import com.zalrator.boxdemo.activity.PointsMallActivity;
import com.zalrator.boxdemo.activity.SetingActivity;
import com.zalrator.boxdemo.activity.UserInfoActivity;
import com.zalrator.boxdemo.activity.video.BoxHomePageActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.bean.StatusCode;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.event.UpdateNoticeEvent;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.http.HttpUtil;
import com.zalrator.boxdemo.http.ProgressSubscriber;
import com.zalrator.boxdemo.http.RxHelper;
import com.zalrator.boxdemo.rxjava.ApiUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "Mine" tab: the member's picture, name and counts, unread messages, tasks and points, and
 * the menu of the member's screens.
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.img_mine_head)
    CircleImageView imgMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.layout_attention)
    LinearLayout layoutAttention;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.layout_fans)
    LinearLayout layoutFans;
    @BindView(R.id.tv_praised)
    TextView tvPraised;
    @BindView(R.id.layout_praised)
    LinearLayout layoutPraised;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.layout_dynamic)
    LinearLayout layoutDynamic;
    @BindView(R.id.layout_task_score)
    LinearLayout layoutTaskScore;
    @BindView(R.id.tv_undone)
    TextView tvUndone;
    @BindView(R.id.tv_task_reminder)
    TextView tvTaskReminder;
    @BindView(R.id.tv_Apply_for_an_agent)
    TextView tvApplyForAnAgent;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_venue_points)
    TextView tvVenuePoints;
    @BindView(R.id.tv_platform_points)
    TextView tvPlatformPoints;
    @BindView(R.id.tv_points_reminder)
    TextView tvPointsReminder;
    @BindView(R.id.tv_attendance_record)
    TextView tvAttendanceRecord;
    @BindView(R.id.tv_points_mall)
    TextView tvPointsMall;
    @BindView(R.id.tv_after_class_reviews)
    TextView tvAfterClassReviews;
    @BindView(R.id.tv_placeholder_three)
    TextView tvPlaceholderThree;
    @BindView(R.id.tv_family_protection)
    TextView tvFamilyProtection;
    @BindView(R.id.tv_placeholder_one)
    TextView tvPlaceholderOne;
    @BindView(R.id.tv_placeholder_two)
    TextView tvPlaceholderTwo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_user);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, so events reach this fragment only while it
        // has a view.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getMemberInfo();
            }
        });
        getMemberInfo();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops an event from reloading into views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private boolean isLogin() {
        // A login is judged only by a non-empty stored member id.
        return !AbsSuperApplication.getMemberId().isEmpty();
    }

    private void getMemberInfo() {
        if (!isLogin()) {
            // No request is made, so the spinner is ended here; the header is blanked and the name
            // then becomes the login prompt.
            refreshLayout.finishRefresh();
            show(new UserInfo());
            tvMineName.setText("点击登录");
            return;
        }
        // The request is built from an empty JSON object through getRequsetBean.
        HttpUtil.getInstance().toSubscribe(ApiUtils.getApi().getMemberInfo(HttpUtil.getRequsetBean(mContext, new JsonObject()))
                .compose(RxHelper.getObservaleTransformer()), new ProgressSubscriber<UserInfo>(mContext) {
            @Override
            protected void _onNext(StatusCode<UserInfo> result) {
                // Each callback ends the refresh, so the spinner stops on success and on failure.
                refreshLayout.finishRefresh();
                show(result.getData());
            }

            @Override
            protected void _onError(String message) {
                // On failure the previous header values stay on screen.
                refreshLayout.finishRefresh();
                ToastUtils.makeText(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void show(UserInfo info) {
        UIUtils.loadImageView(mContext, info.getHeadImage(), imgMineHead);
        tvMineName.setText(info.getNickName());
        tvAttention.setText(String.valueOf(info.getAttentionCount()));
        tvFans.setText(String.valueOf(info.getFansCount()));
        tvPraised.setText(String.valueOf(info.getPraisedCount()));
        tvDynamic.setText(String.valueOf(info.getDynamicCount()));
        tv_msg_count.setText(String.valueOf(info.getUnreadCount()));
        // The badge is hidden unless the count is above zero: 3 unread shows "3", 0 hides it.
        tv_msg_count.setVisibility(info.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        tvUndone.setText(String.valueOf(info.getUndoneTaskCount()));
        // The reminder depends only on the undone task count: 2 undone prompts the user to finish,
        // 0 says all are done.
        tvTaskReminder.setText(info.getUndoneTaskCount() > 0 ? "您还有任务未完成，快去完成吧" : "今日任务已全部完成");
        tvVenuePoints.setText(String.valueOf(info.getVenuePoints()));
        tvPlatformPoints.setText(String.valueOf(info.getPlatformPoints()));
        // Without a level name the line is left blank rather than showing the label alone.
        tvPointsReminder.setText(info.getLevelName() == null ? "" : "当前等级：" + info.getLevelName());
    }

    /**
     * MAIN thread mode is required because the reload ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(UpdateUserEvent event) {
        getMemberInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotice(UpdateNoticeEvent event) {
        getMemberInfo();
    }

    /**
     * Venue id from preferences, empty when none is stored; passed to the points mall and the
     * points screen.
     */
    private String venueId() {
        return PreferencesUtils.getInstance().getString("venue_id", "");
    }

    /** The member's screens need a login; without one the login screen opens. */
    private boolean checkLogin() {
        // The login screen starts asynchronously, so the check below still returns false for a
        // logged-out member and the caller does nothing.
        if (!isLogin()) {
            LoginActivity.startActivity(mContext);
        }
        return isLogin();
    }

    @OnClick(R.id.img_mine_head)
    public void onMineHeadClicked() {
        if (checkLogin()) {
            UserInfoActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.layout_attention)
    public void onLayoutAttentionClicked() {
        if (checkLogin()) {
            FollowUserActivity.startactivity(mContext, "");
        }
    }

    @OnClick(R.id.layout_fans)
    public void onLayoutFansClicked() {
        if (checkLogin()) {
            // Fans opens the member's own home page, using the stored member id.
            BoxHomePageActivity.startActivity(mContext, AbsSuperApplication.getMemberId());
        }
    }

    @OnClick(R.id.layout_dynamic)
    public void onLayoutDynamicClicked() {
        if (checkLogin()) {
            DynamicRecordActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.tv_Apply_for_an_agent)
    public void onTvApplyForAnAgentClicked() {
        if (checkLogin()) {
            GetAgentActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.tv_attendance_record)
    public void onTvAttendanceRecordClicked() {
        if (checkLogin()) {
            // Same screen as after-class reviews; the last argument is false here and true there.
            ChooseChildrenActivity.startActivity(mContext, AbsSuperApplication.getMemberId(), false);
        }
    }

    @OnClick(R.id.tv_points_mall)
    public void onTvPointsMallClicked() {
        if (checkLogin()) {
            PointsMallActivity.startActivity(mContext, venueId());
        }
    }

    @OnClick(R.id.tv_after_class_reviews)
    public void onTvAfterClassReviewsClicked() {
        if (checkLogin()) {
            // Same screen as the attendance record, with the last argument true.
            ChooseChildrenActivity.startActivity(mContext, AbsSuperApplication.getMemberId(), true);
        }
    }

    @OnClick(R.id.tv_family_protection)
    public void onTvFamilyProtectionClicked() {
        if (checkLogin()) {
            FamilyProtectionActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.layout_notice)
    public void onNoticeClicked() {
        if (checkLogin()) {
            MyMessageActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.tv_my_video)
    public void onMyVideoClicked() {
        if (checkLogin()) {
            MyVideoActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.tv_task)
    public void onTvMyTaskClicked() {
        if (checkLogin()) {
            PersonalTaskActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.tv_my_score)
    public void onTvMyScoreClicked() {
        if (checkLogin()) {
            MyIntegralActivity.startActivity(mContext, venueId());
        }
    }

    @OnClick(R.id.tv_my_wallet)
    public void onTvMyWalletClicked() {
        if (checkLogin()) {
            startActivity(new Intent(mContext, MyWalletActivity.class));
        }
    }

    @OnClick(R.id.tv_team_members)
    public void onTvTeamMembersClicked() {
        if (checkLogin()) {
            MyTeamActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.tv_my_order)
    public void onTvMyOrderClicked() {
        if (checkLogin()) {
            startActivity(new Intent(mContext, MyOrderListActivity.class));
        }
    }

    @OnClick(R.id.tv_follow)
    public void onTvFollowClicked() {
        if (checkLogin()) {
            startActivity(new Intent(mContext, MyCollectionActivity.class));
        }
    }

    @OnClick(R.id.tv_settle_in)
    public void onTvSettleInClicked() {
        if (checkLogin()) {
            BaseSettledActivity.startActivity(mContext);
        }
    }

    @OnClick(R.id.tv_attract_investment)
    public void onTvAttractInvestmentClicked() {
        // Open without a login.
        MerchantsPolicyActivity.startActivity(mContext);
    }

    /**
     * Casts the host activity to BaseActivity, so this fragment must be hosted by one; no login is
     * required.
     */
    @OnClick(R.id.tv_customer_service)
    public void onTvCustomerServiceClicked() {
        ((BaseActivity) getActivity()).startServiceChat();
    }

    @OnClick(R.id.tv_my_comment)
    public void onTvMyCommentClicked() {
        if (checkLogin()) {
            MyCommentActivity.startActivity(mContext, 0, 0);
        }
    }

    @OnClick(R.id.tv_about_our)
    public void onTvAboutOurClicked() {
        // Opens without a login, with a fixed title and the about-page type.
        HelpActivity.startActivity(mContext, "关于我们", HelpActivity.TYPE_ABOUT);
    }

    @OnClick(R.id.tv_setting)
    public void onTvSettingClicked() {
        if (checkLogin()) {
            startActivity(new Intent(mContext, SetingActivity.class));
        }
    }
}
