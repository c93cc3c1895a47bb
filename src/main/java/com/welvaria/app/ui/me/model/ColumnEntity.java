package com.welvaria.app.ui.me.model;

import java.io.Serializable;

import lombok.Data;

/**
 * One entry of a "me" page menu: its label and icon.
 */
@Data
public class ColumnEntity implements Serializable {

    private String name;
    /**
     * Drawable name of the icon, e.g. "ic_arrow_right".
     */
    private String resource;
}
