package com.welvaria.common.thirdlib.takephoto.model;

import java.io.Serializable;

/**
 * One picked or captured image.
 */
public class TImage implements Serializable {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    /**
     * Local file path of the image.
     */
    public String getPath() {
        return path;
    }
}
