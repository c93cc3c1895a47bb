package com.welvaria.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * Request body of a comment on an order; sent as JSON.
 */
@Data
public class CommentBody implements Serializable {

    private String orderId;
    /**
     * 3 rates the service, 2 the delivery.
     */
    private int commentType;
    /**
     * Id of the rated deliverer; unset for the service comment.
     */
    private String objectId;
    private int level;
    private String content;
    private ArrayList<Attachment> srcList;
}
