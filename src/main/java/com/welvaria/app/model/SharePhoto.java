/*
 * Serializable holder for one keyed configuration value, with its type, delete flag and audit
 * fields.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SharePhoto implements Serializable {

    private int id;
    private String configKey;
    private int configType;
    private int isDelete;
    /**
     * Typed Object, so readers must cast these audit values.
     */
    private Object updateTime;
    private Object updateId;
    private Object createTime;
    private Object createId;
    private String value;
}
