/*
 * Carries one hot topic's data, including click and view counts, creator, timestamps and the notes
 * under it; Lombok generates accessors, equals, hashCode and toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Timestamps stay as strings and several fields are typed Object, so their values pass through
 * unparsed and unchecked.
 */
@Data
public class HotTopic implements Serializable{
 
    /**
     * id
     */
    private int id;
 
    /**
     * 话题名称
     */
    private String topicName;
 
    /**
     * 话题简介
     */
    private Object topicDesc;
 
    /**
     * 点击量
     */
    private int num;
 
    /**
     * 查看量
     */
    private int viewTime;
 
    /**
     * 话题状态
     */
    private Object topicStatus;
 
    /**
     * 创建类型
     */
    private int createType;
 
    /**
     * 创建时间
     */
    private String gmtCreate;
 
    /**
     * 创建者
     */
    private int gmtCreateId;
 
    /**
     * 更新时间
     */
    private String gmtModifed;
 
    /**
     * 更新者
     */
    private Object gmtModifiedId;
 
    /**
     * 话题下笔记
     */
    private Object homeNoteVos;
 


}
