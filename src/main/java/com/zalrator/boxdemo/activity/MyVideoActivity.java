/*
 * Shows two tabs, the user's releases and collections, each a fragment paged inside a
 * ForbidScrollViewpager that is tied to a TabLayout. The @BindView fields are filled by
 * MyVideoActivity_ViewBinding, and the return icon's click finishes the activity. initView only
 * sets the layout. initData builds the pager, so tabLayout and viewpager must already be bound
 * when it runs.
 */
package com.zalrator.boxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.base.BaseActivity;
import com.zalrator.boxdemo.fragment.MyCollectionFragment;
import com.zalrator.boxdemo.fragment.MyReleaseFragment;
import com.zalrator.boxdemo.view.ForbidScrollViewpager;

import java.util.ArrayList;

public class MyVideoActivity extends BaseActivity {
   @BindView(R.id.tab_layout)
   TabLayout tabLayout;
   @BindView(R.id.viewpager)
   ForbidScrollViewpager viewpager;
   private CommPagerAdapter pagerAdapter;
   /**
    * Holds the pages in tab order; the adapter receives this same list.
    */
   private ArrayList<Fragment> fragments = new ArrayList<>();
   private MyReleaseFragment myReleaseFragment;
   private MyCollectionFragment mMyCollectionFragment;
   @Override
   protected void initView() {
      setContentView(R.layout.activity_my_video);
   }

   @Override
   protected void initData() {
      super.initData();
      setTabLayout();
   }

   @Override
   protected void initEvent() {
      super.initEvent();
   }

   @Override
   protected void onNetReload(View v) {

   }

   /**
    * Creates new fragments on each call, and clears the list first so a repeat call does not add
    * duplicate pages. Titles match fragments by index, so index 0 is the release list and index 1
    * the collection list.
    */
   private void setTabLayout() {
      myReleaseFragment = new MyReleaseFragment();
      mMyCollectionFragment = new MyCollectionFragment();
      String[] strings = {"我的发布", "我的收藏"};
      fragments.clear();
      fragments.add(myReleaseFragment);
      fragments.add(mMyCollectionFragment);
      pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(),fragments,strings);
      viewpager.setAdapter(pagerAdapter);
      // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come after
      // setAdapter.
      tabLayout.setupWithViewPager(viewpager);
   }

   public static void startActivity(Context packageContext) {
      Intent intent = new Intent(packageContext, MyVideoActivity.class);
      packageContext.startActivity(intent);
   }

   @OnClick(R.id.iv_return)
   public void onViewClicked() {
      finish();
   }
}
