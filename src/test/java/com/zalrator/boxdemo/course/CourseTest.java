/*
 * Drives the course screens under Robolectric against AppTest's fake server, checking both what
 * each screen shows and what it writes to server.store. Each test logs a member in and builds a
 * screen with open or start. A screen reached through a static startActivity call is built from
 * the intent that started() then returns. Each test lets the looper run with idle() and reads
 * views through the Ui helpers. The buy test chains detail, order and voucher, and changes the
 * stored order's orderStatus in place to steer what "查看支付结果" does.
 */
package com.zalrator.boxdemo.course;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CourseInfoActivity;
import com.zalrator.boxdemo.activity.CourseListActivity;
import com.zalrator.boxdemo.activity.CourseVolumeActivity;
import com.zalrator.boxdemo.activity.SubmitCourseActivity;
import com.zalrator.boxdemo.bean.VenusData;
import com.zalrator.boxdemo.event.FinishVolumeEvent;
import com.zalrator.boxdemo.fragment.CourseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zalrator.boxdemo.course.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A venue's courses, a course's detail, buying it and its voucher. */
public class CourseTest extends AppTest {

    /**
     * A bare FragmentActivity taken through setup, used only as the context the screens' static
     * startActivity methods launch from; the intent they send is read back with started().
     */
    static FragmentActivity caller() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds the given activity from an intent and runs setup on it, so the screen has read its
     * extras and laid out its views before it is returned.
     */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The venue detail's "more courses" opens the courses by type; a course opens its detail. */
    @Test
    public void browsesAVenuesCoursesByType() {
        login("1");
        // The three course types are parsed into a VenusData as the venue detail would pass them,
        // with typeId 0 as the all tab, so three tabs are expected and tab 1 is "少儿拳击".
        VenusData types = new Gson().fromJson("{\"courseTypeVos\":[{\"typeId\":0,\"typeName\":\"全部\"},"
                + "{\"typeId\":1,\"typeName\":\"少儿拳击\"},{\"typeId\":2,\"typeName\":\"成人散打\"}]}", VenusData.class);
        CourseListActivity.startActivity(caller(), types, "1");
        CourseListActivity screen = open(CourseListActivity.class, started());
        idle();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("少儿拳击", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Page 0 lists every course of venue "1"; after tab 1 is picked, page 1 keeps only the two
        // courses of that type, so each page filters on its own.
        RecyclerView all = pageList(screen, 0);
        assertEquals("[少儿拳击启蒙班, 成人散打进阶班, 少儿拳击提高班]", column(all, R.id.tv_course_name).toString());

        // Picking a tab must also move the ViewPager, and idle lets page 1 load before its list is
        // read.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("[少儿拳击启蒙班, 少儿拳击提高班]", column(pageList(screen, 1), R.id.tv_course_name).toString());

        // Row 1 of the all page is the second course, so the detail intent carries courseId 2 as a
        // long under intent_data.
        tapRow(all, 1, 0);
        Intent detail = started();
        assertEquals(CourseInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("intent_data", 0));
    }

    private static RecyclerView pageList(CourseListActivity screen, int page) {
        // Relies on the fragment manager listing the pager's fragments in page order, so index
        // page is that tab's fragment; the cast fails if a different fragment sits there.
        CourseListFragment fragment = (CourseListFragment) screen.getSupportFragmentManager().getFragments().get(page);
        return fragment.getView().findViewById(R.id.recycler_course_list);
    }

    /** A course's detail with its price, schedule and services; collect it and take it back. */
    @Test
    public void showsACourseAndCollectsIt() {
        login("1");
        // The course id goes in as a long, the same type the course list puts under intent_data.
        CourseInfoActivity screen = start(CourseInfoActivity.class, new Intent().putExtra("intent_data", 1L));
        View root = screen.getWindow().getDecorView();
        List<String> shown = texts(root);
        // The failure message is the whole list of texts, so a miss shows what the screen did
        // show.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("少儿拳击启蒙班", "￥999.0", "￥1200.0",
                "少儿拳击", "6岁至12岁", "是", "60分钟", "24节", "09:30-10:30", "周二、四、六")));
        GridView services = screen.findViewById(R.id.gv_service_guarantee);
        assertEquals(3, services.getAdapter().getCount());
        // A click on the second service, with no view, opens a dialog whose texts must include
        // that service's explanation.
        services.performItemClick(null, 1, 1);
        idle();
        assertTrue(texts(dialog()).contains("过期自动退"));

        // Collect is a toggle: the first click adds a courseCollects row for course 1, and the
        // second must leave none, checked with where so a duplicate row would also fail.
        click(root, R.id.ll_collect);
        assertNotNull(server.store.find("courseCollects", "courseId", "1"));
        click(root, R.id.ll_collect);
        assertTrue(server.store.where("courseCollects", "courseId", "1").isEmpty());

        // Only a course that can be bought shows its price and the buy bar.
        server.store.find("venueCourses", "courseId", "2").addProperty("isBuyCourse", "0");
        // The flag is changed in the store before this screen opens, so the screen reads it from
        // the server's answer.
        CourseInfoActivity other = start(CourseInfoActivity.class, new Intent().putExtra("intent_data", 2L));
        assertEquals(View.GONE, other.findViewById(R.id.ll_bottom_deliver).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.ll_price).getVisibility());
    }

    /** Buy two places; the order waits unpaid, and the voucher opens only once the order is paid. */
    @Test
    public void buysACourse() {
        login("1");
        CourseInfoActivity detail = start(CourseInfoActivity.class, new Intent().putExtra("intent_data", 1L));
        // The pay button leads on to the order form, whose intent is then taken with started().
        click(detail.getWindow().getDecorView(), R.id.tv_pay_immediately);
        SubmitCourseActivity screen = open(SubmitCourseActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        // The phone field is filled in from the logged-in member's account.
        assertEquals("13800000001", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        // One press of add raises the count from 1 to 2, so the total is 2 × 999.0, shown with two
        // decimals as ￥1998.00.
        click(root, R.id.tv_add);
        assertEquals("￥1998.00", ((TextView) screen.findViewById(R.id.tv_total_price)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_phone)).setText("");
        // The empty check comes before the format check; a seven-digit number then fails the
        // format check.
        click(root, R.id.tv_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("1380000");
        click(root, R.id.tv_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13900000000");
        // The size is taken before submitting so that exactly one new order is counted.
        int before = server.store.table("courseOrders").size();
        click(root, R.id.tv_submit);
        List<JsonObject> orders = server.store.table("courseOrders");
        assertEquals(before + 1, orders.size());
        // The new order is taken as the table's last row, with status 0, two places and the edited
        // phone.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals(2, order.get("buyNumber").getAsInt());
        assertEquals("13900000000", order.get("buyMemberPhone").getAsString());

        // For status 0 and status 1 the button only toasts and the form stays open.
        click(root, "查看支付结果");
        assertEquals("订单尚未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        order.addProperty("orderStatus", 1); // cancelled from the order list
        click(root, "查看支付结果");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        order.addProperty("orderStatus", 2); // paid, as a payment would mark it
        click(root, "查看支付结果");
        // With status 2 the voucher opens with the order id as a string extra, and both the form
        // and the detail screen behind it finish.
        Intent voucher = started();
        assertEquals(CourseVolumeActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals(order.get("orderId").getAsString(), voucher.getStringExtra("order_id"));
        assertTrue(screen.isFinishing());
        assertTrue(detail.isFinishing());
    }

    /** The voucher with its code as a QR image and the notes; it closes once redeemed. */
    @Test
    public void showsTheVoucherUntilRedeemed() {
        login("1");
        // Opens the voucher for order "1001".
        CourseVolumeActivity.startActivity(caller(), "1001", true);
        CourseVolumeActivity screen = open(CourseVolumeActivity.class, started());
        idle();
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("课程券", "少儿拳击启蒙班",
                "券号：100800090011", "1001", "朝阳拳击俱乐部", "北京市朝阳区建国路88号", "￥999.0")));
        // The QR image is only checked for being set, not for what it encodes.
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_scan)).getDrawable());

        // Tapping the venue name passes venue id "1" as a string extra.
        click(screen.getWindow().getDecorView(), R.id.tv_venue_name);
        assertEquals("1", started().getStringExtra("intent_data"));

        EventBus.getDefault().post(new FinishVolumeEvent()); // the venue scanned the code
        idle();
        // After the FinishVolumeEvent is posted and the looper has run, the voucher toasts and
        // closes.
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
