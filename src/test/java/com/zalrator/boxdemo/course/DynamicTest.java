/*
 * Exercises the dynamics screens: the community feed near a location, one dynamic's page, the
 * member's own dynamics filtered by month, and search. The tests build each screen from the fake
 * server's data and act through the Ui helpers. They check both the rows on screen and the rows
 * left in server.store. feedNearHere is the shared way into the feed: it grants location
 * permission and hands one fix straight to the fragment's listener. Two tests first load a second
 * page and then act, to check that the list neither repeats rows nor mixes months.
 */
package com.zalrator.boxdemo.course;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.DynamicDetailActivity;
import com.zalrator.boxdemo.activity.DynamicRecordActivity;
import com.zalrator.boxdemo.activity.DynamicSearchActivity;
import com.zalrator.boxdemo.activity.NewReportActivity;
import com.zalrator.boxdemo.activity.VenueDetailActivity;
import com.zalrator.boxdemo.adpater.DynamicsAdapter;
import com.zalrator.boxdemo.bean.DynamicsBean;
import com.zalrator.boxdemo.fragment.DynamicFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import static com.zalrator.boxdemo.course.CourseTest.open;
import static com.zalrator.boxdemo.course.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dynamics feed, one dynamic, my dynamics by month, searching dynamics. */
public class DynamicTest extends AppTest {

    /** The community feed with location allowed, after its first fix. */
    private static DynamicFragment feedNearHere() {
        // Permissions are granted before the fragment is hosted, so any permission check it makes
        // on start already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        DynamicFragment feed = host(new DynamicFragment());
        // The fix at 39.9, 116.4 goes straight into mLocationListener, and idle lets the load that
        // follows finish.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        feed.mLocationListener.onLocationChanged(here);
        idle();
        return feed;
    }

