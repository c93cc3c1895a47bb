package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A cart grouped by store, with the totals of the checked items.
 */
@Data
public class CartData implements Serializable {

    private List<StoreVoListBean> storeVoList;
    /**
     * Amounts as decimal text, e.g. "12.50".
     */
    private String totalPrice;
    private String deposit;
    private String rentPrice;

    @Data
    public static class StoreVoListBean implements Serializable {

        private int id;
        private String storeName;
        private int storeType;
        /**
         * Every store in a cart holds at least one item.
         */
        private List<CartItemSkuVoListBean> cartItemSkuVoList;

        @Data
        public static class CartItemSkuVoListBean implements Serializable {

            private String skuId;
            private int storeId;
            private String skuName;
            private String skuImgUrl;
            /**
             * Decimal text: the rent a day in the rental cart, the price in the sale cart.
             */
            private String price;
            private int num;
            /**
             * Whether the item is picked for checkout.
             */
            private boolean check;
        }
    }
}
