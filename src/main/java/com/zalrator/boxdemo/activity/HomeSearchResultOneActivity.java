package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;

/**
 * Searches the shop's goods by name or brand, ordered by price, sales or reviews; paged.
 */
public class HomeSearchResultOneActivity extends GoodsSearchActivity {
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.lin_surh)
    LinearLayout lin_surh;
    /** The order of the results: "" (as listed), "price", "sales" or "comment", and its direction. */
    private String sortField = "";
    private boolean asc;

    public static void startactivity(Context context, String keyword) {
        context.startActivity(new Intent(context, HomeSearchResultOneActivity.class).putExtra("intent_data", keyword));
    }

    @Override
    protected int type() {
        return 0;
    }

    @Override
    protected boolean sortable() {
        return true;
    }

    @Override
    protected void addParams(JsonObject params) {
        params.addProperty("sortField", sortField);
        params.addProperty("sortType", asc ? "asc" : "desc");
    }

    @Override
    protected void onResults() {
        ll_sort.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.lin_surh)
    public void surhdata() {
        search();
    }

    /** Orders by price (low first, then high), sales or reviews (most first); again turns it round. */
    @OnClick({R.id.rl_price, R.id.rl_sale, R.id.rl_comment})
    public void onClick(View view) {
        String field = view.getId() == R.id.rl_price ? "price" : view.getId() == R.id.rl_sale ? "sales" : "comment";
        asc = field.equals(sortField) ? !asc : "price".equals(field);
        sortField = field;
        ImageView[] arrows = {iv_one, iv_two, iv_three};
        String[] fields = {"price", "sales", "comment"};
        for (int i = 0; i < arrows.length; i++) {
            arrows[i].setImageResource(!fields[i].equals(sortField) ? R.drawable.icon_small_arrow_down
                    : asc ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        }
        page = 1;
        getData();
    }
}
