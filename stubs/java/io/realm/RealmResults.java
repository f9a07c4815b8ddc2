/*
 * Stand-in for Realm's query results (io.realm, early API): the objects that matched when the
 * query ran, in order. clear() removes them from the Realm. See io.realm.Realm.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> type;

    RealmResults(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    /** A query over these results only (their objects as they are now). */
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, type, new ArrayList<RealmObject>(this));
    }

    public Realm getRealm() {
        return realm;
    }

    /** Removes every object of the results from the Realm. */
    @Override
    public void clear() {
        for (E object : this) {
            realm.remove(object);
        }
        super.clear();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(String fieldName, boolean sortAscending) {
        if (isEmpty()) {
            return;
        }
        final Field field = Realm.field(get(0).getClass(), fieldName);
        Comparator<E> byField = Comparator.comparing(object -> {
            try {
                return (Comparable) field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }, Comparator.nullsFirst(Comparator.naturalOrder()));
        sort(sortAscending ? byField : byField.reversed());
    }
}
