/*
 * Walks through a venue's detail screen and the screens it opens, reading the shown views and the
 * server store. It also holds the helpers the other home tests import: text() reads a TextView,
 * shown() lays a view out and returns its texts, next() pops the next started intent, and
 * clickDialogButton() finds a button by label in the latest dialog. Screens are started from the
 * intent the previous screen produced, so the extras are the app's own. One test swaps the
 * main-thread scheduler for a TestScheduler to hold answers back while a tap happens.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.AchievementContributionActivity;
import com.zalrator.boxdemo.activity.CoachDetailActivity;
import com.zalrator.boxdemo.activity.CoachListActivity;
import com.zalrator.boxdemo.activity.NoticeListActivity;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.SchoolIntroduceActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.activity.VenueIntroductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VenueDetailTest extends AppTest {

    /**
     * The detail screen reads the venue id from the intent_data extra.
     */
    VenueDetailActivity venue(String id) {
        Intent intent = new Intent();
        intent.putExtra("intent_data", id);
        return start(VenueDetailActivity.class, intent);
    }

    /**
     * The cast throws if the id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a tall screen and returns what it shows. */
    static List<String> shown(View view) {
        // A fixed width of 480 and a height of up to 8000 let lists and grids lay out all their
        // rows, not just a screen's worth, so texts() sees every row.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        // The height is kept at least 1 pixel, so a view that measures to zero still gets a real
        // layout.
        view.layout(0, 0, 480, Math.max(view.getMeasuredHeight(), 1));
        return texts(view);
    }

    static Intent next(Activity activity) {
        // Pops the oldest intent not yet taken from that activity, or null when nothing was
        // started since.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void clickDialogButton(String label) {
        // Searches the whole decor view of the latest dialog, so buttons nested in custom layouts
        // are found too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collectViews(dialog.getWindow().getDecorView(), all);
        for (View v : all) {
            // Only Button views count, and the label must match exactly; the first match in
            // depth-first order is clicked.
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no button carries the label.
        throw new AssertionError("no button " + label);
    }

    /**
     * Adds the view before its children, so parents come first in the list.
     */
    static void collectViews(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A venue's detail: info, services, notice, courses by type and more, teachers, reviews and more. */
    @Test
    public void showsTheVenue() {
        login("1");
        VenueDetailActivity activity = venue("1");
        assertEquals("朝阳拳击俱乐部", text(activity, R.id.tv_title));
        assertEquals("营业时间：09:00-21:00", text(activity, R.id.tv_opening_hours));
        assertEquals("北京市朝阳区建国路88号", text(activity, R.id.tv_address));
        assertEquals("4.00分", text(activity, R.id.tv_venue_score));
        // The like area shows the plain label here instead of a number.
        assertEquals("点赞", text(activity, R.id.tv_zan_count));
        assertEquals("国庆假期营业时间调整", text(activity, R.id.tv_message));
        assertEquals("[免费停车, 淋浴间, 储物柜, 空调]", shown(activity.findViewById(R.id.gv_facility)).toString());
        assertTrue(shown(activity.findViewById(R.id.tl_course_label)).containsAll(java.util.Arrays.asList("全部", "少儿拳击", "成人散打")));
        List<String> courses = shown(activity.findViewById(R.id.gv_course));
        assertTrue(courses.toString(), courses.contains("少儿拳击启蒙班") && courses.contains("成人散打进阶班"));
        assertEquals("查看更多课程", text(activity, R.id.tv_more_or_less_course));
        // The toggle first reveals more courses, then its label changes to say that there are no
        // more.
        activity.findViewById(R.id.tv_more_or_less_course).performClick();
        idle();
        assertTrue(shown(activity.findViewById(R.id.gv_course)).contains("少儿拳击提高班"));
        assertEquals("没有课程了", text(activity, R.id.tv_more_or_less_course));

        assertTrue(shown(activity.findViewById(R.id.recycle_teacher)).containsAll(java.util.Arrays.asList("赵刚", "孙丽")));
        RecyclerView reviews = activity.findViewById(R.id.recycler_venue_comment);
        assertEquals(2, reviews.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(3, reviews.getAdapter().getItemCount());
        assertTrue(shown(reviews).contains("周末人有点多。"));

        RecyclerView achievements = activity.findViewById(R.id.recycle_achievement_contribution);
        shown(achievements);
        // Tapping the second achievement opens the pager at that item, so it shows index 2 of 2.
        achievements.getChildAt(1).performClick();
        Intent open = next(activity);
        assertEquals(AchievementContributionActivity.class.getName(), open.getComponent().getClassName());
        AchievementContributionActivity pager = start(AchievementContributionActivity.class, open);
        assertEquals("2/2", text(pager, R.id.tv_achievement_index));
    }

    /** An unknown venue closes with the server's message. */
    @Test
    public void unknownVenueCloses() {
        // Venue 99 is not in the store, so the server's message shows as a toast and the screen
        // finishes.
        VenueDetailActivity activity = venue("99");
        assertEquals("暂无馆校信息!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /** The introduction of a club (with its map) and of a school. */
    @Test
    public void readsTheIntroduction() {
        VenueDetailActivity club = venue("1");
        // A club opens the venue introduction screen, while a school (venue 2 below) opens the
        // school introduction screen.
        club.findViewById(R.id.iv_venue_introduction).performClick();
        Intent open = next(club);
        assertEquals(VenueIntroductionActivity.class.getName(), open.getComponent().getClassName());
        VenueIntroductionActivity intro = start(VenueIntroductionActivity.class, open);
        assertEquals("朝阳拳击俱乐部", text(intro, R.id.tv_venue_name));
        assertEquals("俱乐部", text(intro, R.id.tv_type_name));
        assertEquals("10-80人", text(intro, R.id.tv_capacity));
        assertEquals(5, ((GridView) intro.findViewById(R.id.gv_venue_facility)).getAdapter().getCount());

        VenueDetailActivity school = venue("2");
        school.findViewById(R.id.iv_venue_introduction).performClick();
        open = next(school);
        assertEquals(SchoolIntroduceActivity.class.getName(), open.getComponent().getClassName());
        SchoolIntroduceActivity page = start(SchoolIntroduceActivity.class, open);
        // The school introduction is HTML, so the test reads the data last loaded into the
        // WebView.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("学院开设武术套路"));
    }

    /** Navigation goes to the AMap app when it is installed. */
    @Test
    public void navigatesInAMapApp() {
        VenueDetailActivity activity = venue("1");
        activity.findViewById(R.id.ll_address).performClick();
        // Without the navigation app installed, choosing it only shows the "not installed" toast.
        clickDialogButton("高德地图");
        assertEquals("你还未安装高德地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers the package with Robolectric's package manager, so the app finds it on the
        // next try.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        idle();
        activity.findViewById(R.id.ll_address).performClick();
        clickDialogButton("高德地图");
        Intent route = next(activity);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route intent goes to that package, and its data starts with the venue's destination
        // coordinates.
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route/plan?sid=BGVIS1&dlat=39.9087&dlon=116.4605"));
    }

    /** The call goes to the masked number the server gives; a venue without a phone can't be called. */
    @Test
    public void phonesThroughTheMaskedNumber() {
        login("1");
        // The call needs the CALL_PHONE permission; without it no call intent would be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        VenueDetailActivity activity = venue("1");
        activity.findViewById(R.id.ll_phone).performClick();
        idle();
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the relay number stored for venue 1, not the venue's own phone.
        String number = server.store.find("phoneRelays", "venueId", "1").get("virtualNumber").getAsString();
        assertEquals("tel:" + number, call.getDataString());
        // That relay maps back to venue 1's real phone number.
        assertEquals("010-65001234", server.store.find("phoneRelays", "virtualNumber", number).get("phone").getAsString());

        VenueDetailActivity noPhone = venue("2");
        noPhone.findViewById(R.id.ll_phone).performClick();
        idle();
        // Venue 2 has no phone, so no relay is made and the error toast shows.
        assertEquals("电话号码出错，暂时无法拨打", ShadowToast.getTextOfLatestToast());
    }

    /** The venue's notices, newest first. */
    @Test
    public void readsTheNotices() {
        VenueDetailActivity activity = venue("1");
        activity.findViewById(R.id.ll_message).performClick();
        Intent open = next(activity);
        assertEquals(NoticeListActivity.class.getName(), open.getComponent().getClassName());
        NoticeListActivity notices = start(NoticeListActivity.class, open);
        // The whole window is read: the page title, then each notice title with its date, newest
        // first.
        assertEquals("[场馆公告, 国庆假期营业时间调整, 2024-09-25, 少儿拳击班秋季招生, 2024-09-01, 拳台维护暂停开放一天, 2024-08-12]",
                shown(notices.getWindow().getDecorView()).toString());

        Intent none = new Intent();
        none.putExtra("intent_data", "3");
        NoticeListActivity empty = start(NoticeListActivity.class, none);
        // Venue 3 has no notices, so the empty-state view is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_no_message).getVisibility());
    }

    /** The venue's teachers, then one teacher's profile. */
    @Test
    public void browsesTheTeachers() {
        VenueDetailActivity activity = venue("1");
        activity.findViewById(R.id.iv_teacher_style_more).performClick();
        Intent open = next(activity);
        assertEquals(CoachListActivity.class.getName(), open.getComponent().getClassName());
        CoachListActivity coaches = start(CoachListActivity.class, open);
        RecyclerView list = coaches.findViewById(R.id.recycler_coach);
        List<String> rows = shown(list);
        assertTrue(rows.toString(), rows.contains("赵刚") && rows.contains("孙丽"));
        // The first row opens that teacher's profile, started from the intent it produced.
        list.getChildAt(0).performClick();
        open = next(coaches);
        assertEquals(CoachDetailActivity.class.getName(), open.getComponent().getClassName());
        CoachDetailActivity coach = start(CoachDetailActivity.class, open);
        assertEquals("赵刚", text(coach, R.id.tv_coach_name));
        assertEquals("从业12年", text(coach, R.id.tv_working_years));
        // The teacher's skills are shown as tags in the flow layout.
        assertEquals("[拳击, 散打]", texts(coach.findViewById(R.id.flow_layout)).toString());
    }

    /** A venue with more teachers than a page loads the next page when pulled up. */
    @Test
    public void theTeacherListLoadsItsNextPage() {
        for (int i = 0; i < 10; i++) {
            // Adds ten copies of coach 1's record, so with venue 1's two teachers the list has
            // twelve in all.
            server.store.insert("venueCoaches", "coachId", server.store.find("venueCoaches", "coachId", "1").deepCopy());
        }
        CoachListActivity coaches = start(CoachListActivity.class, new Intent().putExtra("intent_data", "1"));
        ((SmartRefreshLayout) coaches.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        // After one load-more all twelve teachers are in the adapter.
        assertEquals(12, ((RecyclerView) coaches.findViewById(R.id.recycler_coach)).getAdapter().getItemCount());
    }

    /** A share tapped while the venue is still loading does nothing; the venue then shows. */
    @Test
    public void shareTappedWhileTheVenueLoads() {
        TestScheduler answers = new TestScheduler();
        // Answers meant for the main thread now wait in the TestScheduler until triggerActions
        // runs them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VenueDetailActivity.class);
        intent.putExtra("intent_data", "1");
        VenueDetailActivity activity = Robolectric.buildActivity(VenueDetailActivity.class, intent).setup().get();
        // The share is tapped while the venue's data is still held back.
        activity.findViewById(R.id.ll_share).performClick();
        // Releases the held answers; idle() then runs whatever they posted to the looper.
        answers.triggerActions();
        idle();
        // The title shows once the answers are in, so the early tap neither broke the screen nor
        // stopped the load.
        assertEquals("朝阳拳击俱乐部", text(activity, R.id.tv_title));
    }

    /** Sharing goes through the share dialog; a complaint needs a text and is stored. */
    @Test
    public void sharesAndComplains() {
        login("1");
        VenueDetailActivity activity = venue("1");
        activity.findViewById(R.id.ll_share).performClick();
        // The first target in the share dialog is expected to end in the failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_one).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_complaint).performClick();
        Intent open = next(activity);
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        ReportActivity report = start(ReportActivity.class, open);
        assertEquals("投诉", text(report, R.id.tv_title_activity_baseperson));
        report.findViewById(R.id.tv_submit).performClick();
        // An empty complaint is refused at once, so the toast is checked before idle().
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) report.findViewById(R.id.et_content)).setText("教练迟到半小时");
        report.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("教练迟到半小时", server.store.find("reports", "reportedId", "1").get("reportNotes").getAsString());
        // The complaint is stored against venue 1 with its text and a report type of 0.
        assertEquals(0, server.store.find("reports", "reportedId", "1").get("reportType").getAsInt());
        assertTrue(report.isFinishing());
    }
}
