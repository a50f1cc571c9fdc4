/*
 * Walks member 1 through the course flows built on vouchers: booking a venue slot, asking for and
 * viewing refunds, the course order tabs, and venue reviews. Most screens are opened through their
 * own static start methods with CourseTest.caller(); the started intent is then taken with
 * started() and opened with open(), followed by idle before views are read. Tabbed screens hold
 * one fragment per tab, and page finds a tab's list by the "type" argument of its fragment. Each
 * test checks both the shown rows and the rows in server.store, and later steps in a test build on
 * the rows earlier steps wrote.
 */
package com.zalrator.boxdemo.course;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CourseVolumeActivity;
import com.zalrator.boxdemo.activity.MyAppoinmentActivity;
import com.zalrator.boxdemo.activity.MyCommentActivity;
import com.zalrator.boxdemo.activity.MyOrderListActivity;
import com.zalrator.boxdemo.activity.RefundDetailsActivity;
import com.zalrator.boxdemo.activity.RequestRefundActivity;
import com.zalrator.boxdemo.activity.SubscribePlaceActivity;
import com.zalrator.boxdemo.activity.VenusPriseActivity;
import com.zalrator.boxdemo.fragment.VenueEvaluationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.zalrator.boxdemo.course.CourseTest.open;
import static com.zalrator.boxdemo.course.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking a slot, refunds, the course orders and the reviews. */
public class BookingTest extends AppTest {

    /**
     * Opens the voucher screen of an order through its static starter and returns it loaded; its
     * buttons lead on to booking and refund.
     */
    private static CourseVolumeActivity voucher(String orderId) {
        CourseVolumeActivity.startActivity(CourseTest.caller(), orderId, true);
        CourseVolumeActivity screen = open(CourseVolumeActivity.class, started());
        idle();
        return screen;
    }

    /** Picks a day and an hour in the date and time dialogs that a time row opens. */
    private static void pickTime(View row, int year, int month, int day, int hour) {
        row.performClick();
        idle();
        // The date dialog opens first. DatePickerDialog months start at 0, so the 1-based month is
        // lowered by one: 5 means May.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the date opens the time dialog; minutes are always set to 0, so times read
        // like "10:00".
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Book a slot with the voucher; it shows on my bookings, by state. */
    @Test
    public void booksASlotAndListsMyAppointments() {
        login("1");
        MyAppoinmentActivity mine = start(MyAppoinmentActivity.class, null);
        // Before booking, the first tab lists only the existing "泰拳体验课" booking.
        assertEquals("[泰拳体验课]", column(page(mine.getSupportFragmentManager(), 0), R.id.tv_project).toString());
        click(voucher("1001").getWindow().getDecorView(), R.id.tv_reservation);
        SubscribePlaceActivity screen = open(SubscribePlaceActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_name)).setText("张伟");
        click(root, R.id.tv_submit);
        // Submitting with only a name fails on the missing project first.
        assertEquals("请选择预约项目", ShadowToast.getTextOfLatestToast());

        click(root, R.id.ll_project);
        click(dialog(), "成人散打进阶班");
        pickTime(screen.findViewById(R.id.ll_begin_timne), 2030, 5, 20, 10);
        // An end at 09:00 is before the 10:00 begin on the same day, so submit is refused; an end
        // at 12:00 then passes.
        pickTime(screen.findViewById(R.id.ll_end_timne), 2030, 5, 20, 9);
        click(root, R.id.tv_submit);
        assertEquals("结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(screen.findViewById(R.id.ll_end_timne), 2030, 5, 20, 12);
        assertEquals("2030-05-20 12:00", ((TextView) screen.findViewById(R.id.tv_end_timne)).getText().toString());
        click(root, R.id.tv_submit);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The new reservation gets id 2; its phone was never typed on this screen but is stored.
        JsonObject booked = server.store.find("placeReservations", "reservationId", "2");
        assertEquals("[1, 2, 张伟, 13800000001, 2030-05-20 10:00, 2030-05-20 12:00]", java.util.Arrays.asList(
                s(booked, "baseId"), s(booked, "courseId"), s(booked, "name"), s(booked, "phone"),
                s(booked, "beginTime"), s(booked, "endTime")).toString());

        // Without a voucher for the venue there is nothing to book with.
        SubscribePlaceActivity.startactivity(CourseTest.caller(), "3");
        SubscribePlaceActivity other = open(SubscribePlaceActivity.class, started());
        idle();
        ((EditText) other.findViewById(R.id.et_name)).setText("张伟");
        click(other.getWindow().getDecorView(), R.id.ll_project);
        click(dialog(), "泰拳体验课");
        pickTime(other.findViewById(R.id.ll_begin_timne), 2030, 5, 21, 18);
        pickTime(other.findViewById(R.id.ll_end_timne), 2030, 5, 21, 19);
        click(other.getWindow().getDecorView(), R.id.tv_submit);
        assertEquals("您在该场馆暂无可用的课程券", ShadowToast.getTextOfLatestToast());

        // The first tab now lists the new booking ahead of the old one.
        assertEquals("[成人散打进阶班, 泰拳体验课]", column(page(mine.getSupportFragmentManager(), 0), R.id.tv_project).toString());
        // layout_3 moves the pager to item 2, whose first row shows the venue, the state "待使用",
        // the project, the contact and the time range.
        click(mine.getWindow().getDecorView(), R.id.layout_3);
        assertEquals(2, ((ViewPager) mine.findViewById(R.id.mviewpager)).getCurrentItem());
        assertEquals("[朝阳拳击俱乐部, 待使用, 成人散打进阶班, 张伟  13800000001, 2030-05-20 10:00 至 2030-05-20 12:00]",
                texts(rows(page(mine.getSupportFragmentManager(), 2)).get(0)).toString());
    }

    /**
     * JsonObject.get returns null for a missing key, so this throws rather than returning null.
     */
    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** The list of the page with the position among the fragments. */
    private static RecyclerView page(FragmentManager fragments, int position) {
        // Fragments without arguments are skipped. Bundle.getInt returns 0 for a missing "type",
        // so a fragment whose arguments lack it counts as page 0.
        for (Fragment f : fragments.getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == position) {
                return f.getView().findViewById(R.id.recycler_order);
            }
        }
        // A missing page fails the test instead of returning null.
        throw new AssertionError("no page " + position);
    }

