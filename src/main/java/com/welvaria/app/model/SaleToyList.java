/*
 * Holds one product SKU record together with its price, stock and image records as plain
 * serializable objects, with no logic of its own; Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString that callers use to fill and read them.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The generated equals and hashCode compare every field, including the nested objects and the
 * image list.
 */
@Data
public class SaleToyList implements Serializable {

    private int skuId;
    private int spuId;
    private String productName;
    private String productDesc;
    private String otherName;
    private int sellNum;
    private int categoryId;
    private int brandId;
    private int applyAgeId;
    private int sizeId;
    private int status;
    private int productType;
    /**
     * Typed as Object, so any value or null fits here and readers must check and cast it
     * themselves.
     */
    private Object saleType;
    private Object mainSkuId;
    private String partInfo;
    private int merchantId;
    /**
     * Times are kept as text and never parsed here, so their format depends entirely on whoever
     * fills them.
     */
    private String updateTime;
    private int updateId;
    private String createTime;
    private int createId;
    private int viewTime;
    private ProductPriceEntityBean productPriceEntity;
    private ProductStockEntityBean productStockEntity;
    /**
     * Java serialization of the outer object also writes this list, so the List implementation
     * stored here must itself be serializable.
     */
    private List<ProductSkuImgEntitiesBean> productSkuImgEntities;

    /**
     * Static, so instances can be built without a SaleToyList.
     */
    @Data
    public static class ProductPriceEntityBean implements Serializable {

        private int priceId;
        private int skuId;
        /**
         * BigDecimal keeps exact decimal amounts; unlike the int fields, these start as null
         * rather than 0.
         */
        private BigDecimal marketPrice;
        private BigDecimal salePrice;
        private BigDecimal originPrice;
        private BigDecimal promotionPrice;
        private BigDecimal rentPrice;
        private BigDecimal shopPurchasePrice;
        private BigDecimal deposit;
        private String updateTime;
        private String createTime;
    }

    @Data
    public static class ProductStockEntityBean implements Serializable {

        private int stockId;
        private int skuId;
        private int stockNum;
        private int stockTotalNum;
        private int rentNum;
        private int totalRentNum;
        private int stockStatus;
        private String updateTime;
        private String createTime;
    }

    @Data
    public static class ProductSkuImgEntitiesBean implements Serializable {

        private int imgId;
        private int skuId;
        private int sort;
        private String imgUrl;
        private String linkUrl;
        private int imgType;
        private String updateTime;
        private String createTime;
        /**
         * Stored as plain ints with no check, so any number is accepted.
         */
        private int isMain;
        private int isDelete;

    }
}
