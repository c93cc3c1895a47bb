/*
 * Event object carrying one order id string in a public field.
 */
package com.welvaria.common.event;

public class CommentEvent {
    public String orderId;

    public CommentEvent(String orderId) {
        this.orderId = orderId;
    }
}
