/*
 * Covers the two ways a member picks a place: the home-region chooser that the home tab opens for
 * a member without a region, and the province-then-city picker. Each screen is started from the
 * intent the previous one produced, so the extras travel as the app builds them. Lists are
 * measured and laid out by hand before their rows are read or tapped, because Robolectric does not
 * lay views out on its own. The region test checks the saved pair both in the server store and in
 * the cached user info.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.content.Intent;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.zalrator.boxdemo.activity.ChoiceMainPathActivity;
import com.zalrator.boxdemo.activity.ChooseCityActivity;
import com.zalrator.boxdemo.activity.ChooseProvinceActivity;
import com.zalrator.boxdemo.fragment.HomeFragment;
import com.zalrator.boxdemo.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegionTest extends AppTest {

    /** The home tab sends a member without a home region to pick one: Guangdong, then Shenzhen; saved. */
    @Test
    public void choosesTheHomeRegion() {
        // Member 2 has no home region, which is what makes the home tab send them to the chooser.
        login("2");
        HomeFragment home = VenueListTest.host(new HomeFragment());
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        while (open.getComponent() == null) { // the location permission request came later
            open = shadowOf(home.getActivity()).getNextStartedActivity();
        }
        // Every intent without a component has been skipped above, so this is the chooser screen's
        // intent.
        assertEquals(ChoiceMainPathActivity.class.getName(), open.getComponent().getClassName());
        ChoiceMainPathActivity activity = start(ChoiceMainPathActivity.class, open);
        ListView provinces = activity.findViewById(com.zalrator.boxdemo.R.id.choice_list);
        // Without a measure and layout pass the ListView creates no rows, and texts() would find
        // nothing.
        provinces.measure(0, 0);
        provinces.layout(0, 0, 480, 800);
        // Section letters appear as rows of their own between the provinces, so they are in the
        // shown texts as well.
        assertTrue(texts(provinces).toString(), texts(provinces).containsAll(java.util.Arrays.asList("B", "北京市", "G", "广东省")));

        // Choosing a province loads its cities into the second list, checked below.
        provinces.performItemClick(null, 1, 1);
        idle();
        RecyclerView cities = activity.findViewById(com.zalrator.boxdemo.R.id.choice_data);
        cities.measure(0, 0);
        cities.layout(0, 0, 480, 400);
        assertEquals("[广州市, 深圳市]", texts(cities).toString());

        activity.findViewById(com.zalrator.boxdemo.R.id.tv_save).performClick();
        // The toast is read before idle() because the check that no city is chosen runs at once,
        // without a request.
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        idle();

        // Picks the second city; this has to happen before the save for the save to go through.
        cities.getChildAt(1).performClick();
        activity.findViewById(com.zalrator.boxdemo.R.id.tv_save).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored pair is the province id followed by the city id; the province id is the one
        // the picker test below sees for the same province.
        assertEquals("440000,440300", server.store.find("members", "memberId", "2").get("regionIds").getAsString());
        // The cached user info must hold the new region too, so the app sees the choice without
        // loading the member again.
        assertTrue(PreferencesUtils.getInstance().getString("userInfo", "").contains("440000,440300"));
        assertTrue(activity.isFinishing());
    }

    /** The place picker (province, then city) reports "province-city" and both screens close. */
    @Test
    public void picksAProvinceThenACity() {
        login("1");
        ChooseProvinceActivity provinces = start(ChooseProvinceActivity.class, null);
        RecyclerView list = provinces.findViewById(com.zalrator.boxdemo.R.id.recyclerview);
        // RecyclerView rows only exist after shown() has laid the list out, which the getChildAt
        // below relies on.
        assertEquals("[北京市, 广东省]", VenueDetailTest.shown(list).toString());
        list.getChildAt(1).performClick();
        // The province picker passes the chosen province's id to the city picker as an extra.
        Intent open = shadowOf(provinces).getNextStartedActivity();
        assertEquals("440000", open.getStringExtra("location_province_id"));

        ChooseCityActivity cities = start(ChooseCityActivity.class, open);
        RecyclerView cityList = cities.findViewById(com.zalrator.boxdemo.R.id.recyclerview);
        assertEquals("[广州市, 深圳市]", VenueDetailTest.shown(cityList).toString());
        cityList.getChildAt(1).performClick();
        idle();
        // Choosing a city closes both the city screen and the province screen that started it.
        assertTrue(cities.isFinishing());
        assertTrue(provinces.isFinishing());
    }
}
