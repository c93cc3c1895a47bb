// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * A single chat as its owner sees it: the messages with one other user, oldest first.
 */
public class Conversation {

    private final UserInfo owner;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();

    /**
     * Stand-in internal: JMessageClient makes one conversation per owner and target.
     */
    public Conversation(UserInfo owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * The logged-in user's conversation with userName, made if it does not exist yet; null when
     * nobody is logged in.
     */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : JMessageClient.conversationOf(me.getUserName(), userName);
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public String getTargetAppKey() {
        return target.getAppKey();
    }

    /**
     * Accounts here have no nicknames, so the title is the target's user name.
     */
    public String getTitle() {
        return target.getUserName();
    }

    /**
     * The target's UserInfo.
     */
    public Object getTargetInfo() {
        return target;
    }

    /**
     * A new list each call: adding to it does not change the conversation.
     */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        int count = 0;
        for (Message message : messages) {
            if (message.getDirect() == MessageDirect.receive && !message.haveRead) {
                count++;
            }
        }
        return count;
    }

    /**
     * Keeps the newest count unread messages unread and marks the older ones read.
     */
    public boolean setUnReadMessageCnt(int count) {
        int keep = count;
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.getDirect() == MessageDirect.receive && !message.haveRead) {
                if (keep > 0) {
                    keep--;
                } else {
                    message.haveRead = true;
                }
            }
        }
        return true;
    }

    /**
     * A message from the owner to the target, stored here at once; JMessageClient.sendMessage
     * sends it.
     */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(owner, target.getUserName(), content, MessageDirect.send,
                System.currentTimeMillis());
        messages.add(message);
        return message;
    }

    public Message createSendImageMessage(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return createSendMessage(new ImageContent(file));
    }

    /**
     * Stand-in internal: stores the receiver's copy of a message sent to the owner.
     */
    public Message receive(Message sent) {
        Message message = new Message(sent.getFromUser(), owner.getUserName(), sent.getContent(),
                MessageDirect.receive, sent.getCreateTime());
        messages.add(message);
        return message;
    }
}
