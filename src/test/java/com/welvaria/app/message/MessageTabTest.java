/*
 * Tests the message tab of the main screen and the system notices screen. The tab lists a notice
 * header at adapter position 0 with the latest notice, then one row per chat. Msg.row skips the
 * header, so row 0 is the first chat. Each test starts a backend, logs in, and logs in to IM as
 * the same number. Messages are received through the IM client before or while the screens are
 * open, and the tests check the rows, the unread counts and the intents started by clicks. The
 * notices test checks that only the logged-in user's notices are listed, newest first, and that
 * one opens as a web page.
 */
package com.welvaria.app.message;

import static com.welvaria.app.TestEnv.click;
import static com.welvaria.app.TestEnv.text;
import static com.welvaria.app.message.Msg.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.browser.WebActivity;
import com.welvaria.app.ui.home.HomeFragment;
import com.welvaria.app.ui.home.MessageActivity;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.message.MessageFragment;
import com.welvaria.server.Backend;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab (latest notice, chats) and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Both logins use the same number, so the chats on the tab belong to that user.
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
        Msg.imLogin("13800138000");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The message tab's list, once its notice header has loaded. */
    private static RecyclerView messageTab(MainActivity main) {
        // tab_cart is the button that shows the MessageFragment; its list is read from the
        // fragment's view after the switch.
        click(main.findViewById(R.id.tab_cart));
        RecyclerView list = main.findFragment(MessageFragment.class).getView().findViewById(R.id.rv_list);
        // The notice header loads from the backend separately from the chats, so this waits until
        // position 0 exists and shows the latest notice's text.
        assertTrue(TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && "订单已发货".equals(text(header(list), R.id.tv_last_msg))));
        return list;
    }

    private static View header(RecyclerView list) {
        // Adapter position 0 is the notice header, not a chat; chats are reached through Msg.row,
        // which adds the header count.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void messageTabShowsTheLatestNoticeAboveMyChats() {
        // Received before the main screen opens, so the conversation with its one unread message
        // already exists when the tab first builds its list.
        Msg.receive("13700000003", "绘本还在吗？");
        MainActivity main = Msg.main();
        RecyclerView list = messageTab(main);
        assertEquals("通知消息", text(header(list), R.id.tv_user_name));
        assertEquals("2024-05-23 15:30:00", text(header(list), R.id.tv_date));
        View chat = row(list, 0);
        assertEquals("13700000003", text(chat, R.id.tv_user_name));
        assertEquals("绘本还在吗？", text(chat, R.id.tv_last_msg));
        assertEquals("1", text(chat, R.id.tv_unread));

        // Opening the chat starts ChatActivity with the sender as its id and clears the
        // conversation's unread count to 0.
        click(chat.findViewById(R.id.content));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13700000003", open.getStringExtra("id"));
        assertEquals(0, JMessageClient.getSingleConversation("13700000003", null).getUnReadMsgCnt());

        // The header opens the notices screen, and the backend's served log shows that the notice
        // list was requested.
        click(header(list).findViewById(R.id.content));
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.served.contains("POST user/message/messageList"));
    }

    @Test
    public void aChatReceivedWhileAwayShowsWhenTheTabIsShownAgain() {
        // An earlier chat gives the list a row to be replaced; the later chat then arrives while
        // the home tab is shown.
        Msg.receive("13700000001", "早");
        MainActivity main = Msg.main();
        RecyclerView list = messageTab(main);
        click(main.findViewById(R.id.tab_home));
        Msg.receive("13700000002", "明天门店见");
        click(main.findViewById(R.id.tab_cart));
        // Showing the tab again refreshes the list, and the newest conversation moves to the first
        // row.
        assertTrue(TestEnv.waitFor(() -> "明天门店见".equals(text(row(list, 0), R.id.tv_last_msg))));
        assertEquals("13700000002", text(row(list, 0), R.id.tv_user_name));
    }

    @Test
    public void noticesListMineNewestFirstAndOpenTheirPages() {
        MainActivity main = Msg.main();
        // The message icon on the home fragment opens the notices screen, which Msg.next checks
        // and opens with that intent.
        click(main.findFragment(HomeFragment.class).getView().findViewById(R.id.iv_message));
        MessageActivity notices = Msg.next(main, MessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycle_view);
        // Waits for exactly three items, so an extra notice from another user would fail here.
        assertTrue(TestEnv.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3));
        // The deposit notice of another user is not listed.
        assertEquals("订单已发货", text(row(list, 0), R.id.title_tv));
        assertEquals("本周新到玩具", text(row(list, 1), R.id.title_tv));
        assertEquals("六一玩具节", text(row(list, 2), R.id.title_tv));

        // A notice with a page starts WebActivity, passing the notice's url and title as extras.
        click(row(list, 2));
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.welvaria.example/cms/kids-day", page.getStringExtra("url"));
        assertEquals("六一玩具节", page.getStringExtra("title"));
    }
}
