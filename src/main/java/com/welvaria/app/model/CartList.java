package com.welvaria.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * The old rental cart: its lines and totals.
 */
@Data
public class CartList implements Serializable {

    private ArrayList<Cart> cartList;
    private int chooseTotalNum;
    /**
     * Amounts as decimal text, e.g. "12.50".
     */
    private String totalPrice;
    private String deposit;
    private String rentPrice;
}
