/*
 * Drives MatchActivity and MatchDetailActivity against the app's API, whose answers arrive
 * asynchronously, so each check first awaits a condition on the screen. The pages of the match
 * pager are read by reaching into the fragments of its CommPagerAdapter.
 */
package com.zalrator.boxdemo.match;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.MatchActivity;
import com.zalrator.boxdemo.activity.MatchDetailActivity;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Matches by event type from the match API, and one match's detail. */
public class MatchTest extends AreaScreens {

    private static RecyclerView page(MatchActivity activity, int position) {
        // Reads the page fragment at position from the adapter; its view must already exist for
        // the lookup to work.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((CommPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recycler_match);
    }

    @Test
    public void browseMatchesByEventTypeAndOpenOne() {
        MatchActivity activity = start(MatchActivity.class, null);
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tabs are built from an async answer, so their count is awaited: the 全部 tab plus one tab
        // for each event type.
        await(() -> tabs.getTabCount() == 3);
        assertEquals("全部 散打 拳击", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        // The 全部 page holds all three matches, and the other two pages hold two and one.
        await(() -> count(page(activity, 0)) == 3 && count(page(activity, 1)) == 2 && count(page(activity, 2)) == 1);
        assertEquals(Arrays.asList(
                "城市拳王争霸赛 地点： 广州市天河体育中心 报名时间： 2024-06-01 至 2024-06-15",
                "全国散打公开赛 地点： 北京市朝阳区体育馆 报名时间： 2024-05-01 至 2024-05-20",
                "华东散打联赛 地点： 上海市徐汇区体育中心 报名时间： 2024-04-10 至 2024-04-30"), rowTexts(page(activity, 0)));
        // The greedy pattern cuts from the first " 地点" to the closing bracket, turning "[城市拳王争霸赛
        // 地点： …]" into "[城市拳王争霸赛]".
        assertEquals("[城市拳王争霸赛]", rowTexts(page(activity, 2)).toString().replaceAll(" 地点.*]", "]"));

        tabs.getTabAt(1).select();
        idle();
        RecyclerView sanda = page(activity, 1);
        // The second row of the 散打 page opens the detail screen, with that match's id as
        // intent_data.
        click(sanda.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("intent_data"));
    }

    @Test
    public void matchDetailShowsNameAndRegistrationStart() {
        MatchDetailActivity detail = start(MatchDetailActivity.class, new Intent().putExtra("intent_data", "103"));
        TextView title = detail.findViewById(R.id.tv_match_title);
        await(() -> title.getText().length() > 0);
        assertEquals("城市拳王争霸赛", title.getText().toString());
        // tv_time shows the start of registration.
        assertEquals("2024-06-01", ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());

        // A match the API doesn't know leaves the page empty.
        MatchDetailActivity unknown = start(MatchDetailActivity.class, new Intent().putExtra("intent_data", "999"));
        // An unknown id changes nothing on screen, so there is no condition to await; the looper
        // just runs for a second.
        pause(1000);
        assertEquals("", ((TextView) unknown.findViewById(R.id.tv_match_title)).getText().toString());
    }
}
