// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final List<RealmModel> objects;

    RealmQuery(List<RealmModel> objects) {
        this.objects = objects;
    }

    /**
     * Every stored object of the class, as a live view.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(objects);
    }
}
