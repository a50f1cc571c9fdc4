/* Stand-in for LoadSir (com.kingja.loadsir): one page state (empty, error, loading...), given by the
   layout that onCreateView returns. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The layout resource shown for this state. */
    protected abstract int onCreateView();

    /**
     * Called when the state's view is tapped. Returning true keeps the tap here; false (the
     * default) passes it on to the registered OnReloadListener.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Inflates this state's view for one registered target; a tap on it goes through
     * onReloadEvent and then to the listener.
     */
    public View createStateView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
