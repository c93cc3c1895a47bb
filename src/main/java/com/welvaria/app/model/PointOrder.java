/*
 * Holds one order with its delivery address and line items, and feeds it to a multi-item list
 * adapter through MultiItemEntity. getItemType turns the numeric orderStatus into one of the five
 * item-type constants, so each status group can use its own layout. Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class PointOrder implements Serializable,MultiItemEntity {

    private int userId;
    private int orderId;
    private String orderCode;
    private String orderTime;
    private BigDecimal orderAmount;
    private BigDecimal productAmount;
    private int integral;
    private BigDecimal receivableAmount;
    private int isPay;
    // 未支付的订单
    public static final int NOPAY = 2;
    // 未完成的订单
    public static final int PAYED = 3;
    // 已完成的订单
    public static final int FINISH = 4;
    // 已取消的订单
    public static final int CANCEL = 5;
    // 默认订单
    public static final int DEFAULT = 1 ;

    private Object refId;
    private String isPayStr;
    private int payType;
    private String payTypeStr;
    private int orderStatus;
    private String orderStatusStr;
    private Object deliverType;
    private Object deliverMobile;
    private Object deliverName;
    private String userRealName;
    private String userRealMobile;
    private int pointProductType;
    private int pointSaleType;
    private Object comment;
    private Object userInfoVo;
    private Object deliverEntity;
    private AddressEntityBean addressEntity;
    private String addressStr;
    private int refOutsideId;
    /**
     * Each element describes one ordered SKU with its quantity, image and size.
     */
    private List<OrderDetailsVosBean> orderDetailsVos;


    // Maps the server order status code to the list item type
    @Override
    public int getItemType() {
        // Any status not matched below, such as 304 or 0, falls through to DEFAULT (1).
        int itemType = DEFAULT;
        switch (orderStatus){
            case 301:
                itemType = NOPAY;
                break;
            // Cases 302 and 303 share one branch, so an order with status 302 and one with 303
            // both get item type PAYED (3).
            case 302:
            case 303:
                itemType = PAYED;
                break;
            case 305:
                itemType = FINISH;
                break;
            case 306:
                itemType = CANCEL;
                break;
            default:
                itemType = DEFAULT;
                break;
        }
        return itemType;
    }
    /**
     * Nested address that the addressEntity field holds, with region IDs and names at three
     * levels: province, city and county.
     */
    @Data
    @ToString
    public static class AddressEntityBean {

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
    /**
     * Line-item type for the orderDetailsVos list; sizeIdStr carries a display text alongside the
     * numeric sizeId.
     */
    @Data
    @ToString
    public static class OrderDetailsVosBean {

        private int skuId;
        private int skuNum;
        private int skuNo;
        private String skuName;
        private String skuImgUrl;
        private int sizeId;
        private String sizeIdStr;
    }
}
