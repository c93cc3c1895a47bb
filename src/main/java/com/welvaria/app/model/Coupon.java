package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * A member card of the user, shown as a coupon.
 */
@Data
public class Coupon implements Serializable {

    private String cardName;
    private String cardDesc;
    /**
     * "1" = usable; anything else is expired or used.
     */
    private String status;
    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    private String endTime;
}
