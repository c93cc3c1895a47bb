// Stand-in for the JMessage IM SDK (needs JIGUANG's server and native JCore): only the members this app calls.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

/**
 * An image message. Both sides live in this process, so the receiver's thumbnail is the sender's
 * file itself.
 */
public class ImageContent extends MessageContent {

    private final File file;

    public ImageContent(File file) {
        this.file = file;
    }

    public String getLocalThumbnailPath() {
        return file.getAbsolutePath();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
