/*
 * Serializable holder for a list of product strings and a list of store records, with accessors,
 * equals, hashCode and toString generated by Lombok @Data.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * **********************************
 * 首页 联想词
 * **********************************
 */
@Data
public class LenovoWord implements Serializable {

    private List<String> product;
    private List<StoreBean> store;

    @Data
    public static class StoreBean implements Serializable {
        private int id;
        private String storeName;
        private String storeAddress;
        private String tel;
        private int status;
        /**
         * Coordinates are BigDecimal here, whereas LocFile keeps them as String.
         */
        private BigDecimal lng;
        private BigDecimal lat;
        private String storeImg;
        private int storeType;
        private BigDecimal lngLat;
    }
}
