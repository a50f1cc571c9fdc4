/*
 * Searches the new-goods kind through GoodsSearchActivity, using its default search button, with
 * no team prices and no extra order.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The new goods, searched by name or brand; paged.
 */
public class HomeSearchResultFourActivity extends GoodsSearchActivity {
    public static void startactivity(Context context, String keyword) {
        context.startActivity(new Intent(context, HomeSearchResultFourActivity.class).putExtra("intent_data", keyword));
    }

    @Override
    protected int type() {
        // Sent as "type" in every request this screen makes.
        return 2;
    }
}
