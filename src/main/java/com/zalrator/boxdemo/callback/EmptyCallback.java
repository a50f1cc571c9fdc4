/*
 * Supplies the empty-state layout as a LoadSir callback view for page loading.
 */
package com.zalrator.boxdemo.callback;

import com.kingja.loadsir.callback.Callback;
import com.zalrator.boxdemo.R;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
