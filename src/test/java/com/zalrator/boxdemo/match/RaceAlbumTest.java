/*
 * Tests the race-album screens: categories in RaceAlbumTypeActivity, one album's videos and its
 * type sheet in RaceAlbumActivity, and a video's parts and comments in RaceAlbumDetailActivity.
 * Screens hand off through intent_data, passing a category id string to the album and a NewsData
 * object to the video page. One test swaps RxAndroid's main thread scheduler for a TestScheduler
 * to hold answers back and release them in rounds.
 */
package com.zalrator.boxdemo.match;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.RaceAlbumActivity;
import com.zalrator.boxdemo.activity.RaceAlbumDetailActivity;
import com.zalrator.boxdemo.activity.RaceAlbumTypeActivity;
import com.zalrator.boxdemo.adpater.CommPagerAdapter;
import com.zalrator.boxdemo.bean.NewsData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Race-album categories, one album's race videos, and a race video's page. */
public class RaceAlbumTest extends AreaScreens {

    @Test
    public void albumCategoriesWithPlaysAndSearch() {
        RaceAlbumTypeActivity activity = start(RaceAlbumTypeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.recycler_race_album_type);
        // Each category shows the plays of all its videos.
        assertEquals(Arrays.asList("播放  1.7w", "播放  2500", "播放  0"), rowTexts(list));

        ((EditText) activity.findViewById(R.id.et_search)).setText(" 拳王 ");
        // Even with spaces around it, the keyword matches one category, the one whose id is 2002.
        click(activity.findViewById(R.id.iv_search));
        // The list is looked up again after the search instead of reusing the earlier reference.
        list = activity.findViewById(R.id.recycler_race_album_type);
        assertEquals(Arrays.asList("播放  2500"), rowTexts(list));
        click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RaceAlbumActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("intent_data"));
    }

    @Test
    public void albumListsItsKungFuVideosNewestFirstAndSearches() {
        RaceAlbumActivity activity = start(RaceAlbumActivity.class, new Intent().putExtra("intent_data", "2001"));
        RecyclerView list = activity.findViewById(R.id.recycler_race_album);
        // The award ceremony is no kung-fu video, so the album's list leaves it out.
        assertEquals(Arrays.asList(
                "散打锦标赛 决赛 2024-05 全国散打锦标赛 播放  15000 评论  0",
                "散打锦标赛 第二轮 2024-05 全国散打锦标赛 播放  800 评论  0",
                "散打锦标赛 第一轮 2024-05 全国散打锦标赛 播放  1200 评论  0"), rowTexts(list));

        // The type sheet lists the album's type groups; a picked type narrows the list, taking it back undoes that.
        click(activity.findViewById(R.id.shareimage));
        // The sheet is the latest dialog shown; the same instance is reused for the second round
        // below.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("功夫视频", "散打", "拳联大事", "比赛视频")));
        // Picking 年度盛典 and confirming narrows the list to the ceremony video that the default list
        // leaves out.
        click(sheet.getWindow().getDecorView(), "年度盛典");
        click(sheet.findViewById(R.id.tv_choice_ok));
        assertEquals(Arrays.asList("锦标赛颁奖典礼 2024-05 全国散打锦标赛 播放  300 评论  0"), rowTexts(list));
        click(activity.findViewById(R.id.shareimage));
        // Picking the same type again in the same sheet takes it back, restoring the three default
        // rows.
        click(sheet.getWindow().getDecorView(), "年度盛典");
        click(sheet.findViewById(R.id.tv_choice_ok));
        assertEquals(3, count(list));

        ((EditText) activity.findViewById(R.id.et_search)).setText("决赛");
        // The search runs on the search icon's click and keeps only the final.
        click(activity.findViewById(R.id.iv_search));
        assertEquals(1, count(list));
        click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RaceAlbumDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its NewsData as a Serializable extra; 3003 is the final's news id.
        assertEquals("3003", ((NewsData) next.getSerializableExtra("intent_data")).getNewsId());
    }

    /** Both first requests go out at once; the album's list still waits for its type. */
    @Test
    public void theFirstAlbumListCarriesItsType() {
        // The TestScheduler holds every answer until triggerActions runs. Each round releases the
        // waiting answers, then idle runs what they queued, so a request sent only after the type
        // answer gets answered in a later round.
        TestScheduler answers = new TestScheduler();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        RaceAlbumActivity activity = Robolectric.buildActivity(RaceAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RaceAlbumActivity.class).putExtra("intent_data", "2001")).setup().get();
        for (int i = 0; i < 3; i++) {
            answers.triggerActions();
            idle();
        }
        assertEquals(3, count(activity.findViewById(R.id.recycler_race_album)));
    }

    @Test
    public void raceVideoIntroductionSwitchesPartsAndTakesComments() {
        login("1");
        // The video's row is read from the test server's store and turned into NewsData with Gson,
        // the same type the album screen passes.
        JsonObject row = server.store.find("news", "newsId", "3002");
        RaceAlbumDetailActivity activity = start(RaceAlbumDetailActivity.class,
                new Intent().putExtra("intent_data", new Gson().fromJson(row, NewsData.class)));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        CommPagerAdapter pages = (CommPagerAdapter) pager.getAdapter();
        TextView title = pages.getItem(0).getView().findViewById(R.id.tv_title);
        assertEquals("散打锦标赛 第二轮", title.getText().toString());
        RecyclerView parts = pages.getItem(0).getView().findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("散打锦标赛 第一轮", "散打锦标赛 第二轮", "散打锦标赛 决赛"), rowTexts(parts));

        // Clicking the third part switches the title to the final.
        click(parts.getChildAt(2));
        idle();
        assertEquals("散打锦标赛 决赛", title.getText().toString());

        // The comment tab: a comment is saved for the video and listed, and the tab counts it.
        EditText comment = pages.getItem(1).getView().findViewById(R.id.et_comment);
        // A comment of spaces only is sent first; the single saved comment afterwards shows it was
        // not stored.
        comment.setText("   ");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        comment.setText("决赛打得真好");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        // Comments are stored under 3002, the video the page opened with, even though the shown
        // part was switched to the final.
        List<JsonObject> saved = server.store.where("newsComments", "newsId", "3002");
        assertEquals(1, saved.size());
        // The member id matches the one passed to login.
        assertEquals("1", saved.get(0).get("memberId").getAsString());
        RecyclerView comments = pages.getItem(1).getView().findViewById(R.id.recycler_comment);
        assertEquals(true, rowTexts(comments).get(0).contains("决赛打得真好"));
        XTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The comment tab's label carries the comment count.
        assertEquals("评论1", tabs.getTabAt(1).getText().toString());
    }
}
