/*
 * Event carrying a cart count and an add flag; the one-argument constructor leaves add false.
 */
package com.welvaria.common.event;

public class CartEvent {
    public int number;
    public boolean add;

    public CartEvent(int number) {
        this.number = number;
    }

    public CartEvent(int number, boolean add) {
        this.number = number;
        this.add = add;
    }
}
