package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Parameters to start a payment.
 */
@Data
public class PayParam implements Serializable {

    /**
     * Alipay order string.
     */
    private String alipayParam;
}
