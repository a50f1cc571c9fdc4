/*
 * Covers the short-video side: keyword search, a member's video home page seen by another member
 * and by its owner, the member's published videos split by review state, and liked and collected
 * videos. Screens are started through AppTest after login() sets the acting member. The Ui helpers
 * reach rows and fragments, and ShortVideoStore reads follows and praises back from server.
 * Deletes are checked both on screen and in server.store. One test shows that a tick made on one
 * screen is not carried to another.
 */
package com.zalrator.boxdemo.shortvideo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.FollowUserActivity;
import com.zalrator.boxdemo.activity.MyCollectionActivity;
import com.zalrator.boxdemo.activity.MyVideoActivity;
import com.zalrator.boxdemo.activity.UserInfoActivity;
import com.zalrator.boxdemo.activity.video.BoxHomePageActivity;
import com.zalrator.boxdemo.activity.video.BoxVideoActivity;
import com.zalrator.boxdemo.activity.video.VideoSearchActivity;
import com.zalrator.boxdemo.fragment.MyCollectionFragment;
import com.zalrator.boxdemo.fragment.MyVideoFragment;
import com.zalrator.boxdemo.fragment.ReleaseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching videos, a member's video home page, my published, liked and collected videos. */
public class MyShortVideoTest extends AppTest {

    /**
     * Searching narrows ten results to one, and opening it starts BoxVideoActivity with
     * intent_type "3".
     */
    @Test
    public void searchByKeywordAndOpenAResult() {
        login("1");
        VideoSearchActivity screen = start(VideoSearchActivity.class, null);
        RecyclerView results = screen.findViewById(R.id.recycler_search);
        // Ten results show before any keyword is entered.
        assertEquals(10, results.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.input_find_data)).setText(" 泰拳 ");
        // The keyword has spaces on both sides and still matches exactly one video and its author.
        click(screen.findViewById(R.id.tv_search));
        assertEquals(Arrays.asList("泰拳扫腿的发力技巧"), column(results, R.id.tv_title));
        assertEquals(Arrays.asList("李娜"), column(results, R.id.tv_name));

