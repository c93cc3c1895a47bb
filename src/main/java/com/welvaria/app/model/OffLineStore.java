package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Offline stores near the user, for the home page.
 */
@Data
public class OffLineStore implements Serializable {

    private List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        private int id;
        private String storeName;
        private String storeImg;
        /**
         * Distance from the user, in metres.
         */
        private BigDecimal lngLat;
    }
}
