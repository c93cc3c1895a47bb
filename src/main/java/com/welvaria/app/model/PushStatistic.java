/*
 * Serializable pair of a view type and a count, both plain ints.
 */
package com.welvaria.app.model;

import java.io.Serializable;

public class PushStatistic implements Serializable {
    /**
     * 查看类型
     */
    private int type;
    private int num;

}
