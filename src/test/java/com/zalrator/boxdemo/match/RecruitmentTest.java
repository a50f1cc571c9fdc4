/*
 * Drives the recruitment screens against the data held in server.store. The first test covers the
 * list of postings around a location fed in by hand, including its distance and type filters,
 * refresh and two orderings. The second test edits one venue in the store before its posting's
 * page loads. The third walks the phone, WeChat and map-navigation actions on a posting's page.
 * jobs and pick read the screens by their row texts and tap drop-down entries by that same text.
 */
package com.zalrator.boxdemo.match;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.RecruitmentActivity;
import com.zalrator.boxdemo.activity.RecruitmentDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job postings near me with their filters and orders, and a posting's page. */
public class RecruitmentTest extends AreaScreens {

    /** The job titles the list shows, in order. */
    private static List<String> jobs(RecruitmentActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_recruitment);
        List<String> out = new ArrayList<>();
        for (String row : rowTexts(list)) {
            // Keeps the text before the first space, so the row "散打教练 8000-12000 北京朝阳搏击馆 北京朝阳"
            // gives "散打教练". A title that itself held a space would be cut short.
            out.add(row.split(" ")[0]);
        }
        return out;
    }

    /** Opens a filter's drop-down and picks the entry with the text. */
    private static void pick(RecruitmentActivity activity, int filter, String entry) {
        click(activity.findViewById(filter));
        // The drop-down is a PopupWindow and not part of the activity's views, so it is fetched
        // from the application's shadow as the latest popup shown. The filter tap just before is
        // what must have opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerview);
        // The entry's index in rowTexts is used as the child index, so the entry has to be among
        // the attached rows. A text that isn't found gives -1, getChildAt returns null, and the
        // tap fails. The tap goes to the row's tv_area_name child, not to the row itself.
        click(list.getChildAt(rowTexts(list).indexOf(entry)).findViewById(R.id.tv_area_name));
        idle();
    }

    @Test
    public void postingsNearMeFilteredAndOrdered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        RecruitmentActivity activity = start(RecruitmentActivity.class, null);
        AMapLocation here = new AMapLocation("gps");
        here.setErrorCode(0);
        here.setLatitude(39.9087);
        here.setLongitude(116.4500);
        // The fix is passed straight to the activity's listener with error code 0 and fixed
        // coordinates, so the list is built around this point.
        activity.mLocationListener.onLocationChanged(here);
        idle();
        // Nearest first; the venue's name, the job, the place and the pay show.
        RecyclerView list = activity.findViewById(R.id.recycler_recruitment);
        assertEquals("散打教练 8000-12000 北京朝阳搏击馆 北京朝阳", rowTexts(list).get(0));
        assertEquals(Arrays.asList("散打教练", "拳击助教", "拳击主教练", "跆拳道教练"), jobs(activity));

        // "5km以内" keeps two of the four postings. The type filter then narrows those two, so only
        // 拳击助教, both near and of type 拳击, is left.
        pick(activity, R.id.rl_choose_area, "5km以内");
        assertEquals(Arrays.asList("散打教练", "拳击助教"), jobs(activity));
        pick(activity, R.id.rl_choose_type, "拳击");
        assertEquals(Arrays.asList("拳击助教"), jobs(activity));

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        // After the refresh all four postings are back, so the orders below work on the full list
        // and not on the filtered one.
        assertEquals(4, jobs(activity).size());
        click(activity.findViewById(R.id.rl_salary));
        assertEquals(Arrays.asList("拳击主教练", "散打教练", "跆拳道教练", "拳击助教"), jobs(activity));
        click(activity.findViewById(R.id.rl_sort));
        // For these four postings, this order is the exact reverse of the salary order above.
        assertEquals(Arrays.asList("拳击助教", "跆拳道教练", "散打教练", "拳击主教练"), jobs(activity));

        // list is the RecyclerView looked up before the filters, and its first child is now 拳击助教.
        // The detail screen receives that posting's id, "6002", in the intent_data extra.
        click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecruitmentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6002", next.getStringExtra("intent_data"));
    }

    /** A venue without a map position: its posting's page still opens (an error here would end the app). */
    @Test
    public void postingPageOfAVenueWithoutMapPosition() {
        synchronized (server.store) {
            // The lock on server.store is held while the venue's latitude is blanked, so the
            // change can't interleave with other code synchronized on the same store.
            server.store.find("recruitVenues", "venueId", "1").addProperty("latitude", "");
        }
        List<Throwable> crashes = new ArrayList<>();
        // RxJava's global error handler receives errors that a stream cannot deliver. Collecting
        // them in crashes lets the empty-list check below show that none came up while the page
        // loaded.
        RxJavaPlugins.setErrorHandler(crashes::add);
        answersOnMainLooper();
        RecruitmentDetailActivity activity = start(RecruitmentDetailActivity.class, new Intent().putExtra("intent_data", "6001"));
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("散打教练", "北京朝阳搏击馆", "8000-12000")));
    }

    private static View button(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        // The raw cast only satisfies the ArrayList parameter type. get(0) throws when nothing
        // matches.
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List) found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void postingPageWithVenueOtherPostingsAndContacts() {
        // As on a device, the answers reach the screen after its onCreate, which sets up the map.
        answersOnMainLooper();
        RecruitmentDetailActivity activity = start(RecruitmentDetailActivity.class, new Intent().putExtra("intent_data", "6001"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("散打教练", "高级散打教练", "8000-12000", "2人", "五险一金", "包住",
                "北京朝阳搏击馆", "俱乐部", "20-80人", "北京市朝阳区建国路88号")));

        // The venue's other postings: one first, all after "more".
        RecyclerView others = activity.findViewById(R.id.recyclerview_recruitment);
        TextView more = activity.findViewById(R.id.tv_more_recruitment);
        // Only one other posting of the venue shows until "more" is tapped. After the tap both
        // show and the link turns GONE.
        assertEquals(1, count(others));
        assertEquals(View.VISIBLE, more.getVisibility());
        click(more);
        idle();
        assertEquals(2, count(others));
        assertEquals(View.GONE, more.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        click(activity.findViewById(R.id.ll_phone));
        assertEquals("tel:13800001111", shadowOf(activity).getNextStartedActivity().getDataString());

        // The WeChat action opens a list dialog, and clicking its first item copies the venue's
        // WeChat id to the system clipboard.
        click(activity.findViewById(R.id.ll_weChat));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("chaoyang_boxing", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Navigation: a map app that isn't installed is named; an installed one gets the route.
        activity.onMarkerClick(null);
        // onMarkerClick is called with a null marker, so opening the navigation chooser can't
        // depend on the marker.
        button(ShadowDialog.getLatestDialog(), "高德地图").performClick();
        assertEquals("你还未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a bare PackageInfo under the map app's package name makes it count as
        // installed. The same choice then starts a route intent aimed at that package.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        activity.onMarkerClick(null);
        button(ShadowDialog.getLatestDialog(), "高德地图").performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString().contains("dlat=39.9087&dlon=116.4600"));

        // A posting without a phone number says so.
        RecruitmentDetailActivity noPhone = start(RecruitmentDetailActivity.class, new Intent().putExtra("intent_data", "6003"));
        // Posting 6003 is opened as a second activity in the same test. Its phone tap shows a
        // toast and starts no call.
        click(noPhone.findViewById(R.id.ll_phone));
        assertEquals("电话号码出错，暂时无法拨打", ShadowToast.getTextOfLatestToast());
    }
}
