/*
 * Stand-in for Realm's query builder (io.realm, early API): conditions on stored fields, joined by
 * AND unless or() stands between two of them, with beginGroup()/endGroup() for parentheses.
 * See io.realm.Realm.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean test(RealmObject object);
    }

    /** Conditions in disjunctive form: any of the AND-lists must hold. */
    private static final class Group implements Condition {
        final List<List<Condition>> any = new ArrayList<>();

        Group() {
            any.add(new ArrayList<>());
        }

        void add(Condition condition) {
            any.get(any.size() - 1).add(condition);
        }

        void or() {
            any.add(new ArrayList<>());
        }

        @Override
        public boolean test(RealmObject object) {
            for (List<Condition> all : any) {
                boolean holds = true;
                for (Condition condition : all) {
                    if (!condition.test(object)) {
                        holds = false;
                        break;
                    }
                }
                if (holds) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> type;
    private final Deque<Group> groups = new ArrayDeque<>();
    /** The objects queried: the Realm's of the type, or those of earlier results (RealmResults.where()). */
    private final List<RealmObject> source;

    RealmQuery(Realm realm, Class<E> type) {
        this(realm, type, null);
    }

    RealmQuery(Realm realm, Class<E> type, List<RealmObject> source) {
        this.realm = realm;
        this.type = type;
        this.source = source;
        groups.push(new Group());
    }

    private static Object value(Field field, RealmObject object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A stored value whose type does not fit the condition just fails to match, so the query
     * quietly finds nothing. Realm instead throws IllegalArgumentException for a field whose type
     * does not match the queried value.
     */
    private RealmQuery<E> where(String fieldName, java.util.function.Predicate<Object> predicate) {
        final Field field = Realm.field(type, fieldName);
        groups.peek().add(object -> predicate.test(value(field, object)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return where(fieldName, stored -> Boolean.valueOf(value).equals(stored));
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        return where(fieldName, stored -> stored instanceof Number && ((Number) stored).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return where(fieldName, stored -> stored instanceof Number && ((Number) stored).longValue() == value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return where(fieldName, stored -> stored instanceof Number && ((Number) stored).longValue() <= value);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, true);
    }

    public RealmQuery<E> contains(String fieldName, String value, boolean caseSensitive) {
        return where(fieldName, stored -> stored instanceof String && (caseSensitive
                ? ((String) stored).contains(value)
                : ((String) stored).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))));
    }

    public RealmQuery<E> or() {
        groups.peek().or();
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        }
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("beginGroup() without a matching endGroup()");
        }
        Group condition = groups.peek();
        RealmResults<E> results = new RealmResults<>(realm, type);
        for (RealmObject object : source != null ? source : realm.objects(type)) {
            if (condition.test(object)) {
                results.add((E) object);
            }
        }
        return results;
    }

    public RealmResults<E> findAllSorted(String fieldName, boolean sortAscending) {
        RealmResults<E> results = findAll();
        results.sort(fieldName, sortAscending);
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
