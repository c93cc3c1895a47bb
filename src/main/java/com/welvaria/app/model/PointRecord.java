package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Module:   PointRecord
 * <p>
 * 积分记录
 */
@Data
public class PointRecord implements Serializable {

    /**
     * 积分数
     */
    private int integral;
    /**
     * 操作类型
     */
    private String operationType;
    /**
     * 处理类型
     */
    private int dealType;
    /**
     * orderId
     */
    private int orderId;
    /**
     * orderCode
     */
    private String orderCode;
    /**
     * 用户id
     */
    private int userId;
    /**
     * 创建时间
     */
    private String gmtCreate;

}
