/*
 * Robolectric tests for the boxing-video list and the search results: sorting, like, collect,
 * follow, share, report, watermarked download and keyword search. Rows are found by title through
 * column() and row(), so the tests keep working when other areas add videos to the same list.
 * share() taps a row's share button and then an action in the sheet it opens, and awaitToast polls
 * for the toast that ends a download. Server effects are checked in the test server's store
 * tables.
 */
package com.zalrator.boxdemo.boxingvideo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.BoxVideoListActivity;
import com.zalrator.boxdemo.activity.HomeSearchResultThreeActivity;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.UserBoxVideoListActivity;
import com.zalrator.boxdemo.activity.VideoDetailActivity;
import com.zalrator.boxdemo.activity.VideoFindAvtivity;
import com.zalrator.boxdemo.util.FileUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static com.zalrator.boxdemo.boxingvideo.Ui.clickInRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The boxing-video list, watermark download, share and report, finding videos. */
public class BoxingVideoListTest extends AppTest {
    /**
     * The titles this area seeds, in their default list order; ours() filters the list down to
     * them.
     */
    private static final List<String> OURS = Arrays.asList("直拳基础训练", "勾拳组合练习", "防守步法要领", "我的沙袋训练");

    private BoxVideoListActivity list() {
        Intent intent = new Intent();
        return start(BoxVideoListActivity.class, intent);
    }

    /** This area's videos in the order the list shows them. */
    private static List<String> ours(RecyclerView list) {
        // retainAll keeps the column's order, so the result is the on-screen order of this area's
        // videos only.
        List<String> titles = column(list, R.id.tv_name);
        titles.retainAll(OURS);
        return titles;
    }

    private static int row(RecyclerView list, String title) {
        // Returns -1 when the title is not shown, which makes the following row click fail.
        return column(list, R.id.tv_name).indexOf(title);
    }

    /** Opens the share sheet of a row and taps one of its actions. */
    private static void share(RecyclerView list, String title, int action) {
        clickInRow(list, row(list, title), R.id.ll_share);
        // The action is looked up in the latest dialog, the share sheet the row just opened.
        dialog().findViewById(action).performClick();
        idle();
    }

