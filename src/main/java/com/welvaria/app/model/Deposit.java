package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * One row of the deposit history.
 */
@Data
public class Deposit implements Serializable {

    private String createTime;
    private BigDecimal amount;
    /**
     * 1 = paid in; other types show as frozen.
     */
    private int dealType;
}
