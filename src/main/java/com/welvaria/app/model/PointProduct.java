/*
 * A serializable product that can be bought with points, holding its price, stock and a list of
 * image entries; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Module:   PointProduct
 */
@Data
public class PointProduct  implements Serializable {

    /**
     * id
     */
    private int id;
    /**
     * skuId
     */
    private int skuId;
    /**
     * 积分数
     */
    private int point;

    /**
     * 销售方式
     */
    private int pointSaleType;

    /**
     * 产品类型
     */
    private int pointProductType;
    /**
     * 商品名称
     */
    private String productName;
    /**
     * 商品描述
     */
    private String productDesc;
    /**
     * 商品状态
     */
    private int stockStatus;
    /**
     * 商品库存
     */
    private int stockNum;
    /**
     * 销售价
     */
    private BigDecimal salePrice;

    /**
     * Each entry carries an image URL, a link URL and a type string, all kept as text.
     */
    private List<SkuImgVosBean> skuImgVos;;

    /**
     * Nested static and Serializable, so entries can be made without a PointProduct and serialize
     * along with it.
     */
    @Data
    public static class SkuImgVosBean implements Serializable {
        private String imgUrl;
        private String linkUrl;
        private String imgType;
    }
}
