/*
 * A Realm proxy subclass of IngredientToBuyItem that keeps each property in a column of the
 * "class_IngredientToBuyItem" table rather than in a Java field, reading and writing through the
 * inherited row. initTable creates the five columns when the table is absent, and validateTable
 * checks an existing table and fills the static column indexes. validateTable must therefore run
 * before any accessor, or the accessors use the default index 0. New managed rows come from a
 * JSONObject, a streaming JsonReader, or a copy of another instance. Equality and hashing depend
 * only on the Realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IngredientToBuyItemRealmProxy extends IngredientToBuyItem
        implements RealmObjectProxy {

    /**
     * Column positions of each property, written by validateTable and read by every accessor;
     * until validateTable runs they all hold 0.
     */
    private static long INDEX_INDEX;
    private static long INDEX_ISBOUGHT;
    private static long INDEX_SOCIALNAME;
    private static long INDEX_SOCIALAMOUNT;
    private static long INDEX_SOCIALUNIT;

    /**
     * Field name to column index, null until validateTable fills it, and handed out as-is by
     * getColumnIndices.
     */
    private static Map<String, Long> columnIndices;
    /**
     * Field names in declaration order; validateTable looks each one up and stops at the first one
     * the table lacks.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("index");
        fieldNames.add("isBought");
        fieldNames.add("socialName");
        fieldNames.add("socialAmount");
        fieldNames.add("socialUnit");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public int getIndex() {
        // Each accessor calls the Realm's validity check before it touches the row, so no read or
        // write skips it.
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) row.getLong(INDEX_INDEX);
    }

    @Override
    public void setIndex(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_INDEX, (long) value);
    }

    @Override
    public boolean isBought() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(INDEX_ISBOUGHT);
    }

    @Override
    public void setBought(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISBOUGHT, (boolean) value);
    }

    @Override
    public String getSocialName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SOCIALNAME);
    }

    @Override
    public void setSocialName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SOCIALNAME, (String) value);
    }

    @Override
    public double getSocialAmount() {
        realm.checkIfValid();
        return (double) row.getDouble(INDEX_SOCIALAMOUNT);
    }

    @Override
    public void setSocialAmount(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_SOCIALAMOUNT, (double) value);
    }

    @Override
    public String getSocialUnit() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(INDEX_SOCIALUNIT);
    }

    @Override
    public void setSocialUnit(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SOCIALUNIT, (String) value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only when the table is missing; an existing table is returned without
        // any check of its columns, which is left to validateTable.
        if (!transaction.hasTable("class_IngredientToBuyItem")) {
            Table table = transaction.getTable("class_IngredientToBuyItem");
            table.addColumn(ColumnType.INTEGER, "index");
            table.addColumn(ColumnType.BOOLEAN, "isBought");
            table.addColumn(ColumnType.STRING, "socialName");
            table.addColumn(ColumnType.DOUBLE, "socialAmount");
            table.addColumn(ColumnType.STRING, "socialUnit");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_IngredientToBuyItem");
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_IngredientToBuyItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The IngredientToBuyItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_IngredientToBuyItem");
        // The count must be exactly 5, so a table with an extra column fails here before any name
        // is checked.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Records name to type for columns 0 to 4, so the type checks below compare by name, not
        // by position.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            // getColumnIndex gives -1 for an unknown name, which becomes a migration exception
            // that names the field.
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type IngredientToBuyItem");
            }
            columnIndices.put(fieldName, index);
        }

        // Each index is kept in its own static field, so accessors read it without a map lookup.
        INDEX_INDEX = table.getColumnIndex("index");
        INDEX_ISBOUGHT = table.getColumnIndex("isBought");
        INDEX_SOCIALNAME = table.getColumnIndex("socialName");
        INDEX_SOCIALAMOUNT = table.getColumnIndex("socialAmount");
        INDEX_SOCIALUNIT = table.getColumnIndex("socialUnit");

        // Each field must exist with the column type that matches its Java property: int to
        // INTEGER, boolean to BOOLEAN, String to STRING, double to DOUBLE.
        if (!columnTypes.containsKey("index")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'index'");
        } else if (columnTypes.get("index") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'index'");
        }
        if (!columnTypes.containsKey("isBought")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isBought'");
        } else if (columnTypes.get("isBought") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isBought'");
        }
        if (!columnTypes.containsKey("socialName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialName'");
        } else if (columnTypes.get("socialName") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialName'");
        }
        if (!columnTypes.containsKey("socialAmount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialAmount'");
        } else if (columnTypes.get("socialAmount") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'socialAmount'");
        }
        if (!columnTypes.containsKey("socialUnit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialUnit'");
        } else if (columnTypes.get("socialUnit") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialUnit'");
        }
    }

    /**
     * initTable and validateTable both use this same table name.
     */
    public static String getTableName() {
        return "class_IngredientToBuyItem";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    @SuppressWarnings("cast")
    public static IngredientToBuyItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call, whatever the update flag says.
        IngredientToBuyItem obj = realm.createObject(IngredientToBuyItem.class);
        // A key that is absent or JSON null is skipped, leaving that column as createObject set
        // it; {"index":3,"socialName":null} sets only index to 3.
        if (json.has("index") && !json.isNull("index")) {
            // A value that cannot be read as the expected type throws JSONException out of this
            // method after the row has already been created.
            obj.setIndex((int) json.getInt("index"));
        }
        if (json.has("isBought") && !json.isNull("isBought")) {
            obj.setBought((boolean) json.getBoolean("isBought"));
        }
        if (json.has("socialName") && !json.isNull("socialName")) {
            obj.setSocialName((String) json.getString("socialName"));
        }
        if (json.has("socialAmount") && !json.isNull("socialAmount")) {
            obj.setSocialAmount((double) json.getDouble("socialAmount"));
        }
        if (json.has("socialUnit") && !json.isNull("socialUnit")) {
            obj.setSocialUnit((String) json.getString("socialUnit"));
        }
        return obj;
    }

    public static IngredientToBuyItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        IngredientToBuyItem obj = realm.createObject(IngredientToBuyItem.class);
        // The reader must be positioned at the start of an object; beginObject consumes the
        // opening brace and endObject the matching closing one.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A null value fails every name test and reaches skipValue, which consumes it so the
            // reader stays in step; unknown keys are skipped the same way.
            if (name.equals("index") && reader.peek() != JsonToken.NULL) {
                obj.setIndex((int) reader.nextInt());
            } else if (name.equals("isBought") && reader.peek() != JsonToken.NULL) {
                obj.setBought((boolean) reader.nextBoolean());
            } else if (name.equals("socialName") && reader.peek() != JsonToken.NULL) {
                obj.setSocialName((String) reader.nextString());
            } else if (name.equals("socialAmount") && reader.peek() != JsonToken.NULL) {
                obj.setSocialAmount((double) reader.nextDouble());
            } else if (name.equals("socialUnit") && reader.peek() != JsonToken.NULL) {
                obj.setSocialUnit((String) reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static IngredientToBuyItem copyOrUpdate(Realm realm, IngredientToBuyItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned unchanged; anything
        // else, including an unmanaged object whose realm is null, is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static IngredientToBuyItem copy(Realm realm, IngredientToBuyItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        IngredientToBuyItem realmObject = realm.createObject(IngredientToBuyItem.class);
        // The cache entry maps the source object to its new managed copy before any field is
        // written.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setIndex(newObject.getIndex());
        realmObject.setBought(newObject.isBought());
        // A null name is written as an empty string, so the copied row never holds null in this
        // column; socialUnit below follows the same rule.
        realmObject.setSocialName(newObject.getSocialName() != null ? newObject.getSocialName() : "");
        realmObject.setSocialAmount(newObject.getSocialAmount());
        realmObject.setSocialUnit(newObject.getSocialUnit() != null ? newObject.getSocialUnit() : "");
        return realmObject;
    }

    static IngredientToBuyItem update(Realm realm, IngredientToBuyItem realmObject, IngredientToBuyItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Overwrites every column of an existing managed object from newObject, with the same
        // null-to-empty rule for strings as copy; the cache is not read or written.
        realmObject.setIndex(newObject.getIndex());
        realmObject.setBought(newObject.isBought());
        realmObject.setSocialName(newObject.getSocialName() != null ? newObject.getSocialName() : "");
        realmObject.setSocialAmount(newObject.getSocialAmount());
        realmObject.setSocialUnit(newObject.getSocialUnit() != null ? newObject.getSocialUnit() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // When isValid reports false, no field is read, since every getter would first run the
        // validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // The output looks like IngredientToBuyItem =
        // [{index:2},{isBought:false},{socialName:Salt},{socialAmount:1.5},{socialUnit:g}]; a null
        // string shows as null through StringBuilder.append.
        StringBuilder stringBuilder = new StringBuilder("IngredientToBuyItem = [");
        stringBuilder.append("{index:");
        stringBuilder.append(getIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBought:");
        stringBuilder.append(isBought());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialName:");
        stringBuilder.append(getSocialName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialAmount:");
        stringBuilder.append(getSocialAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialUnit:");
        stringBuilder.append(getSocialUnit());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares, so equal proxies hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, an unmanaged IngredientToBuyItem is never equal to
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        IngredientToBuyItemRealmProxy aIngredientToBuyItem = (IngredientToBuyItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aIngredientToBuyItem.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aIngredientToBuyItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they refer to the same row of the same table in the same
        // Realm file; their field values are not compared.
        if (row.getIndex() != aIngredientToBuyItem.row.getIndex()) return false;

        return true;
    }

}
