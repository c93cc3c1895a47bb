// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.options;

/**
 * The stand-in keeps no offline messages and sends no receipts, so the setters have nothing to
 * change.
 */
public class MessageSendingOptions {

    public void setRetainOffline(boolean retainOffline) {
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
    }
}
