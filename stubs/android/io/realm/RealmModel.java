// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

/**
 * Marks a class whose objects a Realm stores.
 */
public interface RealmModel {
}
