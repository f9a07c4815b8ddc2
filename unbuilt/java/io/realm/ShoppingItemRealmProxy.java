/*
 * Maps the ShoppingItem model onto a nine-column Realm table named "class_ShoppingItem", and reads
 * and writes each property through the row the proxy is bound to. initTable creates that table,
 * plus the Recipe and IngredientToBuyItem tables it links to, when it is missing. validateTable
 * checks an existing table and fills the static column indices that the getters and setters use,
 * so it has to run before any accessor. The JSON-object, JSON-stream and copy paths each create a
 * fresh row with realm.createObject and fill it through the setters, passing nested recipe and
 * ingredient data to the matching proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.ShoppingItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each getter or setter goes to the underlying row at call time and keeps no copy of field values.
 * The Java fields inherited from ShoppingItem are bypassed for reads and writes done through this
 * proxy.
 */
public class ShoppingItemRealmProxy extends ShoppingItem
        implements RealmObjectProxy {

    /**
     * The column positions are static and so are shared by every proxy instance in the process.
     * They hold 0 until validateTable assigns them, so an accessor called before validation would
     * read column 0 whatever the field.
     */
    private static long INDEX_RECIPEUID;
    private static long INDEX_RECIPE;
    private static long INDEX_ISSOCIALRECIPE;
    private static long INDEX_SERVINGSCOUNT;
    private static long INDEX_INGREDIENTS;
    private static long INDEX_SOCIALRECIPETITLE;
    private static long INDEX_SOCIALRECIPEIMAGE;
    private static long INDEX_SOCIALRECIPEDEFAULTIMAGE;
    private static long INDEX_SOCIALRECIPESERVINGSCOUNT;
    /**
     * The order here is the same as the column order in initTable. validateTable walks this list
     * to build columnIndices, and any name missing from the table stops validation.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("recipeUid");
        fieldNames.add("recipe");
        fieldNames.add("isSocialRecipe");
        fieldNames.add("servingsCount");
        fieldNames.add("ingredients");
        fieldNames.add("socialRecipeTitle");
        fieldNames.add("socialRecipeImage");
        fieldNames.add("socialRecipeDefaultImage");
        fieldNames.add("socialRecipeServingsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stays null until validateTable runs, and is replaced with a fresh map on each validation.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Each plain accessor first calls realm.checkIfValid so that a closed or invalid Realm fails
     * before the row is touched.
     */
    public String getRecipeUid() {
        realm.checkIfValid();
        return row.getString(INDEX_RECIPEUID);
    }

    public void setRecipeUid(String value) {
        realm.checkIfValid();
        row.setString(INDEX_RECIPEUID, value);
    }

    /**
     * A null link is reported as null instead of being resolved. Otherwise realm.get wraps the
     * target row index in a Recipe proxy.
     */
    public Recipe getRecipe() {
        if (row.isNullLink(INDEX_RECIPE)) {
            return null;
        }
        return realm.get(Recipe.class, row.getLink(INDEX_RECIPE));
    }

    /**
     * Stores only the target's row index, so the passed Recipe must already be backed by a row. A
     * null argument clears the link.
     */
    public void setRecipe(Recipe value) {
        if (value == null) {
            row.nullifyLink(INDEX_RECIPE);
            return;
        }
        row.setLink(INDEX_RECIPE, value.row.getIndex());
    }

    public boolean isSocialRecipe() {
        realm.checkIfValid();
        return row.getBoolean(INDEX_ISSOCIALRECIPE);
    }

    public void setIsSocialRecipe(boolean value) {
        realm.checkIfValid();
        row.setBoolean(INDEX_ISSOCIALRECIPE, value);
    }

    /**
     * The column holds a long and the cast keeps its low 32 bits. For example, a stored 4294967297
     * reads back as 1.
     */
    public int getServingsCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SERVINGSCOUNT);
    }

    public void setServingsCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SERVINGSCOUNT, (long) value);
    }

    /**
     * Each call builds a new RealmList wrapper over the same link list, so adds made through any
     * returned list land in the same stored links.
     */
    public RealmList<IngredientToBuyItem> getIngredients() {
        return new RealmList<IngredientToBuyItem>(IngredientToBuyItem.class, row.getLinkList(INDEX_INGREDIENTS), realm);
    }

    /**
     * A null argument leaves the existing links untouched and does not empty them. Otherwise the
     * list is cleared and refilled from the row indices of the given objects, in order.
     */
    public void setIngredients(RealmList<IngredientToBuyItem> value) {
        LinkView links = row.getLinkList(INDEX_INGREDIENTS);

        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    public String getSocialRecipeTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_SOCIALRECIPETITLE);
    }

    public void setSocialRecipeTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SOCIALRECIPETITLE, value);
    }

    public String getSocialRecipeImage() {
        realm.checkIfValid();
        return row.getString(INDEX_SOCIALRECIPEIMAGE);
    }

    public void setSocialRecipeImage(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SOCIALRECIPEIMAGE, value);
    }

    /**
     * The same narrowing from long to int applies here as in getServingsCount.
     */
    public int getSocialRecipeDefaultImage() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SOCIALRECIPEDEFAULTIMAGE);
    }

    public void setSocialRecipeDefaultImage(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SOCIALRECIPEDEFAULTIMAGE, (long) value);
    }

    public int getSocialRecipeServingsCount() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_SOCIALRECIPESERVINGSCOUNT);
    }

    public void setSocialRecipeServingsCount(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_SOCIALRECIPESERVINGSCOUNT, (long) value);
    }

    /**
     * Builds the table only when it is absent. An existing table is returned as it is, without
     * checking its columns, because that is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ShoppingItem")) {
            Table table = transaction.getTable("class_ShoppingItem");
            table.addColumn(ColumnType.STRING, "recipeUid");
            // A link column needs its target table to exist when it is added, so the Recipe table
            // is created first when missing.
            if (!transaction.hasTable("class_Recipe")) {
                RecipeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "recipe", transaction.getTable("class_Recipe"));
            table.addColumn(ColumnType.BOOLEAN, "isSocialRecipe");
            table.addColumn(ColumnType.INTEGER, "servingsCount");
            // The same applies to the ingredient link list: its target table is created before the
            // column is added.
            if (!transaction.hasTable("class_IngredientToBuyItem")) {
                IngredientToBuyItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "ingredients", transaction.getTable("class_IngredientToBuyItem"));
            table.addColumn(ColumnType.STRING, "socialRecipeTitle");
            table.addColumn(ColumnType.STRING, "socialRecipeImage");
            table.addColumn(ColumnType.INTEGER, "socialRecipeDefaultImage");
            table.addColumn(ColumnType.INTEGER, "socialRecipeServingsCount");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ShoppingItem");
    }

    /**
     * Throws RealmMigrationNeededException on the first mismatch it finds. On success it has
     * filled columnIndices and every INDEX_ field, and all accessors depend on those values.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ShoppingItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ShoppingItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ShoppingItem");
        // An exact count of 9 is required, so a table with an extra column is rejected just as one
        // with a missing column is.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        // The map is filled from positions 0 to 8, which the count check above guarantees exist.
        // This lets the per-field type checks below work by name.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type ShoppingItem");
            }
            columnIndices.put(fieldName, index);
        }

        // These assignments come before the link-target checks below, because those checks read
        // INDEX_RECIPE and INDEX_INGREDIENTS.
        INDEX_RECIPEUID = table.getColumnIndex("recipeUid");
        INDEX_RECIPE = table.getColumnIndex("recipe");
        INDEX_ISSOCIALRECIPE = table.getColumnIndex("isSocialRecipe");
        INDEX_SERVINGSCOUNT = table.getColumnIndex("servingsCount");
        INDEX_INGREDIENTS = table.getColumnIndex("ingredients");
        INDEX_SOCIALRECIPETITLE = table.getColumnIndex("socialRecipeTitle");
        INDEX_SOCIALRECIPEIMAGE = table.getColumnIndex("socialRecipeImage");
        INDEX_SOCIALRECIPEDEFAULTIMAGE = table.getColumnIndex("socialRecipeDefaultImage");
        INDEX_SOCIALRECIPESERVINGSCOUNT = table.getColumnIndex("socialRecipeServingsCount");

        if (!columnTypes.containsKey("recipeUid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipeUid'");
        }
        if (columnTypes.get("recipeUid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'recipeUid'");
        }
        if (!columnTypes.containsKey("recipe")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'recipe'");
        }
        if (columnTypes.get("recipe") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Recipe' for field 'recipe'");
        }
        // A link column also has to point at the right table. The column's link target is compared
        // with the Recipe table found in this transaction.
        if (!transaction.hasTable("class_Recipe")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Recipe' for field 'recipe'");
        }
        Table table_1 = transaction.getTable("class_Recipe");
        if (!table.getLinkTarget(INDEX_RECIPE).equals(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'recipe': '" + table.getLinkTarget(INDEX_RECIPE).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("isSocialRecipe")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isSocialRecipe'");
        }
        if (columnTypes.get("isSocialRecipe") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isSocialRecipe'");
        }
        if (!columnTypes.containsKey("servingsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'servingsCount'");
        }
        if (columnTypes.get("servingsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'servingsCount'");
        }
        if (!columnTypes.containsKey("ingredients")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ingredients'");
        }
        if (columnTypes.get("ingredients") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'IngredientToBuyItem' for field 'ingredients'");
        }
        // The same target check is made for the ingredients link list, against the
        // IngredientToBuyItem table.
        if (!transaction.hasTable("class_IngredientToBuyItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_IngredientToBuyItem' for field 'ingredients'");
        }
        Table table_3 = transaction.getTable("class_IngredientToBuyItem");
        if (!table.getLinkTarget(INDEX_INGREDIENTS).equals(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'ingredients': '" + table.getLinkTarget(INDEX_INGREDIENTS).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("socialRecipeTitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialRecipeTitle'");
        }
        if (columnTypes.get("socialRecipeTitle") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialRecipeTitle'");
        }
        if (!columnTypes.containsKey("socialRecipeImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialRecipeImage'");
        }
        if (columnTypes.get("socialRecipeImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'socialRecipeImage'");
        }
        if (!columnTypes.containsKey("socialRecipeDefaultImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialRecipeDefaultImage'");
        }
        if (columnTypes.get("socialRecipeDefaultImage") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialRecipeDefaultImage'");
        }
        if (!columnTypes.containsKey("socialRecipeServingsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialRecipeServingsCount'");
        }
        if (columnTypes.get("socialRecipeServingsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'socialRecipeServingsCount'");
        }
    }

    public static String getTableName() {
        return "class_ShoppingItem";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns null if validateTable has not run yet.
     */
    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Always adds a new row. The update flag only affects how nested recipe and ingredient objects
     * are handled by their proxies. A key that is absent or JSON null is skipped, so its column
     * keeps the value the new row was created with.
     */
    public static ShoppingItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ShoppingItem obj = realm.createObject(ShoppingItem.class);
        if (!json.isNull("recipeUid")) {
            obj.setRecipeUid(json.getString("recipeUid"));
        }
        if (!json.isNull("recipe")) {
            // The nested recipe is built from its own JSON object by RecipeRealmProxy and then
            // linked. A non-object value here makes getJSONObject throw JSONException.
            Recipe recipeObj = RecipeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("recipe"), update);
            obj.setRecipe(recipeObj);
        }
        if (!json.isNull("isSocialRecipe")) {
            obj.setIsSocialRecipe(json.getBoolean("isSocialRecipe"));
        }
        if (!json.isNull("servingsCount")) {
            obj.setServingsCount(json.getInt("servingsCount"));
        }
        if (!json.isNull("ingredients")) {
            // The list is cleared before it is refilled. Each array element becomes an
            // IngredientToBuyItem row, added in array order; for example, an array of three
            // objects gives a list of size 3.
            obj.getIngredients().clear();
            JSONArray array = json.getJSONArray("ingredients");
            for (int i = 0; i < array.length(); i++) {
                IngredientToBuyItem item = IngredientToBuyItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getIngredients().add(item);
            }
        }
        if (!json.isNull("socialRecipeTitle")) {
            obj.setSocialRecipeTitle(json.getString("socialRecipeTitle"));
        }
        if (!json.isNull("socialRecipeImage")) {
            obj.setSocialRecipeImage(json.getString("socialRecipeImage"));
        }
        if (!json.isNull("socialRecipeDefaultImage")) {
            obj.setSocialRecipeDefaultImage(json.getInt("socialRecipeDefaultImage"));
        }
        if (!json.isNull("socialRecipeServingsCount")) {
            obj.setSocialRecipeServingsCount(json.getInt("socialRecipeServingsCount"));
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token and always adds a new row. A known field whose value is
     * null fails its condition, so it falls to skipValue, which consumes the null and leaves the
     * column at its default.
     */
    public static ShoppingItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ShoppingItem obj = realm.createObject(ShoppingItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recipeUid") && reader.peek() != JsonToken.NULL) {
                obj.setRecipeUid(reader.nextString());
            } else if (name.equals("recipe") && reader.peek() != JsonToken.NULL) {
                // The reader is positioned at the start of the nested object, and RecipeRealmProxy
                // consumes that whole object before control returns to this loop.
                Recipe recipeObj = RecipeRealmProxy.createUsingJsonStream(realm, reader);
                obj.setRecipe(recipeObj);
            } else if (name.equals("isSocialRecipe") && reader.peek() != JsonToken.NULL) {
                obj.setIsSocialRecipe(reader.nextBoolean());
            } else if (name.equals("servingsCount") && reader.peek() != JsonToken.NULL) {
                obj.setServingsCount(reader.nextInt());
            } else if (name.equals("ingredients") && reader.peek() != JsonToken.NULL) {
                // Each array element is handed to IngredientToBuyItemRealmProxy, which reads one
                // object. The list is not cleared first because the row was just created.
                reader.beginArray();
                while (reader.hasNext()) {
                    IngredientToBuyItem item = IngredientToBuyItemRealmProxy.createUsingJsonStream(realm, reader);
                    obj.getIngredients().add(item);
                }
                reader.endArray();
            } else if (name.equals("socialRecipeTitle") && reader.peek() != JsonToken.NULL) {
                obj.setSocialRecipeTitle(reader.nextString());
            } else if (name.equals("socialRecipeImage") && reader.peek() != JsonToken.NULL) {
                obj.setSocialRecipeImage(reader.nextString());
            } else if (name.equals("socialRecipeDefaultImage") && reader.peek() != JsonToken.NULL) {
                obj.setSocialRecipeDefaultImage(reader.nextInt());
            } else if (name.equals("socialRecipeServingsCount") && reader.peek() != JsonToken.NULL) {
                obj.setSocialRecipeServingsCount(reader.nextInt());
            } else {
                // Unknown names are skipped so that extra JSON fields do not break parsing, and
                // the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm with the same path is returned unchanged, with no write.
     * Anything else, including an unmanaged object whose realm is null, is copied into a new row.
     */
    public static ShoppingItem copyOrUpdate(Realm realm, ShoppingItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if(object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Adds a new row even when update is true. The update flag is only passed to the nested
     * copyOrUpdate calls for the recipe and the ingredients.
     */
    public static ShoppingItem copy(Realm realm, ShoppingItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ShoppingItem realmObject = realm.createObject(ShoppingItem.class);
        // The source is registered before its links are followed, so any later lookup of this same
        // source object during the pass finds the new row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy)realmObject);
        // A null string in the source becomes an empty string in the copy. For example, an
        // unmanaged item with no recipeUid is stored with "".
        realmObject.setRecipeUid(newObject.getRecipeUid() != null ? newObject.getRecipeUid() : "");

        Recipe recipeObj = newObject.getRecipe();
        // A null recipe leaves the new row's link empty. An already-copied recipe found in the
        // cache is linked as it is instead of being copied a second time.
        if(recipeObj != null) {
            Recipe cacherecipe = (Recipe) cache.get(recipeObj);
            if(cacherecipe != null) {
                realmObject.setRecipe(cacherecipe);
            } else {
                realmObject.setRecipe(RecipeRealmProxy.copyOrUpdate(realm, recipeObj, update, cache));
            }
        }

        realmObject.setIsSocialRecipe(newObject.isSocialRecipe());
        realmObject.setServingsCount(newObject.getServingsCount());

        RealmList<IngredientToBuyItem> ingredientsList = newObject.getIngredients();
        // Ingredients are added in source order. Each one found in the cache is reused, and each
        // one not found is copied or resolved through IngredientToBuyItemRealmProxy.copyOrUpdate.
        if (ingredientsList != null) {
            RealmList<IngredientToBuyItem> ingredientsRealmList = realmObject.getIngredients();
            for (int i = 0; i < ingredientsList.size(); i++) {
                IngredientToBuyItem ingredientsItem = ingredientsList.get(i);
                IngredientToBuyItem cacheingredients = (IngredientToBuyItem) cache.get(ingredientsItem);
                if(cacheingredients != null) {
                    ingredientsRealmList.add(cacheingredients);
                } else {
                    ingredientsRealmList.add(IngredientToBuyItemRealmProxy.copyOrUpdate(realm, ingredientsList.get(i), update, cache));
                }
            }
        }

        realmObject.setSocialRecipeTitle(newObject.getSocialRecipeTitle() != null ? newObject.getSocialRecipeTitle() : "");
        realmObject.setSocialRecipeImage(newObject.getSocialRecipeImage() != null ? newObject.getSocialRecipeImage() : "");
        realmObject.setSocialRecipeDefaultImage(newObject.getSocialRecipeDefaultImage());
        realmObject.setSocialRecipeServingsCount(newObject.getSocialRecipeServingsCount());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing row from newObject, and nested objects are always
     * resolved with update set to true. Unlike copy, a null recipe here clears the existing link.
     */
    static ShoppingItem update(Realm realm, ShoppingItem realmObject, ShoppingItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setRecipeUid(newObject.getRecipeUid() != null ? newObject.getRecipeUid() : "");

        Recipe recipeObj = newObject.getRecipe();
        if(recipeObj != null) {
            Recipe cacherecipe = (Recipe) cache.get(recipeObj);
            if(cacherecipe != null) {
                realmObject.setRecipe(cacherecipe);
            } else {
                realmObject.setRecipe(RecipeRealmProxy.copyOrUpdate(realm, recipeObj, true, cache));
            }
        } else {
            realmObject.setRecipe(null);
        }

        realmObject.setIsSocialRecipe(newObject.isSocialRecipe());
        realmObject.setServingsCount(newObject.getServingsCount());

        RealmList<IngredientToBuyItem> ingredientsList = newObject.getIngredients();
        RealmList<IngredientToBuyItem> ingredientsRealmList = realmObject.getIngredients();
        // The existing list is cleared before the source items are added, so the stored links end
        // up matching the source exactly. A null source list leaves the list empty.
        ingredientsRealmList.clear();
        if (ingredientsList != null) {
            for (int i = 0; i < ingredientsList.size(); i++) {
                IngredientToBuyItem ingredientsItem = ingredientsList.get(i);
                IngredientToBuyItem cacheingredients = (IngredientToBuyItem) cache.get(ingredientsItem);
                if(cacheingredients != null) {
                    ingredientsRealmList.add(cacheingredients);
                } else {
                    ingredientsRealmList.add(IngredientToBuyItemRealmProxy.copyOrUpdate(realm, ingredientsList.get(i), true, cache));
                }
            }
        }

        // As in copy, null strings are stored as empty strings.
        realmObject.setSocialRecipeTitle(newObject.getSocialRecipeTitle() != null ? newObject.getSocialRecipeTitle() : "");
        realmObject.setSocialRecipeImage(newObject.getSocialRecipeImage() != null ? newObject.getSocialRecipeImage() : "");
        realmObject.setSocialRecipeDefaultImage(newObject.getSocialRecipeDefaultImage());
        realmObject.setSocialRecipeServingsCount(newObject.getSocialRecipeServingsCount());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching the row, because the accessors would
        // check validity and fail otherwise.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ShoppingItem = [");
        stringBuilder.append("{recipeUid:");
        stringBuilder.append(getRecipeUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipe:");
        // The linked recipe appears only as "Recipe" or "null", not its contents.
        stringBuilder.append(getRecipe() != null ? "Recipe" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSocialRecipe:");
        stringBuilder.append(isSocialRecipe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{servingsCount:");
        stringBuilder.append(getServingsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingredients:");
        // Only the list size is printed; for example, three ingredients print as
        // RealmList<IngredientToBuyItem>[3].
        stringBuilder.append("RealmList<IngredientToBuyItem>[").append(getIngredients().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialRecipeTitle:");
        stringBuilder.append(getSocialRecipeTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialRecipeImage:");
        stringBuilder.append(getSocialRecipeImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialRecipeDefaultImage:");
        stringBuilder.append(getSocialRecipeDefaultImage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialRecipeServingsCount:");
        stringBuilder.append(getSocialRecipeServingsCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the usual 17 and 31 multipliers, so two
     * proxies for the same row hash the same whatever their field values. The row index is folded
     * into an int by XORing its upper and lower 32 bits; for example, index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity is by stored row and not by field contents. Two proxies are equal only when they
     * are the same class, share the Realm path and table name, and point at the same row index,
     * which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingItemRealmProxy aShoppingItem = (ShoppingItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aShoppingItem.realm.getPath();
        // The path comparison treats two null paths as equal and a null path against a non-null
        // one as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aShoppingItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aShoppingItem.row.getIndex()) return false;

        return true;
    }

}
