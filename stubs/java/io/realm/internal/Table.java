/*
 * Stand-in for Realm's table of one model class (io.realm.internal), as a migration and a content
 * check use it: a view over the stored objects of the class, one row each, one column each stored
 * field. See io.realm.Realm.
 */
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmObject;

import java.lang.reflect.Field;
import java.util.List;

public class Table {
    private final List<Field> columns;
    private final List<RealmObject> rows;

    public Table(Class<? extends RealmObject> type, List<RealmObject> rows) {
        this.columns = Realm.persistedFields(type);
        this.rows = rows;
    }

    public long size() {
        return rows.size();
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    /** The model classes already hold every column; this answers the index of the named one. */
    public long addColumn(ColumnType type, String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).getName().equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' to hold the column");
    }

    public void setString(long columnIndex, long rowIndex, String value) {
        set(columnIndex, rowIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value) {
        Field field = columns.get((int) columnIndex);
        set(columnIndex, rowIndex, field.getType() == int.class ? (Object) (int) value : (Object) value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value) {
        set(columnIndex, rowIndex, value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value) {
        set(columnIndex, rowIndex, value);
    }

    private void set(long columnIndex, long rowIndex, Object value) {
        try {
            columns.get((int) columnIndex).set(rows.get((int) rowIndex), value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
