/*
 * Plain data holder; Lombok's @Data generates the accessors, equals, hashCode and toString from
 * these fields.
 */
package com.welvaria.app.model;

import lombok.Data;

@Data
public class CommitList {

    private int commentId;

    private int type;

    private int userId;

    private int noteStatus;

    private String userName;

    private String iconUrl;

    private String newContent;

    private String oldContent;

    private int noteId;

    private String noteUrl;

    private String createTime;

    /**
     * For a primitive boolean named isLike, Lombok names the getter isLike() and the setter
     * setLike().
     */
    private boolean isLike;

    private int praiseNum;

    private int noteType;
}
