// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

/**
 * The field accessors that Realm's generated proxy of TagInfoBean overrides; the model implements
 * them with plain field access.
 */
public interface com_welvaria_app_model_TagInfoBeanRealmProxyInterface {

    String realmGet$x();

    String realmGet$y();

    String realmGet$name();

    int realmGet$index();

    boolean realmGet$canMove();

    int realmGet$notesTagType();

    int realmGet$notesTagId();

    String realmGet$url();

    int realmGet$picWidth();

    int realmGet$picHeight();

    int realmGet$width();

    int realmGet$height();

    boolean realmGet$left();

    void realmSet$x(String x);

    void realmSet$y(String y);

    void realmSet$name(String name);

    void realmSet$index(int index);

    void realmSet$canMove(boolean canMove);

    void realmSet$notesTagType(int notesTagType);

    void realmSet$notesTagId(int notesTagId);

    void realmSet$url(String url);

    void realmSet$picWidth(int picWidth);

    void realmSet$picHeight(int picHeight);

    void realmSet$width(int width);

    void realmSet$height(int height);

    void realmSet$left(boolean left);
}
