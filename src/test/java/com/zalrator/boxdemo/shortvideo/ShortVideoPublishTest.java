/*
 * Robolectric tests for the publish screen that a recorded clip reaches. Each test writes small
 * text files into the cache directory to stand as the video and cover, opens the screen with their
 * paths, fills in description, topic, cover and place through the real dialogs and picker
 * activities, then clicks release. Checks read the stored video row and fetch its uploaded URLs,
 * so a passing test shows both files went up with their exact bytes. The second test covers the
 * refusals: no description, a vanished video file and no login.
 */
package com.zalrator.boxdemo.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.aliyun.svideo.editor.publish.CoverEditActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ChooseCityActivity;
import com.zalrator.boxdemo.activity.ChooseProvinceActivity;
import com.zalrator.boxdemo.activity.video.BoxVideoWuDongActivity;
import com.zalrator.boxdemo.activity.video.TikPublishActivity;
import com.zalrator.boxdemo.adpater.BoxTikVideoListAdapter;
import com.zalrator.boxdemo.fragment.TikVideoListFragment;
import com.zalrator.boxdemo.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a recorded video (description, topic, cover, place, multipart uploads, save). */
public class ShortVideoPublishTest extends AppTest {

    /**
     * Writes the given text as UTF-8 into the app cache directory, replacing any file of the same
     * name, and returns the file.
     */
    private static File file(String name, String content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The publish screen as the editor opens it, with its video and cover. */
    private TikPublishActivity publish(File video, File cover) {
        return start(TikPublishActivity.class, new Intent()
                .putExtra(TikPublishActivity.KEY_PARAM_VIDEO, video.getAbsolutePath())
                .putExtra(TikPublishActivity.KEY_PARAM_THUMBNAIL, cover.getAbsolutePath()));
    }

    /**
     * Downloads the whole body at a URL, used to compare uploaded files with the local originals.
     */
    private static byte[] get(String url) throws IOException {
        return Ui.readAll(new URL(url).openStream());
    }

    @Test
    public void publishUploadsBothFilesAndTheVideoJoinsTheFeed() throws Exception {
        login("1");
        File video = file("clip.mp4", "recorded clip bytes");
        File cover = file("cover.jpg", "cover frame bytes");
        TikPublishActivity screen = publish(video, cover);
        EditText desc = screen.findViewById(R.id.publish_desc);
        desc.setText("周末的沙袋训练");
        // The topic is inserted at the cursor, so the cursor is moved to the end first; confirming
        // the topic dialog then appends it wrapped in hashes.
        desc.setSelection(desc.length());

        // a topic from the topic dialog
        click(screen.findViewById(R.id.tv_topic));
        MaterialDialog topic = (MaterialDialog) ShadowDialog.getLatestDialog();
        topic.getInputEditText().setText("拳击");
        click(topic.getActionButton(DialogAction.POSITIVE));
        assertEquals("周末的沙袋训练#拳击#", desc.getText().toString());

        // a new cover: the editor's frame at 0 ms
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888));
        click(screen.findViewById(R.id.publish_cover_blur));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(video.getAbsolutePath(), edit.getStringExtra(CoverEditActivity.KEY_PARAM_VIDEO));
        CoverEditActivity editor = start(CoverEditActivity.class, edit);
        // Confirming in the editor sets a result whose thumbnail extra is the new cover's path; it
        // is passed back to the publish screen by hand, as the shadow does not deliver it.
        click(editor.findViewById(android.R.id.button1));
        Intent edited = shadowOf(editor).getResultIntent();
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, edited);
        File newCover = new File(edited.getStringExtra(TikPublishActivity.KEY_PARAM_THUMBNAIL));

        // the place: a province, then one of its cities
        click(screen.findViewById(R.id.ll_address));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseProvinceActivity.class.getName(), pick.getComponent().getClassName());
        ChooseProvinceActivity provinces = start(ChooseProvinceActivity.class, pick);
        // Lets the province list load before reading it; index 1 holds the province picked here.
        idle();
        RecyclerView provinceList = Ui.first(provinces.getWindow().getDecorView(), RecyclerView.class);
        assertEquals("广东省", column(provinceList, R.id.tv_address).get(1));
        Ui.clickRow(provinceList, 1);
        Intent city = shadowOf(provinces).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), city.getComponent().getClassName());
        ChooseCityActivity cities = start(ChooseCityActivity.class, city);
        RecyclerView cityList = Ui.first(cities.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(Arrays.asList("广州市", "深圳市"), column(cityList, R.id.tv_address));
        // Picking a city writes "province-city" on the publish screen and closes both picker
        // screens.
        Ui.clickRow(cityList, 0);
        assertEquals("广东省-广州市", Ui.text(screen.getWindow().getDecorView(), R.id.tv_address));
        assertTrue(provinces.isFinishing() && cities.isFinishing());

        click(screen.findViewById(R.id.ll_release));
        assertEquals("视频上传成功", ShadowToast.getTextOfLatestToast());
        // The saved row keeps the full description as its title, the topic alone as its tags and
        // the place text; its video and image URLs serve the same bytes as the local clip and the
        // edited cover.
        List<JsonObject> saved = ShortVideoStore.rows(server, "videos", "boxingVideoTitle", "周末的沙袋训练#拳击#");
        assertEquals(1, saved.size());
        JsonObject row = saved.get(0);
        assertEquals("1", row.get("memberId").getAsString());
        assertEquals("拳击", row.get("boxingTags").getAsString());
        assertEquals("广东省-广州市", row.get("boxingUserSite").getAsString());
        assertArrayEquals(Files.readAllBytes(video.toPath()), get(row.get("boxingVideoUrl").getAsString()));
        assertArrayEquals(Files.readAllBytes(newCover.toPath()), get(row.get("boxingVideoImg").getAsString()));

        // back on the feed, the new video comes first
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoxVideoWuDongActivity.class.getName(), next.getComponent().getClassName());
        BoxVideoWuDongActivity feed = start(BoxVideoWuDongActivity.class, next);
        RecyclerView recommend = Ui.first(Ui.fragment(feed, TikVideoListFragment.class).getView(), RecyclerView.class);
        assertEquals("周末的沙袋训练#拳击#",
                ((BoxTikVideoListAdapter) recommend.getAdapter()).getDataList().get(0).getBoxingVideoTitle());
    }

    @Test
    public void publishNeedsADescriptionItsFileAndALogin() throws Exception {
        File cover = file("cover.jpg", "cover frame bytes");
        login("1");
        TikPublishActivity screen = publish(file("clip.mp4", "clip"), cover);
        // With an empty description release only shows a prompt, and nothing reaches the videos
        // table.
        click(screen.findViewById(R.id.ll_release));
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("videoBusiness").isEmpty());

        // the recorded file has gone: nothing is published and the button works again
        TikPublishActivity gone = publish(new File(cover.getParentFile(), "missing.mp4"), cover);
        ((EditText) gone.findViewById(R.id.publish_desc)).setText("找不到的视频");
        click(gone.findViewById(R.id.ll_release));
        assertTrue(ShortVideoStore.rows(server, "videos", "boxingVideoTitle", "找不到的视频").isEmpty());
        assertTrue(gone.findViewById(R.id.ll_release).isEnabled());

        // Clearing the stored user info logs the member out, so release is refused with a login
        // toast and the button stays enabled.
        PreferencesUtils.getInstance().putString("userInfo", "");
        TikPublishActivity anonymous = publish(file("clip.mp4", "clip"), cover);
        ((EditText) anonymous.findViewById(R.id.publish_desc)).setText("没登录");
        click(anonymous.findViewById(R.id.ll_release));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(anonymous.findViewById(R.id.ll_release).isEnabled());
    }
}
