package com.welvaria.app.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The logged-in user (or another user's profile). Cached on disk under its class simple name.
 */
@Data
public class User implements Serializable {

    private int userId;
    private String userName;
    private String iconUrl;
    private String loginMobile;
    private String personalizedSignature;
    private String permanentAddress;
    private MyBabyInfo userMyBabyVo;

    /**
     * 0 = not a member.
     */
    private int memberLevel;
    private double memberExp;
    private String memberEndTime;
    private int growthExperience;
    private int storeId;
    private String storeName;
    private int visitNum;
    private Integer freightFreeNum;

    private int integral;
    private BigDecimal balance;
    private BigDecimal deposit;
    private BigDecimal lockDeposit;

    private int followNum;
    private int followMeNum;
    private int likeNum;
    private int collectNum;
    /**
     * Whether the viewer follows this user.
     */
    private boolean followed;
}
