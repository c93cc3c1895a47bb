/*
 * Event carrying a SupportFragment instance in targetFragment for a receiver to act on.
 */
package com.welvaria.common.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
