package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * One section of the toy details list.
 */
@Data
public class DetailsBean implements Serializable {

    /**
     * 1 base info, 2 detail rows, 3 part image.
     */
    private int type;
}
