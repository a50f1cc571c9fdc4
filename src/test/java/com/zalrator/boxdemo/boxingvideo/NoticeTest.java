/*
 * Exercises the notice list and the screens it opens: keyword and type filtering, an article with
 * like, comment and follow, a video notice, and the report screen for a comment. Tests check both
 * the shown texts and the rows in server.store. Rows are picked by title with indexOf on the title
 * column rather than by a fixed position, because other notices share the list. The last test runs
 * its comment steps without login to check the login rule, then logs in as member 2 for the report
 * rules.
 */
package com.zalrator.boxdemo.boxingvideo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BoxMessageActivity;
import com.zalrator.boxdemo.activity.BoxVideoDetailActivity;
import com.zalrator.boxdemo.activity.NewReportActivity;
import com.zalrator.boxdemo.activity.NewsDeatilActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.zalrator.boxdemo.boxingvideo.Ui.clickInRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.clickRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, reading a notice (article or video) with its comments, reporting a comment. */
public class NoticeTest extends AppTest {

    @Test
    public void noticesByKeywordAndType() {
        login("1");
        BoxMessageActivity screen = start(BoxMessageActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_message_list);
        // Newest first (the home tab's notices are among them).
        List<String> titles = column(list, R.id.tv_title);
        // retainAll keeps only these four titles in their shown order, so the assert checks their
        // relative order whatever else is listed.
        titles.retainAll(Arrays.asList("全国拳击锦标赛开始报名", "平台新功能上线公告", "全国赛决赛精彩回放", "国际邀请赛集锦"));
        assertEquals(Arrays.asList("全国拳击锦标赛开始报名", "平台新功能上线公告", "全国赛决赛精彩回放", "国际邀请赛集锦"), titles);

        ((EditText) screen.findViewById(R.id.et_search)).setText("赛");
        // Typing alone filters the list, with no search button. Every remaining title must contain
        // "赛", and the three matching notices must still be there.
        idle();
        titles = column(list, R.id.tv_title);
        for (String title : titles) {
            assertTrue(title, title.contains("赛"));
        }
        assertTrue(titles.containsAll(Arrays.asList("全国拳击锦标赛开始报名", "全国赛决赛精彩回放", "国际邀请赛集锦")));
        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        // Clearing the search restores the full list, so the type filter below is not also
        // narrowed by the keyword.
        idle();

        // Types of the two categories exclude each other: the second pick drops the first.
        screen.findViewById(R.id.message_find_image).performClick();
        idle();
        // dialog() is fetched again for each tap; after "确定" only the domestic-event video
        // remains.
        click(dialog(), "赛事公告");
        click(dialog(), "国内赛事");
        click(dialog(), "确定");
        assertEquals(Arrays.asList("全国赛决赛精彩回放"), column(list, R.id.tv_title));
    }

