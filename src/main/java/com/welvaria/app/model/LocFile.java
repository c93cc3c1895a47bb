/*
 * Serializable latitude, longitude, city and time record with a four-argument constructor.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * **********************************
 * 全局定位城市
 * **********************************
 */
@Data
@AllArgsConstructor
public class LocFile implements Serializable {
    /**
     * Constructor arguments follow field order: lat, lng, city, time.
     */
    private String lat;
    private String lng;
    private String city;
    private long time;
}
