/*
 * Holds one tag placed on a note picture: its fractional position, label, notesTag type and id,
 * picture and view sizes, and which side the label extends to. Every public getter and setter
 * forwards to a matching realmGet$ or realmSet$ method. On a plain instance those read or write
 * the field. Realm's generated proxy subclass overrides them, so a managed instance reads and
 * writes its database row instead.
 */
package com.welvaria.app.model;

import io.realm.RealmObject;
import io.realm.com_welvaria_app_model_TagInfoBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A product tag placed on a note picture. Persisted through Realm inside a draft note
 * (CreateNoteBody), so accessors go through realmGet$/realmSet$ like CreateNoteBody's.
 */
public class TagInfoBean extends RealmObject implements Serializable,
        com_welvaria_app_model_TagInfoBeanRealmProxyInterface {

    /**
     * Horizontal position as a fraction of the picture width.
     */
    private String x;
    /**
     * Vertical position as a fraction of the picture height.
     */
    private String y;
    private String name;
    /**
     * Index of the picture the tag sits on.
     */
    private int index;
    private boolean canMove;
    private int notesTagType;
    private int notesTagId;
    private String url;
    /**
     * Size of the picture itself, kept apart from the size of the view the tag is drawn on, held
     * in width and height below.
     */
    private int picWidth;
    private int picHeight;
    /**
     * Size of the view the tag is drawn on.
     */
    private int width;
    private int height;
    /**
     * Whether the label extends to the left of its point.
     */
    private boolean left;

    /**
     * Realm builds managed instances as its proxy subclass, and the injected context hands that
     * proxy its realm and row. A plain new TagInfoBean is not a proxy, skips this step and stays
     * unmanaged.
     */
    public TagInfoBean() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$x rather than the field, because a managed proxy leaves the field
     * unset and returns the stored column from its override.
     */
    public String getX() {
        return realmGet$x();
    }

    /**
     * On a managed instance the proxy's realmSet$x writes the database row, which Realm allows
     * only inside a write transaction. On an unmanaged one it just sets the field.
     */
    public void setX(String x) {
        realmSet$x(x);
    }

    public String getY() {
        return realmGet$y();
    }

    public void setY(String y) {
        realmSet$y(y);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Index of the picture the tag sits on; 0, the first picture, is also the value when it is
     * unset.
     */
    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public boolean isCanMove() {
        return realmGet$canMove();
    }

    public void setCanMove(boolean canMove) {
        realmSet$canMove(canMove);
    }

    public int getNotesTagType() {
        return realmGet$notesTagType();
    }

    public void setNotesTagType(int notesTagType) {
        realmSet$notesTagType(notesTagType);
    }

    public int getNotesTagId() {
        return realmGet$notesTagId();
    }

    public void setNotesTagId(int notesTagId) {
        realmSet$notesTagId(notesTagId);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int getPicWidth() {
        return realmGet$picWidth();
    }

    public void setPicWidth(int picWidth) {
        realmSet$picWidth(picWidth);
    }

    public int getPicHeight() {
        return realmGet$picHeight();
    }

    public void setPicHeight(int picHeight) {
        realmSet$picHeight(picHeight);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public boolean isLeft() {
        return realmGet$left();
    }

    public void setLeft(boolean left) {
        realmSet$left(left);
    }

    /**
     * Plain field read, used only by unmanaged instances; the public getters must call this
     * method, not the field, so the proxy override can take over.
     */
    @Override
    public String realmGet$x() {
        return x;
    }

    @Override
    public String realmGet$y() {
        return y;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public boolean realmGet$canMove() {
        return canMove;
    }

    @Override
    public int realmGet$notesTagType() {
        return notesTagType;
    }

    @Override
    public int realmGet$notesTagId() {
        return notesTagId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public int realmGet$picWidth() {
        return picWidth;
    }

    @Override
    public int realmGet$picHeight() {
        return picHeight;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public boolean realmGet$left() {
        return left;
    }

    /**
     * Plain field write for unmanaged instances. The proxy override writes the database row
     * instead, and a managed write outside a transaction throws.
     */
    @Override
    public void realmSet$x(String x) {
        this.x = x;
    }

    @Override
    public void realmSet$y(String y) {
        this.y = y;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$canMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public void realmSet$notesTagType(int notesTagType) {
        this.notesTagType = notesTagType;
    }

    @Override
    public void realmSet$notesTagId(int notesTagId) {
        this.notesTagId = notesTagId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$picWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    @Override
    public void realmSet$picHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$left(boolean left) {
        this.left = left;
    }
}
