/*
 * Serializable flat record of note, comment and user ids, text content and a creation time string,
 * with Lombok-generated accessors.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * **********************************
 * 个人中心 通知
 * **********************************
 */
@Data
public class LikeCollect implements Serializable {

    /**
     * Primitive ints default to 0, so an unset id reads as 0.
     */
    private int id;
    private int noteId;
    private String noteUrl;
    private int status;
    private int type;
    private int noteType; //内容类型
    private int commentId;
    private String content;
    private int userId;
    private int objectId;
    private String userIconUrl;
    private String nickName;
    private String creatTime;
}
