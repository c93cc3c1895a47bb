/*
 * Plain data holder for one note topic and the moment items listed with it.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 描述: 笔记话题实体类
 */

@Data
public class NoteTopicHome implements Serializable {

    private int id;
    private String topicName;
    private String topicDesc;
    /**
     * Lombok generates isFollow() and setFollow() for this field.
     */
    private boolean isFollow;
    private int num;
    private int viewTime;
    private int topicStatus;
    private String gmtCreate;
    private List<MomentItem> homeNoteVos;
}
