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
    private BigDecimal orderAmount;
    private BigDecimal receivableAmount;
    private BigDecimal payAmount;
}
