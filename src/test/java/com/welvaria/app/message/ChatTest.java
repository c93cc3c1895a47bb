/*
 * Tests chatting with a friend and the chat menu. Each test starts a backend, logs into the app
 * and the IM client as the same phone number, and then drives real activities through Msg. The
 * friend test goes from the friend list into a chat, sends text with an emoji and a picture, and
 * checks both the screen and the friend's side of the conversation. The menu test opens a chat
 * from a conversation's target id, app key and title, and toggles block and mute through the
 * toolbar popup. tearDown destroys the opened screens before stopping the backend.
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
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.message.ChatActivity;
import com.welvaria.app.ui.message.ChatFriendActivity;
import com.welvaria.common.keyword.SimpleUserdefEmoticonsKeyBoard;
import com.welvaria.server.Backend;
import com.ypx.imagepicker.ImagePicker;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Chatting with a friend (text, emoji, pictures), and the chat menu's block and mute. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown; the user data the tests
     * compare against comes from it.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend must be running before the app login, and the IM login comes last because it
        // waits until the IM client reports this same user.
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
        Msg.imLogin("13800138000");
    }

    @After
    public void tearDown() throws Exception {
        // Destroying the screens first keeps a chat opened by this test from getting IM events in
        // a later test.
        Msg.closeAll();
        backend.stop();
    }

    /**
     * Counts the adapter's items, not the rows laid out, so messages scrolled off screen still
     * count.
     */
    private static int shown(ChatActivity chat) {
        return ((RecyclerView) chat.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void aFriendIPickIsSentTextEmojiAndAPicture() throws Exception {
        ChatFriendActivity friends = Msg.open(ChatFriendActivity.class, new Intent());
        RecyclerView list = friends.findViewById(R.id.rv_list);
        // The friend list shows the backend's user name, while the chat toolbar below shows the
        // phone number it was opened with.
        assertEquals(backend.user("13900000002").get("userName").getAsString(), text(row(list, 0), R.id.tv_title));
        click(row(list, 0));
        // Fails unless the row click started a ChatActivity, which is then opened with that same
        // intent.
        ChatActivity chat = Msg.next(friends, ChatActivity.class);
        assertEquals("13900000002", text(chat.findViewById(R.id.toolbar), R.id.tv_name));
        // Counts already in the chat, so the checks below count only what this test adds.
        int before = shown(chat);

        SimpleUserdefEmoticonsKeyBoard input = chat.findViewById(R.id.ek_bar);
        input.getEtChat().setText("周六门店见");
        // The text has five characters, so the cursor sits at its end and the emoji is appended
        // after it.
        input.getEtChat().setSelection(5);
        // Reaches the emoji grid by position in the keyboard's view tree, so a change to the
        // keyboard layout's child order breaks this line.
        GridView emoji = (GridView) ((android.view.ViewGroup) input.getChildAt(1)).getChildAt(0);
        // Builds a fresh view for the first emoji and clicks it, which inserts that emoji at the
        // cursor.
        click(emoji.getAdapter().getView(0, null, emoji));
        click(input.getBtnSend());
        File picture = File.createTempFile("toy", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Points the picker's gallery at a three-byte temp file before the button that picks a
        // picture is clicked; the test expects that click to send the file.
        ImagePicker.setGallery(picture.getPath());
        click(input.getBtnVoice());
        // Waits for exactly two new items, the text and the picture, since sending runs off the
        // main thread.
        assertTrue(TestEnv.waitFor(() -> shown(chat) == before + 2));

        RecyclerView messages = chat.findViewById(R.id.rv_list);
        // Items come in send order: the text at the old count, the picture one after it.
        assertEquals("周六门店见\uD83D\uDE00", text(messages.findViewHolderForAdapterPosition(before).itemView, R.id.tv_content));
        View pictureRow = messages.findViewHolderForAdapterPosition(before + 1).itemView;
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.iv_image).getVisibility());
        // Her side of the chat holds both.
        List<Message> hers = JMessageClient.conversationOf("13900000002", "13800138000").getAllMessage();
        assertEquals("周六门店见\uD83D\uDE00", Msg.text(hers.get(hers.size() - 2)));
        assertEquals(ContentType.image, hers.get(hers.size() - 1).getContentType());

        // A message from this chat's friend adds a row, but one from another user leaves the count
        // unchanged, because the chat lists only its own conversation.
        Msg.receive("13900000002", "好的");
        assertEquals(before + 3, shown(chat));
        Msg.receive("13700000002", "在吗");
        assertEquals(before + 3, shown(chat));
    }

    /** The chat menu, opened from the toolbar, and its block and mute entries. */
    private static View menu(ChatActivity chat) {
        // Each call opens a new popup, so labels read from it reflect the current block and mute
        // state.
        click(chat.findViewById(R.id.iv_tab_share));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void blockingInTheChatStopsTheirMessagesUntilUnblocked() {
        Conversation conversation = Conversation.createSingleConversation("13700000002");
        ChatActivity chat = Msg.open(ChatActivity.class, new Intent().putExtra("id", conversation.getTargetId())
                .putExtra("appKey", conversation.getTargetAppKey()).putExtra("title", conversation.getTitle()));
        int before = shown(chat);

        View menu = menu(chat);
        assertEquals("屏蔽消息", text(menu, R.id.tv1));
        assertEquals("开启免打扰", text(menu, R.id.tv2));
        click(menu.findViewById(R.id.tv1));
        Msg.receive("13700000002", "在吗");
        // Counting the conversation against the row count taken before blocking shows the blocked
        // message was never stored, not merely hidden.
        assertEquals(before, conversation.getAllMessage().size());
        assertEquals(before, shown(chat));

        // Turns mute on from a freshly opened menu; reopening it shows both entries flipped.
        click(menu(chat).findViewById(R.id.tv2));
        menu = menu(chat);
        assertEquals("解除屏蔽", text(menu, R.id.tv1));
        assertEquals("关闭免打扰", text(menu, R.id.tv2));
        click(menu.findViewById(R.id.tv1));
        Msg.receive("13700000002", "在吗");
        // After unblocking, a new message reaches the conversation and the open chat again.
        assertEquals("在吗", Msg.text(conversation.getLatestMessage()));
        assertEquals(before + 1, shown(chat));
    }
}
