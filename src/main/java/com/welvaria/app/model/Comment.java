/*
 * Holds one product comment's author, rating level, text and time; Lombok @Data generates the
 * accessors.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A product comment.
 */
@Data
public class Comment implements Serializable {

    private String iconUrl;
    private String nickName;
    private int level;
    private String content;
    private String createTime;
    /**
     * Attached media, each of type 1 image or 2 video.
     */
    private List<Attachment> srcList;
}
