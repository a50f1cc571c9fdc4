/*
 * A tab page with two tabs, each backed by a child fragment in a ViewPager: the attention list
 * first and the video list second. initData builds the tabs, fragments and pager adapter and
 * selects the second tab. Each visibility-hint change is broadcast as an IsVisibleEvent on the
 * default EventBus. A nested adapter that creates a TikVideoListFragment for every page is also
 * defined.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.event.IsVisibleEvent;
import com.zalrator.boxdemo.util.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TikVideoFragment extends BaseFragment {


    public static final String VIDEO_FOLLOW = "VIDEO_FOLLOW";
    public static final String VIDEO_RECOMMEND = "VIDEO_RECOMMEND";
    @BindView(R.id.fg_tik_tabLayout)
    XTabLayout fgTikTabLayout;
    @BindView(R.id.fg_tik_view_pager)
    ViewPager fgTikViewPager;

    private String[] titles = {"关注", "推荐"};
    private CommPagerAdapter mAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_tik_video);
    }

    @Override
    protected void initData() {
        fgTikTabLayout.addTab(fgTikTabLayout.newTab().setText("关注"));
        fgTikTabLayout.addTab(fgTikTabLayout.newTab().setText("推荐"));

        // The order of fragments must match titles, because CommPagerAdapter receives both lists
        // together.
        fragments.add(TikVideoAttentionListFragment.newInstance());
        fragments.add(TikVideoListFragment.newInstance());
        mAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, titles);
        fgTikViewPager.setAdapter(mAdapter);
        fgTikTabLayout.setupWithViewPager(fgTikViewPager);
        // Index 1 opens the pager on the second page, the TikVideoListFragment.
        fgTikTabLayout.getTabAt(1).select();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts true or false to match the hint, including calls made before the view exists.
        if (isVisibleToUser) {
            EventBus.getDefault().post(new IsVisibleEvent(true));
        }else {
            EventBus.getDefault().post(new IsVisibleEvent(false));
        }
    }

    private class TikVideoAdapter extends FragmentPagerAdapter {

        public TikVideoAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Both branches yield titles.length, so the count always equals the number of titles.
            return titles.length == 0 ? 0 : titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return TikVideoListFragment.newInstance();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page whenever the adapter is notified
            // of a change.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state.
            return null;
        }
    }
}
