/*
 * Serializable topic entry with name, count, icon URL and follow flag.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class FollowTopicList implements Serializable {
    private int id;
    private String topicName;
    private int num;
    private String iconUrl;
    /**
     * Lombok names this boolean's accessors isFollowed() and setFollowed().
     */
    private boolean isFollowed;
}
