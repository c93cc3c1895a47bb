/*
 * Groups five SortFilter values with two strings, keyword and onlyHasStock, in a serializable
 * holder with plain getters and setters. No constructor is declared, so the default one leaves
 * every field null. It defines no equals or hashCode, so two instances compare by identity.
 */
package com.welvaria.app.model;

import java.io.Serializable;

/**
 * 更多model
 */

public class More implements Serializable {

    /**
     * category : 1
     * size : 1
     * age : 1
     * keyword : JOY
     */

    private SortFilter age ;
    private SortFilter brand ;
    private SortFilter sort ;
    private SortFilter category;
    private SortFilter size;
    private String keyword;
    /**
     * Stored as a String rather than a flag, so any text is accepted and null means it was never
     * set.
     */
    private String onlyHasStock;

    public SortFilter getAge() {
        return age;
    }

    public void setAge(SortFilter age) {
        this.age = age;
    }

    public SortFilter getBrand() {
        return brand;
    }

    public void setBrand(SortFilter brand) {
        this.brand = brand;
    }

    public SortFilter getSort() {
        return sort;
    }

    public void setSort(SortFilter sort) {
        this.sort = sort;
    }

    public SortFilter getCategory() {
        return category;
    }

    public void setCategory(SortFilter category) {
        this.category = category;
    }

    public SortFilter getSize() {
        return size;
    }

    public void setSize(SortFilter size) {
        this.size = size;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOnlyHasStock() {
        return onlyHasStock;
    }

    public void setOnlyHasStock(String onlyHasStock) {
        this.onlyHasStock = onlyHasStock;
    }


}
