/* Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder): one banner page; the
 * banner calls createView once, then UpdateUI with the page's data. Written from this tree's
 * callers. */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
