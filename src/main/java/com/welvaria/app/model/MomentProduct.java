/*
 * Describes a product with a SKU id, name, description and a list of per-SKU image beans; both
 * classes implement Serializable. Equality and hashing cover the id, both strings and the image
 * list. The list comparison delegates to the nested bean's own equals and hashCode, so two
 * products match only when their images match element by element in the same order.
 */
package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功   能: 商品信息
 */
public class MomentProduct implements Serializable {
    /**
     * productName : 乐高系列贸易无限轮底 专用
     * productDesc : 这个是乐高的积木平板跑道
     */

    private int skuId;
    private String productName;
    private String productDesc;
    /**
     * May be null or empty; equals treats a null list as equal only to another null list and
     * hashes it as 43, while an empty list is compared and hashed through the list's own methods.
     */
    private List<ProductSkuImgEntitiesBean> productSkuImgEntities;

    public MomentProduct() {
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the caller's list reference as given, so later changes made through that reference
     * show up in this product and in its hashCode.
     */
    public void setProductSkuImgEntities(List<ProductSkuImgEntitiesBean> productSkuImgEntities) {
        this.productSkuImgEntities = productSkuImgEntities;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public List<ProductSkuImgEntitiesBean> getProductSkuImgEntities() {
        return productSkuImgEntities;
    }

    public String toString() {
        return "MomentProduct(skuId=" + this.getSkuId() + ", productName=" + this.getProductName() + ", productDesc=" + this.getProductDesc()
                + ", productSkuImgEntities=" + this.getProductSkuImgEntities() + ")";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MomentProduct;
    }

    /**
     * Checks identity, type and the mutual canEqual test, then compares skuId and the three
     * reference fields with null-safe equals, stopping at the first difference.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MomentProduct)) return false;
        final MomentProduct other = (MomentProduct) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSkuId() != other.getSkuId()) return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$productDesc = this.getProductDesc();
        final Object other$productDesc = other.getProductDesc();
        if (this$productDesc == null ? other$productDesc != null : !this$productDesc.equals(other$productDesc))
            return false;
        final Object this$productSkuImgEntities = this.getProductSkuImgEntities();
        final Object other$productSkuImgEntities = other.getProductSkuImgEntities();
        // List equality compares size and then each position in order, so the same images in a
        // different order make two products unequal.
        if (this$productSkuImgEntities == null ? other$productSkuImgEntities != null : !this$productSkuImgEntities.equals(other$productSkuImgEntities))
            return false;
        return true;
    }

    /**
     * Starts at 1 and for each field multiplies by 59 and adds the field hash, using 43 for null;
     * for skuId 6 with everything else null the steps give 65, 3878, 228845 and then 13501898.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getSkuId();
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $productDesc = this.getProductDesc();
        result = result * PRIME + ($productDesc == null ? 43 : $productDesc.hashCode());
        final Object $productSkuImgEntities = this.getProductSkuImgEntities();
        result = result * PRIME + ($productSkuImgEntities == null ? 43 : $productSkuImgEntities.hashCode());
        return result;
    }

    /**
     * One image entry for a SKU, carrying its own skuId beside the image address; it compares and
     * hashes on those two fields only, and the enclosing product's list comparison relies on that.
     */
    public static class ProductSkuImgEntitiesBean implements Serializable {
        /**
         * skuId : 6
         */

        private int skuId;
        private String imgUrl;

        public ProductSkuImgEntitiesBean() {
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String toString() {
            return "MomentProduct.ProductSkuImgEntitiesBean(skuId=" + this.getSkuId() + ", imgUrl=" + this.getImgUrl() + ")";
        }

        protected boolean canEqual(final Object other) {
            return other instanceof ProductSkuImgEntitiesBean;
        }

        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ProductSkuImgEntitiesBean)) return false;
            final ProductSkuImgEntitiesBean other = (ProductSkuImgEntitiesBean) o;
            if (!other.canEqual((Object) this)) return false;
            if (this.getSkuId() != other.getSkuId()) return false;
            final Object this$imgUrl = this.getImgUrl();
            final Object other$imgUrl = other.getImgUrl();
            if (this$imgUrl == null ? other$imgUrl != null : !this$imgUrl.equals(other$imgUrl)) return false;
            return true;
        }

        /**
         * For skuId 6 and no image address this yields 1*59+6 = 65, then 65*59+43 = 3878.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSkuId();
            final Object $imgUrl = this.getImgUrl();
            result = result * PRIME + ($imgUrl == null ? 43 : $imgUrl.hashCode());
            return result;
        }
    }
}
