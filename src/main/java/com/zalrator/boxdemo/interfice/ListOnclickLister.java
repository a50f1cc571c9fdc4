package com.zalrator.boxdemo.interfice;

import android.view.View;

/**
 * Click callback of list items: the clicked view and the item's position.
 */
public interface ListOnclickLister {
    void onclick(View v, int position);
}
