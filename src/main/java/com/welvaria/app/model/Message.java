package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * A system message.
 */
@Data
public class Message implements Serializable, MultiItemEntity {

    /**
     * 1 order, 2 web page (cms), 3 product list; also the row layout.
     */
    private int msgType;
    private String title;
    /**
     * JSON text: a MessageBody for types 1 and 2, an array of them for type 3.
     */
    private String content;
    private String createTime;

    @Override
    public int getItemType() {
        return msgType;
    }
}
