// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.enums;

/**
 * Whether a message was sent by the logged-in user or received by them.
 */
public enum MessageDirect {
    send, receive
}