    /** Ask a refund of a voucher with a reason, then follow it. */
    @Test
    public void requestsARefundAndFollowsIt() {
        login("1");
        click(voucher("1001").getWindow().getDecorView(), R.id.tv_request_refund);
        RequestRefundActivity screen = open(RequestRefundActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("少儿拳击启蒙班", "999.0")));
        GridView reasons = screen.findViewById(R.id.gv_reason);
        // A GridView creates its child views only when measured and laid out, so getChildAt(4),
        // the fifth reason, exists only after these two calls.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 2000);
        reasons.getChildAt(4).performClick();
        EditText other = screen.findViewById(R.id.et_edit_reason);
        other.setText("临时");
        // With the box emptied after typing, apply is refused with the toast below despite the
        // grid tap.
        other.setText("");
        click(root, R.id.tv_apply);
        assertEquals("请选择退款原因，或在输入框中填写原因", ShadowToast.getTextOfLatestToast());
        other.setText("时间冲突");
        click(root, R.id.tv_apply);
        JsonObject order = server.store.find("courseOrders", "orderId", "1001");
        // The order moves to status 5, and its refund is found by the order's serviceId, with the
        // amount stored as "999.00".
        assertEquals(5, order.get("orderStatus").getAsInt());
        JsonObject refund = server.store.find("courseRefunds", "serviceId", order.get("serviceId").getAsString());
        assertEquals("时间冲突", refund.get("refundReason").getAsString());
        assertEquals("999.00", refund.get("applyAmount").getAsString());

