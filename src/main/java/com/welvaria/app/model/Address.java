/*
 * Holds one delivery address with the id and name of each region level; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 收货地址
 */
@Data
public class Address implements Serializable {

    private String addressId;
    private String userRealName;
    private String mobile;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    private String detail;
    /**
     * "1" marks the default address.
     */
    private String isDefault;
}
