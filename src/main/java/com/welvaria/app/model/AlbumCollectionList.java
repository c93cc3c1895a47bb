package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * An album offered as a target when collecting a note.
 */
@Data
public class AlbumCollectionList implements Serializable {

    private int albumId;
    private String albumName;
    private String albumImg;
    /**
     * 1 = visible to the owner only.
     */
    private int visibleOnly;
}
