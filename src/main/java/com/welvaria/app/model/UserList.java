/*
 * Holds one user's profile fields and follow, note, like and collect counts for follow and
 * follower lists. Lombok's @Data generates accessors, equals, hashCode and toString, and the class
 * is Serializable.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 关注 粉丝
 **/
@Data
public class UserList implements Serializable {
    private int userId;
    /**
     * Because this boolean field starts with "is", Lombok names its accessors isFollowed() and
     * setFollowed().
     */
    private boolean isFollowed;
    private String userName;
    private String loginMobile;
    private String iconUrl;
    private int followNum;
    private int followMeNum;
    private int noteNum;
    private int likeNum;
    private int collectNum;
    private int collectToyNum;
    private int collectNoteNum;
    private int myNoteNum;
    private int myVideoNum;
    private String contactName;
    private String personalizedSignature;
    private String nickName;
    private List<MomentItem> homeNoteVoList;
}
