/*
 * Carries a rental entry's SKU id, product name and main image address as a serializable bean. Its
 * equals, hashCode and toString cover all three fields, so two entries match only when the id and
 * both strings agree, with nulls matching only nulls.
 */
package com.welvaria.app.model;

import java.io.Serializable;

/**
 * 功   能: 跟着他们玩 租赁信息
 */
public class MomentRent implements Serializable {

    private int skuId;
    private String productName;
    private String skuMainImgUrl;

    public MomentRent() {
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuMainImgUrl(String skuMainImgUrl) {
        this.skuMainImgUrl = skuMainImgUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuMainImgUrl() {
        return skuMainImgUrl;
    }

    public String toString() {
        return "MomentRent(skuId=" + this.getSkuId() + ", productName=" + this.getProductName() + ", skuMainImgUrl=" + this.getSkuMainImgUrl() + ")";
    }

    /**
     * Used by equals on the other object, so a subclass can narrow equality while keeping it
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MomentRent;
    }

    /**
     * Checks identity, type and the mutual canEqual test before comparing skuId, then the two
     * strings null-safely, returning false at the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MomentRent)) return false;
        final MomentRent other = (MomentRent) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSkuId() != other.getSkuId()) return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$skuMainImgUrl = this.getSkuMainImgUrl();
        final Object other$skuMainImgUrl = other.getSkuMainImgUrl();
        if (this$skuMainImgUrl == null ? other$skuMainImgUrl != null : !this$skuMainImgUrl.equals(other$skuMainImgUrl))
            return false;
        return true;
    }

    /**
     * Combines the fields as total*59 plus field hash, with 43 standing for null: skuId 6 with
     * both strings null gives 65, then 3878, then 228845.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSkuId();
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $skuMainImgUrl = this.getSkuMainImgUrl();
        result = result * PRIME + ($skuMainImgUrl == null ? 43 : $skuMainImgUrl.hashCode());
        return result;
    }
}
