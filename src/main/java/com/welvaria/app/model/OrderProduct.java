package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * One product line of an order detail.
 */
@Data
public class OrderProduct implements Serializable {

    private String skuName;
    private String skuNo;
    private String skuImgUrl;
    private int skuNum;
    private BigDecimal rentPrice;
    private BigDecimal deposit;
    private String rentTime;
    /**
     * 1 = already commented.
     */
    private int isComment;
}
