/*
 * Serializable chat item that wraps a list of JPush IM messages and plugs into a multi-type list
 * adapter through getItemType.
 */
package com.welvaria.app.model;

import cn.jpush.im.android.api.model.Message;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 好友聊天数据
 **/

@Data
public class ChatMsg implements Serializable,MultiItemEntity{

    /**
     * 发送的文字
     */
    public static final int TEXT_SEND = 1;
    /**
     * 接收的文字
     */
    public static final int TEXT_RECEIPT = 2;
    /**
     * 发送的图片
     */
    public static final int IMAGE_SEND = 3;
    /**
     * 接收的图片
     */
    public static final int IMAGE_RECEIPT = 4;


    /**
     * Lombok generates the getter and setter for this list.
     */
    private List<Message> messages;

    @Override
    public int getItemType() {
        // Always 0, so adapters see every item as one type whatever the send or receive constants
        // say.
        return 0;
    }
}
