/*
 * Serializable per-user record holding a number, type, message and creation time kept as text.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SignList implements Serializable {

    private int id;
    private int userId;
    private int number;
    private int isDelect;
    private int type;
    private String message;
    private String creatTime;
}
