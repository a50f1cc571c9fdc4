/*
 * Backs a ViewPager that previews task images. Each page is a zoomable PhotoView, created when the
 * pager asks for it and loaded from the file path of the WorkFileBean at that position. The view
 * is added to the container and also returned as the page key, so the other callbacks only need an
 * identity check and a cast back to View.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrator.boxdemo.bean.WorkFileBean;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.List;

/**
 * 任务详情图片预览
 */
public class TaskPagerAdapter extends PagerAdapter {

    public static final String TAG = TaskPagerAdapter.class.getSimpleName();
    private List<WorkFileBean> workFileBeans;
    private AppCompatActivity activity;

    public TaskPagerAdapter(List<WorkFileBean> workFileBeans, AppCompatActivity activity) {
        this.workFileBeans = workFileBeans;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String filePath = workFileBeans.get(position).getFilePath();
        PhotoView photoView = new PhotoView(activity);
        UIUtils.loadCommonImageView(activity, filePath, photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return workFileBeans != null ? workFileBeans.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so changes to the list appear instead of the old pages.
        return POSITION_NONE;
    }
}