    /** The feed near me: like one, follow its author, delete my own. */
    @Test
    public void browsesTheFeed() {
        login("1");
        DynamicFragment feed = feedNearHere();
        RecyclerView list = feed.getView().findViewById(R.id.recycler_dynamics);
        assertEquals("[今天的拳击训练很累但很充实, 第一次参加散打实战对抗, 泰拳体验课打卡, 周末泰拳课，出了一身汗]",
                column(list, R.id.tv_dynamics_content).toString());
        assertEquals("[关注TA, 关注TA]", column(list, R.id.tv_is_attention).toString());

        // Liking row 0 raises its count from 1 to 2 and leaves two dynamicPraises rows for dynamic
        // 1.
        tapRow(list, 0, R.id.tv_praise_num);
        assertEquals("2", column(list, R.id.tv_praise_num).get(0));
        assertEquals(2, server.store.where("dynamicPraises", "dynamicId", "1").size());

        // After confirming, both follow buttons read 已关注, so following from row 0 updates every
        // row by that author.
        tapRow(list, 0, R.id.tv_is_attention);
        confirm();
        assertEquals("[已关注, 已关注]", column(list, R.id.tv_is_attention).toString());

        // Row 1 is dynamic 2, the member's own; confirming removes it from the store and leaves
        // three rows.
        tapRow(list, 1, R.id.tv_delete);
        confirm();
        assertNull(server.store.find("dynamics", "dynamicId", "2"));
        assertEquals(3, rows(list).size());

        // The detail intent carries the dynamic id as a string, "1" for row 0.
        tapRow(list, 0, 0);
        Intent detail = started();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("intent_data"));
    }

    /** Following an author after loading the feed's second page lists each dynamic once. */
    @Test
    public void followsAfterLoadingMore() {
        login("1");
        // Eight copies of dynamic 3 make twelve dynamics in all, and all twelve must be listed
        // once autoLoadMore has fetched the next page.
        for (int i = 0; i < 8; i++) {
            server.store.insert("dynamics", "dynamicId", server.store.find("dynamics", "dynamicId", "3").deepCopy());
        }
        DynamicFragment feed = feedNearHere();
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        RecyclerView list = feed.getView().findViewById(R.id.recycler_dynamics);
        assertEquals(12, list.getAdapter().getItemCount());

        tapRow(list, 0, R.id.tv_is_attention);
        confirm();
        // ids.add returns false on a repeat, so any dynamicId shown twice after the follow fails
        // with that id.
        Set<Long> ids = new HashSet<>();
        for (DynamicsBean dynamic : ((DynamicsAdapter) list.getAdapter()).getData()) {
            assertTrue("shown twice: " + dynamic.getDynamicId(), ids.add(dynamic.getDynamicId()));
        }
    }

    /** A dynamic: comment, reply, like a comment, report it, its venue, its pictures, share. */
    @Test
    public void worksOnADynamic() {
        login("1");
        DynamicDetailActivity.startActivity(CourseTest.caller(), "1", 0, 0);
        DynamicDetailActivity screen = open(DynamicDetailActivity.class, started());
        idle();
        View root = screen.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("李娜", "今天的拳击训练很累但很充实", "朝阳拳击俱乐部", "关注TA")));
        RecyclerView comments = screen.findViewById(R.id.recyclerview_comment);
        assertEquals("[加油！, 下次一起练]", column(comments, R.id.tv_content).toString());

        EditText input = screen.findViewById(R.id.et_comment);
        input.setText("一起加油");
        // Sending goes through the editor action IME_ACTION_SEND, and the new comment is added at
        // the end of the list.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("[加油！, 下次一起练, 一起加油]", column(comments, R.id.tv_content).toString());

        // Tapping comment 1 makes the next send a reply to its author, shown in the hint, and the
        // reply is stored under commentDynamicId 2.
        tapRow(comments, 1, R.id.layout_comment);
        assertEquals("回复李娜:", input.getHint().toString());
        input.setText("好的");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals("好的", server.store.find("dynamicReplies", "commentDynamicId", "2").get("commentRepayDetail").getAsString());

        // Liking comment 0 takes its count from 0 to 1 and stores a commentPraises row for comment
        // 1.
        tapRow(comments, 0, R.id.layout_prise);
        assertEquals("1", column(comments, R.id.tv_praise_num).get(0));
        assertNotNull(server.store.find("commentPraises", "commentDynamicId", "1"));

        tapRow(comments, 0, R.id.ll_report);
        Intent report = started();
        assertEquals(NewReportActivity.class.getName(), report.getComponent().getClassName());
        click(root, R.id.tv_venue_name);
        assertEquals(VenueDetailActivity.class.getName(), startedClass());
        // Tapping picture 1 passes currentPosition 1 to the viewer it starts.
        tapRow((RecyclerView) screen.findViewById(R.id.recyclerview), 1, 0);
        assertEquals(1, started().getIntExtra("currentPosition", -1));
        click(root, R.id.shareimage);
        assertNotNull(ShadowDialog.getLatestDialog());

        // My own dynamic can be deleted from its page.
        DynamicDetailActivity.startActivity(CourseTest.caller(), "3", 0, 0);
        DynamicDetailActivity mine = open(DynamicDetailActivity.class, started());
        idle();
        // Dynamic 3 belongs to member 1; deleting it from its own page removes it from the store
        // and closes the page.
        click(mine.getWindow().getDecorView(), R.id.tv_delete);
        confirm();
        assertNull(server.store.find("dynamics", "dynamicId", "3"));
        assertTrue(mine.isFinishing());
    }

    /** My dynamics, then those of the month I pick; like and delete one. */
    @Test
    public void showsMyDynamicsByMonth() {
        login("1");
        // Dynamic 2 is dated now, so it is in the current month while dynamic 3 keeps its stored
        // time.
        server.store.find("dynamics", "dynamicId", "2").addProperty("createTime", System.currentTimeMillis());
        answersOnLooper();
        DynamicRecordActivity screen = start(DynamicRecordActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_dynamics);
        // Before a month is picked, both of the member's dynamics are listed.
        assertEquals("[第一次参加散打实战对抗, 泰拳体验课打卡]", column(list, R.id.tv_dynamics_content).toString());

        click(screen.getWindow().getDecorView(), R.id.shareimage);
        // Confirming the month dialog as it opens keeps only dynamic 2, the one dated now.
        click(dialog(), "确定");
        assertEquals("[第一次参加散打实战对抗]", column(list, R.id.tv_dynamics_content).toString());

        // Liking and deleting work on the filtered list: the count goes from 1 to 2, and deleting
        // dynamic 2 empties the list.
        tapRow(list, 0, R.id.tv_praise_num);
        assertEquals("2", column(list, R.id.tv_praise_num).get(0));
        tapRow(list, 0, R.id.tv_delete);
        confirm();
        assertNull(server.store.find("dynamics", "dynamicId", "2"));
        assertEquals(0, rows(list).size());
    }

    /** Logs member 1 in and searches the dynamics for the word; the results list. */
    private RecyclerView searchFor(String word) {
        login("1");
        DynamicSearchActivity screen = start(DynamicSearchActivity.class, null);
        ((EditText) screen.findViewById(R.id.input_search)).setText(word);
        click(screen.getWindow().getDecorView(), R.id.tv_search);
        return screen.findViewById(R.id.recycler_dynamics);
    }

    /** Search the dynamics by a word; like a found one. */
    @Test
    public void searchesDynamics() {
        RecyclerView list = searchFor("泰拳");
        // "泰拳" matches dynamics 3 and 4, listed in that order.
        assertEquals("[泰拳体验课打卡, 周末泰拳课，出了一身汗]", column(list, R.id.tv_dynamics_content).toString());
        // Row 1 is dynamic 4, so its count goes from 0 to 1 and a dynamicPraises row appears for
        // it.
        tapRow(list, 1, R.id.tv_praise_num);
        assertEquals("1", column(list, R.id.tv_praise_num).get(1));
        assertNotNull(server.store.find("dynamicPraises", "dynamicId", "4"));
    }

    /** Delete my own dynamic from the search results; only its row goes. */
    @Test
    public void deletesMyDynamicFromSearch() {
        RecyclerView list = searchFor("泰拳");
        // Row 0 is dynamic 3, the member's own; only its row goes and dynamic 4 stays.
        tapRow(list, 0, R.id.tv_delete);
        confirm();
        assertNull(server.store.find("dynamics", "dynamicId", "3"));
        assertEquals("[周末泰拳课，出了一身汗]", column(list, R.id.tv_dynamics_content).toString());
    }

    /** A month picked after loading a second page shows that month's dynamics alone. */
    @Test
    public void picksAMonthAfterLoadingMore() {
        login("1");
        // Ten copies of dynamic 2, each with its own text and a fixed earlier time one millisecond
        // apart, give the member twelve dynamics.
        for (int i = 0; i < 10; i++) {
            JsonObject d = server.store.find("dynamics", "dynamicId", "2").deepCopy();
            d.addProperty("dynamicInfo", "旧动态" + i);
            d.addProperty("createTime", 1700000000000L - i);
            server.store.insert("dynamics", "dynamicId", d);
        }
        // Dynamic 2 is then dated now, so after the month is picked it must be the only row left,
        // with nothing from the second page.
        server.store.find("dynamics", "dynamicId", "2").addProperty("createTime", System.currentTimeMillis());
        answersOnLooper();
        DynamicRecordActivity screen = start(DynamicRecordActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recycler_dynamics);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle();
        assertEquals(12, rows(list).size());

        click(screen.getWindow().getDecorView(), R.id.shareimage);
        click(dialog(), "确定");
        assertEquals("[第一次参加散打实战对抗]", column(list, R.id.tv_dynamics_content).toString());
    }
}
