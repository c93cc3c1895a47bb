package com.welvaria.common.widget.album;

import java.io.File;

import lombok.Data;

/**
 * A media file found by FileManagerUtils.
 */
@Data
public class FileData {
    private String name;
    private String path;
    /**
     * MIME type, e.g. "image/jpeg".
     */
    private String type;
    private long size;

    /**
     * Full path of the folder holding the file.
     */
    public String getParentPath() {
        return new File(path).getParent();
    }

    /**
     * Name of the folder holding the file, e.g. "Camera".
     */
    public String getParentName() {
        return new File(path).getParentFile().getName();
    }
}
