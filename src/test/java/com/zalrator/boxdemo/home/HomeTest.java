/*
 * Drives the home tab through Robolectric and checks both what it shows and what the server store
 * holds afterwards. Each test first builds the tab with home(), which logs a member in, grants the
 * location permissions, hosts the fragment and hands its listener a fixed location, so the venue
 * answers that depend on position arrive. Clicks are followed by idle() so that queued answers
 * reach the views before the asserts read them. The invite checks compare the shown QR bitmap with
 * one drawn again from the expected text, pixel for pixel.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.InvitationcodeActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.fragment.HomeFragment;
import com.zalrator.boxdemo.util.EncodingUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import static com.zalrator.boxdemo.home.VenueDetailTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** The home tab of a member at a place in Beijing: the location SDK can't locate here, so the test gives the fix. */
    private HomeFragment home(String member) {
        // The member must be logged in before the fragment is hosted, so its first requests
        // already carry that member.
        login(member);
        // Both permissions are granted up front, so the fragment can start locating without a
        // permission request interrupting the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        HomeFragment home = VenueListTest.host(new HomeFragment());
        // The fix is built by hand and given straight to the fragment's own listener, so the same
        // coordinates reach the fragment on every run and the venue order stays the same.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.92);
        here.setLongitude(116.44);
        home.mLocationListener.onLocationChanged(here);
        // Lets the requests started by the new location answer before the caller reads any view.
        idle();
        return home;
    }

    /**
     * The cast throws ClassCastException if the id does not belong to a TextView, which makes a
     * wrong id show up at once.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Banner, latest notice, unread badge, the nearest venue featured and the next two in the grid. */
    @Test
    public void showsTheHomeTab() {
        HomeFragment home = home("1");
        View root = home.getView();
        ConvenientBanner banner = root.findViewById(R.id.id_banner);
        // The banner's first child is its ViewPager, and the pager adapter's count is the number
        // of banner pages, here 3.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("平台升级公告", text(root, R.id.tv_message));
        // The unread badge must be visible as well as hold 3, since a hidden badge could still
        // carry the text.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals("3", text(root, R.id.tv_msg_count));
        assertEquals("朝阳拳击俱乐部", text(root, R.id.tv_school_name));
        assertEquals("1", text(root, R.id.tv_school_fabulous));
        List<String> grid = shown(root.findViewById(R.id.gv_recommend_school));
        // The indexOf pair checks both presence and order: the second grid venue must come before
        // the third, and it must be there at all, since a missing name gives -1.
        assertTrue(grid.toString(), grid.indexOf("海淀武术学院") >= 0 && grid.indexOf("海淀武术学院") < grid.indexOf("天河搏击馆"));

        root.findViewById(R.id.layout_first_school).performClick();
        idle();
        // The tap starts the detail screen, whose intent carries the featured venue's id, "1", as
        // intent_data.
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(VenueDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("intent_data"));
    }

    /** Before any notice is out, the notice bar stays empty and the home tab loads without a crash. */
    @Test
    public void showsTheHomeTabWithoutNotices() {
        // Empties the home notices and drops every news row of kind notice, so the notice answer
        // comes back with nothing in it.
        server.store.table("homeNews").clear();
        server.store.table("news").removeAll(server.store.where("news", "kind", "notice"));
        final List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go into this list instead of being thrown, so the
        // assert below can print them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                crashes.add(e);
            }
        });
        RxAndroidPlugins.reset(); // answers reach the screen through the main looper, as on a phone
        HomeFragment home = home("1");
        // Comparing against the printed list puts any collected errors into the failure message.
        assertEquals("[]", crashes.toString());
        assertEquals("", text(home.getView(), R.id.tv_message));
        assertEquals("朝阳拳击俱乐部", text(home.getView(), R.id.tv_school_name));
    }

    /** Like the featured venue, take back the like of a grid venue, and like one on its detail page. */
    @Test
    public void likesAndUnlikesVenues() {
        HomeFragment home = home("1");
        View root = home.getView();
        // Member 1 likes the featured venue, which has one like so far, so the count goes from 1
        // to 2.
        root.findViewById(R.id.layout_zan).performClick();
        idle();
        assertEquals("2", text(root, R.id.tv_school_fabulous));
        assertEquals(2, server.store.where("venuePraises", "venueId", "1").size());

        GridView grid = root.findViewById(R.id.gv_recommend_school);
        // Lays the grid out so its children exist before getChildAt reads them.
        shown(grid);
        View tianhe = grid.getChildAt(1);
        assertEquals("天河搏击馆", text(tianhe, R.id.txt_item_school_name));
        assertEquals("2", text(tianhe, R.id.txt_item_school_fabulous));
        // Member 1 already likes this venue, so the tap takes the like back and its count goes
        // from 2 to 1.
        tianhe.findViewById(R.id.ll_zan).performClick();
        idle();
        // The grid is laid out again because the tap rebinds its rows, and the old child views may
        // no longer show the new count.
        shown(grid);
        assertEquals("1", text(grid.getChildAt(1), R.id.txt_item_school_fabulous));
        assertEquals(1, server.store.where("venuePraises", "venueId", "3").size());

        Intent intent = new Intent();
        intent.putExtra("intent_data", "2");
        VenueDetailActivity detail = start(VenueDetailActivity.class, intent);
        detail.findViewById(R.id.ll_zan).performClick();
        idle();
        assertEquals("1", VenueDetailTest.text(detail, R.id.tv_zan_count));
        // The single stored like on venue 2 belongs to member 1, who made it from the detail page.
        assertEquals("1", server.store.find("venuePraises", "venueId", "2").get("memberId").getAsString());
    }

    /**
     * The text the invite QR code is expected to encode; its code parameter matches the code shown
     * on the invitation screen.
     */
    private static final String INVITE_LINK = "https://app.boxhome.example/html/view/register/register.html?code=A1B2C3&venueId=";

    /** True when the image is the QR code of the text as the app draws it (with its logo). */
    private static boolean showsQrCode(ImageView image, String text) {
        // Reads the shown bitmap's size so the expected code is drawn at exactly that size; sameAs
        // compares pixels and configuration, so any size difference would fail.
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return EncodingUtils.createQRCode(text, shown.getWidth(), shown.getHeight(),
                EncodingUtils.getBitmap(image.getContext(), R.mipmap.mrtx)).sameAs(shown);
    }

    /** The invite QR code in the share dialog, sharing it, and the invitation code screen. */
    @Test
    public void invitesFriends() {
        HomeFragment home = home("1");
        // The advertising image opens the share dialog that holds the invite QR code.
        home.getView().findViewById(R.id.iv_advertising).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(showsQrCode((ImageView) dialog.findViewById(R.id.iv_share_code), INVITE_LINK));
        // Tapping the QR code opens a list dialog whose first item saves the image, confirmed by
        // the toast.
        dialog.findViewById(R.id.iv_share_code).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A share to friends is expected to end in the failure toast in this run.
        dialog.findViewById(R.id.tv_share_wx_friend).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // The invitation code screen is started directly and must show the same code and the same
        // QR image as the dialog.
        InvitationcodeActivity code = start(InvitationcodeActivity.class, null);
        assertEquals("A1B2C3", VenueDetailTest.text(code, R.id.tv_code));
        assertTrue(showsQrCode((ImageView) code.findViewById(R.id.iv_qr_code), INVITE_LINK));
        code.findViewById(R.id.shareimage).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_two).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
