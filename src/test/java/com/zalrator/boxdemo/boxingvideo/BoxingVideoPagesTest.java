/*
 * Robolectric tests for a boxing video's detail page, a member's video page, the followed-members
 * list, and the two ways of publishing a video: picking from the album and recording. Screens are
 * started with extra(), which puts the id into intent_data, and next() checks and replays each
 * launch a screen makes. Follow and unfollow always pass through confirm(), and their results are
 * checked both on screen and in the server store's relation rows. The recording test grants camera
 * and audio permissions before starting the recorder.
 */
package com.zalrator.boxdemo.boxingvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ChoiceLocalVideoActivity;
import com.zalrator.boxdemo.activity.FollowUserActivity;
import com.zalrator.boxdemo.activity.RecordvideoActivity;
import com.zalrator.boxdemo.activity.UserBoxVideoListActivity;
import com.zalrator.boxdemo.activity.VideoDetailActivity;
import com.zalrator.boxdemo.activity.VideoListActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalrator.boxdemo.boxingvideo.Ui.clickInRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.clickRow;
import static com.zalrator.boxdemo.boxingvideo.Ui.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A boxing video's detail, uploading a video (album or recorded), a member's videos and follows. */
public class BoxingVideoPagesTest extends AppTest {

    /**
     * Every screen here reads its id from intent_data; an empty value is used for the
     * followed-members list.
     */
    private static Intent extra(String value) {
        Intent intent = new Intent();
        intent.putExtra("intent_data", value);
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the launched class and then starts it from the same intent.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void videoDetailLikeCollectAndFollow() {
        login("1");
        VideoDetailActivity screen = start(VideoDetailActivity.class, extra("101"));
        List<String> shown = texts(screen.getWindow().getDecorView());
        // The header shows title, author, followed state, plays, comments and a like count of 1.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("直拳基础训练", "王强", "已关注", "120次播放", "5评论", "1")));

        screen.findViewById(R.id.ll_zan).performClick();
        idle();
        screen.findViewById(R.id.ll_collect).performClick();
        idle();
        // One like raises the count from 1 to 2, and collecting adds a second collect row for
        // video 101.
        assertEquals("2", text(screen, R.id.tv_zan_count));
        assertEquals("已收藏", text(screen, R.id.tv_collect));
        assertEquals(2, server.store.where("videoCollects", "boxingVideoId", "101").size());

        screen.findViewById(R.id.tv_follow).performClick();
        idle();
        // The author is already followed, so this confirmed tap unfollows, leaving one relation
        // row pointing at member 91.
        confirm();
        assertEquals("关注", text(screen, R.id.tv_follow));
        assertEquals(1, server.store.where("relations", "relationMemberId", "91").size());

        screen.findViewById(R.id.tv_member_name).performClick();
        idle();
        UserBoxVideoListActivity author = next(screen, UserBoxVideoListActivity.class);
        assertEquals("王强", text(author, R.id.tv_name));
    }

    @Test
    public void membersVideosAndFollowedMembers() {
        login("1");
        UserBoxVideoListActivity page = start(UserBoxVideoListActivity.class, extra("91"));
        // Member 91's header shows name, area, two videos, two relations, three praises and the
        // followed state.
        assertEquals(Arrays.asList("王强", "北京市", "2", "2", "3", "已关注"), Arrays.asList(text(page, R.id.tv_name),
                text(page, R.id.tv_area_name), text(page, R.id.tv_publications_count), text(page, R.id.tv_relation_count),
                text(page, R.id.tv_praise_count), text(page, R.id.tv_follow)));
        assertEquals(Arrays.asList("直拳基础训练", "防守步法要领"), column(page.findViewById(R.id.recyclerview), R.id.tv_name));

        UserBoxVideoListActivity other = start(UserBoxVideoListActivity.class, extra("92"));
        other.findViewById(R.id.ll_follow).performClick();
        idle();
        // Member 92 already follows member 1, so following back shows 互相关注 with a relation count
        // of 1.
        confirm();
        assertEquals("互相关注", text(other, R.id.tv_follow));
        assertEquals("1", text(other, R.id.tv_relation_count));

        // With an empty id the list shows the logged-in member's follows, 91 then 92, as the
        // asserted rows show.
        FollowUserActivity follows = start(FollowUserActivity.class, extra(""));
        RecyclerView list = follows.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("王强", "赵敏"), column(list, R.id.tv_name));
        assertEquals(Arrays.asList("已关注", "互相关注"), column(list, R.id.tv_follow));
        // Unfollowing row 0 leaves member 1 with a single relation, to member 92.
        clickInRow(list, 0, R.id.tv_follow);
        confirm();
        assertEquals("关注", column(list, R.id.tv_follow).get(0));
        assertEquals("92", server.store.where("relations", "memberId", "1").get(0).get("relationMemberId").getAsString());
        assertEquals(1, server.store.where("relations", "memberId", "1").size());

        // Tapping a row opens that member's page with their id.
        clickRow(list, 1);
        assertEquals("92", shadowOf(follows).getNextStartedActivity().getStringExtra("intent_data"));
    }

