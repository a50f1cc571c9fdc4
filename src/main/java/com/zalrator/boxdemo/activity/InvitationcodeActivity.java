/*
 * Shows the member's invitation code and, built from it, a QR code of the register link, which
 * also carries the stored venue id. Without a code the screen shows a placeholder text and draws
 * no QR code, and the share button does nothing. With a code, the share button passes it to share.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.EncodingUtils;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * 邀请码: the member's invitation code, the QR code of the register link that carries it, and
 * sharing that link.
 */
public class InvitationcodeActivity extends BaseActivity {
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    @BindView(R.id.shareimage)
    ImageView share_image;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * A format with two positional slots: the invitation code first, then the venue id.
     */
    private static final String REGISTER_URL = "https://app.boxhome.example/html/view/register/register.html?code=%1$s&venueId=%2$s";

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, InvitationcodeActivity.class));
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invitationcode);
    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("邀请好友");
        String code = getInvitateCode();
        // An empty code stops here, so no link or QR code is made and the placeholder text stays.
        if (TextUtils.isEmpty(code)) {
            tv_code.setText("暂无邀请码");
            return;
        }
        tv_code.setText(code);
        // The venue id is read from preferences under "venue_id" and is "" when none is stored.
        String url = String.format(REGISTER_URL, code, PreferencesUtils.getInstance().getString("venue_id", ""));
        // 200dp converted to pixels and used for both sides, so the QR image is square.
        int size = UIUtils.dip2px(200);
        iv_qr_code.setImageBitmap(EncodingUtils.createQRCode(url, size, size,
                EncodingUtils.getBitmap(mContext, R.mipmap.mrtx)));
    }

    @Override
    protected void onNetReload(View v) {
    }

    /**
     * Shares the register page with the invitation code (share type 1).
     */
    @OnClick(R.id.shareimage)
    public void share() {
        // Same test as in initData: without a code there is nothing to share.
        if (TextUtils.isEmpty(getInvitateCode())) {
            return;
        }
        share(1, "想找名师名校，就来这里", getInvitateCode(), "");
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }
}
