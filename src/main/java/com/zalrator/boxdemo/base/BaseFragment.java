/*
 * Base fragment lifecycle: onCreateView records the host activity in mContext, resets TAG from the
 * concrete class name, takes the root view from the subclass's initView and binds ButterKnife
 * fields against it. onViewCreated then calls initData before initEvent, so both can use the bound
 * views, and onDestroyView unbinds them. Subclasses only override the hooks.
 */
package com.zalrator.boxdemo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the app's fragments: initView(Context) builds the view, which is bound, then initData
 * and initEvent run. Like LazyFragment's, the lifecycle subject is shared by all of them.
 */
public abstract class BaseFragment extends Fragment {
    public String TAG = "---";
    public Context mContext;
    public View mContentView;
    /**
     * Static, so one subject serves every instance of every subclass; as a PublishSubject it
     * passes a subscriber only the events emitted after it subscribes.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        TAG = getClass().getSimpleName() + "----";
        mContentView = initView(mContext);
        unbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    public abstract View initView(Context context);

    protected void initData() {
    }

    protected void initEvent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null when onCreateView never reached the binding step, and the guard
        // keeps onDestroyView from throwing a NullPointerException then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
