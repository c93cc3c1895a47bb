/*
 * Stores a note's text, title, topic, location, SKU ids, tags, media paths and flags as a
 * Realm-storable object that is also Java-serializable. Each public getter and setter forwards to
 * a matching realmGet$/realmSet$ method, and on a plain instance that method just reads or writes
 * the backing field. Routing through these methods lets a RealmObjectProxy subclass supply its own
 * storage. resourceDtoList is the only field kept outside that path.
 */
package com.welvaria.app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_welvaria_app_model_CreateNoteBodyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

public class CreateNoteBody extends RealmObject implements Serializable,
        com_welvaria_app_model_CreateNoteBodyRealmProxyInterface {

    /**
     * Nothing here assigns the id automatically, so a new instance keeps 0 until setId is called.
     */
    private long id;

    private String date;//标识记录（时间）
    private String wechatCode;
    /**
     * lat and lng default to 0.0 when never set, so an unset location reads as 0,0 rather than as
     * absent.
     */
    private double lat;
    private double lng;
    private String addressStr;
    private String noteContent;
    private String noteTitle;
    private int noteTopicId;
    private int noteType;
    private String topicName;
    /**
     * skuIds, tags and mediaList start as null on a new instance; nothing here creates an empty
     * RealmList, so readers must handle null.
     */
    private RealmList<Integer> skuIds;
    private RealmList<TagInfoBean> tags;
    private RealmList<String> mediaList;//图片集合
    private String videoPath;//视频地址
    private String skuName;
    /**
     * isSecondHand and isShowSecond are plain ints, not booleans, and nothing here limits their
     * values.
     */
    private int isSecondHand;
    @Ignore
    private List<ResourceDtoListBean> resourceDtoList;//图片集合
    private int isShowSecond;

    /**
     * A plain new CreateNoteBody() fails the instanceof check, so only a proxy subclass runs the
     * injection; it sits here because every subclass constructor runs this one first.
     */
    public CreateNoteBody() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every persisted property's getter and setter calls realmGet$/realmSet$ instead of touching
     * the field, so a subclass that overrides those methods is used in place of the plain field;
     * reading the field directly would bypass it.
     */
    public String getAddressStr() {
        return realmGet$addressStr();
    }

    public void setAddressStr(String addressStr) {
        realmSet$addressStr(addressStr);
    }

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    public double getLng() {
        return realmGet$lng();
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    public String getNoteContent() {
        return realmGet$noteContent();
    }

    public void setNoteContent(String noteContent) {
        realmSet$noteContent(noteContent);
    }

    public String getNoteTitle() {
        return realmGet$noteTitle();
    }

    public void setNoteTitle(String noteTitle) {
        realmSet$noteTitle(noteTitle);
    }

    public int getNoteTopicId() {
        return realmGet$noteTopicId();
    }

    public void setNoteTopicId(int noteTopicId) {
        realmSet$noteTopicId(noteTopicId);
    }

    public int getNoteType() {
        return realmGet$noteType();
    }

    public void setNoteType(int noteType) {
        realmSet$noteType(noteType);
    }


    public String getTopicName() {
        return realmGet$topicName();
    }

    public void setTopicName(String topicName) {
        realmSet$topicName(topicName);
    }

    public List<ResourceDtoListBean> getResourceDtoList() {
        return resourceDtoList;
    }

    public void setResourceDtoList(List<ResourceDtoListBean> resourceDtoList) {
        this.resourceDtoList = resourceDtoList;
    }

    /**
     * The getter returns the RealmList typed as List, while setSkuIds accepts only a RealmList, so
     * a caller holding an ArrayList must wrap it in a RealmList before setting.
     */
    public List<Integer> getSkuIds() {
        return realmGet$skuIds();
    }

    public void setSkuIds(RealmList<Integer> skuIds) {
        realmSet$skuIds(skuIds);
    }

    public String getWechatCode() {
        return realmGet$wechatCode();
    }

    public void setWechatCode(String wechatCode) {
        realmSet$wechatCode(wechatCode);
    }

    public int getIsSecondHand() {
        return realmGet$isSecondHand();
    }

    public void setIsSecondHand(int isSecondHand) {
        realmSet$isSecondHand(isSecondHand);
    }

    public int getIsShowSecond() {
        return realmGet$isShowSecond();
    }

    public void setIsShowSecond(int isShowSecond) {
        realmSet$isShowSecond(isShowSecond);
    }

    /**
     * The accessors have the same List-out, RealmList-in shape as skuIds.
     */
    public List<String> getMediaList() {
        return realmGet$mediaList();
    }

    public void setMediaList(RealmList<String> mediaList) {
        realmSet$mediaList(mediaList);
    }

    public String getVideoPath() {
        return realmGet$videoPath();
    }

    public void setVideoPath(String videoPath) {
        realmSet$videoPath(videoPath);
    }

    /**
     * Unlike skuIds and mediaList, tags is returned as a RealmList, so callers can use RealmList
     * methods without casting.
     */
    public RealmList<TagInfoBean> getTags() {
        return realmGet$tags();
    }

    public void setTags(RealmList<TagInfoBean> tags) {
        realmSet$tags(tags);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getSkuName() {
        return realmGet$skuName();
    }

    public void setSkuName(String skuName) {
        realmSet$skuName(skuName);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * On a plain instance each realmGet$ simply returns its field. These methods implement the
     * proxy interface, so a subclass can override them without any change to the public getters.
     */
    @Override
    public String realmGet$addressStr() {
        return addressStr;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isSecondHand() {
        return isSecondHand;
    }

    @Override
    public int realmGet$isShowSecond() {
        return isShowSecond;
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public RealmList<String> realmGet$mediaList() {
        return mediaList;
    }

    @Override
    public String realmGet$noteContent() {
        return noteContent;
    }

    @Override
    public String realmGet$noteTitle() {
        return noteTitle;
    }

    @Override
    public int realmGet$noteTopicId() {
        return noteTopicId;
    }

    @Override
    public int realmGet$noteType() {
        return noteType;
    }

    @Override
    public RealmList<Integer> realmGet$skuIds() {
        return skuIds;
    }

    @Override
    public String realmGet$skuName() {
        return skuName;
    }

    @Override
    public RealmList<TagInfoBean> realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$topicName() {
        return topicName;
    }

    @Override
    public String realmGet$videoPath() {
        return videoPath;
    }

    @Override
    public String realmGet$wechatCode() {
        return wechatCode;
    }

    /**
     * Each realmSet$ assigns its field with no validation or null check. For mediaList, skuIds and
     * tags, a plain instance stores the given list reference as is, so later changes to the
     * caller's list show through.
     */
    @Override
    public void realmSet$addressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSecondHand(int isSecondHand) {
        this.isSecondHand = isSecondHand;
    }

    @Override
    public void realmSet$isShowSecond(int isShowSecond) {
        this.isShowSecond = isShowSecond;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$mediaList(RealmList<String> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public void realmSet$noteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    @Override
    public void realmSet$noteTitle(String noteTitle) {
        this.noteTitle = noteTitle;
    }

    @Override
    public void realmSet$noteTopicId(int noteTopicId) {
        this.noteTopicId = noteTopicId;
    }

    @Override
    public void realmSet$noteType(int noteType) {
        this.noteType = noteType;
    }

    @Override
    public void realmSet$skuIds(RealmList<Integer> skuIds) {
        this.skuIds = skuIds;
    }

    @Override
    public void realmSet$skuName(String skuName) {
        this.skuName = skuName;
    }

    @Override
    public void realmSet$tags(RealmList<TagInfoBean> tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$topicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public void realmSet$videoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public void realmSet$wechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }


    public static class ResourceDtoListBean implements Serializable {
        private String url;
        private int height;
        private int width;

        /**
         * This is a plain java.util.List, unlike the parent's RealmList<TagInfoBean>, so these
         * tags are not Realm-managed through this object; the list is null until set.
         */
        private List<TagInfoBean> tags;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<TagInfoBean> getTags() {
            return tags;
        }

        public void setTags(List<TagInfoBean> tags) {
            this.tags = tags;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
