/* Stand-in for LoadSir (com.kingja.loadsir): the state switcher of one registered view. The view is
   moved into a FrameLayout that takes its place in the parent; a state's view is shown over it while
   the content itself is hidden. */
package com.kingja.loadsir.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View target;
    private final FrameLayout loadLayout;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbackList,
                Class<? extends Callback> defaultCallback) {
        this.target = target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
        if (!(target.getParent() instanceof ViewGroup)) {
            throw new IllegalArgumentException("The registered view must have a parent");
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        loadLayout = new FrameLayout(target.getContext());
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadLayout, index, params);
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /** Shows the registered view's own content again. */
    public void showSuccess() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (View view : stateViews.values()) {
                    view.setVisibility(View.GONE);
                }
                target.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows the state of the given callback class, which must have been added to LoadSir. */
    public void showCallback(final Class<? extends Callback> callback) {
        final Callback state = callbacks.get(callback);
        if (state == null) {
            throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir");
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                View shown = stateViews.get(callback);
                if (shown == null) {
                    shown = state.createStateView(loadLayout.getContext(), loadLayout, onReloadListener);
                    stateViews.put(callback, shown);
                    loadLayout.addView(shown);
                }
                for (View view : stateViews.values()) {
                    view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
                }
                target.setVisibility(View.INVISIBLE);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
