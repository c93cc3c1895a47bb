package com.welvaria.app.model;

import android.net.Uri;

import java.io.Serializable;

import lombok.Data;

/**
 * An image or video attached to a comment.
 */
@Data
public class Attachment implements Serializable {

    /**
     * 1 image, 2 video. In the comment screen's grids, type 1 with an empty src is the add tile.
     */
    private int type;
    private String src;
    /**
     * Local file of a pick not yet uploaded. Transient: Uri is not Serializable and is never sent.
     */
    private transient Uri uri;
}
