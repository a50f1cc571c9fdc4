/*
 * Binds UserInfoActivity's views and click handlers to a layout tree, and later releases them. The
 * constructor looks up each required view by resource id under a root view and stores the text and
 * image views in the activity's fields. It also attaches a debouncing click listener to twelve row
 * and button views, and each listener calls its own no-argument method on the activity. Those
 * twelve views are kept in this object's fields only so that unbind() can detach their listeners.
 * unbind() then clears both sets of references and can succeed only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is null after unbind(), which is how a second unbind()
     * is detected.
     */
    private UserInfoActivity target;
    /**
     * Clickable views kept only so unbind() can remove their listeners; the activity has no field
     * for any of them.
     */
    private View rlHeadView;
    private View userInfoNikeNameView;
    private View userInfoAccountView;
    private View userInfoMembershipLevelView;
    private View userInfoIntroductionView;
    private View userInfoGenderView;
    private View userInfoBirthdayView;
    private View userInfoAddressView;
    private View userInfoSchoolView;
    private View layoutBindingIdCardView;
    private View layoutInvitationCodeView;
    private View ivBackActivityBasepersoninfoView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // The decor view is the window's root, so every id is searched across the whole window.
        // The activity's content must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        // Stored so unbind() can later clear the fields of this same activity.
        this.target = target;

        // Each lookup throws if the id is not found under source or if the view is not of the
        // given class. The quoted text names the field in that error, so a layout change fails
        // here at bind time rather than as a null later.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titleName'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.nikeName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nikeName'", TextView.class);
        target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", TextView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'userLevel'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        // One holder is reused for each clickable view before it is copied into its own field.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'chooseHead'");
        rlHeadView = view;
        // The listener captures the constructor's target parameter, not this.target. Clearing
        // this.target in unbind() therefore does not detach it; only removing the listener from
        // the view does. DebouncingOnClickListener suppresses rapid repeated clicks before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is ignored because each row has its own handler, so the
                // handler needs no view argument.
                target.chooseHead();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_nikeName, "method 'onUserInfoNikeNameClicked'");
        userInfoNikeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoNikeNameClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_Account, "method 'onUserInfoAccountClicked'");
        userInfoAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoAccountClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_membership_level, "method 'onUserInfoMembershipLevelClicked'");
        userInfoMembershipLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoMembershipLevelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_introduction, "method 'onUserInfoIntroductionClicked'");
        userInfoIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoIntroductionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_gender, "method 'onUserInfoGenderClicked'");
        userInfoGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoGenderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_birthday, "method 'onUserInfoBirthdayClicked'");
        userInfoBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoBirthdayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_address, "method 'onUserInfoAddressClicked'");
        userInfoAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoAddressClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_info_school, "method 'onUserInfoSchoolClicked'");
        userInfoSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserInfoSchoolClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_binding_id_card, "method 'onLayoutBindingIdCardClicked'");
        layoutBindingIdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLayoutBindingIdCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_invitation_code, "method 'gotoInviatationCode'");
        layoutInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoInviatationCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
        ivBackActivityBasepersoninfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overnowactivity();
            }
        });
    }

    /**
     * Reads target into a local and throws if it is already null, then nulls this.target before
     * doing any other work. A second call therefore fails with IllegalStateException instead of
     * calling setOnClickListener on view fields that are already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code in the activity that still reads these fields sees null, so work
        // running after unbind() must check them.
        target.titleName = null;
        target.iv_head = null;
        target.nikeName = null;
        target.et_state = null;
        target.userLevel = null;
        target.tvAccount = null;
        target.tvIntroduction = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvAddress = null;
        target.tvSchool = null;

        // Removing each listener drops the anonymous listener, and the activity it captured, from
        // the view. Nulling the field then releases the view from this object.
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
        userInfoNikeNameView.setOnClickListener(null);
        userInfoNikeNameView = null;
        userInfoAccountView.setOnClickListener(null);
        userInfoAccountView = null;
        userInfoMembershipLevelView.setOnClickListener(null);
        userInfoMembershipLevelView = null;
        userInfoIntroductionView.setOnClickListener(null);
        userInfoIntroductionView = null;
        userInfoGenderView.setOnClickListener(null);
        userInfoGenderView = null;
        userInfoBirthdayView.setOnClickListener(null);
        userInfoBirthdayView = null;
        userInfoAddressView.setOnClickListener(null);
        userInfoAddressView = null;
        userInfoSchoolView.setOnClickListener(null);
        userInfoSchoolView = null;
        layoutBindingIdCardView.setOnClickListener(null);
        layoutBindingIdCardView = null;
        layoutInvitationCodeView.setOnClickListener(null);
        layoutInvitationCodeView = null;
        ivBackActivityBasepersoninfoView.setOnClickListener(null);
        ivBackActivityBasepersoninfoView = null;
    }
}
