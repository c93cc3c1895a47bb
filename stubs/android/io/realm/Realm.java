// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default Realm of this process, kept in memory: the objects of each class in the order they
 * were created, shared by every instance and gone when the process ends.
 */
public class Realm {

    private static final Map<Class<?>, List<RealmModel>> STORE = new HashMap<>();

    /**
     * Nothing to open: the store is in memory, and a process that starts holds none of an earlier one's objects.
     */
    public static void init(Context context) {
        STORE.clear();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /**
     * Nothing to release: the store is in memory.
     */
    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects(clazz));
    }

    /**
     * Runs the transaction at once on this thread; an exception leaves the changes made so far.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * A new stored object of the class, with empty lists in its RealmList fields, as a managed
     * object has.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
                if (field.getType() == RealmList.class) {
                    field.setAccessible(true);
                    if (field.get(object) == null) {
                        field.set(object, new RealmList<>());
                    }
                }
            }
            objects(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    static List<RealmModel> objects(Class<?> clazz) {
        return STORE.computeIfAbsent(clazz, k -> new ArrayList<>());
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
