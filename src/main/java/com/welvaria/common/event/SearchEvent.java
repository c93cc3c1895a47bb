/*
 * Event wrapping an Android Bundle, held by reference in a public field.
 */
package com.welvaria.common.event;

import android.os.Bundle;

public class SearchEvent {
    public Bundle bundle;

    public SearchEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
