/*
 * Settings screen. It shows the app version, cache size and bound phone, and sends rows to the
 * help pages, password change and phone binding. It registers with EventBus in initData and
 * unregisters in onDestroy, so an UpdatePhoneEvent refreshes the phone line while the screen is
 * open. The cache size comes from a recursive walk of getCacheDir. Clearing deletes the
 * directory's contents and then measures it again. Logging out goes through a confirm dialog.
 */
package com.zalrator.boxdemo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.ChatClient;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.application.AbsSuperApplication;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.event.ExitLoginSuccess;
import com.zalrator.boxdemo.event.UpdatePhoneEvent;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.ToastUtils;
import com.zalrator.boxdemo.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Locale;

/**
 * Settings: the version, the cache (size, clear), password, bound phone, help, about us, the
 * user agreement, and logging out.
 */
public class SetingActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.text_visioncode)
    EditText text_visioncode;
    @BindView(R.id.huancun_text)
    EditText huancun_text;
    @BindView(R.id.phone_num)
    TextView phone_num;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_seting);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregister in onDestroy, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().register(this);
        titlename.setText("设置");
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A versionName of "1.2" shows as "V1.2"; a null name shows nothing.
            text_visioncode.setText(version == null ? "" : "V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            text_visioncode.setText("");
        }
        showPhone();
        huancun_text.setText(formatSize(size(getCacheDir())));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNetReload(View v) {
    }

    private void showPhone() {
        // Reads the stored account on every call, so an update event shows the new value.
        phone_num.setText(UIUtils.getphone(getUserInfo(mContext).getMemberAccount()));
    }

    /**
     * MAIN mode delivers on the UI thread, so the TextView may be set whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhone(UpdatePhoneEvent event) {
        showPhone();
    }

    /**
     * Sums file lengths through every subdirectory. A missing path gives 0, and a directory whose
     * listing fails adds nothing.
     */
    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    /**
     * Depth-first: each child's contents are cleared before the child itself is deleted, so
     * directories are empty when removed. The root itself is kept.
     */
    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                child.delete();
            }
        }
    }

    /**
     * Uses 1024-based units. 1023 gives "1023B", 1536 gives "1.50KB" and 3145728 gives "3.00MB";
     * Locale.US keeps the decimal point a dot.
     */
    static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
    }

    @OnClick({R.id.huancun_text, R.id.layout_claerdata})
    public void clecn_gcdata() {
        // Clears Glide's in-memory cache; the files under getCacheDir are deleted next.
        Glide.get(mContext).clearMemory();
        clear(getCacheDir());
        // Measured again rather than set to zero, so anything that could not be deleted still
        // shows.
        huancun_text.setText(formatSize(size(getCacheDir())));
        ToastUtils.makeText("缓存已清除");
    }

    @OnClick(R.id.layout_aboutus)
    public void gotoAboutUs() {
        HelpActivity.startActivity(mContext, "关于我们", HelpActivity.TYPE_ABOUT);
    }

    @OnClick(R.id.layout_setting_password)
    public void gotoSettingPassword() {
        FindPasswordActivity.startActivity(mContext, getUserInfo(mContext).getMemberAccount(), true);
    }

    @OnClick(R.id.layout_bangdingphone)
    public void bangdingshouji() {
        BandingPhoneOneActivity.startActivity(mContext);
    }

    @OnClick(R.id.layout_helpandfeedback)
    public void toHelp() {
        HelpActivity.startActivity(mContext, "帮助与反馈", HelpActivity.TYPE_HELP);
    }

    @OnClick(R.id.layout_agreement)
    public void toAgreement() {
        HelpActivity.startActivity(mContext, "用户协议", HelpActivity.TYPE_AGREEMENT);
    }

    @OnClick(R.id.loginout_btn)
    public void loginout() {
        new AlertDialog.Builder(mContext).setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).show();
    }

    /** Forgets the login (and the customer-service login) and shows the login screen alone. */
    private void logout() {
        // Overwrites the stored user info with an empty string.
        PreferencesUtils.getInstance().putString("userInfo", "");
        ChatClient.getInstance().logout();
        // Posted before the other screens are closed on the next line.
        EventBus.getDefault().post(new ExitLoginSuccess());
        AbsSuperApplication.finishAllActivityReserver(LoginActivity.class);
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
