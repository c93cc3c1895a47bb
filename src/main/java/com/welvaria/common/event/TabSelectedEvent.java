/*
 * Event carrying the int position of a tab in a public field.
 */
package com.welvaria.common.event;

public class TabSelectedEvent {
    public int position;
    public TabSelectedEvent(int position){
        this.position=position;
    }
}
