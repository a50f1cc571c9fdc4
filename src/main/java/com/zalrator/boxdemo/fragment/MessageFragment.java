/*
 * Hosts four message pages in a ViewPager, each created with its index 0 to 3. A row of four
 * labels with underline views is kept in step with the current page: tab clicks move the pager,
 * and page changes recolour the tabs. The search box sends one keyword to every page at once, and
 * cancel clears the box and sends an empty keyword.
 */
package com.zalrator.boxdemo.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.base.BaseFragment;
import com.zalrator.boxdemo.util.UIUtils;

/**
 * Every kind of message in four tabs (order, system, comment, praise), and a search box that
 * filters them all by a keyword.
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * The array index is the tab index and the adapter position.
     */
    private final OrderMessageFragmnet[] pages = new OrderMessageFragmnet[4];

    @Override
    public View initView(Context context) {
        return UIUtils.inflate(mContext, R.layout.fragment_message);
    }

    @Override
    protected void initData() {
        super.initData();
        for (int i = 0; i < pages.length; i++) {
            pages[i] = (OrderMessageFragmnet) OrderMessageFragmnet.newInstance(i);
        }
        // A limit of pages.length - 1 = 3 keeps every page attached while any one is shown, so no
        // page is torn down between searches.
        viewpager.setOffscreenPageLimit(pages.length - 1);
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not call onPageSelected for its first page, so the first tab is
        // highlighted by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        TextView[] texts = {text1, text2, text3, text4};
        View[] lines = {view1, view2, view3, view4};
        for (int i = 0; i < texts.length; i++) {
            // The selected tab is red and the others dark grey; INVISIBLE rather than GONE keeps
            // each underline's space, so the tabs don't shift.
            texts[i].setTextColor(Color.parseColor(i == position ? "#CE4127" : "#262626"));
            lines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4})
    public void Clicklayout(View view) {
        // The id order matches the page order; the match's index jumps to that page without
        // animation, and onPageSelected then recolours the tabs.
        int[] ids = {R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                viewpager.setCurrentItem(i, false);
            }
        }
    }

    @OnClick(R.id.find_image)
    public void findmoredata() {
        search(et_search.getText().toString().trim());
    }

    @OnClick(R.id.tv_cancel)
    public void clearSerchContent() {
        et_search.setText("");
        search("");
    }

    private void search(String keyword) {
        // Every page gets the same keyword, including the empty one sent by cancel.
        for (OrderMessageFragmnet page : pages) {
            page.search(keyword);
        }
    }
}
