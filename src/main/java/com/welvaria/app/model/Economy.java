/*
 * Serializable data holder using Lombok's @Data and @NoArgsConstructor. Lombok skips any accessor
 * that already exists, so the hand-written getters and setters are used, while equals, hashCode
 * and toString still come from @Data.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 环保总额
 */
@Data
@NoArgsConstructor
public class Economy implements Serializable{

    private String nickName;
    private int month;
    /**
     * co2 and money are BigDecimal with no default, so they stay null until set.
     */
    private BigDecimal co2;
    private int tree;
    private BigDecimal money;
    private int toyNum;
    /**
     * The field starts at 0 rather than null, but as an Integer it can still be set to null, and
     * unboxing that into an int would throw NullPointerException.
     */
    private Integer integral = 0;

    //积分
    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public BigDecimal getCo2() {
        return co2;
    }

    public void setCo2(BigDecimal co2) {
        this.co2 = co2;
    }

    public int getTree() {
        return tree;
    }

    public void setTree(int tree) {
        this.tree = tree;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getToyNum() {
        return toyNum;
    }

    public void setToyNum(int toyNum) {
        this.toyNum = toyNum;
    }
}
