package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Result of submitting an order, and what the pay screen gets.
 */
@Data
public class OrderResp implements Serializable {

    private String orderCode;
    /**
     * "1" = already paid.
     */
    private String isPay;
    private BigDecimal receivableAmount;
    private BigDecimal payAmount;

    /**
     * The order lists hand over the amount due under this name; the pay screen reads it as the receivable amount.
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        this.receivableAmount = orderAmount;
    }
}
