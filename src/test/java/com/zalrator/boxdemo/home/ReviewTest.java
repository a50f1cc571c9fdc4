/*
 * Exercises reviews and likes across the venue screens and the two older detail pages, then checks
 * the server store for what was saved. Each screen is started with of(), which puts the venue or
 * review id into the intent_data extra. Screen changes are followed through next(), which pops the
 * latest started intent, so each test asserts the target class before starting it. Whether a venue
 * opens the base page or the arts-school page depends on the venue itself.
 */
package com.zalrator.boxdemo.home;

import com.zalrator.boxdemo.AppTest;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ArtsSchoolDetailActivity;
import com.zalrator.boxdemo.activity.BaseDetailActivity;
import com.zalrator.boxdemo.activity.EvaluationDeatilActivity;
import com.zalrator.boxdemo.activity.NoticeListActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.activity.VenusPriseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.zalrator.boxdemo.home.VenueDetailTest.next;
import static com.zalrator.boxdemo.home.VenueDetailTest.shown;
import static com.zalrator.boxdemo.home.VenueDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReviewTest extends AppTest {

    /**
     * Every screen under test reads its id from the intent_data extra, so one builder serves
     * venues and reviews alike.
     */
    private static Intent of(String id) {
        Intent intent = new Intent();
        intent.putExtra("intent_data", id);
        return intent;
    }

    /** Rate a venue with stars and a text (both needed), then read the review and go to its venue. */
    @Test
    public void reviewsAVenue() {
        login("1");
        VenusPriseActivity rate = start(VenusPriseActivity.class, of("3"));
        // With no stars chosen the screen refuses at once, so the toast is checked before idle().
        rate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        idle();
        // The fourth star sets a score of 4, which is the score stored below.
        rate.findViewById(R.id.image_4).performClick();
        idle();
        rate.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) rate.findViewById(R.id.et_content)).setText("教练专业，环境不错");
        rate.findViewById(R.id.btn_submit).performClick();
        idle();
        // The review is found by its text; the stored row also carries the reviewer's nickname,
        // taken from the logged-in member.
        JsonObject review = server.store.find("venueComments", "recommendContent", "教练专业，环境不错");
        assertEquals(4, review.get("recommendScore").getAsInt());
        assertEquals("张伟", review.get("memberNickname").getAsString());
        assertTrue(rate.isFinishing());

        EvaluationDeatilActivity detail = start(EvaluationDeatilActivity.class, of(review.get("recommendId").getAsString()));
        assertEquals("张伟", text(detail, R.id.tv_name));
        assertEquals("4分", text(detail, R.id.tv_score));
        // The review text is shown in a WebView, so the test reads the data last loaded into it.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("教练专业"));
        detail.findViewById(R.id.tv_to_goods).performClick();
        Intent open = next(detail);
        assertEquals(VenueDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("intent_data"));
        VenueDetailActivity venue = start(VenueDetailActivity.class, open);
        // Venue 3's score shown after the review is in counts the new score of 4.
        assertEquals("4.50分", text(venue, R.id.tv_venue_score));
    }

    /** Liking or reviewing needs a login; the server's message shows and nothing is stored. */
    @Test
    public void likesAndReviewsNeedALogin() {
        // No member is logged in, so the server answers the like with its login message, which
        // becomes the toast.
        VenueDetailActivity venue = start(VenueDetailActivity.class, of("2"));
        venue.findViewById(R.id.ll_zan).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Checks that nothing was stored, not only that the toast showed.
        assertEquals(0, server.store.where("venuePraises", "venueId", "2").size());

        VenusPriseActivity rate = start(VenusPriseActivity.class, of("2"));
        rate.findViewById(R.id.image_5).performClick();
        idle();
        ((EditText) rate.findViewById(R.id.et_content)).setText("很好");
        rate.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The review is rejected the same way, and no review row for venue 2 exists afterwards.
        assertEquals(0, server.store.where("venueComments", "baseId", "2").size());
    }

    /** The older base page: info, stars, notices, courses by type, tabs, like and complaint. */
    @Test
    public void showsTheBasePage() {
        login("1");
        VenueDetailActivity venue = start(VenueDetailActivity.class, of("1"));
        // For venue 1 the small image opens the base page; venue 4 below opens the arts-school
        // page instead.
        venue.findViewById(R.id.iv_small_venue).performClick();
        assertEquals(BaseDetailActivity.class.getName(), next(venue).getComponent().getClassName());
        BaseDetailActivity base = start(BaseDetailActivity.class, of("1"));
        assertEquals("朝阳拳击俱乐部", text(base, R.id.tv_venue_name));
        assertEquals("4.00分", text(base, R.id.tv_star));
        // The notice area lists each title followed by its date, newest first.
        assertEquals("[国庆假期营业时间调整, 2024-09-25, 少儿拳击班秋季招生, 2024-09-01, 拳台维护暂停开放一天, 2024-08-12]",
                texts(base.findViewById(R.id.ll_notice)).toString());
        // Each course-type tab shows the type's name and its course count; with only two types,
        // the third tab is hidden.
        assertEquals("少儿拳击（2）", text(base, R.id.text_one_size));
        assertEquals("成人散打（1）", text(base, R.id.text_two_size));
        assertEquals(View.GONE, base.findViewById(R.id.ll_three).getVisibility());
        assertEquals(View.VISIBLE, base.findViewById(R.id.rl_video).getVisibility());
        ((android.widget.GridView) base.findViewById(R.id.layout_view_gridview1)).performItemClick(null, 1, 1);
        assertEquals(com.zalrator.boxdemo.activity.ImageLookActivity.class.getName(), next(base).getComponent().getClassName());
        ((android.widget.GridView) base.findViewById(R.id.layout_view_gridview2)).performItemClick(null, 1, 1);
        assertEquals(com.zalrator.boxdemo.activity.ImageTextLookActivity.class.getName(), next(base).getComponent().getClassName());

        // The third tab makes the review grid visible; it is laid out before reading it.
        base.findViewById(R.id.layout_3).performClick();
        idle();
        assertEquals(View.VISIBLE, base.findViewById(R.id.layout_view_3).getVisibility());
        assertTrue(shown(base.findViewById(R.id.layout_view_gridview3)).contains("场地干净，器材齐全。"));

        assertEquals("1", text(base, R.id.tv_prise_count));
        base.findViewById(R.id.ll_praise).performClick();
        idle();
        // Member 1 adds the second like to venue 1, and the label switches to the liked text.
        assertEquals("2", text(base, R.id.tv_prise_count));
        assertEquals("已赞", text(base, R.id.tv_praise));
        assertEquals(2, server.store.where("venuePraises", "venueId", "1").size());

        base.findViewById(R.id.tv_more_notice).performClick();
        idle();
        assertEquals(NoticeListActivity.class.getName(), next(base).getComponent().getClassName());
    }

    /** The older arts-school page: introduction, like and share. */
    @Test
    public void showsTheArtsSchoolPage() {
        // Member 2 is logged in, so the like stored below belongs to member 2.
        login("2");
        VenueDetailActivity venue = start(VenueDetailActivity.class, of("4"));
        venue.findViewById(R.id.iv_small_venue).performClick();
        assertEquals(ArtsSchoolDetailActivity.class.getName(), next(venue).getComponent().getClassName());
        ArtsSchoolDetailActivity school = start(ArtsSchoolDetailActivity.class, of("4"));
        assertEquals("南山跆拳道学校", text(school, R.id.tv_name));
        assertEquals("0", text(school, R.id.tv_zan_count));
        assertTrue(shadowOf((WebView) school.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("国家级教练"));
        school.findViewById(R.id.ll_zan).performClick();
        idle();
        // The count goes from 0 to 1, and the stored like names member 2.
        assertEquals("1", text(school, R.id.tv_zan_count));
        assertEquals("2", server.store.find("venuePraises", "venueId", "4").get("memberId").getAsString());
    }
}
