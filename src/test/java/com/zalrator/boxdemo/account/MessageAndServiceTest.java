/*
 * Robolectric tests for the message centre and the customer-service chat, including an incoming
 * video call. Most tests log in first; the two logged-out tests check that a toast asking for a
 * login appears and that nothing opens. currentPage reads the list of whichever ViewPager page is
 * on screen, so tab switches can be checked without knowing page indexes. The video-call test
 * feeds a call ticket into the chat client and then polls with idle() until the screen reacts.
 */
package com.zalrator.boxdemo.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hyphenate.chat.ChatClient;
import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.CustomerActivity;
import com.zalrator.boxdemo.activity.GoodsDetailActivity;
import com.zalrator.boxdemo.activity.HelpActivity;
import com.zalrator.boxdemo.activity.MyAddMessageActivity;
import com.zalrator.boxdemo.activity.MyMessageActivity;
import com.zalrator.boxdemo.view.YRecycleview;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, and the customer-service chat with its video call. */
public class MessageAndServiceTest extends AppTest {


    /** The texts of the message list on the pager's current page. */
    private static List<String> currentPage(ViewPager pager) {
        // ViewPager keeps neighbouring pages as children too, so the shown page is the one whose
        // left edge equals the pager's scroll offset; with pages 1080 wide and no margin, item 1
        // has scrollX 1080 and its page's left is 1080.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return texts(page.findViewById(R.id.recyclerview));
            }
        }
        // This also fails if the pager is mid-scroll, when no page lines up exactly.
        throw new AssertionError("no page shown");
    }

    @Test
    public void readOrderAndSystemMessages() {
        login("1");
        MyMessageActivity centre = start(MyMessageActivity.class, null);
        ViewPager pager = centre.findViewById(R.id.vp_message);
        List<String> orders = currentPage(pager);
        assertTrue(orders.contains("未读"));
        assertTrue(orders.contains("订单已发货"));
        assertTrue(orders.contains("订单支付成功"));
        // The order tab must not show system notices.
        assertFalse(orders.contains("系统升级通知"));

        // The first child is the order page built at start, so its list is used directly to tap a
        // row.
        YRecycleview list = pager.getChildAt(0).findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();
        idle();
        // The test expects the first row to be message 1, whose isRead flag turns to 1 on the
        // server after the tap.
        assertEquals(1, server.store.find("messages", "messageId", "1").get("isRead").getAsInt());
        assertFalse(texts(list).contains("未读"));

        // Switching tabs moves the pager, so currentPage now finds the system page.
        click(centre, R.id.tv_tab_system);
        assertTrue(currentPage(pager).contains("系统升级通知"));
        assertTrue(currentPage(pager).contains("欢迎加入"));

        click(centre, R.id.tv_small_title_layout_head);
        // The screen the header action launched is replayed from its intent.
        MyAddMessageActivity all = start(MyAddMessageActivity.class, shadowOf(centre).getNextStartedActivity());
        ViewPager tabs = all.findViewById(R.id.viewpager);
        ((EditText) all.findViewById(R.id.et_search)).setText("发货");
        click(all, R.id.find_image);
        // getChildCount counts only laid-out rows, so exactly one order message must match the
        // keyword in the first tab.
        assertEquals(1, ((ViewGroup) tabs.getChildAt(0).findViewById(R.id.recyclerview)).getChildCount());
        click(all, R.id.tv_cancel);
        // After cancelling the search, the third tab must show the comment notice.
        click(all, R.id.layout_3);
        assertTrue(currentPage(tabs).contains("李娜评论了你的动态"));
    }

    @Test
    public void messagesNeedALogin() {
        start(MyMessageActivity.class, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatWithCustomerServiceAndAnswerAVideoCall() throws InterruptedException {
        login("1");
        Intent help = new Intent();
        help.putExtra("title", "帮助与反馈");
        help.putExtra("intent_type", 3);
        HelpActivity helpScreen = start(HelpActivity.class, help);
        // The hint text of the help screen logs the chat client in under the member's chat name
        // before starting the chat.
        click(helpScreen, R.id.tv_hint);
        assertEquals("member1", ChatClient.getInstance().currentUserName());
        Intent chat = shadowOf(helpScreen).getNextStartedActivity();
        CustomerActivity screen = start(CustomerActivity.class, chat);

        ((EditText) screen.findViewById(R.id.et_chat_content)).setText("请问课程可以退款吗");
        click(screen, R.id.tv_chat_send);
        // After a text and a video request, the list shows the text, the request notice and a sent
        // status.
        click(screen, R.id.tv_chat_video);
        List<String> shown = texts(screen.findViewById(R.id.rv_chat));
        assertTrue(shown.contains("请问课程可以退款吗"));
        assertTrue(shown.contains("申请视频通话"));
        assertTrue(shown.contains("已发送"));

        // The agent calls back (the customer-service side, played here by the test).
        ChatClient.getInstance().chatManager().receiveVideoTicket("{\"confrId\":\"call-7\",\"memName\":\"member1\"}", "客服小李");
        View call = screen.findViewById(R.id.layout_video_call);
        // Polls at most 40 times 50 ms, about two seconds, running idle() each round, because the
        // call panel does not appear within the same step as the ticket.
        for (int i = 0; i < 40 && call.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, call.getVisibility());
        assertTrue(texts(call).contains("客服小李 邀请您视频通话"));
        click(screen, R.id.tv_call_accept);
        // Accepting the call also takes effect later, so the in-call status is polled the same
        // way.
        for (int i = 0; i < 40 && !texts(call).contains("通话中"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(texts(call).contains("通话中"));
        click(screen, R.id.tv_call_hangup);
        // Hanging up hides the panel at once, with no polling.
        assertEquals(View.GONE, call.getVisibility());
    }

    @Test
    public void customerServiceFromGoodsDetailOnAFreshStart() {
        login("1");
        // The app session stays but the chat client is logged out, so the goods-detail path must
        // work with a chat client that is not logged in.
        ChatClient.getInstance().logout();
        // intent_data carries the goods id the detail screen loads.
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("intent_data", "1"));
        click(detail, R.id.tv_service);
        CustomerActivity screen = start(CustomerActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.et_chat_content)).setText("这副手套有现货吗");
        click(screen, R.id.tv_chat_send);
        assertTrue(texts(screen.findViewById(R.id.rv_chat)).containsAll(java.util.Arrays.asList("这副手套有现货吗", "已发送")));
    }

    @Test
    public void customerServiceNeedsALogin() {
        Intent help = new Intent();
        help.putExtra("title", "帮助与反馈");
        help.putExtra("intent_type", 3);
        HelpActivity helpScreen = start(HelpActivity.class, help);
        click(helpScreen, R.id.tv_hint);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null here, proving the chat screen was never launched.
        assertEquals(null, shadowOf(helpScreen).getNextStartedActivity());
    }
}
