/*
 * Holds babyId, userId, babyNickName, babySex, babyDirthDay and babyIconUrl as a serializable bean
 * with getters and setters, plus equals, hashCode and toString over all six fields. The birthday
 * is kept as the raw string it was set with and babySex as a bare int, so no parsing or range
 * check happens here.
 */
package com.welvaria.app.model;

import java.io.Serializable;

/**
 * 功   能:宝贝信息url
 */
public class MyBabyInfo implements Serializable {
    /**
     * babyId : 1
     * userId : 101010
     * babySex : 2
     * babyDirthDay : 2014-10-10
     * babyIconUrl : http://localhost:8080/b2c/goods/image
     */

    private int babyId;
    private int userId;
    private String babyNickName;
    /**
     * Any int is accepted; this class defines no allowed values.
     */
    private int babySex;
    /**
     * Kept exactly as given with no parsing, so equality compares the text itself, and two
     * different spellings of the same day count as different.
     */
    private String babyDirthDay;
    private String babyIconUrl;

    public MyBabyInfo() {
    }

    public void setBabyDirthDay(String babyDirthDay) {
        this.babyDirthDay = babyDirthDay;
    }

    public void setBabyIconUrl(String babyIconUrl) {
        this.babyIconUrl = babyIconUrl;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setBabyNickName(String babyNickName) {
        this.babyNickName = babyNickName;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBabyId() {
        return babyId;
    }

    public int getUserId() {
        return userId;
    }

    public String getBabyNickName() {
        return babyNickName;
    }

    public int getBabySex() {
        return babySex;
    }

    public String getBabyDirthDay() {
        return babyDirthDay;
    }

    public String getBabyIconUrl() {
        return babyIconUrl;
    }

    public String toString() {
        return "MyBabyInfo(babyId=" + this.getBabyId() + ", userId=" + this.getUserId() + ", babyNickName=" + this.getBabyNickName()
                + ", babySex=" + this.getBabySex() + ", babyDirthDay=" + this.getBabyDirthDay() + ", babyIconUrl=" + this.getBabyIconUrl() + ")";
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MyBabyInfo;
    }

    /**
     * Checks identity, type and the mutual canEqual test, then the two ints babyId and userId
     * before the strings, so entries with the same babyId but a different userId are unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MyBabyInfo)) return false;
        final MyBabyInfo other = (MyBabyInfo) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getBabyId() != other.getBabyId()) return false;
        if (this.getUserId() != other.getUserId()) return false;
        final Object this$babyNickName = this.getBabyNickName();
        final Object other$babyNickName = other.getBabyNickName();
        if (this$babyNickName == null ? other$babyNickName != null : !this$babyNickName.equals(other$babyNickName))
            return false;
        if (this.getBabySex() != other.getBabySex()) return false;
        final Object this$babyDirthDay = this.getBabyDirthDay();
        final Object other$babyDirthDay = other.getBabyDirthDay();
        if (this$babyDirthDay == null ? other$babyDirthDay != null : !this$babyDirthDay.equals(other$babyDirthDay))
            return false;
        final Object this$babyIconUrl = this.getBabyIconUrl();
        final Object other$babyIconUrl = other.getBabyIconUrl();
        if (this$babyIconUrl == null ? other$babyIconUrl != null : !this$babyIconUrl.equals(other$babyIconUrl))
            return false;
        return true;
    }

    /**
     * Folds fields in declaration order as total*59 plus field hash, with 43 for null: babyId 1
     * and userId 2 give 1*59+1 = 60, then 60*59+2 = 3542, and a null nickname then 3542*59+43 =
     * 209021; later steps wrap on int overflow without error.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getBabyId();
        result = result * PRIME + this.getUserId();
        final Object $babyNickName = this.getBabyNickName();
        result = result * PRIME + ($babyNickName == null ? 43 : $babyNickName.hashCode());
        result = result * PRIME + this.getBabySex();
        final Object $babyDirthDay = this.getBabyDirthDay();
        result = result * PRIME + ($babyDirthDay == null ? 43 : $babyDirthDay.hashCode());
        final Object $babyIconUrl = this.getBabyIconUrl();
        result = result * PRIME + ($babyIconUrl == null ? 43 : $babyIconUrl.hashCode());
        return result;
    }
}
