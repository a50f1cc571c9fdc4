/*
 * Shows the shopping cart as a full-screen Goods_CarsFragmnet inside the activity_quanlian layout.
 * initData titles the page, hides the title bar and places the fragment in the R.id.main
 * container. startactivity is the entry point and passes no extras; the back icon finishes the
 * activity.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.Goods_CarsFragmnet;

public class ShopCartActitivy extends BaseActivity {
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;
    /**
     * Created fresh on each initData call and put into R.id.main with replace, so any fragment
     * already in that container is swapped out.
     */
    private Goods_CarsFragmnet quanLianFragmnet;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quanlian);
    }

    @Override
    protected void initData() {
        super.initData();
        // The title layout is hidden here, yet the title text is still set on the next line.
        title_layout.setVisibility(View.GONE);
        titlename.setText("购物车");
        quanLianFragmnet = new Goods_CarsFragmnet();
        // replace plus commit adds the fragment asynchronously; it is attached once the fragment
        // manager runs the transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main, quanLianFragmnet)
                .commit();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * 启动购物车页面
     * @param context
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, ShopCartActitivy.class);
        context.startActivity(intent);
    }
}
