// Stand-in for YImagePicker (not served by any registry; picking needs a device gallery): only the members this app calls.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * The media kinds a picker can offer, known by file extension.
 */
public enum MimeType {
    JPEG(false, "jpg", "jpeg"),
    PNG(false, "png"),
    GIF(false, "gif"),
    BMP(false, "bmp"),
    WEBP(false, "webp"),
    MP4(true, "mp4"),
    THREEGPP(true, "3gp"),
    MKV(true, "mkv"),
    WEBM(true, "webm"),
    AVI(true, "avi");

    private final boolean video;
    private final String[] extensions;

    MimeType(boolean video, String... extensions) {
        this.video = video;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The kind of a file by its extension, or null for any other file. */
    public static MimeType of(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType type : values()) {
            for (String known : type.extensions) {
                if (known.equals(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    public boolean isVideo() {
        return video;
    }
}
