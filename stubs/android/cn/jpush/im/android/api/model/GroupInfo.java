// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.model;

/**
 * A group. The app has no group chats, so only empty group lists are handed out.
 */
public class GroupInfo {
}
