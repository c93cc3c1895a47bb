package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import lombok.Data;

/**
 * A rental or sale order, also the priced preview that order checks return.
 */
@Data
public class Order implements Serializable, MultiItemEntity {

    private String orderId;
    private String orderCode;
    private int orderType;
    /**
     * 101 unpaid; 102, 103, 1021, 1022 paid; 1031, 104 in use; 10411, 1041, 1042 returning;
     * 105 finished; 106 cancelled.
     */
    private int orderStatus;
    private String orderStatusStr;
    private String orderTime;
    /**
     * JSON array of image urls.
     */
    private String orderImg;
    private ArrayList<Cart> items;
    /**
     * Rent days.
     */
    private String rentTime;
    private String addressId;
    /**
     * 1 = delivered by the store.
     */
    private int storeType;
    private StoreEntity storeEntity;
    private String deliverDate;
    private String deliverTime;
    private String restDate;
    /**
     * "1" = already paid.
     */
    private String isPay;
    private int payType;

    private BigDecimal totalAmount;
    private BigDecimal orderAmount;
    private BigDecimal productAmount;
    private BigDecimal totalProductAmount;
    private BigDecimal totalProductDepositAmount;
    private BigDecimal depositAmount;
    private BigDecimal freightAmount;
    private BigDecimal backFreightAmount;
    private BigDecimal batteryAmount;
    private BigDecimal memberDeductAmount;
    private BigDecimal receivableAmount;
    /**
     * Balance used on this order, and what the user has.
     */
    private BigDecimal balance;
    private BigDecimal userBalance;
    private BigDecimal userDeposit;

    /**
     * Row layout of the order list: 1 default, 2 unpaid, 3 paid, 4 in use or returning,
     * 5 finished, 6 cancelled.
     */
    @Override
    public int getItemType() {
        switch (orderStatus) {
            case 101:
                return 2;
            case 102:
            case 103:
            case 1021:
            case 1022:
                return 3;
            case 1031:
            case 104:
            case 1041:
            case 1042:
            case 10411:
                return 4;
            case 105:
                return 5;
            case 106:
            case 206:
                return 6;
            default:
                return 1;
        }
    }
}
