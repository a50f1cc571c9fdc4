/*
 * Robolectric tests that drive the short-video feed screens against the stub server and check both
 * what the views show and what rows the server's store holds afterwards. Each test logs a member
 * in (or leaves it logged out), starts an activity, finds the feed's pager or the comment sheet
 * through the small helpers below, then clicks or swipes and asserts on texts, toasts, started
 * intents and store rows. The helpers scroll the pager and read its adapter, so tests depend on
 * the adapter's list order. The download test sets a system property that the teardown clears
 * after every test.
 */
package com.zalrator.boxdemo.shortvideo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.NewReportActivity;
import com.zalrator.boxdemo.activity.ReportActivity;
import com.zalrator.boxdemo.activity.video.BoxHomePageActivity;
import com.zalrator.boxdemo.activity.video.BoxVideoActivity;
import com.zalrator.boxdemo.activity.video.BoxVideoWuDongActivity;
import com.zalrator.boxdemo.adpater.BoxTikVideoListAdapter;
import com.zalrator.boxdemo.bean.VideoData;
import com.zalrator.boxdemo.fragment.TikVideoAttentionListFragment;
import com.zalrator.boxdemo.fragment.TikVideoCommentDialog;
import com.zalrator.boxdemo.fragment.TikVideoListFragment;
import com.zalrator.boxdemo.stub.StubServer;
import com.zalrator.boxdemo.util.PreferencesUtils;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.zalrator.boxdemo.contans.TikVideoParamConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalrator.boxdemo.shortvideo.ShortVideoStore.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The swipe feed, one video, likes and follows, comments, share, download and report, recording. */
public class ShortVideoFeedTest extends AppTest {

    /**
     * Runs after every test so the endpoint set by the download test cannot leak into later tests
     * in the same JVM.
     */
    @After
    public void noVodEndpoint() {
        System.clearProperty(VidSts.ENDPOINT_PROPERTY);
    }

    /**
     * The feed fragment's pager is the first RecyclerView found under its view.
     */
    private static RecyclerView pager(Fragment fragment) {
        return Ui.first(fragment.getView(), RecyclerView.class);
    }

    /**
     * Reads titles straight from the adapter's data list rather than from the views, so it also
     * covers pages not yet scrolled into view.
     */
    private static List<String> titles(RecyclerView pager) {
        List<String> out = new ArrayList<>();
        for (VideoData v : ((BoxTikVideoListAdapter) pager.getAdapter()).getDataList()) {
            out.add(v.getBoxingVideoTitle());
        }
        return out;
    }

