/*
 * Holds one feed entry as a serializable bean and maps its numeric noteType onto one of three
 * view-type constants through getItemType, so a multi-type list adapter can pick a layout per row.
 * The like state, like count and checked flag are plain mutable fields. Every field, the checked
 * flag included, takes part in equals, hashCode and toString, so two copies compare equal only
 * while all of their values match.
 */
package com.welvaria.app.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 功   能: 发现首信息
 */
public class MomentItem implements Serializable, MultiItemEntity {
    /**
     * View-type codes handed back by getItemType; each equals the noteType value that selects it,
     * and unknown noteType values also yield PHOTO.
     */
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;
    public static final int AD = 3;
    /**
     * id : 2
     * isLike : false
     * noteType : 1
     * noteTitle : 今天很开心
     * likeNum : 0
     * userNickName : 微信用户
     * lngLat : null
     * status : 0
     * isSecondHand : 0
     */

    private int id;
    private String mainImgUrl;
    private String simpleGraph;
    private boolean isLike;
    private int noteType;
    private String noteTitle;
    private int likeNum;
    private String userIconUrl;
    private String userNickName;
    /**
     * Kept as a plain Object, so equals and hashCode rely on whatever runtime type is stored here;
     * null equals only null and hashes as 43.
     */
    private Object lngLat;
    private int status;
    private int linkType;
    private String linkUrl;
    private int isSecondHand;
    /**
     * Starts false on each new instance and is independent of isLike; equals and hashCode read it,
     * so selecting an item makes it unequal to an otherwise identical copy.
     */
    private boolean isChecked = false;

    public MomentItem() {
    }


    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSecondHand(int isSecondHand) {
        this.isSecondHand = isSecondHand;
    }

    /**
     * Only stores the flag; likeNum is not adjusted here, so a caller toggling a like updates the
     * count separately through setLikeNum.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLngLat(Object lngLat) {
        this.lngLat = lngLat;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setNoteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public void setSimpleGraph(String simpleGraph) {
        this.simpleGraph = simpleGraph;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getId() {
        return id;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public String getSimpleGraph() {
        return simpleGraph;
    }

    public boolean isLike() {
        return isLike;
    }

    public int getNoteType() {
        return noteType;
    }

    public String getNoteTitle() {
        return noteTitle;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public Object getLngLat() {
        return lngLat;
    }

    public int getStatus() {
        return status;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getIsSecondHand() {
        return isSecondHand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The multi-item adapter of the list library calls this to pick a view type per row; the
     * result depends only on noteType.
     */
    @Override
    public int getItemType() {
        // 2 gives VIDEO and 3 gives AD; 1 or any other value, such as 0 on an item whose noteType
        // was never set or an unknown 7, falls through to PHOTO, so an unexpected type still gets
        // the photo layout.
        switch (noteType) {
            case 1:
            default:
                return PHOTO;
            case 2:
                return VIDEO;
            case 3:
                return AD;
        }
    }

    /**
     * Prints all fifteen fields in declaration order; null references appear as the text null
     * through string concatenation.
     */
    public String toString() {
        return "MomentItem(id=" + this.getId() + ", mainImgUrl=" + this.getMainImgUrl() + ", simpleGraph=" + this.getSimpleGraph()
                + ", isLike=" + this.isLike() + ", noteType=" + this.getNoteType() + ", noteTitle=" + this.getNoteTitle()
                + ", likeNum=" + this.getLikeNum() + ", userIconUrl=" + this.getUserIconUrl() + ", userNickName=" + this.getUserNickName() + ", lngLat=" + this.getLngLat()
                + ", status=" + this.getStatus() + ", linkType=" + this.getLinkType() + ", linkUrl=" + this.getLinkUrl() + ", isSecondHand=" + this.getIsSecondHand()
                + ", isChecked=" + this.isChecked() + ")";
    }