        Ui.clickRow(results, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoxVideoActivity.class.getName(), open.getComponent().getClassName());
        // The type extra is a string, not an int.
        assertEquals("3", open.getStringExtra("intent_type"));
    }

    /**
     * Member "2" views member "1"'s page: follow state, counts, works, following again, and an
     * unknown member id.
     */
    @Test
    public void anotherMembersHomePageFollowsAndUnfollows() {
        login("2");
        BoxHomePageActivity home = start(BoxHomePageActivity.class, new Intent().putExtra("intent_data", "1"));
        View root = home.getWindow().getDecorView();
        assertEquals("张伟", Ui.text(root, R.id.tv_nickname));
        assertEquals("账号：13800000001", Ui.text(root, R.id.tv_account_number));
        assertEquals("已关注", Ui.text(root, R.id.tv_add_focus));
        assertEquals("1", Ui.text(root, R.id.tv_getlike_count));
        // The fan count is kept so the change after unfollowing can be checked.
        String fans = Ui.text(root, R.id.tv_fans_count);
        assertEquals(View.GONE, root.findViewById(R.id.tv_edit_information).getVisibility());

        // their works: approved videos only, and no delete bar on someone else's list
        ReleaseFragment works = Ui.fragment(home, ReleaseFragment.class);
        List<String> titles = column((RecyclerView) works.getView().findViewById(R.id.recycler_release), R.id.tv_name);
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("沙袋连击练习", "晨练跳绳十分钟", "组合拳教学，新手也能学会")));
        // The two videos that are not approved are absent from someone else's works.
        assertTrue(titles.toString(), !titles.contains("新学的转身鞭拳") && !titles.contains("比赛录像片段"));
        assertEquals(View.GONE, works.getView().findViewById(R.id.ll_bottom).getVisibility());

        // Tapping "已关注" unfollows. The fan count drops by one, for example "5" to "4", and the
        // follow is gone from the store.
        click(root.findViewById(R.id.tv_add_focus));
        assertEquals("+ 关注", Ui.text(root, R.id.tv_add_focus));
        assertEquals(String.valueOf(Integer.parseInt(fans) - 1), Ui.text(root, R.id.tv_fans_count));
        assertTrue(!ShortVideoStore.follows(server, "2", "1"));
        // tv_focus follows again, from the other button.
        click(root.findViewById(R.id.tv_focus));
        assertEquals("已关注", Ui.text(root, R.id.tv_focus));
        assertTrue(ShortVideoStore.follows(server, "2", "1"));

        // An id with no member gives a toast.
        start(BoxHomePageActivity.class, new Intent().putExtra("intent_data", "404"));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * On the member's own page: no follow button, the signature from the stored member, both edit
     * links, the follow list, and a delete bar under the works.
     */
    @Test
    public void ownHomePageEditsTheProfileAndListsFollows() {
        login("1");
        BoxHomePageActivity home = start(BoxHomePageActivity.class, new Intent().putExtra("intent_data", "1"));
        View root = home.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.tv_add_focus).getVisibility());
        assertEquals(server.store.find("members", "memberId", "1").get("introduction").getAsString(), Ui.text(root, R.id.tv_sign));
        // Both the signature and the edit link open UserInfoActivity; each intent is taken off the
        // queue in turn.
        click(root.findViewById(R.id.tv_sign));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.tv_edit_information));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.tv_my_focus));
        Intent focus = shadowOf(home).getNextStartedActivity();
        assertEquals(FollowUserActivity.class.getName(), focus.getComponent().getClassName());
        // On the member's own page the follow list opens with an empty intent_data.
        assertEquals("", focus.getStringExtra("intent_data"));
        assertEquals(View.VISIBLE, Ui.fragment(home, ReleaseFragment.class).getView().findViewById(R.id.ll_bottom).getVisibility());
    }

    /**
     * The works list inside a ReleaseFragment.
     */
    private static RecyclerView list(ReleaseFragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_release);
    }

    @Test
    public void myPublishedVideosByReviewStateAndMyLikes() {
        login("1");
        MyVideoActivity screen = start(MyVideoActivity.class, null);
        List<ReleaseFragment> states = new ArrayList<>();
        // The three state pages are the child fragments of MyReleaseFragment, kept in the order
        // the manager returns them; index 0 is the approved list.
        for (android.support.v4.app.Fragment f : Ui.fragment(screen, com.zalrator.boxdemo.fragment.MyReleaseFragment.class)
                .getChildFragmentManager().getFragments()) {
            states.add((ReleaseFragment) f);
        }
        assertEquals(3, states.size());
        List<String> approved = column(list(states.get(0)), R.id.tv_name);
        // The approved list starts with "沙袋连击练习", the row deleted below.
        assertEquals("沙袋连击练习", approved.get(0));
        assertTrue(approved.toString(), approved.containsAll(Arrays.asList("晨练跳绳十分钟", "组合拳教学，新手也能学会")));
        assertEquals(Arrays.asList("新学的转身鞭拳"), column(list(states.get(1)), R.id.tv_name));
        assertEquals(Arrays.asList("比赛录像片段"), column(list(states.get(2)), R.id.tv_name));

        // nothing ticked, then the first approved video ticked and deleted
        View approvedPage = states.get(0).getView();
        // Delete with nothing ticked only warns.
        click(approvedPage.findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的视频", ShadowToast.getTextOfLatestToast());
        // Ticking row 0 and deleting removes video "6" from the store. The list loses its first
        // title and keeps the rest in order.
        Ui.clickInRow(list(states.get(0)), 0, R.id.choice_image);
        click(approvedPage.findViewById(R.id.delete_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("videos", "boxingVideoId", "6"));
        assertEquals(approved.subList(1, approved.size()), column(list(states.get(0)), R.id.tv_name));

        // the liked videos: take one back
        MyCollectionFragment liked = Ui.fragment(screen, MyCollectionFragment.class);
        RecyclerView likedList = liked.getView().findViewById(R.id.recycler_release);
        // Two liked videos are listed.
        assertEquals(Arrays.asList("泰拳扫腿的发力技巧", "直拳训练：出拳要快收拳更快 #拳击"), column(likedList, R.id.tv_name));
        // Taking back the first like shows "取消成功", the praise lookup with "3" and "1" returns
        // null, and one liked video remains.
        Ui.clickInRow(likedList, 0, R.id.choice_image);
        click(liked.getView().findViewById(R.id.delete_btn));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertNull(ShortVideoStore.praise(server, "3", "1"));
        assertEquals(Arrays.asList("直拳训练：出拳要快收拳更快 #拳击"), column(likedList, R.id.tv_name));
    }

    /**
     * A tick made in the home page's works leaves the MyVideoActivity list unticked, so deleting
     * there only warns and video "6" stays.
     */
    @Test
    public void aTickOnMyHomePageIsNotCarriedToMyPublishedVideos() {
        login("1");
        BoxHomePageActivity home = start(BoxHomePageActivity.class, new Intent().putExtra("intent_data", "1"));
        Ui.clickInRow(list(Ui.fragment(home, ReleaseFragment.class)), 0, R.id.choice_image);

        MyVideoActivity screen = start(MyVideoActivity.class, null);
        ReleaseFragment approved = (ReleaseFragment) Ui.fragment(screen, com.zalrator.boxdemo.fragment.MyReleaseFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        click(approved.getView().findViewById(R.id.delete_btn));
        assertEquals("请选择要删除的视频", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store.find("videos", "boxingVideoId", "6"));
    }

    @Test
    public void collectedVideosTabOfMyCollections() {
        login("1");
        MyCollectionActivity host = start(MyCollectionActivity.class, null);
        // layout_2 switches to the collected-videos tab.
        click(host, R.id.layout_2);
        MyVideoFragment collected = Ui.fragment(host, MyVideoFragment.class);
        RecyclerView list = collected.getView().findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("散打实战对抗", "泰拳扫腿的发力技巧"), column(list, R.id.tv_name));
        // On this tab the activity's own bottom bar, the content root's last child, is hidden; the
        // tab has a bar of its own.
        ViewGroup root = (ViewGroup) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.GONE, root.getChildAt(root.getChildCount() - 1).getVisibility());

        // choice_layout picks every collected video. After deleting, no videoCollects row is left
        // for member "1" and the tab's bar is hidden.
        click(collected.getView().findViewById(R.id.choice_layout));
        click(collected.getView().findViewById(R.id.delete_btn));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ShortVideoStore.rows(server, "videoCollects", "memberId", "1").isEmpty());
        assertEquals(View.GONE, collected.getView().findViewById(R.id.ll_bottom).getVisibility());
    }
}
