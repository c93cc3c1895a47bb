/*
 * Exercises friend discovery and the blacklist against a fresh local backend, with the test logged
 * in as user 1000. The first test feeds the contacts provider a fixed cursor, follows a
 * recommended user, then opens the contacts screen and searches by name. The second test blocks a
 * user through the IM client, unblocks them from the blacklist screen, and checks both the backend
 * record and the IM blacklist.
 */
package com.welvaria.app.people;

import static com.welvaria.app.TestEnv.click;
import static com.welvaria.app.TestEnv.text;
import static com.welvaria.app.people.Screens.row;
import static com.welvaria.app.people.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.UserList;
import com.welvaria.app.ui.me.BlackListActivity;
import com.welvaria.app.ui.me.FindFriendActivity;
import com.welvaria.app.ui.me.FindFriendByContactActivity;
import com.welvaria.server.Backend;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Finding friends (contacts, recommendations, search) and the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, "13800138000");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void contactsAndRecommendationsFindFriendsToFollow() {
        Application app = RuntimeEnvironment.getApplication();
        // The contacts query on the phone-number URI returns these two rows. The friend count of
        // one shows that only the first number matches an app user.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER));
        contacts.setResults(new Object[][]{{"乐乐爸爸", "13900000001"}, {"快递", "95500"}});
        shadowOf(app.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);

        FindFriendActivity find = Robolectric.buildActivity(FindFriendActivity.class).setup().get();
        assertTrue(TestEnv.waitFor(() -> "1位好友".equals(text(find.getWindow().getDecorView(), R.id.tv_friend_num))));
        RecyclerView recommended = find.findViewById(R.id.rv_list);
        // Waits for more than one recommended user but does not assert it. If user 1201 never
        // appears, the loop below fails with an index error.
        TestEnv.waitFor(() -> recommended.getAdapter().getItemCount() > 1);
        List<?> users = ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData();
        // The row of user 1201 is found by id, not by a fixed position. Its index is copied into a
        // final variable so the lambdas can capture it.
        int lele = 0;
        while (((UserList) users.get(lele)).getUserId() != 1201) lele++;
        int position = lele;
        click(row(recommended, position).findViewById(R.id.tv_follow));
        assertTrue(TestEnv.waitFor(() -> "已关注".equals(text(row(recommended, position), R.id.tv_follow))));
        // Follows are stored under the logged-in user's id, 1000, in the follows map.
        assertTrue(backend.state.getAsJsonObject("follows").getAsJsonArray("1000").contains(new JsonPrimitive(1201)));

        // The top layout opens the contacts screen, which is then built from the intent it
        // started.
        click(find.findViewById(R.id.layout_top));
        Intent toContacts = started(find, FindFriendByContactActivity.class);
        FindFriendByContactActivity byContact = Robolectric.buildActivity(FindFriendByContactActivity.class, toContacts).setup().get();
        RecyclerView friends = byContact.findViewById(R.id.rv_list);
        // Row 0 lists the contact matched by number, labelled with the name taken from the cursor.
        assertEquals("联系人：乐乐爸爸", text(row(friends, 0), R.id.tv_content));
        EditText search = byContact.findViewById(R.id.toolbar_search);
        search.setText("小米");
        // The search runs on the IME search action, not on text change. The request path carries
        // the typed name percent-encoded.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestEnv.waitFor(() -> "小米妈妈".equals(text(row(friends, 0), R.id.tv_title))));
        assertTrue(backend.served.contains("GET user/searchFriends/%E5%B0%8F%E7%B1%B3"));
    }

    @Test
    public void unblockingFromTheBlacklistLiftsBothBlocks() {
        // The IM login must come before the blacklist call. The callback's result is ignored: the
        // screen's rows show whether the block took.
        Screens.imLogin("13800138000");
        JMessageClient.addUsersToBlacklist(Collections.singletonList("13900000003"), null, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        });
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals("糖糖", text(row(list, 0), R.id.tv_user_name));
        assertEquals("解除", text(row(list, 0), R.id.tv_follow));

        // The same button unblocks. Afterwards it offers blocking again, the backend record's
        // status becomes 2, and the number leaves the IM blacklist.
        click(row(list, 0).findViewById(R.id.tv_follow));
        assertTrue(TestEnv.waitFor(() -> "拉黑".equals(text(row(list, 0), R.id.tv_follow))));
        JsonArray blacklist = backend.state.getAsJsonArray("blacklist");
        assertEquals(2, blacklist.get(0).getAsJsonObject().get("status").getAsInt());
        assertFalse(Screens.imBlacklist().contains("13900000003"));
    }
}
