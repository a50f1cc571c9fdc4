package com.zalrator.boxdemo.callback;

import com.kingja.loadsir.callback.Callback;
import com.zalrator.boxdemo.R;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        // LoadSir shows this layout resource while a page loads.
        return R.layout.layout_loading;
    }
}
