/*
 * Connects an AssembleListQuanlianActivity to its layout: a title, a YRecycleview list, three sort
 * headers for price, volume and evaluation with an icon each, a back button and a search area.
 * Clicks on the three headers call choiceprice, choicevolume and choiceevalute, and the back and
 * search views call overnowactivity and surhdata. All five clicks go through debouncing listeners
 * whose views are kept in fields for unbind. After the views are bound, the constructor loads the
 * assble_usersize string array into the activity's assemble field. unbind nulls the view fields
 * and detaches the five listeners, but it leaves assemble set.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.view.YRecycleview;

public class AssembleListQuanlianActivity_ViewBinding implements Unbinder {
    private AssembleListQuanlianActivity target;

    private View view2131298224;

    private View view2131298383;

    private View view2131298065;

    private View view2131296921;

    private View view2131297174;

    @UiThread
    public AssembleListQuanlianActivity_ViewBinding(AssembleListQuanlianActivity target) {
        // Uses the activity's decor view as the source, so the content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssembleListQuanlianActivity_ViewBinding(final AssembleListQuanlianActivity target, View source) {
        this.target = target;

        View view;
        target.titlename = Utils.findRequiredViewAsType(source, R.id.tv_title_activity_baseperson, "field 'titlename'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", YRecycleview.class);
        // tv_price, tv_volume and tv_evalute each serve as both a field and a click target, so
        // each is fetched once, cast to TextView, and the same view receives its listener.
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'choiceprice'");
        target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
        view2131298224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceprice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume, "field 'tv_volume' and method 'choicevolume'");
        target.tv_volume = Utils.castView(view, R.id.tv_volume, "field 'tv_volume'", TextView.class);
        view2131298383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choicevolume();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evalute, "field 'tv_evalute' and method 'choiceevalute'");
        target.tv_evalute = Utils.castView(view, R.id.tv_evalute, "field 'tv_evalute'", TextView.class);
        view2131298065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceevalute();
            }
        });
        // The three icons are bound as fields only, and none of them gets a listener here.
        target.im_price = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'im_price'", ImageView.class);
        target.im_volume = Utils.findRequiredViewAsType(source, R.id.im_volume, "field 'im_volume'", ImageView.class);
        target.im_ecalute = Utils.findRequiredViewAsType(source, R.id.im_ecalute, "field 'im_ecalute'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_activity_basepersoninfo, "method 'overnowactivity'");
        view2131296921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overnowactivity();
            }
        });
        // lin_surh and the back view are bound only for their clicks, with no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.lin_surh, "method 'surhdata'");
        view2131297174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.surhdata();
            }
        });
        // The array is read through the source view's context, and getStringArray throws
        // Resources.NotFoundException if the array id cannot be resolved.
        Context context = source.getContext();
        Resources res = context.getResources();
        // assemble is assigned only here, and unbind does not clear it, so it stays on the
        // activity after unbinding.
        target.assemble = res.getStringArray(R.array.assble_usersize);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssembleListQuanlianActivity target = this.target;
        // this.target is nulled right after the check, so any repeated unbind call throws here
        // before it can touch the already nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlename = null;
        target.recyclerview = null;
        target.tv_price = null;
        target.tv_volume = null;
        target.tv_evalute = null;
        target.im_price = null;
        target.im_volume = null;
        target.im_ecalute = null;

        // Each of the five stored views drops its listener before its field is nulled, because
        // after nulling there is no reference left to detach the listener from.
        view2131298224.setOnClickListener(null);
        view2131298224 = null;
        view2131298383.setOnClickListener(null);
        view2131298383 = null;
        view2131298065.setOnClickListener(null);
        view2131298065 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
    }
}
