/*
 * Stand-in for Realm (io.realm, the early 0.8x API the oldest generation calls): Realm's native
 * library is built for Android, not for the JVM that Robolectric runs on. It keeps the objects of
 * each model class in memory, one store per database path, shared by every instance opened on that
 * path for the life of the process. Managed objects are plain instances of the model classes (the
 * generated io.realm.*RealmProxy classes are not used); queries read their fields by name.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Realm {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Map<String, Store> STORES = new HashMap<>();

    /** The objects of one database file, by model class, and the instances open on it. */
    static final class Store {
        final Map<Class<?>, List<RealmObject>> objects = new LinkedHashMap<>();
        final List<Realm> open = new CopyOnWriteArrayList<>();
        Map<Class<?>, List<RealmObject>> snapshot;

        List<RealmObject> of(Class<?> type) {
            List<RealmObject> list = objects.get(type);
            if (list == null) {
                list = new ArrayList<>();
                objects.put(type, list);
            }
            return list;
        }
    }

    /** A unit of work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private final String path;
    private final Store store;
    private final List<RealmChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean closed;

    private Realm(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    /**
     * Each call returns a new instance added to the store's open list. Realm instead hands back
     * the calling thread's cached instance for the path and counts how many times it was opened.
     */
    public static Realm getInstance(Context context) {
        return getInstance(new File(context.getFilesDir(), DEFAULT_REALM_NAME).getAbsolutePath());
    }

    private static Realm getInstance(String path) {
        synchronized (STORES) {
            Store store = STORES.get(path);
            if (store == null) {
                store = new Store();
                STORES.put(path, store);
            }
            Realm realm = new Realm(path, store);
            store.open.add(realm);
            return realm;
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * Closing marks only this instance. Other instances on the same path stay open, and the store
     * is never dropped, so its objects outlive every close. Realm instead counts opens per thread
     * and releases the file only on the last close.
     */
    public void close() {
        closed = true;
        listeners.clear();
        store.open.remove(this);
    }

    /**
     * Only the closed flag is checked. Realm also throws IllegalStateException when an instance is
     * used from a thread other than the one that opened it, and this stub never makes that check.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkIfInTransaction() {
        checkIfValid();
        if (store.snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ------------------------------------------------------------------ transactions

    public void beginTransaction() {
        checkIfValid();
        if (store.snapshot != null) {
            throw new IllegalStateException("Nested transactions are not allowed.");
        }
        Map<Class<?>, List<RealmObject>> snapshot = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        store.snapshot = snapshot;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        store.snapshot = null;
        for (Realm realm : store.open) {
            for (RealmChangeListener listener : realm.listeners) {
                listener.onChange();
            }
        }
    }

    /** Undoes the objects added and removed since beginTransaction (field changes stay). */
    public void cancelTransaction() {
        checkIfInTransaction();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.objects.entrySet()) {
            List<RealmObject> before = store.snapshot.get(entry.getKey());
            for (RealmObject object : entry.getValue()) {
                if (before == null || !before.contains(object)) {
                    object.realm = null;
                }
            }
            entry.getValue().clear();
            if (before != null) {
                entry.getValue().addAll(before);
                for (RealmObject object : before) {
                    object.realm = this;
                }
            }
        }
        store.snapshot = null;
    }

    /** Runs the transaction and commits it; it is cancelled when it throws or cancels itself. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            if (store.snapshot != null) {
                cancelTransaction();
            }
            throw e;
        }
        if (store.snapshot != null) {
            commitTransaction();
        }
    }

    public void addChangeListener(RealmChangeListener listener) {
        checkIfValid();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(RealmChangeListener listener) {
        listeners.remove(listener);
    }

    // ------------------------------------------------------------------ objects

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkIfValid();
        return new RealmQuery<>(this, type);
    }

    public <E extends RealmObject> E createObject(Class<E> type) {
        checkIfInTransaction();
        try {
            E object = type.getDeclaredConstructor().newInstance();
            for (Field field : persistedFields(type)) {
                if (field.getType() == RealmList.class && field.get(object) == null) {
                    field.set(object, new RealmList<>());
                }
            }
            add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an object of " + type.getName(), e);
        }
    }

    /** Stores a copy of the object and the objects it links to; returns the stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copy(object);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object) {
        if (object.realm == this || object.realm != null && object.realm.store == store) {
            return object;
        }
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : persistedFields(object.getClass())) {
                Object value = field.get(object);
                if (value instanceof RealmObject) {
                    value = copy((RealmObject) value);
                } else if (value instanceof RealmList) {
                    RealmList<RealmObject> links = new RealmList<>();
                    for (Object link : (RealmList<?>) value) {
                        links.add(copy((RealmObject) link));
                    }
                    value = links;
                } else if (value == null && field.getType() == RealmList.class) {
                    value = new RealmList<>();
                }
                field.set(copy, value);
            }
            add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy an object of " + object.getClass().getName(), e);
        }
    }

    private void add(RealmObject object) {
        object.realm = this;
        store.of(object.getClass()).add(object);
    }

    /** Removes every object of the class. */
    public <E extends RealmObject> void clear(Class<E> type) {
        checkIfInTransaction();
        for (RealmObject object : store.of(type)) {
            object.realm = null;
        }
        store.of(type).clear();
    }

    void remove(RealmObject object) {
        checkIfInTransaction();
        store.of(object.getClass()).remove(object);
        object.realm = null;
    }

    boolean contains(RealmObject object) {
        return store.of(object.getClass()).contains(object);
    }

    List<RealmObject> objects(Class<?> type) {
        return store.of(type);
    }

    public Table getTable(Class<? extends RealmObject> type) {
        checkIfValid();
        return new Table(type, store.of(type));
    }

    /** The stored fields of a model class: all but static, transient and @Ignore ones. */
    public static List<Field> persistedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(io.realm.annotations.Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                own.add(field);
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : persistedFields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + type.getSimpleName());
    }
}
