/*
 * Stand-in for Realm's column types (io.realm.internal), as a migration names them. See
 * io.realm.Realm.
 */
package io.realm.internal;

public enum ColumnType {
    BOOLEAN, INTEGER, FLOAT, DOUBLE, STRING, BINARY, DATE, LINK, LINK_LIST
}
