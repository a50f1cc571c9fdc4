package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Searches the group-buying goods by name or brand, with their team prices; paged.
 */
public class HomeSearchResultTwoActivity extends GoodsSearchActivity {
    public static void startactivity(Context context, String keyword) {
        context.startActivity(new Intent(context, HomeSearchResultTwoActivity.class).putExtra("intent_data", keyword));
    }

    @Override
    protected int type() {
        return 1;
    }

    @Override
    protected boolean teamPrice() {
        return true;
    }
}
