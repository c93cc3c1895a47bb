// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.enums;

/**
 * Kind of a message's content: the app sends text and images.
 */
public enum ContentType {
    text, image
}
