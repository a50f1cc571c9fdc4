/*
 * Gives every screen a common frame: a fixed onCreate order, lifecycle events pushed to the public
 * lifecycleSubject, one loading dialog at a time, LoadSir state views around a content view,
 * platform sharing, phone calls and the customer-service chat. Subclasses must implement initView,
 * which sets the content view, and onNetReload; initData and initEvent are optional hooks. The
 * static getUserInfo reads the stored login and supplies the member id, invitation code and head
 * image used here and by the application class.
 */
package com.zalrator.boxdemo.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.ChatClient;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CustomerActivity;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.bean.UserInfo;
import com.zalrator.boxdemo.callback.EmptyCallback;
import com.zalrator.boxdemo.callback.ErrorCallback;
import com.zalrator.boxdemo.callback.LoadingCallback;
import com.zalrator.boxdemo.util.LoadingDialogUtils;
import com.zalrator.boxdemo.util.PermissionUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;

import com.zentanor.dialoglibrary.widget.CustomDialog;

import butterknife.ButterKnife;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's screens: onCreate runs initView (which sets the content view), binds the
 * views, then runs initData and initEvent. Requests end when lifecycleSubject sends STOP or
 * DESTROY.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Reset in onCreate to the simple class name plus dashes, so a class FooActivity logs as
     * FooActivity----.
     */
    public String TAG = "---";
    public Context mContext;
    /**
     * A PublishSubject delivers only events sent after subscribing, so a request subscribed in
     * initData never sees CREATE but does receive the later STOP or DESTROY.
     */
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Dialog mLoadingDialog;
    private LoadService mLoadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        TAG = getClass().getSimpleName() + "----";
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        initView();
        // Binding must follow initView, because the views ButterKnife looks up exist only once the
        // content view is set; initData and initEvent then run with bound fields.
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * Called when the user taps the empty or error view that setLoadSir put in place.
     */
    protected abstract void onNetReload(View v);

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // STOP is sent before super.onStop, so anything tied to it ends before the activity is
        // stopped.
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
        // The dialog is closed before super.onDestroy so it is not left attached to the window of
        // a destroyed activity.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String message) {
        // A finishing activity can no longer show a window, so the call does nothing then.
        if (isFinishing()) {
            return;
        }
        // Closing the old dialog first means a second call replaces the dialog rather than
        // stacking another, and the field never drops a dialog that is still showing.
        LoadingDialogUtils.closeDialog(mLoadingDialog);
        mLoadingDialog = LoadingDialogUtils.createLoadingDialog(this, message);
        LoadingDialogUtils.show(mLoadingDialog);
    }

    public void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }

    /**
     * Lets the view show the loading, empty and error states in its place.
     */
    public void setLoadSir(View view) {
        // Until this runs, mLoadService is null and the show methods below change nothing.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload(v);
            }
        });
    }

    public void showContent() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showFailure(String message) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
        // The toast sits outside the null check, so it shows even when no view was registered.
        ToastUtils.makeText(message);
    }

    /**
     * Lets the user pick a platform, then shares the page of the given type (see shareTwo).
     */
    public void share(final int type, final String title, final String id, final String imageUrl) {
        final CustomDialog dialog = new CustomDialog.Builder(this).view(R.layout.share_dialog)
                .setDialogPosition(Gravity.BOTTOM).build();
        View view = dialog.getDialogView();
        // the sheet only shares: its row of actions (praise, dislike, collect, download, report) is hidden
        ((View) view.findViewById(R.id.ll_action_one).getParent()).setVisibility(View.GONE);
        // ids and platforms pair by index: cell one shares to WeChat, two to WeChat Moments, three
        // to Weibo, four to QQ and five to Qzone. Both arrays must keep the same length and order.
        int[] ids = {R.id.ll_share_one, R.id.ll_share_two, R.id.ll_share_three, R.id.ll_share_four, R.id.ll_share_five};
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local so each listener keeps its own platform.
            final SHARE_MEDIA platform = platforms[i];
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    shareTwo(type, title, id, imageUrl, platform);
                }
            });
        }
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shares a page of the share site to the platform. type picks the page: 1 invite, 2 goods,
     * 3 team goods, 4 team order, 5 video, 6 kung fu video, 7 venue, 8 news, 9 school, 10 teacher;
     * any other type shares nothing. A relative image path is taken from the share site.
     */
    public void shareTwo(int type, String title, String id, String logo, SHARE_MEDIA platform) {
        // SHARE_PAGES.length is 10, so only types 1 to 10 share; a type of 0 or 11 returns at
        // once.
        if (type < 1 || type > SHARE_PAGES.length) {
            return;
        }
        // With no logo the app's own logo is used. A logo starting with http is used as is. Any
        // other value is taken as a path on port 8087 of the share site, so upload/a.jpg becomes
        // SHARE_SITE + ":8087/upload/a.jpg".
        UMImage thumb = TextUtils.isEmpty(logo) ? new UMImage(this, R.mipmap.logo)
                : new UMImage(this, logo.startsWith("http") ? logo : SHARE_SITE + ":8087/" + logo);
        // %1$s gets the id, or the invitation code for type 1, and %2$s gets the invitation code.
        // The invite page has no %2$s, and String.format ignores the extra argument. For example,
        // type 7 with id 15 builds the Venue page with id=15 and code set to the member's code.
        UMWeb web = new UMWeb(SHARE_SITE + String.format(SHARE_PAGES[type - 1], type == 1 ? getInvitateCode() : id, getInvitateCode()));
        web.setTitle(getString(R.string.app_name));
        web.setThumb(thumb);
        web.setDescription(title);
        // Success, failure and cancellation each show their own toast; the start event is ignored.
        new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.makeText("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtils.makeText("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.makeText("分享取消");
            }
        }).share();
    }

    /**
     * Base for every shared page and for relative thumbnail paths.
     */
    private static final String SHARE_SITE = "https://web.demo-host.example";
    /**
     * Indexed by type - 1, so the order here must match the type numbers listed on shareTwo.
     */
    private static final String[] SHARE_PAGES = {
            "/html/view/register/register.html?code=%1$s",
            "/html/view/goods_detai/detail.html?id=%1$s&code=%2$s",
            "/html/view/sale/sale_detail.html?id=%1$s&code=%2$s",
            "/html/view/sale/wholesale.html?id=%1$s&code=%2$s",
            "/html/view/share/video.html?id=%1$s&code=%2$s",
            "/html/view/share/kungFuVideo.html?id=%1$s&code=%2$s",
            "/html/view/share/Venue.html?id=%1$s&code=%2$s",
            "/html/view/share/KungFuNews.html?id=%1$s&code=%2$s",
            "/html/view/share/ArtsSchool.html?id=%1$s&code=%2$s",
            "/html/view/share/FamousTeacher.html?id=%1$s&code=%2$s"};

    /**
     * Dials the number; without CALL_PHONE it asks for the permission instead.
     */
    public void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText("暂无联系电话");
            return;
        }
        // ACTION_CALL dials without the dialer's confirmation and needs CALL_PHONE. Without it,
        // the permission is requested and the method returns without dialing.
        if (!XXPermissions.isGranted(mContext, "android.permission.CALL_PHONE")) {
            PermissionUtils.getPermission(mContext, true, "android.permission.CALL_PHONE");
            return;
        }
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * Opens the customer-service chat (CustomerActivity). The member's customer-service account is
     * "member" + id with the id as password (the app server registers it); it is logged in first
     * when another or no account is. Without a login the member is asked to log in.
     */
    public void startServiceChat() {
        String memberId = AbsSuperApplication.getMemberId();
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils.makeText("请先登录");
            return;
        }
        ChatClient client = ChatClient.getInstance();
        String userName = "member" + memberId;
        // An existing session is reused only when it belongs to this member; otherwise the old
        // account is logged out and this one is logged in.
        if (client.isLoggedInBefore() && userName.equals(client.currentUserName())) {
            CustomerActivity.startactivity(this);
            return;
        }
        client.logout();
        showLoadingDialog();
        client.login(userName, memberId, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                // The chat callbacks may arrive off the main thread, so dialog and activity work
                // is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        CustomerActivity.startactivity(BaseActivity.this);
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        ToastUtils.makeText("客服连接失败：" + error);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * The logged-in user as stored at login; empty when nobody is logged in.
     */
    public static UserInfo getUserInfo(Context context) {
        String json = PreferencesUtils.getInstance().getString("userInfo", "");
        // Missing or empty JSON, and JSON that parses to null, all end in an empty UserInfo, so
        // callers always get an object.
        UserInfo info = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return info == null ? new UserInfo() : info;
    }

    public static String getInvitateCode() {
        // getUserInfo does not read its context, so passing null works here; a missing code
        // becomes the empty string.
        String code = getUserInfo(null).getInvitationCode();
        return code == null ? "" : code;
    }

    public static String getmUserHeandImage() {
        // Unlike the invitation code, the head image is returned as stored and can be null.
        return getUserInfo(null).getHeadImage();
    }
}
