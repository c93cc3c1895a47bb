/*
 * A store shown in search results, with name, address, phone, description, status, coordinates and
 * image; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Module:   搜索结果中的店铺
 */
@Data
public class QbSearchStore  implements Serializable {

    /**
     * id
     */
    private int id;
    /**
     * 商铺名称
     */
    private String storeName;
    /**
     * 商铺地址
     */
    private String storeAddress;
    /**
     * 联系电话
     */
    private String tel;
    /**
     * 店铺描述
     */
    private String storeDesc;
    /**
     * 店铺状态
     */
    private int status;
    /**
     * 经度
     */
    private double lng;
    /**
     * 纬度
     */
    private double lat;
    /**
     * 店铺图片
     */
    private String storeImg;
    /**
     * 展览数
     */
    private Object exhibitsCount;
    /**
     * 店铺类型
     */
    private int storeType;
    /**
     * These four fields are typed Object, so they take any value and impose no structure on it.
     */
    private Object lngLat;
    private Object pageInfo;
    private Object backendUserVo;
    private Object cartItemSkuVoList;


}
