package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * First page of a product's comments with their count and good rate.
 */
@Data
public class CommentOne implements Serializable {

    private int total;
    /**
     * Share of good reviews, 0 to 1.
     */
    private float goodRate;
    private List<Comment> list;
}
