/*
 * Stand-in for Realm's base class of stored model classes (io.realm, early API): Realm's native
 * library is built for Android, not for the JVM. An object is managed while the Realm holds it.
 * See io.realm.Realm.
 */
package io.realm;

public abstract class RealmObject {
    /** The Realm holding this object, or null while it is unmanaged or once it is removed. */
    protected transient Realm realm;

    public void removeFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
    }

    public boolean isValid() {
        return realm != null && realm.contains(this);
    }
}
