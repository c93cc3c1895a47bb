/*
 * Serializable bean of the latest app version; Lombok @Data generates its accessors, equals and
 * toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Latest app version.
 */
@Data
public class Version implements Serializable {

    private boolean forceUpdate;
    private String linkUrl;
    /**
     * HTML text.
     */
    private String desc;
}
