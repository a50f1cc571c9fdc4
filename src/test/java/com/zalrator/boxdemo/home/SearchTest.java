/*
 * Checks searching from both sides: the search screen, whose results go into a video fragment and
 * a venue fragment, and the suggestions fragment, whose hot terms search and whose history entries
 * can be deleted. The search history lives in preferences under a key built from the member's
 * account, so each test seeds it before opening the screen and reads it back afterwards. The venue
 * fragment's list is read through venueNames.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.HomeFindActivity;
import com.zalrator.boxdemo.fragment.HomeSearchFragment;
import com.zalrator.boxdemo.fragment.HomeSearchSchoolFragment;
import com.zalrator.boxdemo.fragment.HomeSearchVideoFragment;
import com.zalrator.boxdemo.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTest {

    /**
     * Both tests read the venue results from the same list id, whichever fragment holds it.
     */
    private static List<String> venueNames(View root) {
        RecyclerView list = root.findViewById(R.id.recycler_search_school);
        return VenueListTest.names(list);
    }

    /** The hot terms and the history show; a search lists the matching videos and venues and joins the history. */
    @Test
    public void searchesVideosAndVenues() {
        login("1");
        // Seeds one earlier search, so the history is not empty when the screen opens.
        PreferencesUtils.getInstance().putString("history_search13800000001", "[\"散打\"]");
        HomeFindActivity activity = start(HomeFindActivity.class, null);
        List<String> shown = texts(activity.findViewById(R.id.ll_search));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("拳击", "散打", "太极")));

        ((EditText) activity.findViewById(R.id.input_find_data)).setText("拳");
        activity.findViewById(R.id.tv_search).performClick();
        idle();
        View videos = null;
        View venues = null;
        // The result fragments are found by type among the attached fragments; if one is missing,
        // its view stays null and the read below throws.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeSearchSchoolFragment) {
                venues = f.getView();
            } else if (f instanceof HomeSearchVideoFragment) {
                videos = f.getView();
            }
        }
        List<String> titles = VenueDetailTest.shown(videos.findViewById(R.id.recycler_search_video));
        // Both video titles must be there, and the first must come before the second.
        assertTrue(titles.toString(), titles.indexOf("直拳基础训练") >= 0 && titles.indexOf("勾拳组合练习") > titles.indexOf("直拳基础训练"));
        assertEquals("[朝阳拳击俱乐部, 天河搏击馆, 南山跆拳道学校]", venueNames(venues).toString());
        // The new term is put in front of the older one, and the history is saved as a JSON array.
        assertEquals("[\"拳\",\"散打\"]", PreferencesUtils.getInstance().getString("history_search13800000001", ""));
        // The search also counts the term on the server, once for this single search.
        assertEquals(1, server.store.find("hotSearches", "keyword", "拳").get("count").getAsInt());
    }

    /** The suggestions fragment: a hot term searches, a history entry can be deleted. */
    @Test
    public void suggestionsSearchAndForget() {
        login("1");
        PreferencesUtils.getInstance().putString("history_search13800000001", "[\"太极\",\"散打\"]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeSearchFragment suggestions = new HomeSearchFragment();
        HomeSearchSchoolFragment venues = new HomeSearchSchoolFragment();
        // Both fragments go into one activity in a single transaction, so a tap in the suggestions
        // fragment can fill the venue list of the other.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, suggestions)
                .add(android.R.id.content, venues).commitNow();
        idle();
        View root = suggestions.getView();
        // Three hot terms are shown in the flow layout.
        assertEquals(3, ((android.view.ViewGroup) root.findViewById(R.id.xcflowlayout)).getChildCount());

        RecyclerView history = root.findViewById(R.id.recyclerview);
        history.measure(0, 0);
        history.layout(0, 0, 480, 800);
        assertEquals("[太极, 散打]", texts(history).toString());
        history.getChildAt(0).findViewById(R.id.deletet_image).performClick();
        // Deleting the first history entry rewrites the stored list at once, without waiting for
        // idle().
        assertEquals("[\"散打\"]", PreferencesUtils.getInstance().getString("history_search13800000001", ""));

        ((android.view.ViewGroup) root.findViewById(R.id.xcflowlayout)).getChildAt(2).findViewById(R.id.text).performClick();
        idle();
        assertEquals("[海淀武术学院]", venueNames(venues.getView()).toString());
    }
}
