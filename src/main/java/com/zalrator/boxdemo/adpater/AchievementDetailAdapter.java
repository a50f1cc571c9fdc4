/*
 * Pages through a list of VenuVideo items, one ViewPager page each, showing the venue picture in a
 * zoomable PhotoView loaded by Glide with the description underneath. instantiateItem inflates a
 * page, adds it to the container and returns the page itself as its key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. Tapping the picture finishes the
 * hosting activity.
 */
package com.zalrator.boxdemo.adpater;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.bean.VenuVideo;

import java.util.List;

public class AchievementDetailAdapter extends PagerAdapter {

	public static final String TAG = MyImageAdapter.class.getSimpleName();
	private List<VenuVideo> achievements;
	/**
	 * Used to inflate pages, to scope Glide loads, and is finished when a picture is tapped.
	 */
	private AppCompatActivity activity;

	public AchievementDetailAdapter(List<VenuVideo> achievements,
									AppCompatActivity activity) {
		this.achievements = achievements;
		this.activity = activity;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		String imgUrl = achievements.get(position).getVenuePic();
		String desc = achievements.get(position).getDesc();
		RelativeLayout imageView = (RelativeLayout) View.inflate(activity, R.layout.layout_pager_achievenment, null);
		PhotoView view = (PhotoView) imageView.findViewById(R.id.photo_view);
		TextView textView = (TextView) imageView.findViewById(R.id.tv_desc);
		Glide.with(activity).load(imgUrl).into(view);
		textView.setText(desc);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages, so instantiateItem is not asked to read from it.
		return achievements != null ? achievements.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view as its key, so an identity test is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 返回POSITION_NONE，数据刷新时ViewPager会重新创建页面。
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
