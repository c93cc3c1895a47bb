/*
 * Serializable holder of a social access token, open id and platform code.
 */
package com.welvaria.app.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SocialLogin implements Serializable {
    private String accessToken;
    private String openId;
    private int platform;

    /**
     * Declaring this replaces Lombok's generated constructor, so all three values are required.
     */
    public SocialLogin(String accessToken, String openId, int platform) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.platform = platform;
    }
}
