package com.welvaria.app.model;

import java.io.Serializable;

/**
 * A VIP card of the old card list; the app reads nothing from it.
 */
public class Card implements Serializable {
}
