/*
 * Shows pictures full screen in a swipeable pager of zoomable views. initData parses the list,
 * then sets an adapter that creates a PhotoView for a page when the pager asks for it and removes
 * it when the pager lets it go. It then jumps to the start page and keeps the title in step
 * through onPageSelected. A missing list gives an empty pager and a blank title.
 */
package com.zalrator.boxdemo.activity;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.util.UIUtils;
import com.zalrator.boxdemo.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures full screen: "imageList" (a JSON array of addresses or paths), opened at
 * "currentPosition"; the title shows which one of how many.
 */
public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.photo_viewPager)
    PhotoViewPager photoViewPager;

    private List<String> images;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_photo_view);
    }

    @Override
    protected void initData() {
        super.initData();
        // Gson returns null for a missing extra, which the next check turns into an empty list.
        images = new Gson().fromJson(getIntent().getStringExtra("imageList"), new TypeToken<List<String>>() {
        }.getType());
        if (images == null) {
            images = new ArrayList<>();
        }
        photoViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the page view itself, so matching is by identity with
                // what instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photo = new PhotoView(mContext);
                // Loading happens per page as it is created, so pages far from the current one are
                // not kept loaded.
                UIUtils.loadCommonImageView(mContext, images.get(position), photo);
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        photoViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        // Clamps the start index into range. With three images, 5 becomes 2 and -1 becomes 0. With
        // none, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("currentPosition", 0), images.size() - 1));
        photoViewPager.setCurrentItem(position, false);
        // The title is set here directly, because selecting page 0 when it is already current does
        // not call onPageSelected.
        showTitle(position);
    }

    private void showTitle(int position) {
        // Counts from one: position 0 of 4 reads "1/4".
        tvTitle.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onNetReload(View v) {
    }
}
