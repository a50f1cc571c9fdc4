/*
 * Reports soft-keyboard transitions. The constructor registers the helper as a global-layout
 * listener on the given view, and each layout pass re-measures how much of the window is covered.
 * isSoftKeyboardOpened holds the last known state, so listeners hear only changes between open and
 * closed, not every layout pass.
 */
package com.zalrator.boxdemo.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, by watching how much of the window the keyboard
 * hides below the given view's root: more than 150 dp hidden counts as open.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View activityRootView;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        View root = activityRootView.getRootView();
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        // Root height minus the bottom of the visible frame: with a 1920 px root and a visible
        // bottom of 1100, 820 px are covered.
        int hidden = root.getHeight() - visible.bottom;
        // 150 dp in pixels: at density 3.0 this is 450 px, so the 820 px above counts as open.
        float threshold = 150 * activityRootView.getResources().getDisplayMetrics().density;
        if (!isSoftKeyboardOpened && hidden > threshold) {
            isSoftKeyboardOpened = true;
            // A copy is iterated, so a listener may add listeners during the callback without a
            // ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(hidden);
            }
        } else if (isSoftKeyboardOpened && hidden < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
