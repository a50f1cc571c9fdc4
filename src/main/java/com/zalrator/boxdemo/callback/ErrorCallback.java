/*
 * Supplies the error-state layout as a LoadSir callback view for page loading.
 */
package com.zalrator.boxdemo.callback;

import com.kingja.loadsir.callback.Callback;
import com.zalrator.boxdemo.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
