package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Stores, nearest first.
 */
@Data
public class StoreListData implements Serializable {

    private List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        private int id;
        private String storeName;
        private String storeAddress;
        private String storeImg;
        private String tel;
        /**
         * 1 = delivers (配送); otherwise pick-up only (自提).
         */
        private int storeType;
        /**
         * Distance from the user, in metres.
         */
        private BigDecimal lngLat;
        private BackendUserVo backendUserVo;

        /**
         * The store manager.
         */
        @Data
        public static class BackendUserVo implements Serializable {

            private String cnName;
        }
    }
}
