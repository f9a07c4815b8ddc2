/*
 * Stand-in for Realm's migration callback (io.realm, early API): Realm's native library is built
 * for Android, not for the JVM. See io.realm.Realm.
 */
package io.realm;

public interface RealmMigration {
    long execute(Realm realm, long version);
}
