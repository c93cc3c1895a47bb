/*
 * Holds a store record, with its coordinates, image, counts and attached backend user, as plain
 * data that Gson fills from JSON and Java serialization can carry. Lombok's @Data supplies
 * getters, setters, equals, hashCode and toString for it and both nested types.
 */
package com.welvaria.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class StoreDetails implements Serializable {

    /**
     * Primitive int fields stay 0 when the JSON lacks their key, so a real 0 cannot be told apart
     * from an absent one; String and BigDecimal fields stay null instead.
     */
    private int id;
    private String storeName;
    private String storeAddress;
    private String tel;
    private String storeDesc;
    private int status;
    private BigDecimal lng;
    private BigDecimal lat;
    private String storeImg;
    private int exhibitsCount;
    private int storeType;
    private BigDecimal lngLat;
    /**
     * Typed as Object, so Gson keeps this JSON value in its generic form, such as a map, list,
     * Double or string, and callers must check its type before casting.
     */
    private Object skuBkVos;
    private BackendUserEntityBean backendUserVo;

    /**
     * Implements Serializable because the outer class holds an instance in backendUserVo, and
     * serializing the outer object requires this field's type to be serializable too.
     */
    @Data
    public static class BackendUserEntityBean implements Serializable {

        private int userId;
        private Object loginName;
        private String cnName;
        private Object password;
        private String mobile;
        private int roleId;
        /**
         * Bound to the JSON key status, so renaming the Java field does not change the wire name.
         */
        @SerializedName("status")
        private int statusX;
        private Object updateTime;
        private Object createTime;
        private int storeId;

    }

    @Data
    public static class ListBean implements Serializable {

        private int skuId;
        private int count;
        private Object spuId;
        private Object priceId;
        private Object stockId;
        private String productName;
        private Object productDesc;
        private Object status;
        private Object categoryId;
        private Object brandId;
        private Object applyAgeId;
        private Object applyAgeContent;
        private int sizeId;
        private Object sizeName;
        private Object marketPrice;
        private Object salePrice;
        private Object originPrice;
        private Object promotionPrice;
        private BigDecimal rentPrice;
        private int stockNum;
        private Object rentNum;
        private Object totalRentNum;
        private Object deposit;
        private Object stockStatus;
        private Object createTime;
        private Object productNo;
        private Object viewTime;
        private Object partInfo;
        private Object stockTotalNum;
        private Object categoryTagVos;
        private Object exerciseTagVos;
        private Object pointProductDto;
        private int isFav;
        private int cart;
        private int appointment;
        private String skuMainImgUrl;

    }
}
