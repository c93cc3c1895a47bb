package com.welvaria.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * An order with its products, address or pick-up store, and deliverer.
 */
@Data
public class OrderDetail implements Serializable {

    private Order order;
    private ArrayList<OrderProduct> orderProductVos;
    private Address orderAddress;
    private StoreVO pickStoreVo;
    private DeliverEntity deliverEntity;
    /**
     * Whether the order has been commented.
     */
    private boolean comment;

    @Data
    public static class StoreVO implements Serializable {

        private String storeName;
        private String tel;
        private String storeAddress;
    }

    @Data
    public static class DeliverEntity implements Serializable {

        private String id;
    }
}
