package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * One row of the balance history.
 */
@Data
public class Balance implements Serializable {

    private String createTime;
    private String remark;
    private String dealTypeStr;
    private BigDecimal amount;
}
