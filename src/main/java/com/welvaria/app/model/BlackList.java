/*
 * Serializable Lombok record for one blocking entry: blocker and blocked user ids, the blocked
 * user's nickname and icon, status, and creation time.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class BlackList implements Serializable{
    private int id;
    private int userId;
    private int beUserId;
    private String loginMobile;
    private String beNickName;
    private String beIconUrl;
    private int status;
    private String creatTime;
}
