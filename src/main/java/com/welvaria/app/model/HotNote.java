/*
 * Serializable topic record with description, counts, creation and modification metadata, a follow
 * flag and its MomentItem notes; Lombok supplies accessors and equality.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HotNote implements Serializable {
    private int id;
    private String topicName;
    private String topicDesc;
    private int num;
    private int viewTime;
    /**
     * Typed as Object, so any status value fits and readers must cast it.
     */
    private Object topicStatus;
    private String iconUrl;
    private int createType;
    private String gmtCreate;
    private int gmtCreateId;
    private String gmtModifed;
    private int gmtModifiedId;
    private boolean isFollowed;
    private List<MomentItem> homeNoteVos;
}