    /** Swipes the feed to the page at position and returns that page. */
    private static View page(RecyclerView pager, int position) {
        // Position 0 is already on screen, so only later pages need a scroll; the scroll is
        // animated, hence the 1500 ms of looper time before the holder is looked up.
        if (position > 0) {
            pager.smoothScrollToPosition(position);
            Ui.run(1500);
        }
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The recommend tab is the TikVideoListFragment hosted by the feed activity.
     */
    private RecyclerView recommend(BoxVideoWuDongActivity feed) {
        return pager(Ui.fragment(feed, TikVideoListFragment.class));
    }

    @Test
    public void feedShowsRecommendedAndFollowedVideosAndLoadsMore() {
        // Member 2 is the viewer here, so the follow tab lists videos by members that member 2
        // follows.
        login("2");
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        RecyclerView recommend = recommend(feed);
        // newest approved videos first, five a page; the one in review and the rejected one are left out
        assertEquals(Arrays.asList("沙袋连击练习", "散打实战对抗", "晨练跳绳十分钟", "泰拳扫腿的发力技巧", "组合拳教学，新手也能学会"),
                titles(recommend));
        // Page 0 shows the author's handle and the title of the newest video.
        List<String> shown = texts(page(recommend, 0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("@张伟", "沙袋连击练习")));
        // the follow tab: the videos of the members 李娜 follows (张伟's approved ones among them)
        List<String> followed = titles(pager(Ui.fragment(feed, TikVideoAttentionListFragment.class)));
        assertTrue(followed.toString(), followed.containsAll(Arrays.asList("沙袋连击练习", "晨练跳绳十分钟", "组合拳教学，新手也能学会")));
        assertTrue(followed.toString(), !followed.contains("散打实战对抗") && !followed.contains("新学的转身鞭拳"));

        // swiping near the end fetches the next page
        page(recommend, 4);
        // Swiping to position 4, the last of the first five, makes the feed ask for page two; the
        // list grows to ten and index 5 is the first video of that page.
        List<String> all = titles(recommend);
        assertEquals(10, all.size());
        assertEquals("直拳训练：出拳要快收拳更快 #拳击", all.get(5));
    }

    /** A next page that failed on the network is asked for again on the next swipe. */
    @Test
    public void aFailedNextPageLoadsOnTheNextSwipe() {
        // A stop action for the stub server is kept in the system properties; running it makes the
        // next-page request at position 4 fail.
        login("2");
        RecyclerView recommend = recommend(start(BoxVideoWuDongActivity.class, null));
        ((Runnable) System.getProperties().get("boxdemo.stub.server.stop")).run();
        page(recommend, 4);
        // A fresh server is started and kept in the shared field, so the store assertions in the
        // test base see the new instance.
        server = StubServer.start();
        // Swiping back to position 3 is enough to retry: the failed page was not counted as
        // loaded, so the request goes out again and page two lands at index 5.
        page(recommend, 3);
        assertEquals("直拳训练：出拳要快收拳更快 #拳击", titles(recommend).get(5));
    }

    @Test
    public void theFollowTabNeedsALogin() {
        // No login: the recommend tab still loads its first five videos, while the follow tab
        // falls back to its retry message.
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        assertEquals(5, recommend(feed).getAdapter().getItemCount());
        assertTrue(texts(Ui.fragment(feed, TikVideoAttentionListFragment.class).getView())
                .contains("加载失败，点击重试"));
    }

    @Test
    public void oneVideoOpensByIdOrByItsData() {
        login("1");
        // "intent_type" carries a video id here; the activity fetches that video and shows the
        // author, the title and the like count.
        BoxVideoActivity byId = start(BoxVideoActivity.class, new Intent().putExtra("intent_type", "3"));
        List<String> shown = texts(byId.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("@李娜", "泰拳扫腿的发力技巧", "1")));

        // A VideoData built by Gson from JSON stands for a video handed over whole, so the screen
        // shows its fields without a fetch; the like count 7 comes from the JSON.
        VideoData data = new Gson().fromJson("{\"boxingVideoId\":\"9\",\"boxingVideoTitle\":\"朋友转来的视频\","
                + "\"boxingVideoUpCount\":\"7\",\"boxingVideoCommentCount\":\"0\",\"isPraise\":\"2\","
                + "\"memberInfo\":{\"memberId\":\"2\",\"memberNickname\":\"李娜\",\"isAttention\":\"1\"}}", VideoData.class);
        BoxVideoActivity byData = start(BoxVideoActivity.class, new Intent().putExtra("intent_data", data));
        shown = texts(byData.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("@李娜", "朋友转来的视频", "7")));

        // An id the server does not know ends in the server's message as a toast.
        start(BoxVideoActivity.class, new Intent().putExtra("intent_type", "404"));
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeFollowAndOpenTheAuthor() {
        // Member 1 owns the newest video at page 0 and not the one at page 1, which belongs to
        // member 2.
        login("1");
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        RecyclerView recommend = recommend(feed);
        // 张伟's own video: no follow button
        assertEquals(View.GONE, page(recommend, 0).findViewById(R.id.iv_focus).getVisibility());
        View second = page(recommend, 1);
        assertEquals("散打实战对抗", ((TextView) second.findViewById(R.id.tv_tik_title)).getText().toString());

        // The first like click sets the count to 1 and stores a praise row for video 5 by member
        // 1; the second click below removes it, so the count drops back and the lookup returns
        // null.
        click(second.findViewById(R.id.ll_collect));
        assertEquals("1", Ui.text(second, R.id.tv_collect_num));
        assertEquals("0", ShortVideoStore.praise(server, "5", "1"));

        // Following the author hides the follow button on that page and records member 1 following
        // member 2.
        click(second.findViewById(R.id.iv_focus));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShortVideoStore.follows(server, "1", "2"));
        assertEquals(View.GONE, second.findViewById(R.id.iv_focus).getVisibility());

        click(second.findViewById(R.id.ll_collect));
        assertEquals("0", Ui.text(second, R.id.tv_collect_num));
        assertNull(ShortVideoStore.praise(server, "5", "1"));

