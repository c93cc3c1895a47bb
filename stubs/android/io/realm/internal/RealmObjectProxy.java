// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm.internal;

/**
 * Implemented by the proxy subclasses Realm generates for managed objects. The in-memory store
 * makes none, so a model's instanceof check on it is always false.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
