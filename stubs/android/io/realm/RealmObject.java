// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import java.util.Iterator;

/**
 * Base of the stored model classes. It has no fields, so Gson and Serializable see only the
 * model's own.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this very object (not an equal one) from the store.
     */
    public final void deleteFromRealm() {
        Iterator<RealmModel> it = Realm.objects(getClass()).iterator();
        while (it.hasNext()) {
            if (it.next() == this) {
                it.remove();
                return;
            }
        }
    }
}
