/*
 * Row of a sectioned cart list, built on the adapter library's SectionEntity: either a store
 * header row or a row wrapping one cart SKU item.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionCart extends SectionEntity<CartData.StoreVoListBean.CartItemSkuVoListBean> {

    private int storeId;
    private int storeType;
    /**
     * Defaults to true, which only item rows keep; the header constructor always sets it
     * explicitly.
     */
    private boolean isChecked = true;

    /**
     * Item row: storeId and storeType stay 0 unless set later.
     */
    public SectionCart(CartData.StoreVoListBean.CartItemSkuVoListBean cartItemSkuVoListBean) {
        super(cartItemSkuVoListBean);
    }

    /**
     * Header row: the caller supplies store id, type and initial checked state together.
     */
    public SectionCart(boolean isHeader, String header, int storeId, int storeType, boolean isChecked) {
        super(isHeader, header);
        this.storeId = storeId;
        this.storeType = storeType;
        this.isChecked = isChecked;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
