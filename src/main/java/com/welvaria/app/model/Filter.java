package com.welvaria.app.model;

import java.io.Serializable;

/**
 * 标记接口
 */
public interface Filter extends Serializable {
}
