/*
 * Attaches XunLianJiDiMingragment to its layout with ButterKnife. The constructor copies twelve
 * views into the fragment's fields, among them text labels, the search EditText, a
 * SmartRefreshLayout and the training RecyclerView. It then puts debounced click listeners on
 * seven views that call back into the fragment. The cancel button, find image and clear icon go to
 * switchSearch, the three rl_ filter rows go to choose, and rl_person goes to order. unbind
 * follows the constructor once, nulling the fragment's fields and detaching each listener.
 */
package com.zalrator.boxdemo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XunLianJiDiMingragment_ViewBinding implements Unbinder {
  private XunLianJiDiMingragment target;

  /**
   * The seven view fields hold the clickable views in the order the constructor looks them up,
   * starting with quxiao_btn, so that unbind can remove their listeners.
   */
  private View view2131297562;

  private View view2131296757;

  private View view2131296942;

  private View view2131297681;

  private View view2131297662;

  private View view2131297665;

  private View view2131297666;

  @UiThread
  public XunLianJiDiMingragment_ViewBinding(final XunLianJiDiMingragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order and throw IllegalStateException at the first missing or wrongly typed
    // view, leaving later fields unset and no listeners attached.
    target.choice_path = Utils.findRequiredViewAsType(source, R.id.choice_path, "field 'choice_path'", TextView.class);
    target.choose_distance = Utils.findRequiredViewAsType(source, R.id.choose_distance, "field 'choose_distance'", TextView.class);
    // mVenueCity takes the view with id iv_venue_city, which must be a TextView for this lookup to
    // succeed.
    target.mVenueCity = Utils.findRequiredViewAsType(source, R.id.iv_venue_city, "field 'mVenueCity'", TextView.class);
    target.choose_type = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'choose_type'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.inpout_finddata = Utils.findRequiredViewAsType(source, R.id.inpout_finddata, "field 'inpout_finddata'", EditText.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerTraining = Utils.findRequiredViewAsType(source, R.id.recycler_training, "field 'recyclerTraining'", RecyclerView.class);
    // switchSearch gets the clicked view from three sources, quxiao_btn, find_image and iv_clear,
    // and must branch on it.
    view = Utils.findRequiredView(source, R.id.quxiao_btn, "method 'switchSearch'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_image, "method 'switchSearch'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'switchSearch'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSearch(p0);
      }
    });
    // order takes no argument, so the call itself does not say which view was pressed; only
    // rl_person is wired to it.
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'order'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.order();
      }
    });
    // The three filter rows share choose; the view passed is rl_choice_path, rl_choose_distance or
    // rl_choose_type, by which the fragment tells the rows apart.
    view = Utils.findRequiredView(source, R.id.rl_choice_path, "method 'choose'");
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_distance, "method 'choose'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "method 'choose'");
    view2131297666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XunLianJiDiMingragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second call throw above rather than clear the
    // fields twice.
    this.target = null;

    // Dropping the twelve view references lets the old view tree be collected while the fragment
    // object lives on.
    target.choice_path = null;
    target.choose_distance = null;
    target.mVenueCity = null;
    target.choose_type = null;
    target.tv_person = null;
    target.ll_top = null;
    target.inpout_finddata = null;
    target.rl_title = null;
    target.ll_search = null;
    target.iv_one = null;
    target.mRefreshLayout = null;
    target.recyclerTraining = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // fragment and would otherwise keep it reachable from the view.
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131297666.setOnClickListener(null);
    view2131297666 = null;
  }
}
