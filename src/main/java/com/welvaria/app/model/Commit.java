package com.welvaria.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * 消息
 */

@Data
public class Commit implements Serializable{


    /**
     * id : 35
     * userId : 4
     * noteId : 32
     * noteTopic : 话题1
     * parentCommentId : 31
     * parentCommentUserId : 4
     * replyCommentId : 34
     * replyCommentUserId : 7
     * commentLevel : 2
     * content : 12345
     * status : 1
     * praiseNum : 0
     * topStatus : 0
     * gmtCreate : 2018-04-25 07:13:47
     * gmtModified : null
     * replyCommentNum : 0
     * like : false
     * author : false
     * userNoteCommentVo : null
     */

    private int id;
    private int userId;
    /**
     * Gson fills this from the JSON key nickName, while the Lombok accessors keep the name
     * getUserName/setUserName.
     */
    @SerializedName("nickName")
    private String userName;
    private String userIconUrl;
    private int noteId;
    private String noteTopic;
    private int parentCommentId;
    private int parentCommentUserId;
    private int replyCommentId;
    private int replyCommentUserId;
    private String replyCommentUserName;
    private int commentLevel;
    private String content;
    private int status;
    private int praiseNum;
    private int topStatus;
    private String gmtCreate;
    private Object gmtModified;
    private int replyCommentNum;
    private boolean isLike;
    private boolean isAuthor;
    /**
     * Nested comment of the same type. Lombok's equals, hashCode and toString recurse into it, so
     * a cycle would never end.
     */
    private Commit userNoteCommentVo;

}
