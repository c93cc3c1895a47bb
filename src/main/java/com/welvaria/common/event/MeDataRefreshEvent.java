/*
 * Empty marker event; its arrival alone is the signal, and it carries no data.
 */
package com.welvaria.common.event;

public class MeDataRefreshEvent {
    //重新刷新我的主页数据的更改
}
