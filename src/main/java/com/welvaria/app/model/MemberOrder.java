/*
 * Models one of the user's member card orders and tells a multi-type list which row layout to use
 * for it. getItemType maps the order's status code to one of the NOPAY, FINISH or CANCEL view
 * types, so a change to the status values needs a matching change to the layouts registered for
 * those types.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * @describe 我的会员卡列表
 */
@Data
public class MemberOrder implements Serializable, MultiItemEntity {
    /**
     * These view-type constants equal the status codes 1, 2 and 3, so a status in that range gives
     * an item type with the same number.
     */
    public static final int NOPAY = 1;
    public static final int FINISH = 2;
    public static final int CANCEL = 3;
    private String orderCode;
    private int memberLevel;//会员等级
    private String storeName;//门店名称
    private int storeId;
    private int payType;
    private String payTypeString;
    private int status;//订单状态 : (1 待支付，2 已支付)
    private String orderTime;//下单时间
    private String cardName;//会员卡名称
    private int cardId;
    private String cardImageUrl;//会员卡图片URL
    private BigDecimal payAmount;//实付金额
    private BigDecimal orderAmount;//订单总金额
    private BigDecimal deposit;//押金
    private String payTime;
    /**
     * A separate payment indicator that is read from the data as it comes and is not used by
     * getItemType.
     */
    private int isPay;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeString(String payTypeString) {
        this.payTypeString = payTypeString;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Any status outside 1 to 3 keeps the FINISH default; for example, status 0 or 4 gives item
     * type 2, so such an order is shown with the finished layout.
     */
    @Override
    public int getItemType() {
        int itemType = FINISH;
        switch (status) {
            case 1:
                itemType = NOPAY;
                break;
            case 2:
                itemType = FINISH;
                break;
            case 3:
                itemType = CANCEL;
                break;
        }
        return itemType;
    }
}
