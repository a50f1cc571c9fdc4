/*
 * Robolectric tests of the main screen, run with the process-wide fragment cache emptied first.
 * One test logs in seeded member 1 and visits each of the four tabs through the bottom navigation
 * and a MainJumpEvent, checking for a known text on each page. The other opens the drawer while
 * logged out and checks which screens two of its entries start.
 */
package com.zalrator.boxdemo;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.zalrator.boxdemo.activity.MainActivity;
import com.zalrator.boxdemo.activity.PolicyActivity;
import com.zalrator.boxdemo.activity.RaceAlbumTypeActivity;
import com.zalrator.boxdemo.event.MainJumpEvent;
import com.zalrator.boxdemo.factory.BoxFragmentFactory;
import com.zalrator.boxdemo.view.ForbidScrollViewpager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Before
    public void freshCommunityTabs() throws Exception {
        // BoxFragmentFactory keeps its fragments for the whole process; each test is a new process here
        Field cache = BoxFragmentFactory.class.getDeclaredField("mMap");
        // setAccessible lets reflection read the field whatever its access, and get(null) works
        // because the field is static. Emptying the map makes this test's activity build its tab
        // fragments anew instead of reusing ones created for an earlier test.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The view of the tab at index, which must be the one shown. */
    private static View page(MainActivity activity, int index) {
        ForbidScrollViewpager pager = activity.findViewById(R.id.viewpager_activity_main);
        // Checks that the pager really switched before reading a page. getFragments().get(index)
        // assumes the fragment manager lists the tab fragments in tab order.
        assertEquals(index, pager.getCurrentItem());
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsContent() {
        login("1");
        MainActivity activity = start(MainActivity.class, null);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        assertTrue(texts(page(activity, 0)).contains("平台升级公告"));

        navigation.setSelectedItemId(R.id.navigation_community);
        idle();
        assertTrue(texts(page(activity, 1)).containsAll(java.util.Arrays.asList("武动全民", "动态", "沙袋连击练习")));

        navigation.setSelectedItemId(R.id.navigation_school);
        idle();
        assertTrue(texts(page(activity, 2)).contains("朝阳拳击俱乐部"));

        // The fourth tab is reached through the event bus rather than the navigation. The last
        // assert checks that the bottom bar follows the jump and selects its mine item.
        EventBus.getDefault().post(new MainJumpEvent(3));
        idle();
        assertTrue(texts(page(activity, 3)).contains("张伟"));
        assertEquals(R.id.navigation_mine, navigation.getSelectedItemId());
    }

    @Test
    public void drawerOpensTheScreensNoTabReaches() {
        // No login() here, so the drawer is used while logged out.
        MainActivity activity = start(MainActivity.class, null);
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(drawer);

        // Entries are picked by child index, 1 and 6, so reordering the drawer's layout breaks
        // these lookups. getNextStartedActivity hands back each recorded start once.
        drawer.getChildAt(1).performClick();
        assertEquals(RaceAlbumTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawer.getChildAt(6).performClick();
        android.content.Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy screen gets its kind as a string extra, "1" for this entry.
        assertEquals("1", policy.getStringExtra("agentType"));
    }
}