    /** The download runs on its own thread; its end is a toast from the screen's handler. */
    private static void awaitToast(String start) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about five seconds; startsWith lets the toast carry text
        // after the expected prefix.
        for (int i = 0; i < 200; i++) {
            idle();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith(start)) {
                return;
            }
            Thread.sleep(25);
        }
        // The failure message shows the last toast seen, to tell a wrong toast from none at all.
        fail("no toast " + start + ", last: " + ShadowToast.getTextOfLatestToast());
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserts the launched class before starting it, so a wrong screen fails here rather than
        // in a cast.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void sortLikeCollectAndFollow() {
        login("1");
        BoxVideoListActivity screen = list();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("直拳基础训练", "勾拳组合练习", "防守步法要领", "我的沙袋训练"), ours(list));
        // The comment header sorts by comments, then the play-count header by play count, each
        // reordering this area's four videos.
        screen.findViewById(R.id.ll_comment).performClick();
        idle();
        assertEquals(Arrays.asList("我的沙袋训练", "防守步法要领", "直拳基础训练", "勾拳组合练习"), ours(list));
        screen.findViewById(R.id.ll_play_count).performClick();
        idle();
        assertEquals(Arrays.asList("防守步法要领", "直拳基础训练", "勾拳组合练习", "我的沙袋训练"), ours(list));

        clickInRow(list, row(list, "直拳基础训练"), R.id.ll_zan);
        share(list, "直拳基础训练", R.id.ll_action_three);
        share(list, "防守步法要领", R.id.ll_action_two);
        // After the three taps, video 101's second praise row is member 1's with praise 0, video
        // 103's third has praise 1, and video 101 has two collect rows.
        JsonObject like = server.store.where("videoPraises", "boxingVideoId", "101").get(1);
        assertEquals("1|0", like.get("memberId").getAsString() + "|" + like.get("praise").getAsString());
        assertEquals("1", server.store.where("videoPraises", "boxingVideoId", "103").get(2).get("praise").getAsString());
        assertEquals(2, server.store.where("videoCollects", "boxingVideoId", "101").size());

        clickInRow(list, row(list, "勾拳组合练习"), R.id.tv_follow);
        // Following asks for confirmation; afterwards the author follows back, so the label reads
        // 互相关注 and member 1 has two relation rows.
        confirm();
        assertEquals("互相关注", column(list, R.id.tv_follow).get(row(list, "勾拳组合练习")));
        assertEquals(2, server.store.where("relations", "memberId", "1").size());

        // The comment area opens the detail with the video id 102, and the author name opens the
        // author's video list with member id 92.
        clickInRow(list, row(list, "勾拳组合练习"), R.id.ll_comment);
        assertEquals("102", shadowOf(screen).getNextStartedActivity().getStringExtra("intent_data"));
        clickInRow(list, row(list, "勾拳组合练习"), R.id.tv_member_name);
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserBoxVideoListActivity.class.getName() + " 92", author.getComponent().getClassName() + " " + author.getStringExtra("intent_data"));
    }

    @Test
    public void downloadTheWatermarkedVideo() throws Exception {
        login("1");
        BoxVideoListActivity screen = list();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Share action four downloads the watermarked copy, which the local server serves as a
        // placeholder text file.
        share(list, "直拳基础训练", R.id.ll_action_four);
        awaitToast("下载成功");
        File file = new File(FileUtils.getSDRoot() + "/boxdemo/water_box_101.mp4");
        assertEquals("placeholder media file media/water_box_101.mp4\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The server hands out the watermarked file itself, so nothing goes to FFmpeg.
        assertTrue(ShadowLog.getLogsForTag("FFmpegLog").isEmpty());

        // No watermarked file: nothing is downloaded, but the download is still counted.
        share(list, "勾拳组合练习", R.id.ll_action_four);
        assertEquals(screen.getString(R.string.no_water), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("101", "102"), Arrays.asList(
                server.store.where("videoDownloads", "memberId", "1").get(0).get("boxingVideoId").getAsString(),
                server.store.where("videoDownloads", "memberId", "1").get(1).get("boxingVideoId").getAsString()));
    }

    @Test
    public void shareAndReportAVideo() {
        login("1");
        BoxVideoListActivity screen = list();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // No share client is on the device, so the share fails and is not counted.
        share(list, "防守步法要领", R.id.ll_share_one);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.where("shares", "memberId", "1").size());

        // Action five opens the report screen; the submitted row names video 103, member 1, report
        // type 1 and the typed note.
        share(list, "防守步法要领", R.id.ll_action_five);
        ReportActivity report = next(screen, ReportActivity.class);
        ((EditText) report.findViewById(R.id.et_content)).setText("画面含广告");
        report.findViewById(R.id.tv_submit).performClick();
        idle();
        JsonObject row = server.store.find("reports", "reportedId", "103");
        assertEquals("1|1|画面含广告", row.get("memberId").getAsString() + "|" + row.get("reportType").getAsString()
                + "|" + row.get("reportNotes").getAsString());
    }

    @Test
    public void findVideosByKeyword() throws Exception {
        login("1");
        BoxVideoListActivity screen = list();
        screen.findViewById(R.id.find_image).performClick();
        idle();
        VideoFindAvtivity find = next(screen, VideoFindAvtivity.class);
        // An empty keyword is rejected with a toast and no launch.
        find.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.et_search)).setText("拳");
        find.findViewById(R.id.tv_search).performClick();
        idle();

        HomeSearchResultThreeActivity result = next(find, HomeSearchResultThreeActivity.class);
        RecyclerView list = result.findViewById(R.id.recyclerview);
        List<String> titles = column(list, R.id.tv_name);
        // Every result title must contain the keyword, and 防守步法要领 without it must be left out.
        for (String title : titles) {
            assertTrue(title, title.contains("拳"));
        }
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("直拳基础训练", "勾拳组合练习")));
        assertTrue(titles.toString(), !titles.contains("防守步法要领"));
        // The search is kept in the history of the find screen.
        assertEquals(Arrays.asList("拳"), column(find.findViewById(R.id.recycler_search), R.id.tv_name));

        // The result list downloads the watermarked video too.
        share(list, "直拳基础训练", R.id.ll_action_four);
        awaitToast("下载成功");
        assertTrue(new File(FileUtils.getSDRoot() + "/boxdemo/water_box_101.mp4").exists());
        // The comment area of a result row opens the video detail.
        clickInRow(list, row(list, "直拳基础训练"), R.id.ll_comment);
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actionsNeedALoginAndAKnownVideo() {
        // Logged out, like and confirmed follow each end in the login toast, and video 101 keeps
        // its single seeded praise row.
        BoxVideoListActivity screen = list();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        clickInRow(list, row(list, "直拳基础训练"), R.id.ll_zan);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        clickInRow(list, row(list, "直拳基础训练"), R.id.tv_follow);
        confirm();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.where("videoPraises", "boxingVideoId", "101").size());

        login("1");
        Intent unknown = new Intent();
        // An id the server does not know ends in a toast naming the missing video.
        unknown.putExtra("intent_data", "999");
        start(VideoDetailActivity.class, unknown);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }
}
