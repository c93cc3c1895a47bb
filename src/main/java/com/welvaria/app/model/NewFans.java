/*
 * Plain data holder for one new-follower record.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 描述: 新粉丝实体类
 */

@Data
public class NewFans implements Serializable {

    private int id;
    private String iconUrl;
    private String nickName;
    private int userId;
    private int userFollowId;
    private int status;
    private String gmtCreate;
    /**
     * Lombok derives isFollow() and setFollow() from this boolean name.
     */
    private boolean isFollow;
    private String userIconUrl;
}
