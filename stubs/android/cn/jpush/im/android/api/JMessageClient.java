// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetNoDisurbListCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM of this process, kept in memory as the IM server would keep it: accounts (made on first
 * use, any password), each account's conversations and blacklist. A message sent lands in the
 * sender's and the receiver's conversations. Callbacks and events run on the main thread;
 * events reach the registered receivers' public onEvent(X) / onEventMainThread(X) methods.
 */
public class JMessageClient {

    /**
     * App key of every account (the SDK reads the app's key from its manifest).
     */
    public static final String APP_KEY = "welvaria";
    private static final int NOT_LOGGED_IN = 871300;
    private static final int SENDER_BLACKLISTED = 803008;

    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final Map<String, List<Conversation>> CONVERSATIONS = new HashMap<>();
    private static final Map<String, Set<String>> BLACKLISTS = new HashMap<>();
    private static final Map<String, Set<String>> NO_DISTURB = new HashMap<>();
    private static final List<Object> RECEIVERS = new CopyOnWriteArrayList<>();
    private static UserInfo myInfo;

    /**
     * Nothing to set up: there is no server to reach. The service's state lives in this process's
     * memory, so a process that starts begins with no users, conversations, blacklists or receivers.
     */
    public static void init(Context context) {
        USERS.clear();
        CONVERSATIONS.clear();
        BLACKLISTS.clear();
        NO_DISTURB.clear();
        RECEIVERS.clear();
        myInfo = null;
    }

    public static void login(String userName, String password, BasicCallback callback) {
        myInfo = user(userName);
        answer(callback, 0);
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /**
     * The SDK holds back notifications of the open chat; the stand-in shows no notifications, so
     * there is nothing to hold back.
     */
    public static void enterSingleConversation(String userName, String appKey) {
    }

    public static void exitConversation() {
    }

    /**
     * The logged-in user's conversation with userName, or null (all accounts share one app key).
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return myInfo == null ? null : find(myInfo.getUserName(), userName);
    }

    /**
     * The logged-in user's conversations, the latest message first.
     */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (myInfo != null) {
            list.addAll(conversations(myInfo.getUserName()));
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    /**
     * Delivers a message made by Conversation.createSendMessage: its copy goes into the
     * receiver's conversation with the sender and, when the receiver is logged in here, to the
     * receivers as a MessageEvent. A receiver who has blacklisted the sender gets nothing.
     */
    public static void sendMessage(Message message) {
        String from = message.getFromID();
        String to = message.getTargetID();
        main(() -> {
            if (blacklist(to).contains(from)) {
                message.sendComplete(SENDER_BLACKLISTED, "Sender is in the receiver's blacklist");
                return;
            }
            Message received = conversationOf(to, from).receive(message);
            message.sendComplete(0, "Success");
            if (myInfo != null && myInfo.getUserName().equals(to)) {
                post(new MessageEvent(received));
            }
        });
    }

    /**
     * The stand-in keeps no offline messages and sends no receipts, so the options change nothing.
     */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        sendMessage(message);
    }

    public static void getBlacklist(GetBlacklistCallback callback) {
        List<UserInfo> users = myInfo == null ? new ArrayList<>() : users(blacklist(myInfo.getUserName()));
        int code = status();
        main(() -> callback.gotResult(code, message(code), users));
    }

    /**
     * The users the logged-in user has muted with UserInfo.setNoDisturb; the app mutes no groups.
     */
    public static void getNoDisturblist(GetNoDisurbListCallback callback) {
        List<UserInfo> users = myInfo == null ? new ArrayList<>() : users(noDisturb(myInfo.getUserName()));
        int code = status();
        main(() -> callback.gotResult(code, message(code), users, new ArrayList<>()));
    }

    /**
     * Stand-in internal: UserInfo.setNoDisturb, 1 mutes userName for the logged-in user, 0 unmutes.
     */
    public static void setNoDisturb(String userName, int noDisturb, BasicCallback callback) {
        if (myInfo != null) {
            if (noDisturb == 1) {
                noDisturb(myInfo.getUserName()).add(userName);
            } else {
                noDisturb(myInfo.getUserName()).remove(userName);
            }
        }
        answer(callback, status());
    }

    public static void addUsersToBlacklist(List<String> userNames, String appKey, BasicCallback callback) {
        if (myInfo != null) {
            blacklist(myInfo.getUserName()).addAll(userNames);
        }
        answer(callback, status());
    }

    public static void delUsersFromBlacklist(List<String> userNames, BasicCallback callback) {
        if (myInfo != null) {
            blacklist(myInfo.getUserName()).removeAll(userNames);
        }
        answer(callback, status());
    }

    public static void delUsersFromBlacklist(List<String> userNames, String appKey, BasicCallback callback) {
        delUsersFromBlacklist(userNames, callback);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (myInfo != null) {
            myInfo.setAvatarFile(avatar);
        }
        answer(callback, status());
    }

    /**
     * Stand-in only, for tests: userName sends text to the logged-in user, as from another device.
     */
    public static void receiveText(String userName, String text) {
        sendMessage(conversationOf(userName, myInfo.getUserName()).createSendMessage(new TextContent(text)));
    }

    /**
     * Stand-in only, for tests: the account logs in on another device, which logs it out here
     * with a LoginStateChangeEvent user_logout.
     */
    public static void loginElsewhere() {
        post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, myInfo));
        myInfo = null;
    }

    /**
     * Stand-in internal: owner's conversation with target, made if it does not exist yet.
     */
    public static Conversation conversationOf(String owner, String target) {
        Conversation conversation = find(owner, target);
        if (conversation == null) {
            conversation = new Conversation(user(owner), user(target));
            conversations(owner).add(conversation);
        }
        return conversation;
    }

    private static Conversation find(String owner, String target) {
        for (Conversation conversation : conversations(owner)) {
            if (conversation.getTargetId().equals(target)) {
                return conversation;
            }
        }
        return null;
    }

    private static UserInfo user(String userName) {
        return USERS.computeIfAbsent(userName, UserInfo::new);
    }

    private static List<UserInfo> users(Set<String> userNames) {
        List<UserInfo> users = new ArrayList<>();
        for (String userName : userNames) {
            users.add(user(userName));
        }
        return users;
    }

    private static List<Conversation> conversations(String owner) {
        return CONVERSATIONS.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static Set<String> blacklist(String owner) {
        return BLACKLISTS.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    private static Set<String> noDisturb(String owner) {
        return NO_DISTURB.computeIfAbsent(owner, k -> new LinkedHashSet<>());
    }

    private static int status() {
        return myInfo == null ? NOT_LOGGED_IN : 0;
    }

    private static String message(int code) {
        return code == 0 ? "Success" : "Have not logged in";
    }

    private static void answer(BasicCallback callback, int code) {
        main(() -> callback.gotResult(code, message(code)));
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void post(Object event) {
        main(() -> {
            for (Object receiver : RECEIVERS) {
                for (Method method : receiver.getClass().getMethods()) {
                    String name = method.getName();
                    Class<?>[] types = method.getParameterTypes();
                    if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                            && types.length == 1 && types[0].isInstance(event)) {
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        });
    }
}
