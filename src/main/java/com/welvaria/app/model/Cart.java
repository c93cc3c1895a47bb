package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * One toy line of the rental cart or of an order.
 */
@Data
public class Cart implements Serializable {

    private String skuId;
    private Toy toy;
    private int num;
    private boolean checked;
}
