/* Stand-in for MarqueeView (com.gongwen.marqueen): a ViewFlipper that shows its children one
 * after another; this tree only binds it (no other member is called). Written from this tree's
 * callers. */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
