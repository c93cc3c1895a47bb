package com.welvaria.app.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Delivery days and time slots offered for an order.
 */
@Data
public class Deliver implements Serializable {

    private List<Option> dates;
    private List<Option> times;

    /**
     * key is sent back with the order, value is shown.
     */
    @Data
    public static class Option implements Serializable {

        private String key;
        private String value;

        /**
         * The option picker shows each entry's toString().
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
