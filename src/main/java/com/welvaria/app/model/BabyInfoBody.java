/*
 * Lombok data holder for a baby's birthday, nickname and sex together with the owning user's name
 * and id, filled only through the constructor below.
 */
package com.welvaria.app.model;

import lombok.Data;

@Data
public class BabyInfoBody {

    private String babyDirthDay;
    private String babyNickName;

    private String userName;
    private int babySex;

    private String userId;

    /**
     * Arguments run userName, birthday, nickname, sex, userId, not field order; this explicit
     * constructor also stops Lombok generating any other constructor.
     */
    public BabyInfoBody(String userName, String babyDirthDay, String babyNickName,int babySex, String userId) {
        this.userName = userName;
        this.babyDirthDay = babyDirthDay;
        this.babyNickName = babyNickName;
        this.babySex = babySex;
        this.userId = userId;
    }
}
