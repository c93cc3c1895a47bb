// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A live, read-only view of the stored objects of one class: objects created or deleted later
 * show up in it.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<RealmModel> objects;

    RealmResults(List<RealmModel> objects) {
        this.objects = objects;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
