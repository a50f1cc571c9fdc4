/*
 * Shows a swipeable set of images, starting at a chosen index. initData reads a JSON array of
 * strings from the 'imageList' extra and hands it, with the 'isUri' flag, to ImageLookPageAdpater.
 * It then opens the pager at the 'position' extra, which defaults to 0. The back button simply
 * finishes the activity.
 */
package com.zalrator.boxdemo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.ImageLookPageAdpater;
import com.zalrator.boxdemo.base.BaseActivity;

import java.util.List;

/**
 * 图片查看
 */
public class ImageLookActivity extends BaseActivity {
    private List<String> imageList;
    private ImageLookPageAdpater madpater;
    private int myPositon;
    @BindView(R.id.mviewpager)
    ViewPager mviewpager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_look);
    }

    @Override
    protected void initData() {
        super.initData();
        //图片信息格式
        final String list = getIntent().getStringExtra("imageList");
        //是否是uri
        final boolean isUri = getIntent().getBooleanExtra("isUri", false);
        //标题
        String title = getIntent().getStringExtra("title");
        myPositon = getIntent().getIntExtra("position", 0);
        final Gson gson = new Gson();
        // The TypeToken keeps the List<String> element type, so Gson builds a list of strings
        // rather than an untyped list.
        imageList = gson.fromJson(list, new TypeToken<List<String>>() {
        }.getType());
        final int totalcount = imageList.size();
        madpater = new ImageLookPageAdpater(getSupportFragmentManager(), imageList, isUri);
        // Keeps up to three pages on each side of the current one alive, so swiping back within
        // that range does not rebuild them.
        mviewpager.setOffscreenPageLimit(3);
        mviewpager.setAdapter(madpater);
        // Called after setAdapter because ViewPager ignores the request while it has no adapter
        // pages.
        mviewpager.setCurrentItem(myPositon);
        mviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back_activity_basepersoninfo)
    public void finishactivity() {
        finish();
    }

    @Override
    protected void onNetReload(View v) {

    }
}
