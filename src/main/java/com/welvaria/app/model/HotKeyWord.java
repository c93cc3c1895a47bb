/*
 * Serializable hot keyword record: id, keyword text and integer time.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class HotKeyWord implements Serializable {

    private int id;
    private String keyword;
    private int time;
}
