/*
 * Event bundling a file, a string in the josn field, and a URL string.
 */
package com.welvaria.common.event;

import java.io.File;

public class PostEvent {
    public File body;
    public String josn;
    public String url;

    public PostEvent(File body, String josn, String url) {
        this.body = body;
        this.josn = josn;
        this.url = url;
    }
}
