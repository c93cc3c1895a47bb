// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * One message as one side holds it: the sender's copy (send) and the receiver's copy (receive)
 * are two objects with the same content and time.
 */
public class Message {

    private final UserInfo fromUser;
    private final String targetId;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime;
    /**
     * Read flag of a received message; the unread counts are the received messages without it.
     */
    boolean haveRead;
    private BasicCallback onSendComplete;

    Message(UserInfo fromUser, String targetId, MessageContent content, MessageDirect direct, long createTime) {
        this.fromUser = fromUser;
        this.targetId = targetId;
        this.content = content;
        this.direct = direct;
        this.createTime = createTime;
    }

    public String getFromID() {
        return fromUser.getUserName();
    }

    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    /**
     * Accounts here have no nicknames, so this is the user name.
     */
    public String getFromName() {
        return fromUser.getUserName();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /**
     * User name of the receiver.
     */
    public String getTargetID() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setHaveRead(BasicCallback callback) {
        haveRead = true;
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, "Success"));
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /**
     * Stand-in internal: JMessageClient.sendMessage reports the outcome of sending here.
     */
    public void sendComplete(int responseCode, String responseMessage) {
        if (onSendComplete != null) {
            onSendComplete.gotResult(responseCode, responseMessage);
        }
    }
}
