/*
 * Describes one product entry of a weekly hot list, with its image, name, rent price, size, SKU,
 * stock, store and favourite flag; Lombok supplies accessors and equality.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * rentPrice is a BigDecimal, so rent amounts stay exact decimals rather than binary floating point
 * values.
 */
@Data
public class HotWeek implements Serializable{
    /**
        累计数量
     */
    private int count;

    /**
        产品图片地址
     */
    private String imgUrl;

    /**
        是否为主图
     */
    private int isMain;

    /**
        商品名称
     */
    private String productName;

    /**
        租金
     */
    private BigDecimal rentPrice;

    /**
        尺码id
     */
    private int sizeId;

    /**
        尺寸颜色描述
     */
    private String sizeIdStr;

    /**
        规格
     */
    private Object sizeName;

    /**
        sku_id
     */
    private int skuId;

    /**
        库存数量
     */
    private int stockNum;

    /**
        门店id
     */
    private int storeId;

    /**
        是否收藏
     */
    private int isFav;

    /**
     * This field and cart are plain ints with no range check, and both default to 0 when unset.
     */
    private int appointment;

    private int cart;

}
