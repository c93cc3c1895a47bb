package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A user's collection album with the notes collected into it. Passed whole between screens as a
 * Serializable extra.
 */
@Data
public class AblumList implements Serializable {

    private int albumId;
    private String albumName;
    private String albumDesc;
    /**
     * 1 = visible to the owner only.
     */
    private int visibleOnly;
    private List<MomentItem> collectNoteList;
}
