package com.welvaria.app.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvaria.app.TestEnv;
import com.welvaria.app.ui.MainActivity;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What the message tests share: screens opened by their intents, IM login, list rows and texts. */
final class Msg {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Msg() {
    }

    /** The home screen as the login leaves it, with the toy home (homeType 1) in slot 0. */
    static MainActivity main() {
        return open(MainActivity.class, new Intent().putExtra("homeType", 1));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the screens opened here, so none stays registered for IM events after its test. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) controller.destroy();
        OPENED.clear();
    }

    /** The activity the screen started last, opened with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return open(screen, intent);
    }

    /** Logs that phone into the IM stand-in, as the login screen does. */
    static void imLogin(String phone) {
        JMessageClient.login(phone, "pw", new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        });
        TestEnv.waitFor(() -> JMessageClient.getMyInfo() != null && JMessageClient.getMyInfo().getUserName().equals(phone));
    }

    /** That user sends me text from another device; returns once it has arrived. */
    static void receive(String from, String text) {
        JMessageClient.receiveText(from, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Message message) {
        return ((TextContent) message.getContent()).getText();
    }

    /** The view of the list's data row at that position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        int at = position + adapter.getHeaderLayoutCount();
        TestEnv.waitFor(() -> adapter.getData().size() > position);
        list.scrollToPosition(at);
        TestEnv.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        return list.findViewHolderForAdapterPosition(at).itemView;
    }
}
