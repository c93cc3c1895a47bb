package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Pick-up stations to choose from.
 */
@Data
public class StoreList implements Serializable {

    private List<StationListBean> stationList;

    @Data
    public static class StationListBean implements Serializable {

        private int id;
        private String storeName;
        private String storeAddress;
        private String tel;
        /**
         * Whether this station is the chosen one; set locally.
         */
        private boolean check;
    }
}
