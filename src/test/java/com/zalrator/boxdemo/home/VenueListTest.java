/*
 * Tests the venue list tab by hosting XunLianJiDiMingragment in a bare FragmentActivity and
 * reading the venue names its list shows. Each test logs in and hosts the fragment. It then drives
 * the tab through clicks, popup picks, a fed location, an EventBus post or a load-more call, and
 * checks the names after each step. names lays the list out before reading its rows. pick reads
 * the most recently shown popup, so a click that opens a popup must come right before each pick.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.event.UpdateUserEvent;
import com.zalrator.boxdemo.fragment.XunLianJiDiMingragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VenueListTest extends AppTest {

    static <T extends Fragment> T host(T fragment) {
        // commitNow attaches the fragment and builds its view before returning, so callers can use
        // getView straight away.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The names of the venues the list shows, in order. */
    static List<String> names(RecyclerView list) {
        // RecyclerView only creates children for rows that fit its bounds, so an exact 480 by 8000
        // measure and layout gives every row of a short list a child; rows beyond that height
        // would be missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** Picks the popup's option at the position. */
    static void pick(int position) {
        // Takes whichever popup was shown last, so the matching rl_ click must come just before
        // the pick.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.recyclerview);
        // A measure spec of 0 means size 0 in UNSPECIFIED mode, so the options size themselves;
        // the layout then creates the option rows, and position indexes those laid-out children.
        options.measure(0, 0);
        options.layout(0, 0, 480, 2000);
        options.getChildAt(position).findViewById(R.id.tv_area_name).performClick();
        idle();
    }

    /** Browse venues near a place in Guangzhou, filter by type, region and keyword, order by popularity. */
    @Test
    public void filtersTheVenues() {
        login("1");
        XunLianJiDiMingragment tab = host(new XunLianJiDiMingragment());
        View root = tab.getView();
        RecyclerView list = root.findViewById(R.id.recycler_training);
        assertEquals("北京市", ((TextView) root.findViewById(R.id.iv_venue_city)).getText().toString());
        assertEquals("[朝阳拳击俱乐部, 海淀武术学院, 天河搏击馆, 南山跆拳道学校]", names(list).toString());

        // The location is fed straight to the fragment's listener instead of coming from a real
        // fix; afterwards the two venues that were listed first are expected last.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(23.13);
        here.setLongitude(113.33);
        tab.mLocationListener.onLocationChanged(here);
        idle();
        assertEquals("[天河搏击馆, 南山跆拳道学校, 朝阳拳击俱乐部, 海淀武术学院]", names(list).toString());

        root.findViewById(R.id.rl_choose_type).performClick();
        // Option 2 of the type popup sets the label to 院校 and keeps the two schools, in the order
        // the location gave.
        pick(2);
        assertEquals("院校", ((TextView) root.findViewById(R.id.choose_type)).getText().toString());
        assertEquals("[南山跆拳道学校, 海淀武术学院]", names(list).toString());

        root.findViewById(R.id.rl_choice_path).performClick();
        // The region filter applies on top of the type filter, leaving one venue.
        pick(2);
        assertEquals("海淀区", ((TextView) root.findViewById(R.id.choice_path)).getText().toString());
        assertEquals("[海淀武术学院]", names(list).toString());

        root.findViewById(R.id.rl_choice_path).performClick();
        // Option 0 of each popup clears that filter, so the search below runs over all four
        // venues.
        pick(0);
        root.findViewById(R.id.rl_choose_type).performClick();
        pick(0);
        root.findViewById(R.id.find_image).performClick();
        EditText input = root.findViewById(R.id.inpout_finddata);
        input.setText("拳");
        // The search runs on the IME search action rather than on text change; 海淀武术学院 drops out
        // and the order set by the location stays.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("[天河搏击馆, 南山跆拳道学校, 朝阳拳击俱乐部]", names(list).toString());

        // Switching to popularity order swaps 南山跆拳道学校 and 朝阳拳击俱乐部 while the keyword still applies.
        root.findViewById(R.id.rl_person).performClick();
        idle();
        assertEquals("[天河搏击馆, 朝阳拳击俱乐部, 南山跆拳道学校]", names(list).toString());

        // Clicking the second shown row starts VenueDetailActivity, read back from the activity's
        // next started intent.
        list.getChildAt(1).performClick();
        assertEquals(VenueDetailActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A venue's type chips stay its own when its chip strip lays out again. */
    @Test
    public void eachVenueKeepsItsTypes() {
        login("1");
        XunLianJiDiMingragment tab = host(new XunLianJiDiMingragment());
        RecyclerView list = tab.getView().findViewById(R.id.recycler_training);
        assertEquals("朝阳拳击俱乐部", names(list).get(0));
        // Each venue row holds its own RecyclerView of type chips; the first venue's must show
        // exactly its two types.
        RecyclerView types = list.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals("[拳击, 散打]", column(types, R.id.tv_name).toString());
    }

    /** When the profile changes, the region filter goes back to all regions, and so does the list. */
    @Test
    public void aProfileUpdateDropsTheRegionFilterFromTheList() {
        login("1");
        XunLianJiDiMingragment tab = host(new XunLianJiDiMingragment());
        View root = tab.getView();
        RecyclerView list = root.findViewById(R.id.recycler_training);
        root.findViewById(R.id.rl_choice_path).performClick();
        pick(2);
        assertEquals("[海淀武术学院]", names(list).toString());

        EventBus.getDefault().post(new UpdateUserEvent()); // e.g. the nickname was changed
        idle();
        // After the event the label shows the all-regions text, and all four venues return in
        // their first order.
        assertEquals("区域", ((TextView) root.findViewById(R.id.choice_path)).getText().toString());
        assertEquals("[朝阳拳击俱乐部, 海淀武术学院, 天河搏击馆, 南山跆拳道学校]", names(list).toString());
    }

    /** Ten venues a page; scrolling to the end loads the rest. */
    @Test
    public void loadsMoreVenues() {
        for (int i = 5; i <= 12; i++) {
            // deepCopy makes each added venue its own object, so setting its id and name leaves
            // venue 1 and the other copies alone; ids 5 to 12 add eight venues to the four, twelve
            // in all.
            JsonObject venue = server.store.find("venues", "venueId", "1").deepCopy();
            venue.addProperty("venueId", String.valueOf(i));
            venue.addProperty("venueName", "分馆" + i);
            server.store.table("venues").add(venue);
        }
        login("1");
        XunLianJiDiMingragment tab = host(new XunLianJiDiMingragment());
        RecyclerView list = tab.getView().findViewById(R.id.recycler_training);
        assertEquals(10, names(list).size());
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        List<String> all = names(list);
        assertEquals(12, all.size());
        assertEquals("分馆12", all.get(11));
    }
}
