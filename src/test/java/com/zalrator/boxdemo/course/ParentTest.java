/*
 * Covers what a parent sees of their children: choosing a child, after-class reviews, attendance
 * notices and calendar, and class hours, and also a member's guardian links. Member 2 acts as the
 * parent. Member 1 is refused a child he does not guard, and he is the one binding and unbinding
 * accounts in the guardian test. notices is the shared path: it opens the child chooser with the
 * false flag and taps a child to reach that child's attendance notices. Refusals and checks on bad
 * input are read from the latest toast.
 */
package com.zalrator.boxdemo.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AddFamilyProtectionActivity;
import com.zalrator.boxdemo.activity.AfterClassReviewsActivity;
import com.zalrator.boxdemo.activity.AttendanceCalendarActivity;
import com.zalrator.boxdemo.activity.AttendanceNoticeActivity;
import com.zalrator.boxdemo.activity.ChooseChildrenActivity;
import com.zalrator.boxdemo.activity.ClassInformationActivity;
import com.zalrator.boxdemo.activity.FamilyProtectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.zalrator.boxdemo.course.CourseTest.open;
import static com.zalrator.boxdemo.course.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent's children, their reviews, attendance and class hours; guardian links. */
public class ParentTest extends AppTest {

    /**
     * Opened with false, the chooser leads to attendance notices; the test below opens it with
     * true and reaches reviews.
     */
    private static AttendanceNoticeActivity notices(String studentId) {
        ChooseChildrenActivity.startActivity(CourseTest.caller(), "2", false);
        ChooseChildrenActivity children = open(ChooseChildrenActivity.class, started());
        idle();
        RecyclerView list = children.findViewById(R.id.recycler_choose);
        // The chooser lists 张伟 then 李小明, so student "1" is row 0 and any other id goes to row 1.
        tapRow(list, "1".equals(studentId) ? 0 : 1, 0);
        AttendanceNoticeActivity screen = open(AttendanceNoticeActivity.class, started());
        idle();
        return screen;
    }

    /** A parent picks a child, then reads the after-class reviews or the attendance notices. */
    @Test
    public void readsAChildsReviewsAndNotices() {
        login("2");
        ChooseChildrenActivity.startActivity(CourseTest.caller(), "2", true);
        ChooseChildrenActivity screen = open(ChooseChildrenActivity.class, started());
        idle();
        RecyclerView children = screen.findViewById(R.id.recycler_choose);
        assertEquals("[张伟, 李小明]", column(children, R.id.tv_student_name).toString());
        tapRow(children, 0, 0);
        AfterClassReviewsActivity reviews = open(AfterClassReviewsActivity.class, started());
        idle();
        RecyclerView list = reviews.findViewById(R.id.recycler_reviews);
        assertEquals("[基础得分：8分, 基础得分：7分]", column(list, R.id.tv_base_score).toString());

        AttendanceNoticeActivity notices = notices("2");
        RecyclerView checks = notices.findViewById(R.id.recyclerview);
        // 李小明's two checks, newest first: one signed in, one late.
        assertEquals("[2024-09-14 09:25 已签到, 2024-09-12 09:40 迟到]", column(checks, R.id.tv_check).toString());

        login("1"); // not a guardian of 李小明
        // Opening the reviews of student "2" directly as member 1 is refused with a toast.
        start(AfterClassReviewsActivity.class, new android.content.Intent().putExtra("intent_data", "2"));
        assertEquals("无权查看该学员信息", ShadowToast.getTextOfLatestToast());
    }

    /** The attendance calendar: go back to September 2024 and pick the 12th. */
    @Test
    public void showsTheAttendanceCalendar() {
        login("2");
        click(notices("1").getWindow().getDecorView(), R.id.tv_calendar);
        AttendanceCalendarActivity screen = open(AttendanceCalendarActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(1, rows(list).size()); // nothing today: the empty view
        // Presses the previous-year button once for each year after 2024, so it is never pressed
        // when the current year is 2024.
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year > 2024; year--) {
            click(root, R.id.tv_left_year);
        }
        // The date title opens a picker inside calendarView, where a month and then a day are
        // chosen by their text.
        click(root, R.id.tv_date);
        click(screen.findViewById(R.id.calendarView), "9月");
        click(screen.findViewById(R.id.calendarView), "12");
        assertEquals("2024年9月12日", ((android.widget.TextView) screen.findViewById(R.id.tv_date)).getText().toString());
        // Both checks on the 12th are listed, the later time first.
        assertEquals("[2024-09-12 19:02 已签到, 2024-09-12 09:31 已签到]", column(list, R.id.tv_check).toString());
    }

    /** A child's class hours per class. */
    @Test
    public void showsClassHours() {
        login("2");
        click(notices("1").getWindow().getDecorView(), R.id.tv_class_hour);
        ClassInformationActivity screen = open(ClassInformationActivity.class, started());
        idle();
        RecyclerView list = screen.findViewById(R.id.recycler_class_information);
        assertEquals(2, rows(list).size());
        // Each class row shows venue and class together with its used and unused hours.
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList(
                "朝阳拳击俱乐部·少儿拳击A班", "已用课时：8节", "未用课时：16节", "朝阳拳击俱乐部·成人散打B班", "未用课时：27节")));
    }

    /** My guardian links: unbind one, fail to add wrong accounts, add it back. */
    @Test
    public void managesGuardianLinks() {
        login("1");
        answersOnLooper();
        FamilyProtectionActivity screen = start(FamilyProtectionActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_relation);
        // Member 1 starts with two guardian links.
        assertEquals("[账号：13800000002, 账号：13800000009]", column(list, R.id.tv_account).toString());
        tapRow(list, 0, R.id.tv_untie);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals("[账号：13800000009]", column(list, R.id.tv_account).toString());

        click(screen.getWindow().getDecorView(), R.id.img_add);
        AddFamilyProtectionActivity add = open(AddFamilyProtectionActivity.class, started());
        idle();
        View root = add.getWindow().getDecorView();
        EditText account = add.findViewById(R.id.et_account);
        // Checks run in this order: an empty account first, then an account with no registration.
        click(root, R.id.tv_sure);
        assertEquals("请先填写账号！", ShadowToast.getTextOfLatestToast());
        account.setText("13900000000");
        click(root, R.id.tv_sure);
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast());
        // The unbound account is added back with relation 妈妈; the add screen closes and the list
        // appends the new link after the remaining one.
        account.setText("13800000002");
        click(root, R.id.tv_relation);
        click(dialog(), "妈妈");
        click(root, R.id.tv_sure);
        assertTrue(add.isFinishing());
        assertEquals("[账号：13800000009, 账号：13800000002]", column(list, R.id.tv_account).toString());
        assertEquals("[关系：爷爷, 关系：妈妈]", column(list, R.id.tv_relation).toString());

        // Adding the same account again is refused as already bound.
        AddFamilyProtectionActivity again = start(AddFamilyProtectionActivity.class, null);
        ((EditText) again.findViewById(R.id.et_account)).setText("13800000002");
        click(again.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("该账号已绑定", ShadowToast.getTextOfLatestToast());
    }
}
