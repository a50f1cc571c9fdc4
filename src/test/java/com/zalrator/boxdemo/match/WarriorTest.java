/*
 * Tests the famous-teacher screens against the data in server.store. These cover the paged list by
 * category with its area chooser and refresh, the name search, and a teacher's page with likes,
 * tabbed pages and links. masters reaches a tab's list through the pager's adapter, and the area
 * test chains the province and city choosers by starting each intent its predecessor launched. The
 * like and logout steps check both the shown count and the rows in the store, so the screen and
 * the server must agree.
 */
package com.zalrator.boxdemo.match;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ChooseAreaCityActivity;
import com.zalrator.boxdemo.activity.ChooseAreaProvinceActivity;
import com.zalrator.boxdemo.activity.PhotoViewActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.activity.WarriorActivity;
import com.zalrator.boxdemo.activity.WarriorDetailActivity;
import com.zalrator.boxdemo.activity.WarriorGloryAndWorksDetailActivity;
import com.zalrator.boxdemo.activity.WarriorSearchActivity;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Famous teachers by category and area, the search, and a teacher's page. */
public class WarriorTest extends AreaScreens {

    private static ListView masters(WarriorActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Takes the fragment for the tab from the adapter and searches its view. This works only
        // for pages whose fragment already has a view, which in a ViewPager is the current page
        // and its neighbours until the pager moves.
        return ((CommPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.lv_master);
    }

    @Test
    public void teachersByCategoryAndArea() {
        WarriorActivity activity = start(WarriorActivity.class, null);
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("跆拳道", tabs.getTabAt(3).getText().toString());
        // A to Z by pinyin, each letter heading its first teacher.
        assertEquals(Arrays.asList("C 陈刚 拳击教练 拳击", "L 刘静 跆拳道教练 跆拳道", "W 王虎 散打总教练 散打",
                "Z 赵云飞 散打教练 散打"), rowTexts(masters(activity, 0)));
        // Tab 1 holds only the two 散打 teachers, each row still led by its letter.
        assertEquals(Arrays.asList("W 王虎 散打总教练 散打", "Z 赵云飞 散打教练 散打"), rowTexts(masters(activity, 1)));

        // The area: provinces, then the city step; the chosen area comes back as AreaTempData.
        TextView area = activity.findViewById(R.id.tv_small_title_layout_head);
        // Tapping the title starts the province chooser. Each chooser is then started from the
        // intent its predecessor launched, as the system would do.
        click(area);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseAreaProvinceActivity.class.getName(), next.getComponent().getClassName());
        ChooseAreaProvinceActivity provinces = start(ChooseAreaProvinceActivity.class, next);
        RecyclerView list = provinces.findViewById(R.id.recyclerview);
        assertTrue(rowTexts(list).contains("北京"));
        click(list.getChildAt(rowTexts(list).indexOf("北京")).findViewById(R.id.tv_area_name));
        next = shadowOf(provinces).getNextStartedActivity();
        assertEquals(ChooseAreaCityActivity.class.getName(), next.getComponent().getClassName());
        ChooseAreaCityActivity cities = start(ChooseAreaCityActivity.class, next);
        list = cities.findViewById(R.id.recyclerview);
        click(list.getChildAt(rowTexts(list).indexOf("北京市")).findViewById(R.id.tv_area_name));
        // Choosing a city closes both chooser screens and sends the area back to the list screen.
        // That screen shows "北京市" and keeps only the teachers of that area on every tab.
        assertTrue(cities.isFinishing());
        assertTrue(provinces.isFinishing());
        assertEquals("北京市", area.getText().toString());
        assertEquals(Arrays.asList("C 陈刚 拳击教练 拳击", "W 王虎 散打总教练 散打"), rowTexts(masters(activity, 0)));
        assertEquals(Arrays.asList("W 王虎 散打总教练 散打"), rowTexts(masters(activity, 1)));

        // Pulling to refresh drops the area.
        ((SmartRefreshLayout) ((CommPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh is started on tab 0's own layout. Afterwards the title goes back to "地址" and
        // all four teachers return, so a refresh clears the area filter.
        idle();
        assertEquals("地址", area.getText().toString());
        assertEquals(4, rowTexts(masters(activity, 0)).size());

        // performItemClick is given a null view, so the item listener must work from the position
        // alone. Position 2 is the third row, 王虎, whose id "4001" goes in intent_data.
        masters(activity, 0).performItemClick(null, 2, 2);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarriorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4001", next.getStringExtra("intent_data"));
    }

    @Test
    public void searchTeachersByName() {
        WarriorSearchActivity activity = start(WarriorSearchActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_warrior_search);
        assertEquals(4, count(list));

        EditText input = activity.findViewById(R.id.input_find_data);
        input.setText("  ");
        click(activity.findViewById(R.id.tv_search));
        // Input made only of spaces counts as empty: a toast appears and the list still shows all
        // four teachers.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(4, count(list));

        input.setText("赵");
        click(activity.findViewById(R.id.tv_search));
        idle();
        // Searching "赵" leaves one row, and tapping it opens that teacher with id "4003".
        assertEquals(Arrays.asList("赵云飞 散打教练 回族"), rowTexts(list));
        click(list.getChildAt(0));
        assertEquals("4003", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_data"));
    }

    @Test
    public void teacherPageTabsLikesAndVenue() {
        login("1");
        WarriorDetailActivity activity = start(WarriorDetailActivity.class, new Intent().putExtra("intent_data", "4001"));
        assertEquals("王虎", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("散打·国家级教练", ((TextView) activity.findViewById(R.id.tv_profession)).getText().toString());
        TextView zan = activity.findViewById(R.id.tv_zan);
        assertEquals("1", zan.getText().toString());

        // Liking counts the member in; liking again takes it back.
        click(zan);
        // Each tap adds or removes one row in masterPraises for teacher 4001. The count on screen
        // tracks the row count: 1, then 2, then back to 1.
        assertEquals("2", zan.getText().toString());
        assertEquals(2, server.store.where("masterPraises", "newsMasterId", "4001").size());
        click(zan);
        assertEquals("1", zan.getText().toString());
        assertEquals(1, server.store.where("masterPraises", "newsMasterId", "4001").size());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        CommPagerAdapter pages = (CommPagerAdapter) pager.getAdapter();
        assertTrue(texts(pages.getItem(0).getView()).containsAll(Arrays.asList("Wang Hu", "北京体育大学", "178cm", "80kg")));
        RecyclerView honours = pages.getItem(1).getView().findViewById(R.id.recycler_glory);
        assertEquals(2, count(honours));
        click(honours.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarriorGloryAndWorksDetailActivity.class.getName(), next.getComponent().getClassName());
        // intent_type 1 marks an honour entry, and intent_data carries the entry's content, which
        // includes its title.
        assertEquals(1, next.getIntExtra("intent_type", 0));
        assertTrue(next.getStringExtra("intent_data").contains("70公斤级冠军"));

        pager.setCurrentItem(3);
        // Moving the pager to page 3 builds the fragments for pages 2 and 3, so their views exist
        // for the two lookups below.
        idle();
        assertEquals(Arrays.asList("《散打入门》 面向青少年的散打教材"),
                rowTexts((RecyclerView) pages.getItem(2).getView().findViewById(R.id.recycler_works)));
        android.widget.GridView album = pages.getItem(3).getView().findViewById(R.id.gv_photo_album);
        assertEquals(2, album.getAdapter().getCount());
        // The album view for position 1 is built fresh by the adapter and tapped. The photo viewer
        // then opens at currentPosition 1, so the item views carry their own click handling.
        click(album.getAdapter().getView(1, null, album));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("currentPosition", 0));

        click(activity.findViewById(R.id.tv_position));
        assertEquals(VenueDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logged out, a like is refused with the server's message.
        PreferencesUtils.getInstance().putString("userInfo", "");
        // Clearing "userInfo" in the preferences logs the member out. The refused like leaves the
        // count at 1.
        click(zan);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("1", zan.getText().toString());

        start(WarriorDetailActivity.class, new Intent().putExtra("intent_data", "9999"));
        // An unknown id, 9999, opens the page but only shows the "该名师不存在" toast.
        assertEquals("该名师不存在", ShadowToast.getTextOfLatestToast());
    }
}