    /**
     * Used by equals on the other object, so a subclass that overrides this to demand its own type
     * keeps equality symmetric with plain MomentItem instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MomentItem;
    }

    /**
     * Checks identity, then type, then the mutual canEqual test, then every field in order,
     * returning false at the first mismatch; reference fields are compared null-safely, with two
     * nulls counting as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MomentItem)) return false;
        final MomentItem other = (MomentItem) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$mainImgUrl = this.getMainImgUrl();
        final Object other$mainImgUrl = other.getMainImgUrl();
        if (this$mainImgUrl == null ? other$mainImgUrl != null : !this$mainImgUrl.equals(other$mainImgUrl)) return false;
        final Object this$simpleGraph = this.getSimpleGraph();
        final Object other$simpleGraph = other.getSimpleGraph();
        if (this$simpleGraph == null ? other$simpleGraph != null : !this$simpleGraph.equals(other$simpleGraph))
            return false;
        if (this.isLike() != other.isLike()) return false;
        if (this.getNoteType() != other.getNoteType()) return false;
        final Object this$noteTitle = this.getNoteTitle();
        final Object other$noteTitle = other.getNoteTitle();
        if (this$noteTitle == null ? other$noteTitle != null : !this$noteTitle.equals(other$noteTitle)) return false;
        if (this.getLikeNum() != other.getLikeNum()) return false;
        final Object this$userIconUrl = this.getUserIconUrl();
        final Object other$userIconUrl = other.getUserIconUrl();
        if (this$userIconUrl == null ? other$userIconUrl != null : !this$userIconUrl.equals(other$userIconUrl))
            return false;
        final Object this$userNickName = this.getUserNickName();
        final Object other$userNickName = other.getUserNickName();
        if (this$userNickName == null ? other$userNickName != null : !this$userNickName.equals(other$userNickName))
            return false;
        final Object this$lngLat = this.getLngLat();
        final Object other$lngLat = other.getLngLat();
        if (this$lngLat == null ? other$lngLat != null : !this$lngLat.equals(other$lngLat)) return false;
        if (this.getStatus() != other.getStatus()) return false;
        if (this.getLinkType() != other.getLinkType()) return false;
        final Object this$linkUrl = this.getLinkUrl();
        final Object other$linkUrl = other.getLinkUrl();
        if (this$linkUrl == null ? other$linkUrl != null : !this$linkUrl.equals(other$linkUrl)) return false;
        if (this.getIsSecondHand() != other.getIsSecondHand()) return false;
        if (this.isChecked() != other.isChecked()) return false;
        return true;
    }

    /**
     * Folds each field into an int by multiplying the running total by 59 and adding the field's
     * hash, with 43 for a null reference and 79 or 97 for true or false; overflow wraps silently.
     * For id 2 the first step gives 1*59+2 = 61, and a null mainImgUrl then gives 61*59+43 = 3642.
     * It reads the same fields as equals, so equal items hash alike, and any setter call can
     * change the value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getId();
        final Object $mainImgUrl = this.getMainImgUrl();
        result = result * PRIME + ($mainImgUrl == null ? 43 : $mainImgUrl.hashCode());
        final Object $simpleGraph = this.getSimpleGraph();
        result = result * PRIME + ($simpleGraph == null ? 43 : $simpleGraph.hashCode());
        result = result * PRIME + (this.isLike() ? 79 : 97);
        result = result * PRIME + this.getNoteType();
        final Object $noteTitle = this.getNoteTitle();
        result = result * PRIME + ($noteTitle == null ? 43 : $noteTitle.hashCode());
        result = result * PRIME + this.getLikeNum();
        final Object $userIconUrl = this.getUserIconUrl();
        result = result * PRIME + ($userIconUrl == null ? 43 : $userIconUrl.hashCode());
        final Object $userNickName = this.getUserNickName();
        result = result * PRIME + ($userNickName == null ? 43 : $userNickName.hashCode());
        final Object $lngLat = this.getLngLat();
        result = result * PRIME + ($lngLat == null ? 43 : $lngLat.hashCode());
        result = result * PRIME + this.getStatus();
        result = result * PRIME + this.getLinkType();
        final Object $linkUrl = this.getLinkUrl();
        result = result * PRIME + ($linkUrl == null ? 43 : $linkUrl.hashCode());
        result = result * PRIME + this.getIsSecondHand();
        result = result * PRIME + (this.isChecked() ? 79 : 97);
        return result;
    }
}