        RefundDetailsActivity.startActivity(CourseTest.caller(), order.get("serviceId").getAsString());
        RefundDetailsActivity details = open(RefundDetailsActivity.class, started());
        idle();
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("退款申请已提交", "￥999.00元")));
        // Service id "1" is an older refund already in the store; it shows as in progress for
        // 1300.00.
        RefundDetailsActivity.startActivity(CourseTest.caller(), "1");
        RefundDetailsActivity older = open(RefundDetailsActivity.class, started());
        idle();
        assertTrue(texts(older.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("退款中", "￥1300.00元")));
    }

    /** The order tabs: cancel and delete an unpaid order; paying is checked; a used one is rated. */
    @Test
    public void managesTheCourseOrders() {
        login("1");
        MyOrderListActivity screen = start(MyOrderListActivity.class, null);
        // The order tabs are child fragments of the fragment in R.id.main, so page searches that
        // fragment's child manager.
        FragmentManager tabs = screen.getSupportFragmentManager().findFragmentById(R.id.main).getChildFragmentManager();
        RecyclerView toPay = page(tabs, 1);
        assertEquals("[待付款]", column(toPay, R.id.tv_order_type).toString());
        // On an unpaid order, tv_btn_red only reports that it is unpaid; tv_btn_gary_right cancels
        // it after confirmation.
        tapRow(toPay, 0, R.id.tv_btn_red);
        assertEquals("订单尚未支付", ShadowToast.getTextOfLatestToast());
        tapRow(toPay, 0, R.id.tv_btn_gary_right);
        confirm();
        // Cancelling sets status 1 and removes the order from the to-pay tab.
        assertEquals(1, server.store.find("courseOrders", "orderId", "1002").get("orderStatus").getAsInt());
        assertEquals("[]", column(toPay, R.id.tv_order_type).toString());
        RecyclerView all = page(tabs, 0);
        assertEquals("[已取消, 待使用, 待评价, 退款中]", column(all, R.id.tv_order_type).toString());
        // On the cancelled order at row 0, the same right button deletes it, removing 1002 from
        // the store and leaving three rows.
        tapRow(all, 0, R.id.tv_btn_gary_right);
        confirm();
        assertNull(server.store.find("courseOrders", "orderId", "1002"));
        assertEquals(3, rows(all).size());

        // After the delete, row 1 is the "待评价" order; its left button opens the rating screen with
        // intent_data "3".
        tapRow(all, 1, R.id.tv_btn_gary_left);
        Intent rate = started();
        assertEquals(VenusPriseActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("3", rate.getStringExtra("intent_data"));
        // Row 2 is the refunding order, and its right button opens the refund details.
        tapRow(all, 2, R.id.tv_btn_gary_right);
        assertEquals(RefundDetailsActivity.class.getName(), startedClass());
    }

    /** Rate a used course's venue; my reviews: delete one, then the rest in manage mode. */
    @Test
    public void reviewsAndManagesMyReviews() {
        login("1");
        MyCommentActivity screen = start(MyCommentActivity.class, null);
        VenueEvaluationFragment tab = (VenueEvaluationFragment) screen.getSupportFragmentManager().getFragments().get(0);
        View root = tab.getView();
        RecyclerView list = root.findViewById(R.id.recyclerview);
        assertEquals("[泰拳体验课]", column(list, R.id.tv_course_name).toString());
        tapRow(list, 0, R.id.tv_rate_now);
        VenusPriseActivity rate = open(VenusPriseActivity.class, started());
        idle();
        click(rate.getWindow().getDecorView(), R.id.image_4);
        ((EditText) rate.findViewById(R.id.et_content)).setText("教练专业");
        click(rate.getWindow().getDecorView(), R.id.btn_submit);
        // onResume is called by hand so the tab reloads after rating; the rated course then leaves
        // the to-rate list.
        tab.onResume();
        idle();
        assertEquals("[]", column(list, R.id.tv_course_name).toString());

        // tv_evaluated switches to written reviews, with the new one on top.
        click(root, R.id.tv_evaluated);
        assertEquals("[教练专业, 场地干净，器材齐全。, 周末人有点多。]", column(list, R.id.tv_comment).toString());
        // Deletes the review at row 1, which has recommendId 2, after confirmation.
        tapRow(list, 1, R.id.ll_comment_delete);
        confirm();
        assertNull(server.store.find("venueComments", "recommendId", "2"));
        assertEquals(2, rows(list).size());

        click(root, R.id.tv_manage);
        View manage = root.findViewById(R.id.fl_manage);
        click(manage, R.id.delete_btn);
        // In manage mode, delete with nothing selected only shows a toast.
        assertEquals("请选择要删除的评价", ShadowToast.getTextOfLatestToast());
        RecyclerView fourStars = manage.findViewById(R.id.recyclerview1);
        assertEquals("[教练专业]", column(fourStars, R.id.tv_comment).toString());
        // choice_layout selects before delete; after confirming, member 1 has no reviews left.
        click(manage, R.id.choice_layout);
        click(manage, R.id.delete_btn);
        confirm();
        assertTrue(server.store.where("venueComments", "memberId", "1").isEmpty());
        click(root, R.id.tv_manage);
        assertEquals(1, rows(list).size()); // the empty view
    }
}
