/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview): an ImageView; this tree only
 * creates it, binds it and loads images into it (no zoom API is called). Written from this
 * tree's callers. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
