/*
 * Connects a UserFragment to its inflated layout. The constructor looks up each required child
 * view by id, stores typed references in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handler methods. Views that carry a listener are also kept in this
 * object's own fields so that unbind can later detach those listeners. The intended order is to
 * construct once with the fragment and the root view, then call unbind once; a second unbind
 * throws. After unbind, every fragment field this constructor set is null again and every listener
 * it attached is removed.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the binding between one fragment and one view tree; it is the object unbind is called on.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, reset to null by unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  private UserFragment target;

  /**
   * Each viewNNN field keeps one view that received a click listener, so that unbind can detach
   * it. The numeric suffixes serve here only as distinct names.
   */
  private View view2131296874;

  private View view2131297094;

  private View view2131297112;

  private View view2131297110;

  private View view2131297902;

  private View view2131297938;

  private View view2131298217;

  private View view2131297923;

  private View view2131298073;

  private View view2131297126;

  private View view2131298167;

  private View view2131298315;

  private View view2131298165;

  private View view2131298168;

  private View view2131298319;

  private View view2131298164;

  private View view2131298084;

  private View view2131298288;

  private View view2131297940;

  private View view2131298024;

  private View view2131298161;

  private View view2131297906;

  private View view2131298287;

  /**
   * Binds every field and handler in one pass over source, which must already contain all the ids
   * looked up below.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field assignment and a listener, or only
    // a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class; the quoted description goes into that error. Lookups run in
    // order, so a throw part way leaves the earlier fields and listeners already in place.
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // A view that needs both a field and a handler is found once untyped, then cast, so the same
    // instance serves the fragment field and the listener.
    view = Utils.findRequiredView(source, R.id.img_mine_head, "field 'imgMineHead' and method 'onMineHeadClicked'");
    // castView throws if the found view is not a CircleImageView, which is the type the fragment
    // field expects.
    target.imgMineHead = Utils.castView(view, R.id.img_mine_head, "field 'imgMineHead'", CircleImageView.class);
    // Kept before the listener is attached so that unbind can reach this exact view and clear its
    // listener.
    view2131296874 = view;
    // The anonymous listener captures target through the final parameter, so the view now
    // references the fragment until unbind removes the listener. The debouncing base class calls
    // doClick for the clicks it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineHeadClicked();
      }
    });
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Same find, cast, store and listen sequence as the header image, here for the attention row.
    view = Utils.findRequiredView(source, R.id.layout_attention, "field 'layoutAttention' and method 'onLayoutAttentionClicked'");
    target.layoutAttention = Utils.castView(view, R.id.layout_attention, "field 'layoutAttention'", LinearLayout.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutAttentionClicked();
      }
    });
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    // Fans row, bound the same way, with its click routed to onLayoutFansClicked.
    view = Utils.findRequiredView(source, R.id.layout_fans, "field 'layoutFans' and method 'onLayoutFansClicked'");
    target.layoutFans = Utils.castView(view, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutFansClicked();
      }
    });
    target.tvPraised = Utils.findRequiredViewAsType(source, R.id.tv_praised, "field 'tvPraised'", TextView.class);
    // layoutPraised gets a field but no listener, so it is not stored here and unbind only nulls
    // the fragment field.
    target.layoutPraised = Utils.findRequiredViewAsType(source, R.id.layout_praised, "field 'layoutPraised'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    // Dynamic row: the field and the onLayoutDynamicClicked listener share this one lookup.
    view = Utils.findRequiredView(source, R.id.layout_dynamic, "field 'layoutDynamic' and method 'onLayoutDynamicClicked'");
    target.layoutDynamic = Utils.castView(view, R.id.layout_dynamic, "field 'layoutDynamic'", LinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutDynamicClicked();
      }
    });
    // Plain field bindings follow: these views are only read or updated by the fragment, with no
    // click handling.
    target.layoutTaskScore = Utils.findRequiredViewAsType(source, R.id.layout_task_score, "field 'layoutTaskScore'", LinearLayout.class);
    target.tvUndone = Utils.findRequiredViewAsType(source, R.id.tv_undone, "field 'tvUndone'", TextView.class);
    target.tvTaskReminder = Utils.findRequiredViewAsType(source, R.id.tv_task_reminder, "field 'tvTaskReminder'", TextView.class);
    // The id keeps its mixed case as written; it must match the layout exactly, or the lookup
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_Apply_for_an_agent, "field 'tvApplyForAnAgent' and method 'onTvApplyForAnAgentClicked'");
    target.tvApplyForAnAgent = Utils.castView(view, R.id.tv_Apply_for_an_agent, "field 'tvApplyForAnAgent'", TextView.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvApplyForAnAgentClicked();
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvVenuePoints = Utils.findRequiredViewAsType(source, R.id.tv_venue_points, "field 'tvVenuePoints'", TextView.class);
    target.tvPlatformPoints = Utils.findRequiredViewAsType(source, R.id.tv_platform_points, "field 'tvPlatformPoints'", TextView.class);
    target.tvPointsReminder = Utils.findRequiredViewAsType(source, R.id.tv_points_reminder, "field 'tvPointsReminder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attendance_record, "field 'tvAttendanceRecord' and method 'onTvAttendanceRecordClicked'");
    target.tvAttendanceRecord = Utils.castView(view, R.id.tv_attendance_record, "field 'tvAttendanceRecord'", TextView.class);
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAttendanceRecordClicked();
      }
    });
    // Points mall text view, bound to a field and to onTvPointsMallClicked through one lookup.
    view = Utils.findRequiredView(source, R.id.tv_points_mall, "field 'tvPointsMall' and method 'onTvPointsMallClicked'");
    target.tvPointsMall = Utils.castView(view, R.id.tv_points_mall, "field 'tvPointsMall'", TextView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPointsMallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_class_reviews, "field 'tvAfterClassReviews' and method 'onTvAfterClassReviewsClicked'");
    target.tvAfterClassReviews = Utils.castView(view, R.id.tv_after_class_reviews, "field 'tvAfterClassReviews'", TextView.class);
    view2131297923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAfterClassReviewsClicked();
      }
    });
    // Placeholder text views are bound to fields only; the fragment decides what they show.
    target.tvPlaceholderThree = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_three, "field 'tvPlaceholderThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_family_protection, "field 'tvFamilyProtection' and method 'onTvFamilyProtectionClicked'");
    target.tvFamilyProtection = Utils.castView(view, R.id.tv_family_protection, "field 'tvFamilyProtection'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFamilyProtectionClicked();
      }
    });
    target.tvPlaceholderOne = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_one, "field 'tvPlaceholderOne'", TextView.class);
    target.tvPlaceholderTwo = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_two, "field 'tvPlaceholderTwo'", TextView.class);
    // The lookup is typed as SmartRefreshLayout, so the cast fails if the layout declares another
    // class under this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // From here on, views serve only as click targets: the fragment has no field for them, so the
    // description names only the method. The view is still stored for unbind.
    view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onNoticeClicked'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoticeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_video, "method 'onMyVideoClicked'");
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyVideoClicked();
      }
    });
    // The id tv_task is wired to onTvMyTaskClicked; the handler name and the id differ, so search
    // by the id when tracing this binding.
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onTvMyTaskClicked'");
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyTaskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_score, "method 'onTvMyScoreClicked'");
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyScoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onTvMyWalletClicked'");
    view2131298168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyWalletClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_members, "method 'onTvTeamMembersClicked'");
    view2131298319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTeamMembersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onTvMyOrderClicked'");
    view2131298164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyOrderClicked();
      }
    });
    // Follow, settle in and attract investment entries each get their own stored view and
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onTvFollowClicked'");
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_in, "method 'onTvSettleInClicked'");
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSettleInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attract_investment, "method 'onTvAttractInvestmentClicked'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAttractInvestmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onTvCustomerServiceClicked'");
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCustomerServiceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_comment, "method 'onTvMyCommentClicked'");
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvMyCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_our, "method 'onTvAboutOurClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAboutOurClicked();
      }
    });
    // Last binding; once it is attached, all 23 stored views hold listeners that refer to target.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onTvSettingClicked'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSettingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy keeps the fragment reachable for the clearing below after the field itself is
    // reset.
    UserFragment target = this.target;
    // Guards against a second unbind; without it the second call would fail on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset first, so the object counts as unbound even if a later step throws.
    this.target = null;

    // Nulling each field leaves the fragment with no reference to the old view tree, matching the
    // 27 fields set in the constructor.
    target.tv_msg_count = null;
    target.imgMineHead = null;
    target.tvMineName = null;
    target.tvAttention = null;
    target.layoutAttention = null;
    target.tvFans = null;
    target.layoutFans = null;
    target.tvPraised = null;
    target.layoutPraised = null;
    target.tvDynamic = null;
    target.layoutDynamic = null;
    target.layoutTaskScore = null;
    target.tvUndone = null;
    target.tvTaskReminder = null;
    target.tvApplyForAnAgent = null;
    target.llTask = null;
    target.tvVenuePoints = null;
    target.tvPlatformPoints = null;
    target.tvPointsReminder = null;
    target.tvAttendanceRecord = null;
    target.tvPointsMall = null;
    target.tvAfterClassReviews = null;
    target.tvPlaceholderThree = null;
    target.tvFamilyProtection = null;
    target.tvPlaceholderOne = null;
    target.tvPlaceholderTwo = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous object that captured the fragment, so the view no
    // longer keeps the fragment reachable, and a later click cannot call a handler whose view
    // fields are now null.
    view2131296874.setOnClickListener(null);
    // The stored reference is then dropped, so this binding object no longer holds the view
    // either.
    view2131296874 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298168.setOnClickListener(null);
    view2131298168 = null;
    view2131298319.setOnClickListener(null);
    view2131298319 = null;
    view2131298164.setOnClickListener(null);
    view2131298164 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    // Final pair, matching the last binding made in the constructor; each stored view is cleared
    // this way once.
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
  }
}
