/*
 * Stand-in for Realm's change listener (io.realm, the early API without arguments): Realm's native
 * library is built for Android, not for the JVM that Robolectric runs on. See io.realm.Realm.
 */
package io.realm;

public interface RealmChangeListener {
    void onChange();
}
