// Stand-in for the WeChat open SDK (needs the WeChat app and its server): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

/**
 * A shared message: a web page or an image, with a title, a description and a small thumbnail.
 */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