    @Test
    public void uploadFromTheAlbum() throws IOException {
        login("1");
        UserBoxVideoListActivity mine = start(UserBoxVideoListActivity.class, extra("1"));
        mine.findViewById(R.id.add_image).performClick();
        idle();
        // The add button opens a chooser dialog whose album entry leads to the video chooser
        // screen.
        click(dialog(), "相册上传");
        ChoiceLocalVideoActivity choice = next(mine, ChoiceLocalVideoActivity.class);

        // The chooser starts the picker for result on its own, so its request is taken without a
        // click.
        Intent picker = shadowOf(choice).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bag_work.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // Any bytes are enough; the screen only needs a file at the picked path.
            out.write("a short boxing clip".getBytes("UTF-8"));
        }
        Intent picked = new Intent();
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(clip.getPath())));
        // Answering the picker makes the chooser launch the publish screen with the picked clip.
        shadowOf(choice).receiveResult(picker, Activity.RESULT_OK, picked);
        idle();

        VideoListActivity publish = next(choice, VideoListActivity.class);
        ((EditText) publish.findViewById(R.id.et_title)).setText("沙袋组合拳");
        publish.findViewById(R.id.tv_send).performClick();
        idle();
        // Publishing with a title stores a video row owned by member 1.
        assertEquals("视频上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject video = server.store.find("videos", "boxingVideoTitle", "沙袋组合拳");
        assertEquals("1", video.get("memberId").getAsString());

        // A freshly started page lists the new upload first, with the seeded video still present.
        UserBoxVideoListActivity again = start(UserBoxVideoListActivity.class, extra("1"));
        List<String> titles = column(again.findViewById(R.id.recyclerview), R.id.tv_name);
        assertEquals("沙袋组合拳", titles.get(0));
        assertTrue(titles.toString(), titles.contains("我的沙袋训练"));
    }

    @Test
    public void recordThenPublishRules() {
        // Recording must come before "确定"; the publish screen needs a title and the file.
        login("1");
        // Both permissions are granted so the recorder screen starts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecordvideoActivity record = start(RecordvideoActivity.class, null);
        // Confirming before any recording gives a toast and no launch.
        record.findViewById(R.id.video_new_img_enter).performClick();
        idle();
        assertEquals("请先录制视频", ShadowToast.getTextOfLatestToast());
        // The first tap starts recording and the second stops it, after which confirm opens the
        // publish screen.
        record.findViewById(R.id.video_new_img_start).performClick();
        idle();
        record.findViewById(R.id.video_new_img_start).performClick();
        idle();
        record.findViewById(R.id.video_new_img_enter).performClick();
        idle();
        VideoListActivity publish = next(record, VideoListActivity.class);
        // The recorded file's path is passed on in intent_data.
        assertTrue(publish.getIntent().getStringExtra("intent_data").endsWith(".mp4"));

        // Sending without a title is rejected first.
        publish.findViewById(R.id.tv_send).performClick();
        idle();
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_title)).setText("现场实战");
        publish.findViewById(R.id.tv_send).performClick();
        idle();
        // With a title, the send still fails because no file exists at the recorded path, and no
        // video row is stored.
        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.store.find("videos", "boxingVideoTitle", "现场实战"));
    }
}
