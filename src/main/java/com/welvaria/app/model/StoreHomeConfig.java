/*
 * Serializable data holder for a store's home page settings, with Lombok generating getters,
 * setters, equals, hashCode and toString for both this class and its nested image class.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
@EqualsAndHashCode
public class StoreHomeConfig implements Serializable {

    private int id;
    private String storeName;
    private int storeId;
    private String iconImg;
    private int status;
    private String proSkuList;
    private List<ImgEntityListBean> imgEntityList;
    /**
     * Product entries reuse the StoreDetails.ListBean element type.
     */
    private List<StoreDetails.ListBean> productList;
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class ImgEntityListBean implements Serializable{

        private int imgId;
        private int storeHomepageConfigId;
        private int imgType;
        private String imgUrl;
        private String linkUrl;
        private String createTime;
        private int isDelete;

    }

}
