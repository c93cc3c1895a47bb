/*
 * A serializable sale order model whose Lombok-generated accessors expose the fields. Nested beans
 * carry the order's item lines, store, user and delivery address. Through MultiItemEntity, a
 * multi-type list adapter calls getItemType to pick each row's view type, which is derived from
 * orderStatus. Primitive fields default to 0 when no value is set, while object and BigDecimal
 * fields stay null.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, including the
 * Object-typed ones, whose shape is left untyped.
 */
@Data
public class SaleOrder implements Serializable, MultiItemEntity {

    private int pageNum;
    private int pageSize;
    private Object id;
    private int orderId;
    private Object sku_id;
    private Object skuNum;
    private Object skuNo;
    private Object skuName;
    private String skuImgUrl;
    /**
     * BigDecimal keeps prices as exact decimals, and it is null rather than zero when no value is
     * set.
     */
    private BigDecimal salePrice;
    private int isComment;      //是否已评论

    private int userId;
    private String orderCode;
    private int addressId;
    /**
     * The order, freight, product and receivable amounts are all exact decimals, and each stays
     * null until it is set.
     */
    private BigDecimal orderAmount;
    private BigDecimal freightAmount;
    private BigDecimal productAmount;
    private BigDecimal receivableAmount;
    private int isPay;
    private Object payType;
    private String orderTime;
    /**
     * The raw status code here is the only input to getItemType.
     */
    private int orderStatus;
    private String orderStatusStr;
    private Object deliverDate;
    private Object deliverTime;
    private Object comment;
    private Object storeId;
    private Object productSkuEntity;
    private Object userEntity;
    private Object memberCardVo;
    private Object userAddressEntity;
    private Object orderDeliverEntity;
    private AddressEntityBean addressEntity;
    private UserBkVoBean userBkVo;
    private StoreVoBean storeVo;     //门店信息
    private int start;
    private String expressNumber;    //物流单号
    private String expressCom;       //物流公司
    /**
     * Holds several line items for one order, each with its own comment flag.
     */
    private List<OrderConsignDetailVosBean> orderConsignDetailVos;      //多商品信息

    /**
     * View type codes returned by getItemType; DEFAULT covers any status code not mapped below.
     */
    public static final int DEFAULT = 1;
    public static final int NOPAY = 2;      //未付款
    public static final int PAYED = 3;      //已付款
    public static final int FINISH = 4;     //完成
    public static final int CANCEL = 5;     //取消

    @Override
    public int getItemType() {
        // For example, a status of 202 or 203 gives PAYED (3), while 204 or an unset 0 falls
        // through to DEFAULT (1).
        switch (orderStatus) {
            case 201:
                return NOPAY;
            case 202:
            case 203:
                return PAYED;
            case 205:
                return FINISH;
            case 206:
                return CANCEL;
            default:
                return DEFAULT;
        }
    }

    /**
     * One line item of the order; every nested bean is Serializable so that serializing a
     * SaleOrder can write out these fields as well.
     */
    @Data
    public static class OrderConsignDetailVosBean implements Serializable {

        private int pageNum;
        private int pageSize;
        private int id;
        private int orderId;
        private int skuId;
        private int sizeId;
        private int skuNum;
        private Object skuNo;
        private String skuName;
        private String skuImgUrl;
        private BigDecimal salePrice;
        private int isComment;
        private int start;
    }

    /**
     * Store details, including coordinates that read 0.0 when absent, since they are primitive
     * doubles.
     */
    @Data
    public static class StoreVoBean implements Serializable {

        private int id;
        private String storeName;
        private String storeAddress;
        private String tel;
        private String storeDesc;
        private int status;
        private double lng;
        private double lat;
        private String storeImg;
        private Object exhibitsCount;
        private int storeType;
        private Object lngLat;
        private Object skuBkVos;
        private Object pageInfo;
        private Object backendUserVo;
        private Object cartItemSkuVoList;
    }

    /**
     * User account snapshot with exact-decimal deposit and balance fields.
     */
    @Data
    public static class UserBkVoBean implements Serializable {

        private int userId;
        private String loginMobile;
        private Object loginEmail;
        private Object loginUserName;
        private Object password;
        private String nickName;
        private String iconUrl;
        private Object birthDay;
        private Object isMarry;
        private Object workTime;
        private String updateTime;
        private String createTime;
        private Object deviceId;
        private BigDecimal deposit;
        private BigDecimal lockDeposit;
        private String memberStartTime;
        private String memberEndTime;
        private int freightFreeNum;
        private Object visitNum;
        private Object userMyBabyEntity;
        private int memberLevel;
        private Object userAddressVo;
        private Object memberDiscountStartTime;
        private Object memberDiscountEndTime;
        private Object memberExperienceStartTime;
        private Object memberExperienceEndTime;
        private int choiceStationNum;
        private BigDecimal balance;
        private int storeId;
        private Object storeName;
        private String cardName;
        private Object integral;
        private Object userMemberOrderVos;
        private Object userAddressList;
        private Object userIntegralLogVos;
    }

    /**
     * Delivery address with separate id and name pairs for the province, city and county levels.
     */
    @Data
    public static class AddressEntityBean implements Serializable {

        private int id;
        private int orderId;
        private int orderType;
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
    }
}
