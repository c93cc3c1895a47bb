/*
 * Mutable data holder for a token, nickname, icon URL, mobile number and int user id, with Lombok
 * accessors.
 */
package com.welvaria.app.model;

import lombok.Data;

/**
 * **********************************
 * 登录
 * **********************************
 */
@Data
public class Login {

    private String token;
    private String nickName;
    private String iconUrl;
    private String loginMobile;
    private int userId;
}
