/*
 * Drives three video screens against the fake server's store: the lecture hall list, a lecture's
 * detail screen, and the kung-fu video detail screen opened by a news id. Each test opens a
 * screen, taps views, calls idle after each tap, and then reads the rows with column or a single
 * text with text. Each test checks what is shown, and several also check the rows written to
 * server.store. The next helper chains screens by taking the intent the previous activity started,
 * checking its target class and starting that activity with the same intent. Two tests add or
 * remove store rows before the screen starts, because the screen reads them when it starts.
 */
package com.zalrator.boxdemo.boxingvideo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BoxVideoDetailActivity;
import com.zalrator.boxdemo.activity.CommentDetailActivity;
import com.zalrator.boxdemo.activity.SpeakWuSchoolActivity;
import com.zalrator.boxdemo.activity.SpeakWuSchoolDetailsActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.util.FileUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.zalrator.boxdemo.boxingvideo.Ui.clickInRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The lecture hall, a lecture video with its comments, a kung-fu video in detail. */
public class LectureTest extends AppTest {

    /**
     * Reads a TextView's text by id; a ClassCastException here means the id belongs to another
     * kind of widget.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the next started activity is of the expected class, then opens it with that
     * same intent so its extras carry over. getNextStartedActivity consumes the intent, so a
     * second call sees the following one.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void lectureHallSortFilterLikeAndCollect() {
        login("1");
        SpeakWuSchoolActivity screen = start(SpeakWuSchoolActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_speak_wu_school);
        assertEquals(Arrays.asList("拳击入门：站姿与出拳", "散打腿法精讲", "拳击步法进阶"), column(list, R.id.tv_title));
        // rl_views sorts by play count, highest first: 890, then 560, then 230, as the next two
        // asserts check.
        screen.findViewById(R.id.rl_views).performClick();
        idle();
        assertEquals(Arrays.asList("拳击步法进阶", "拳击入门：站姿与出拳", "散打腿法精讲"), column(list, R.id.tv_title));
        assertEquals(Arrays.asList("890次播放", "560次播放", "230次播放"), column(list, R.id.tv_play_count));

        screen.findViewById(R.id.rl_sort).performClick();
        idle();
        // The type menu is a PopupWindow, so it is fetched from the application's shadow rather
        // than from the activity.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Choosing "散打" leaves a single row, so row 0 below is that video; the store asserts show
        // its id is 302.
        click(types.getContentView(), "散打");
        assertEquals(Arrays.asList("散打腿法精讲"), column(list, R.id.tv_title));

        clickInRow(list, 0, R.id.tv_like);
        clickInRow(list, 0, R.id.tv_collected);
        assertEquals(Arrays.asList("1赞", "已收藏"), Arrays.asList(column(list, R.id.tv_like).get(0), column(list, R.id.tv_collected).get(0)));
        // The server side is checked too: a praise row and a collect row for video 302, both owned
        // by member 1.
        assertEquals("1", server.store.where("newsPraises", "newsId", "302").get(0).get("memberId").getAsString());
        assertEquals("1", server.store.where("videoCollects", "boxingVideoId", "302").get(0).get("memberId").getAsString());

        clickRow(list, 0);
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpeakWuSchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void lectureVideoDetailsRelatedAndComments() {
        login("1");
        SpeakWuSchoolActivity hall = start(SpeakWuSchoolActivity.class, null);
        clickRow(hall.findViewById(R.id.recycler_speak_wu_school), 0);
        // Row 0 in the default order is "拳击入门：站姿与出拳", whose header is read below.
        SpeakWuSchoolDetailsActivity screen = next(hall, SpeakWuSchoolDetailsActivity.class);
        assertEquals(Arrays.asList("拳击入门：站姿与出拳", "刘教练", "北京拳联训练基地", "1", "560次播放"), Arrays.asList(
                text(screen, R.id.tv_title), text(screen, R.id.tv_teacher_name), text(screen, R.id.tv_training_base),
                text(screen, R.id.tv_zan_count), text(screen, R.id.tv_play_count)));
        RecyclerView related = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("拳击步法进阶", "拳击入门：站姿与出拳", "散打腿法精讲"), column(related, R.id.tv_title));

        screen.findViewById(R.id.ll_zan).performClick();
        idle();
        screen.findViewById(R.id.ll_collect).performClick();
        idle();
        // Liking raises the shown count from 1 to 2; the collect is checked only in the store,
        // which holds two collect rows for video 301 afterwards.
        assertEquals("2", text(screen, R.id.tv_zan_count));
        assertEquals(2, server.store.where("videoCollects", "boxingVideoId", "301").size());
        screen.findViewById(R.id.tv_training_base).performClick();
        idle();
        Intent venue = shadowOf(screen).getNextStartedActivity();
        assertEquals(VenueDetailActivity.class.getName(), venue.getComponent().getClassName());

        RecyclerView comments = screen.findViewById(R.id.recycler_comment);
        assertEquals(Arrays.asList("讲得很清楚", "收藏了慢慢练"), column(comments, R.id.tv_content));
        EditText input = screen.findViewById(R.id.et_comment);
        input.setText("站姿终于对了");
        // Sending goes through the keyboard's IME_ACTION_SEND action, not a button; the new
        // comment is placed at the top.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(Arrays.asList("站姿终于对了", "讲得很清楚", "收藏了慢慢练"), column(comments, R.id.tv_content));
        // The comments tab title carries the count, 3 after sending; the tab texts are used as the
        // failure message.
        assertTrue(texts(screen.findViewById(R.id.tab_layout)).toString(), texts(screen.findViewById(R.id.tab_layout)).contains("评论3"));

        // A related video opens in place.
        clickRow(related, 0);
        // No new activity is expected: the same screen's title changes to the tapped video.
        assertEquals("拳击步法进阶", text(screen, R.id.tv_title));
    }

    @Test
    public void kungFuVideoVotesCommentsRepliesAndDownload() throws Exception {
        login("1");
        Intent intent = new Intent();
        // intent_data is the news id, and for this screen intent_type carries an image path.
        intent.putExtra("intent_data", "203");
        intent.putExtra("intent_type", "media/news_203.jpg");
        BoxVideoDetailActivity screen = start(BoxVideoDetailActivity.class, intent);
        assertEquals("全国赛决赛精彩回放", text(screen, R.id.tv_name));
        // The related list leaves out the video being shown, so only the other video appears.
        assertEquals(Arrays.asList("国际邀请赛集锦"), column(screen.findViewById(R.id.recyclerview_video), R.id.tv_title));

        // ll_top_one likes and ll_top_two dislikes; each count goes from 1 to 2.
        screen.findViewById(R.id.ll_top_one).performClick();
        idle();
        assertEquals("2", text(screen, R.id.tv_zan_count));
        screen.findViewById(R.id.ll_top_two).performClick();
        idle();
        assertEquals("2", text(screen, R.id.tv_cai_count));
        assertEquals("1", server.store.where("newsPraises", "memberId", "1").get(0).get("praiseType").getAsString());

        screen.findViewById(R.id.iv_comment).performClick();
        idle();
        RecyclerView comments = screen.findViewById(R.id.recyclerview);
        EditText input = screen.findViewById(R.id.et_comment);
        input.setText("回放看了三遍");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        List<String> shown = column(comments, R.id.tv_content);
        assertEquals(Arrays.asList("回放看了三遍", "决赛太精彩了", "第三回合那记勾拳漂亮"), shown);

        // The new comment is prepended, so the older "第三回合那记勾拳漂亮" comment sits at index 2; its
        // ll_repay opens its reply screen.
        clickInRow(comments, 2, R.id.ll_repay);
        CommentDetailActivity replies = next(screen, CommentDetailActivity.class);
        assertEquals("第三回合那记勾拳漂亮", text(replies, R.id.tv_content));
        RecyclerView list = replies.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("同意！"), column(list, R.id.tv_content));
        EditText reply = replies.findViewById(R.id.et_comment);
        reply.setText("第三回合最好看");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        // Replies are appended in oldest-first order, unlike comments, and the total goes from 1
        // to 2.
        assertEquals(Arrays.asList("同意！", "第三回合最好看"), column(list, R.id.tv_content));
        assertEquals("全部回复(2)", text(replies, R.id.tv_total_comment));

        screen.findViewById(R.id.ll_top_four).performClick();
        idle();
        // Polls up to 200 times with 25 ms sleeps, about 5 seconds, until the latest toast starts
        // with "下载成功". String.valueOf turns a missing toast into "null", so startsWith never
        // throws.
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载成功"); i++) {
            Thread.sleep(25);
            idle();
        }
        // The real check is the file named after news 203; the latest toast goes into the failure
        // message.
        if (!new File(FileUtils.getSDRoot() + "/boxdemo/water_news_203.mp4").exists()) {
            fail("not downloaded: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aRemovedVideoStillClosesWithBack() {
        login("1");
        server.store.table("news").remove(server.store.find("news", "newsId", "203"));
        BoxVideoDetailActivity screen = start(BoxVideoDetailActivity.class, new Intent().putExtra("intent_data", "203"));
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
        // Even when nothing was loaded, the back button must still finish the activity.
        click(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scrollingTheRelatedVideosLoadsTheNextPage() {
        // Adds 20 copies of video 204 with ids 2041 to 2060, titles "集锦1" to "集锦20" and
        // createTimes one millisecond apart. This gives news 203 21 related entries.
        for (int i = 1; i <= 20; i++) {
            JsonObject video = server.store.find("news", "newsId", "204").deepCopy();
            video.addProperty("newsId", String.valueOf(2040 + i));
            video.addProperty("newsTitle", "集锦" + i);
            video.addProperty("createTime", String.valueOf(1700000100000L + i));
            server.store.table("news").add(video);
        }
        login("1");
        BoxVideoDetailActivity screen = start(BoxVideoDetailActivity.class, new Intent().putExtra("intent_data", "203"));
        RecyclerView related = screen.findViewById(R.id.recyclerview_video);
        // The first page holds 20 rows, so one entry is still unloaded.
        assertEquals(20, column(related, R.id.tv_title).size());
        // A one-pixel scroll followed by stopScroll lets the list see a scroll, after which a 21st
        // row is expected.
        related.smoothScrollBy(0, 1);
        related.stopScroll();
        idle();
        List<String> titles = column(related, R.id.tv_title);
        assertEquals(21, titles.size());
        // The original "国际邀请赛集锦" comes last, after all 20 copies.
        assertEquals("国际邀请赛集锦", titles.get(20));
    }
}
