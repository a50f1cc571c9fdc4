/*
 * Fragment base that merges visibility signals (user visible hint, hidden state, resume and pause)
 * into one visible or invisible state. Each signal goes through disPatchVisibleHint, which drops
 * repeats, runs onFragmentFirstVisible once per created view, then onFragmentResume or
 * onFragmentPause, and passes the change to shown, user-visible child LazyFragments. The root view
 * is inflated once and reused, and onStop sends STOP on a subject shared by all instances.
 */
package com.zalrator.boxdemo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * 懒加载Fragment
 */
public abstract class LazyFragment extends Fragment {
    public String TAG = "---";
    public Context mContext;
    /**
     * Not cleared in onDestroyView, so a later onCreateView reuses it instead of inflating again.
     */
    View mRootView;
    boolean mIsViewCreated = false;
    /**
     * Reset in onDestroyView, so a recreated view gets onFragmentFirstVisible again.
     */
    boolean mIsFirstVisible = true;
    boolean mCurrentVisibleState = false;

    /**
     * Static, so STOP events from every instance arrive on one stream.
     */
    public final static PublishSubject<ActivityLifeCycleEvent> lifecycleSubject =
            PublishSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = this.getClass().getSimpleName() + "----";
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutRes(), null);
        }
        // initView runs on every onCreateView, also when the cached view is reused.
        initView(mRootView);
        mIsViewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            disPatchVisibleHint(true);
        }
        return mRootView;
    }

    protected abstract void initView(View rootView);

    @Override
    public void onResume() {
        // Coming back from pause restores the visible state if the fragment is still shown and
        // user-visible.
        if (!mCurrentVisibleState && getUserVisibleHint() && !isHidden()) {
            disPatchVisibleHint(true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mCurrentVisibleState && getUserVisibleHint()) {
            disPatchVisibleHint(false);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsFirstVisible = true;
        mCurrentVisibleState = false;
        mIsViewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onCreateView reads it later through
        // getUserVisibleHint.
        if (mIsViewCreated) {
            if (isVisibleToUser && !mCurrentVisibleState) {
                disPatchVisibleHint(true);
            } else if (mCurrentVisibleState && !isVisibleToUser) {
                disPatchVisibleHint(false);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            disPatchVisibleHint(false);
        } else {
            disPatchVisibleHint(true);
        }
    }


    private void disPatchVisibleHint(boolean visibleHint) {

        // Same-state signals stop here, so the hooks don't fire twice in a row.
        if (mCurrentVisibleState == visibleHint) return;

        mCurrentVisibleState = visibleHint;
        if (visibleHint) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatChChildVisiableState(true);
        } else {
            onFragmentPause();
            dispatChChildVisiableState(false);
        }
    }

    public void onFragmentFirstVisible() {

    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /**
     * Hidden children and those with a false hint are skipped; grandchildren follow through each
     * child's own dispatch.
     */
    private void dispatChChildVisiableState(boolean visiableState) {
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                if (child instanceof LazyFragment
                        && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((LazyFragment) child).disPatchVisibleHint(visiableState);
                }
            }
        }
    }

    protected abstract int getLayoutRes();

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        // mContext holds getActivity(), not the context argument.
        mContext = getActivity();
        super.onAttach(context);
    }
}
