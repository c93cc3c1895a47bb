package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * One module of a product's description.
 */
@Data
public class Detail implements Serializable, MultiItemEntity {

    /**
     * 1 image, 2 video, 3 table.
     */
    private int moduleType;
    private String moduleName;
    /**
     * JSON text: for an image or video module an object read as a Detail (only its imgUrl is
     * used), for a table an array of {name, value} rows.
     */
    private String data;
    private String imgUrl;

    @Override
    public int getItemType() {
        return moduleType;
    }
}
