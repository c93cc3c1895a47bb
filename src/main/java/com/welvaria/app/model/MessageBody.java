/*
 * Fields of one JSON body from a Message's content: message types 1 and 2 carry one body, type 3
 * an array of them.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The JSON carried in a Message's content.
 */
@Data
public class MessageBody implements Serializable {

    private String content;
    private String productName;
    private String imgUrl;
    private String skuId;
    private String orderCode;
    private String orderStatusStr;
    private String cmsLinkUrl;
}
