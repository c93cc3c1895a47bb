/*
 * Carries the result of checking a points order: the buyer's address, the store address, the
 * points product, the priced amounts and the line items with full SKU details, nested as static
 * Serializable bean classes. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString for each class, so the types only hold data and run no checks or calculations. Nothing
 * here ties the several storeId and skuId fields together or derives one amount from another, so
 * whatever fills the object must keep them consistent.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class CheckIntegralOrderResp implements Serializable {

    private UserAddressBean userAddress;

    private StoreAddressBean storeAddress;

    /**
     * The product being redeemed; its skuId is not checked against the skuId of any entry in
     * items.
     */
    private PointEntityBean pointEntity;

    private String skuImgUrl;

    /**
     * This is a primitive int, so an unset value reads as 0, not null; every int field in the
     * nested beans behaves the same way.
     */
    private int storeId;

    /**
     * 运费金额
     */
    private BigDecimal freightAmount;

    /**
     * 商品总价
     */
    private BigDecimal totalProductAmount;

    /**
     * 积分金额
     */
    private BigDecimal totalIntegralAmount;

    /**
     * 实付金额
     */
    private BigDecimal totalAmount;

    /**
     * Each entry pairs a SKU id and quantity with a full SkuVoBean snapshot; the list has no
     * initializer, so it stays null until it is set.
     */
    private List<ItemsBean> items;

    @Data
    public static class StoreAddressBean implements Serializable {
        private int id;
        private String storeName;
        private String storeAddress;
        private String tel;
    }

    @Data
    public static class UserAddressBean implements Serializable {
        private int addressId;
        private int userId;
        private String userRealName;
        private String detail;
        private String tel;
        private String mobile;
        private int provinceId;
        private String provinceName;
        private int cityId;
        private String cityName;
        private int countyId;
        private String countyName;
        private int isDefault;
        private int isDelete;
    }

    @Data
    public static class PointEntityBean implements Serializable {
        private int id;
        /**
         * 对应商品sku.id
         */
        private int skuId;

        /**
         * 所需积分
         */
        private int point;

        /**
         * 积分商品名称
         */
        private String name;

        /**
         * 销售类型
         */
        private int pointSaleType;

        /**
         * 积分商品类型
         */
        private int pointProductType;

        private String createTime;

        /**
         * createId, updateTime and updateId are typed as Object, so readers must check the runtime
         * type before casting, while createTime is kept as a String with no parsing.
         */
        private Object createId;

        private Object updateTime;

        private Object updateId;

        private int isDelete;
    }
    @Data
    public static class ItemsBean implements Serializable {
        private int skuId;
        private int num;
        private boolean isCheck;
        private int storeId;
        private SkuVoBean skuVo;
        private boolean check;

        @Data
        public static class SkuVoBean implements Serializable {
            private int skuId;
            private int spuId;
            private int productType;
            private String productName;
            private String productDesc;
            private String otherName;
            private int status;
            private int categoryId;
            private String categoryContent;
            private int brandId;
            private String brandContent;
            private int applyAgeId;
            private String applyAgeContent;
            private int sizeId;
            private String sizeName;
            /**
             * All price fields here are BigDecimal and stay null when unset, unlike the int stock
             * counts next to them, which default to 0.
             */
            private BigDecimal marketPrice;
            private BigDecimal salePrice;
            private BigDecimal originPrice;
            private BigDecimal promotionPrice;
            private BigDecimal rentPrice;
            private BigDecimal shopPurchasePrice;
            private int stockNum;
            private int stockTotalNum;
            private BigDecimal deposit;
            private int stockStatus;
            private String skuMainImgUrl;
            private String createTime;
            private String partInfo;
            private BigDecimal partPrice;
            private String partImg;
            /**
             * Like the audit fields of PointEntityBean, this is an untyped Object whose runtime
             * type must be checked before use.
             */
            private Object function;
            private String h5Url;
            private int totalRentNum;
            private int merchantId;
            private int storeId;
            /**
             * Each image carries its own link and a numeric imgType; this list and productTags
             * both stay null until set.
             */
            private List<SkuImgVosBean> skuImgVos;
            private List<String> productTags;

            @Data
            public static class SkuImgVosBean implements Serializable {
                private String imgUrl;
                private String linkUrl;
                private int imgType;
            }
        }
    }
}
