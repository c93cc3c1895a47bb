package com.welvaria.app.model;

/**
 * 配送方式 filter entry; the app reads nothing from it.
 */
public class DeliveryFilter implements Filter {
}
