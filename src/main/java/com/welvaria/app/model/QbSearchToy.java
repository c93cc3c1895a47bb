/*
 * Holds one store search result and the SKUs it offers as a serializable bean; Lombok generates
 * the accessors, equals, hashCode and toString that callers use.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * equals and hashCode cover every field, the nested SKU list included, so equal ids alone don't
 * make two stores equal.
 */
@Data
public class QbSearchToy implements Serializable {

    private int id;
    private String storeName;
    private String storeAddress;
    private String tel;
    private String storeDesc;
    private int status;
    /**
     * BigDecimal equals also compares scale, so 1.50 and 1.5 make otherwise identical beans
     * unequal.
     */
    private BigDecimal lng;
    private BigDecimal lat;
    private String storeImg;
    /**
     * Serialization succeeds only if the value stored in an Object field such as this one is
     * itself Serializable.
     */
    private Object exhibitsCount;
    private int storeType;
    private BigDecimal lngLat;
    private Object pageInfo;
    private Object backendUserVo;
    private Object cartItemSkuVoList;
    private List<SkuBkVosBean> skuBkVos;

    /**
     * Being static and Serializable, each list entry serializes with the store without needing an
     * enclosing instance.
     */
    @Data
    public static class SkuBkVosBean implements Serializable {

        private int storeId;
        private int skuId;
        private Object spuId;
        private Object priceId;
        private Object stockId;
        private String productName;
        private String productDesc;
        private Object productType;
        private int status;
        private int categoryId;
        private int brandId;
        private int applyAgeId;
        private Object applyAgeContent;
        private int sizeId;
        private String sizeName;
        /**
         * Amounts stay exact decimals rather than binary doubles, so sums don't pick up rounding
         * drift.
         */
        private BigDecimal marketPrice;
        private BigDecimal salePrice;
        private BigDecimal originPrice;
        private BigDecimal promotionPrice;
        private BigDecimal shopPurchasePrice;
        private BigDecimal rentPrice;
        private int stockNum;
        private int rentNum;
        private int totalRentNum;
        private BigDecimal deposit;
        private int stockStatus;
        private String createTime;
        private Object productNo;
        private Object viewTime;
        private String partInfo;
        private Object partPrice;
        private String partImg;
        private Object stockTotalNum;
        private Object categoryTagVos;
        private Object exerciseTagVos;
        private Object pointProductDto;
        private Object batteryDto;
        private String skuMainImgUrl;

        @Data
        public static class SkuImgVosBean implements Serializable {
            private String imgUrl;
            private String linkUrl;
            private String imgType;
        }

    }
}
