/*
 * Stand-in for Realm's list of linked objects (io.realm, early API): an ordinary list of model
 * objects; see io.realm.Realm.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmObject> extends ArrayList<E> {
    public RealmList() {
    }
}
