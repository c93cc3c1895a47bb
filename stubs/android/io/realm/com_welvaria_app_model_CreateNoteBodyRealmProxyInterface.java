// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import com.welvaria.app.model.TagInfoBean;
import io.realm.RealmList;

/**
 * The field accessors that Realm's generated proxy of CreateNoteBody overrides; the model implements
 * them with plain field access.
 */
public interface com_welvaria_app_model_CreateNoteBodyRealmProxyInterface {

    String realmGet$addressStr();

    String realmGet$date();

    long realmGet$id();

    int realmGet$isSecondHand();

    int realmGet$isShowSecond();

    double realmGet$lat();

    double realmGet$lng();

    RealmList<String> realmGet$mediaList();

    String realmGet$noteContent();

    String realmGet$noteTitle();

    int realmGet$noteTopicId();

    int realmGet$noteType();

    RealmList<Integer> realmGet$skuIds();

    String realmGet$skuName();

    RealmList<TagInfoBean> realmGet$tags();

    String realmGet$topicName();

    String realmGet$videoPath();

    String realmGet$wechatCode();

    void realmSet$addressStr(String addressStr);

    void realmSet$date(String date);

    void realmSet$id(long id);

    void realmSet$isSecondHand(int isSecondHand);

    void realmSet$isShowSecond(int isShowSecond);

    void realmSet$lat(double lat);

    void realmSet$lng(double lng);

    void realmSet$mediaList(RealmList<String> mediaList);

    void realmSet$noteContent(String noteContent);

    void realmSet$noteTitle(String noteTitle);

    void realmSet$noteTopicId(int noteTopicId);

    void realmSet$noteType(int noteType);

    void realmSet$skuIds(RealmList<Integer> skuIds);

    void realmSet$skuName(String skuName);

    void realmSet$tags(RealmList<TagInfoBean> tags);

    void realmSet$topicName(String topicName);

    void realmSet$videoPath(String videoPath);

    void realmSet$wechatCode(String wechatCode);
}
