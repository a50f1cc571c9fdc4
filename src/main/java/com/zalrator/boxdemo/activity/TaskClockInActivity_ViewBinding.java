/*
 * Binds TaskClockInActivity's annotated fields and click handler to the views of its layout. The
 * one-argument constructor uses the window's decor view as the root. The other constructor looks
 * up each required view by id, casts it to the field's type and assigns it into the activity. The
 * back text and the clock-in layout each get a debouncing listener that forwards to onViewClicked,
 * which tells them apart by view id. unbind undoes all of this and may run only once per binding.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.CircleImageView;

public class TaskClockInActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private TaskClockInActivity target;

    /**
     * Both clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131297944;
    private View view2131297104;

    @UiThread
    public TaskClockInActivity_ViewBinding(TaskClockInActivity target) {
        // The lookups search this decor view, so the content layout has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskClockInActivity_ViewBinding(final TaskClockInActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvViewsNumber = Utils.findRequiredViewAsType(source, R.id.tv_views_number, "field 'tvViewsNumber'", TextView.class);
        target.ivChiefCoach = Utils.findRequiredViewAsType(source, R.id.iv_chief_coach, "field 'ivChiefCoach'", CircleImageView.class);
        target.tvChiefCoach = Utils.findRequiredViewAsType(source, R.id.tv_chief_coach, "field 'tvChiefCoach'", TextView.class);
        target.ivAssistantCoach = Utils.findRequiredViewAsType(source, R.id.iv_assistant_coach, "field 'ivAssistantCoach'", CircleImageView.class);
        target.tvAssistantCoach = Utils.findRequiredViewAsType(source, R.id.tv_assistant_coach, "field 'tvAssistantCoach'", TextView.class);
        target.ivPrincipal = Utils.findRequiredViewAsType(source, R.id.iv_principal, "field 'ivPrincipal'", CircleImageView.class);
        target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
        target.layoutChiefCoach = Utils.findRequiredViewAsType(source, R.id.layout_chief_coach, "field 'layoutChiefCoach'", LinearLayout.class);
        target.layoutAssistantCoach = Utils.findRequiredViewAsType(source, R.id.layout_assistant_coach, "field 'layoutAssistantCoach'", LinearLayout.class);
        target.layoutPrincipal = Utils.findRequiredViewAsType(source, R.id.layout_principal, "field 'layoutPrincipal'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297944 = view;
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_clock_in, "method 'onViewClicked'");
        view2131297104 = view;
        // Same forwarding. onViewClicked's switch on the view id decides between opening the
        // clock-in screen and finishing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskClockInActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mBanner = null;
        target.tvClassName = null;
        target.tvCreateTime = null;
        target.tvViewsNumber = null;
        target.ivChiefCoach = null;
        target.tvChiefCoach = null;
        target.ivAssistantCoach = null;
        target.tvAssistantCoach = null;
        target.ivPrincipal = null;
        target.tvPrincipal = null;
        target.layoutChiefCoach = null;
        target.layoutAssistantCoach = null;
        target.layoutPrincipal = null;
        target.webView = null;

        // Listeners are removed as well, since the anonymous classes hold the activity through
        // target.
        view2131297944.setOnClickListener(null);
        view2131297944 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
    }
}
