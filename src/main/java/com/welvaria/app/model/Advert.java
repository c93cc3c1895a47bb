package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Home banner advert.
 */
@Data
public class Advert implements Serializable {

    /**
     * "0" opens linkUrl as a web page, "1" as an app link.
     */
    private String type;
    private String imgUrl;
    private String linkUrl;
}