        // Tapping the avatar opens the author's home page, passing the author's member id as a
        // string extra.
        click(second.findViewById(R.id.iv_head));
        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(BoxHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("intent_data"));
    }

    /** Logs member 1 in, opens video 1 and its comment sheet. */
    private View commentSheetOfVideo1() {
        // Video 1 is opened by id, and its comment sheet is the TikVideoCommentDialog fragment
        // shown after clicking the comment button on the first page.
        login("1");
        BoxVideoActivity video = start(BoxVideoActivity.class, new Intent().putExtra("intent_type", "1"));
        click(Ui.first(video.getWindow().getDecorView(), RecyclerView.class)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_comment));
        return Ui.fragment(video, TikVideoCommentDialog.class).getView();
    }

    @Test
    public void commentReplyLikeFollowAndReportComments() {
        // Video 1 starts with two comments, the newer one first; the second row has one reply, so
        // it shows the expand label.
        View sheet = commentSheetOfVideo1();
        RecyclerView list = sheet.findViewById(R.id.recyclerview);
        assertEquals("2条评论", Ui.text(sheet, R.id.tv_title));
        assertEquals(Arrays.asList("下期讲讲勾拳吧", "收拳的节奏讲得很清楚"), column(list, R.id.tv_content));
        assertEquals("点击展开1条回复 >", Ui.text(rows(list).get(1), R.id.tv_total_repay));

        TextView input = sheet.findViewById(R.id.et_comment);
        // Sending through the IME action is what submits; idle() lets the request and the UI
        // refresh run, after which the new comment heads the list and the title counts three.
        input.setText("好视频，学到了");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("3条评论", Ui.text(sheet, R.id.tv_title));
        assertEquals("好视频，学到了", column(list, R.id.tv_content).get(0));
        assertEquals(1, ShortVideoStore.rows(server, "videoComments", "boxingVideoCommentDetail", "好视频，学到了").size());

        // reply to 李娜's comment
        Ui.clickInRow(list, 1, R.id.ll_comment);
        assertEquals("回复李娜:", input.getHint().toString());
        input.setText("下期见");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        JsonObject reply = ShortVideoStore.rows(server, "videoCommentRepays", "boxingVideoCommentRepayDetail", "下期见").get(0);
        assertEquals("2", reply.get("boxingVideoCommentId").getAsString());
        assertEquals("2", reply.get("repayMemberId").getAsString());
        // The row's expand label still reads one reply after this send.
        assertEquals("点击展开1条回复 >", Ui.text(rows(list).get(1), R.id.tv_total_repay));

        // like 李娜's comment, then follow her from it
        Ui.clickInRow(list, 1, R.id.ll_prise);
        assertEquals("1", Ui.text(rows(list).get(1), R.id.tv_good_count));
        assertEquals(1, ShortVideoStore.rows(server, "videoCommentUps", "boxingVideoCommentId", "2").size());
        Ui.clickInRow(list, 1, R.id.ll_follow);
        assertTrue(ShortVideoStore.follows(server, "1", "2"));
        // The label reads as mutual because member 2 already follows member 1 in the fixture data.
        assertEquals("互相关注", Ui.text(rows(list).get(1), R.id.tv_follow)); // 李娜 follows 张伟 already

        Ui.clickInRow(list, 1, R.id.ll_report);
        // The report screen is started from the application context, so the started intent is read
        // from the application's shadow and not the activity's; type 4 with the comment id marks a
        // comment report.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2", report.getStringExtra("intent_data"));
        assertEquals(4, report.getIntExtra("intent_type", 0));
    }

    @Test
    public void commentsNeedTextAndALogin() {
        View sheet = commentSheetOfVideo1();
        TextView input = sheet.findViewById(R.id.et_comment);
        // Whitespace-only text is not sent, so the title keeps its count of two.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("2条评论", Ui.text(sheet, R.id.tv_title));

        // Clearing the stored user info logs the member out; the send is then refused with a login
        // toast, and the store still holds only the two comments of video 1.
        PreferencesUtils.getInstance().putString("userInfo", "");
        input.setText("没登录也想评论");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShortVideoStore.rows(server, "videoComments", "boxingVideoId", "1").size());
    }

    @Test
    public void aCommentSentAfterLikingOneIsNotAReplyToIt() {
        View sheet = commentSheetOfVideo1();
        // Liking row 1 must not leave that comment picked as a reply target: the next send is
        // stored as a new top-level comment and the count rises to three.
        Ui.clickInRow(sheet.findViewById(R.id.recyclerview), 1, R.id.ll_prise);
        TextView input = sheet.findViewById(R.id.et_comment);
        input.setText("讲得真好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(1, ShortVideoStore.rows(server, "videoComments", "boxingVideoCommentDetail", "讲得真好").size());
        assertEquals("3条评论", Ui.text(sheet, R.id.tv_title));
    }

    @Test
    public void shareGoesToTheChosenPlatform() {
        login("1");
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        click(page(recommend(feed), 0).findViewById(R.id.ll_share));
        // The share dialog is the latest dialog shown; its WeChat entry fails because no share
        // client exists in the test environment.
        click(dialog().findViewById(R.id.ll_share_wei_xin));
        // no share client is installed here, so the share fails and nothing is counted
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // A failed share writes no share row for member 1.
        assertEquals(0, ShortVideoStore.rows(server, "shares", "memberId", "1").size());
    }

    @Test
    public void downloadWithTheServersCredentialAndReport() throws Exception {
        // Points the player's video source at the stub server, so the download asks it for a
        // credential and fetches the media from it.
        System.setProperty(VidSts.ENDPOINT_PROPERTY, "http://127.0.0.1:18080/shortvideo/vod");
        login("1");
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        View first = page(recommend(feed), 0);
        click(first.findViewById(R.id.ll_share));
        click(dialog().findViewById(R.id.ll_share_download));
        // One token row for the media id vod-6 proves the credential came from the server before
        // the download began.
        assertEquals(1, ShortVideoStore.rows(server, "vodTokens", "videoId", "vod-6").size());
        // The download finishes on another thread; the loop polls every 25 ms for up to 200
        // rounds, about five seconds, and idles the main looper each time so the success toast can
        // be posted.
        for (int i = 0; i < 200 && !"下载成功！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals("下载成功！", ShadowToast.getTextOfLatestToast());
        // The file is saved in the app's download folder under the media id with an .mp4 suffix,
        // and holds the stub server's sample bytes for video 6.
        File saved = new File(Constants.SDCardConstants.getDir(feed) + TikVideoParamConfig.DIR_DOWNLOAD, "vod-6.mp4");
        assertEquals("short video 6 sample media", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        click(first.findViewById(R.id.ll_share));
        // The share dialog's report entry opens ReportActivity with the video id and type 1, a
        // video report.
        click(dialog().findViewById(R.id.ll_share_report));
        Intent report = shadowOf(feed).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("6", report.getStringExtra("intent_data"));
        assertEquals(1, report.getIntExtra("intent_type", 0));
    }

    @Test
    public void downloadOfAnUnknownMediaShowsTheServersMessage() {
        login("1");
        // A video whose media id vod-99 the server does not know; the download stops at the
        // credential step and the server's message is shown as a toast.
        VideoData data = new Gson().fromJson("{\"boxingVideoId\":\"9\",\"videoId\":\"vod-99\",\"boxingVideoTitle\":\"旧视频\","
                + "\"memberInfo\":{\"memberId\":\"2\",\"memberNickname\":\"李娜\",\"isAttention\":\"1\"}}", VideoData.class);
        BoxVideoActivity video = start(BoxVideoActivity.class, new Intent().putExtra("intent_data", data));
        click(Ui.first(video.getWindow().getDecorView(), RecyclerView.class)
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_share));
        click(dialog().findViewById(R.id.ll_share_download));
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordOpensTheRecorderForThreeToTwentySeconds() {
        login("1");
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, null);
        // The record button starts the recorder with a serialized parameter object holding its
        // limits in milliseconds: 3000 minimum and 20000 maximum, which the recorder shows as
        // 3-20s.
        click(feed.findViewById(R.id.layout_take_video));
        Intent record = shadowOf(feed).getNextStartedActivity();
        assertEquals(AlivcSvideoRecordActivity.class.getName(), record.getComponent().getClassName());
        AlivcRecordInputParam param = (AlivcRecordInputParam) record.getSerializableExtra(AlivcSvideoRecordActivity.EXTRA_PARAM);
        assertEquals(3000, param.getMinDuration());
        assertEquals(20000, param.getMaxDuration());
        AlivcSvideoRecordActivity recorder = start(AlivcSvideoRecordActivity.class, record);
        assertTrue(texts(recorder.getWindow().getDecorView()).contains("3-20s"));

        // "完成" picks a video on the device and hands it on to the publish step
        String clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getAbsolutePath();
        // Gives the retriever a frame at time 0 for the picked clip, so the recorder can read the
        // file before handing it on.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip, 0, android.graphics.Bitmap.createBitmap(9, 16, android.graphics.Bitmap.Config.ARGB_8888));
        // The picker's result is delivered by hand with the clip path in the selection list; the
        // recorder then starts the publish screen.
        click(recorder.findViewById(android.R.id.button1));
        shadowOf(recorder).receiveResult(shadowOf(recorder).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(clip))));
        assertEquals(com.zalrator.boxdemo.activity.video.TikPublishActivity.class.getName(), shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
    }
}
