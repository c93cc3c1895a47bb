// Stand-in for Realm (its store is the native librealm-jni.so, which has no JVM build): only the members this app calls.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a stored object.
 */
public class RealmList<E> extends ArrayList<E> {
}
