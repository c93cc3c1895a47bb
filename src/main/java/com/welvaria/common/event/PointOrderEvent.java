/*
 * Event carrying a single int position in the public pos field.
 */
package com.welvaria.common.event;

public class PointOrderEvent {
    public int pos;

    public PointOrderEvent(int pos) {
        this.pos = pos;
    }
}
