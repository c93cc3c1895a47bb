package com.welvaria.app.people;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;
import com.welvaria.app.ui.me.MeFragment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the people tests share: the "me" tab of the home screen, IM login and list rows. */
final class Screens {

    private Screens() {
    }

    /** The home screen (toy home in slot 0) with the "me" tab tapped, once my profile has loaded. */
    static MeFragment openMe() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeType", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestEnv.click(main.findViewById(R.id.tab_me));
        MeFragment me = main.findFragment(MeFragment.class);
        TestEnv.waitFor(() -> me.getView() != null && TestEnv.text(me.getView(), R.id.tv_fans_num).length() > 0);
        return me;
    }

    /** Logs that phone into the IM stand-in, as the login screen does. */
    static void imLogin(String phone) {
        JMessageClient.login(phone, "pw", new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        });
        TestEnv.waitFor(() -> JMessageClient.getMyInfo() != null);
    }

    /** The user names on the IM blacklist of the logged-in account. */
    static List<String> imBlacklist() {
        List<String> names = new ArrayList<>();
        boolean[] done = {false};
        JMessageClient.getBlacklist(new GetBlacklistCallback() {
            @Override
            public void gotResult(int code, String message, List<UserInfo> users) {
                for (UserInfo user : users) names.add(user.getUserName());
                done[0] = true;
            }
        });
        TestEnv.waitFor(() -> done[0]);
        return names;
    }

    /** The latest screen of that class that the activity started. */
    static Intent started(Activity from, Class<?> screen) {
        Intent found = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(screen.getName())) found = next;
        }
        return found;
    }

    /** The view of the list's data row at that position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int at = position + adapter.getHeaderLayoutCount();
        // Until the data arrives, that place may hold the empty view.
        TestEnv.waitFor(() -> adapter.getData().size() > position);
        list.scrollToPosition(at);
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }
}