    @Test
    public void readAnArticleLikeCommentAndFollow() {
        login("1");
        BoxMessageActivity notices = start(BoxMessageActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycler_message_list);
        // If the title were missing, indexOf would give -1 and clickRow would fail on the row
        // lookup.
        clickRow(list, column(list, R.id.tv_title).indexOf("全国拳击锦标赛开始报名"));
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(NewsDeatilActivity.class.getName(), next.getComponent().getClassName());

        NewsDeatilActivity screen = start(NewsDeatilActivity.class, next);
        List<String> shown = texts(screen.getWindow().getDecorView());
        // The whole window's texts are collected, so one assert covers the title, the body, the
        // comment count, a commenter's name and the existing comment.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全国拳击锦标赛开始报名",
                "全国拳击锦标赛即日起开放报名，报名截止到本月底。", "评论 1", "赵敏", "已报名")));

        screen.findViewById(R.id.ll_zan).performClick();
        idle();
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_zan_count)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_comment)).setText("我也报名了");
        // The new comment goes to the top, pushing "已报名" to row 1 and changing the count from "评论
        // 1" to "评论 2".
        screen.findViewById(R.id.tv_send).performClick();
        idle();
        RecyclerView comments = screen.findViewById(R.id.recycler_comment);
        assertEquals(Arrays.asList("我也报名了", "已报名"), column(comments, R.id.tv_content));
        assertEquals("评论 2", ((TextView) screen.findViewById(R.id.tv_comment_count)).getText().toString());

        // Follows the author of the older comment at row 1. After confirming, the label reads
        // "互相关注", and member 1 has two relation rows.
        clickInRow(comments, 1, R.id.ll_follow);
        confirm();
        assertEquals("互相关注", column(comments, R.id.tv_follow).get(1));
        assertEquals(2, server.store.where("relations", "memberId", "1").size());
    }

    @Test
    public void aVideoNoticeOpensTheVideoDetail() {
        login("1");
        BoxMessageActivity notices = start(BoxMessageActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycler_message_list);
        clickRow(list, column(list, R.id.tv_title).indexOf("全国赛决赛精彩回放"));
        Intent next = shadowOf(notices).getNextStartedActivity();
        assertEquals(BoxVideoDetailActivity.class.getName(), next.getComponent().getClassName());

        BoxVideoDetailActivity screen = start(BoxVideoDetailActivity.class, next);
        assertEquals("全国赛决赛精彩回放", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        // Here the comment list is already filled on start, without tapping iv_comment.
        assertEquals(Arrays.asList("决赛太精彩了", "第三回合那记勾拳漂亮"), column(screen.findViewById(R.id.recyclerview), R.id.tv_content));
    }

    @Test
    public void reportAComment() {
        login("2");
        Intent intent = new Intent();
        intent.putExtra("intent_data", "501");
        // intent_data is comment 501; here intent_type is an int extra, unlike the string
        // intent_type given to the video screen.
        intent.putExtra("intent_type", 4);
        NewReportActivity screen = start(NewReportActivity.class, intent);
        screen.findViewById(R.id.tv_three).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.et_content)).setText("恶意刷屏");
        screen.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("举报成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        JsonObject report = server.store.find("reports", "reportedCommentId", "501");
        // Joins four stored fields with "|" so one assert compares them: member 2, reportType 4,
        // reportedType 2 and the typed note.
        assertEquals("2|4|2|恶意刷屏", report.get("memberId").getAsString() + "|" + report.get("reportType").getAsString()
                + "|" + report.get("reportedType").getAsString() + "|" + report.get("reportNotes").getAsString());
    }

    @Test
    public void commentAndReportRules() {
        // An empty comment is not sent; a comment or report needs a login; one report per member.
        Intent intent = new Intent();
        intent.putExtra("intent_data", "202");
        // No login has happened yet, so both send attempts below run as a guest.
        NewsDeatilActivity article = start(NewsDeatilActivity.class, intent);
        article.findViewById(R.id.tv_send).performClick();
        idle();
        // The empty-text check comes before the login check: with no text, the toast asks for
        // content rather than a login.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) article.findViewById(R.id.et_comment)).setText("好");
        article.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("newsComments", "newsId", "202").size());

        login("2");
        Intent report = new Intent();
        report.putExtra("intent_data", "502");
        report.putExtra("intent_type", 4);
        NewReportActivity first = start(NewReportActivity.class, report);
        // The first report, with an empty note, is accepted and leaves one report row for comment
        // 502.
        first.findViewById(R.id.tv_submit).performClick();
        idle();
        NewReportActivity second = start(NewReportActivity.class, report);
        // 201 characters, one over the 200-character limit.
        char[] tooLong = new char[201];
        Arrays.fill(tooLong, '长');
        ((EditText) second.findViewById(R.id.et_content)).setText(new String(tooLong));
        second.findViewById(R.id.tv_submit).performClick();
        idle();
        // The length check fires before the duplicate check, even though this report is also a
        // repeat.
        assertEquals("举报理由不能超过200字", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.et_content)).setText("");
        // With the note cleared, only the duplicate rule is left, so the toast changes and the row
        // count for 502 stays at 1.
        second.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("您已举报过该内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.where("reports", "reportedCommentId", "502").size());
    }
}
