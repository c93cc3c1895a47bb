package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Target of an advert note, read from the JSON held in the note's linkUrl when its linkType is 1.
 */
@Data
public class AdLink implements Serializable {

    /**
     * 1 note, 2 toy, 3 store.
     */
    private int type;
    private int noteId;
    /**
     * For a linked note: 1 photo note, 2 video note.
     */
    private int isVideo;
    private int storeId;
    private int skuId;
    /**
     * 1 = second-hand (for sale) toy.
     */
    private int isSale;
}
