/* Stand-in for XTabLayout (com.androidkun.xtablayout): built on the support library TabLayout,
 * which already gives the members this tree calls (newTab, addTab, Tab.setText/select, getTabAt,
 * setTabMode with MODE_FIXED / MODE_SCROLLABLE, setupWithViewPager with titles from the pager
 * adapter and two-way tab / page selection). Written from this tree's callers. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
