/*
 * Hosts a single QuanLianFragmnet under a fixed title, with a back button that closes the screen.
 * initData sets the title and replaces whatever is in the R.id.main container with a new fragment
 * instance.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.QuanLianFragmnet;

public class QuanlianActitivy extends BaseActivity {

    private QuanLianFragmnet quanLianFragmnet;
    @BindView(R.id.tv_title_activity_baseperson)
    TextView titlename;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_quanlian);

    }

    @Override
    protected void initData() {
        super.initData();
        titlename.setText("运动装备");
        quanLianFragmnet = new QuanLianFragmnet();
        // replace swaps a new fragment into R.id.main each time initData runs, and commit
        // schedules the transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.main, quanLianFragmnet).commit();
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void overnowactivity() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }

    /**
     * Takes no extras; the screen's content comes entirely from the fragment.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, QuanlianActitivy.class);
        context.startActivity(intent);
    }
}
