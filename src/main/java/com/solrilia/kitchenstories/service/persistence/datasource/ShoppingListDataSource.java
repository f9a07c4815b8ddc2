/*
 * Keeps the shopping list in two tables: one "shoppingItems" row per recipe with its title, image,
 * original servings count, chosen servings and type, and one "ingredients" row per ingredient
 * keyed by recipeUid and recipeIndex with its name, scaled amount, unit and bought flag. Both
 * insertRecipe variants write the parent row first and then the ingredient rows, with amounts
 * scaled to the chosen servings. Reads query both tables and merge the ingredient rows into
 * ShoppingItem objects through a map. open() must be called before any other method, because every
 * query goes through the handle it sets.
 */
package com.solrilia.kitchenstories.service.persistence.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;
import com.solrilia.kitchenstories.service.api.ServiceException;
import com.solrilia.kitchenstories.service.persistence.MySQLiteHelper;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingListDataSource {

    private SQLiteDatabase database;
    private MySQLiteHelper helper;

    public ShoppingListDataSource(MySQLiteHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns null when no shoppingItems row has this uid; the ingredient query is ordered by
     * name.
     */
    public ShoppingItem getByRecipeUid(String uid) {
        Map<String, ShoppingItem> shoppingItems = new HashMap<String, ShoppingItem>();
        String selection = "recipeUid = ? ";
        String[] selectionArgs = {uid};
        addShoppingItems(shoppingItems, this.database.query("shoppingItems", MySQLiteHelper.shoppingItemColumns, selection, selectionArgs, null, null, null));
        addIngredients(shoppingItems, this.database.query("ingredients", MySQLiteHelper.ingredientColumns, selection, selectionArgs, null, null, "name"));
        return shoppingItems.get(uid);
    }

    public List<ShoppingItem> getAll() {
        Map<String, ShoppingItem> shoppingItems = new HashMap<String, ShoppingItem>();
        addShoppingItems(shoppingItems, this.database.query("shoppingItems", MySQLiteHelper.shoppingItemColumns, null, null, null, null, null));
        addIngredients(shoppingItems, this.database.query("ingredients", MySQLiteHelper.ingredientColumns, null, null, null, null, null));
        return new ArrayList<ShoppingItem>(shoppingItems.values());
    }

    /**
     * A later row with the same recipeUid replaces an earlier one in the map.
     */
    private void addShoppingItems(Map<String, ShoppingItem> shoppingItems, Cursor cursor) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ShoppingItem item = toShoppingItem(cursor);
            shoppingItems.put(item.getRecipeUid(), item);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Each row is attached to the ShoppingItem found under the ingredient's name field; a row with
     * no matching map entry is dropped without error.
     */
    private void addIngredients(Map<String, ShoppingItem> shoppingItems, Cursor cursor) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SqlIngredient ingredient = toSqlIngredient(cursor);
            if (shoppingItems.containsKey(ingredient.name)) {
                shoppingItems.get(ingredient.name).getIngredients().add(ingredient);
            }
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Reads columns by position, so MySQLiteHelper.shoppingItemColumns must keep the order uid,
     * content uid, title, image URL, recipe servings, chosen servings, type.
     */
    private ShoppingItem toShoppingItem(Cursor cursor) {
        String uid;
        RecipeType recipeType;
        String recipeUid = cursor.getString(0);
        String recipeContentUid = cursor.getString(1);
        String recipeTitle = cursor.getString(2);
        String recipeImageUrl = cursor.getString(3);
        int recipeServingsCount = cursor.getInt(4);
        float servings = cursor.getFloat(5);
        String recipeTypeName = cursor.getString(6);
        // Null text columns become empty strings and a missing type becomes RecipeType.recipe;
        // only the image URL may stay null. The ingredient list starts empty for addIngredients to
        // fill.
        if (recipeUid != null) {
            uid = recipeUid;
        } else {
            uid = "";
        }
        if (recipeContentUid == null) {
            recipeContentUid = "";
        }
        if (recipeTitle == null) {
            recipeTitle = "";
        }
        if (recipeTypeName != null) {
            recipeType = RecipeMapper.toRecipeType(recipeTypeName);
        } else {
            recipeType = RecipeType.recipe;
        }
        return new ShoppingItem(uid, recipeContentUid, recipeTitle, recipeImageUrl, recipeServingsCount, servings, recipeType, new ArrayList());
    }

    private SqlIngredient toSqlIngredient(Cursor cursor) {
        SqlIngredient item = new SqlIngredient();
        item.name = cursor.getString(0);
        item.sortOrder = cursor.getInt(1);
        // The bought flag is stored as an integer, so any value above 0 reads as true.
        item.checked = cursor.getInt(2) > 0;
        item.unit = cursor.getString(3);
        item.amount = cursor.getDouble(4);
        item.quantity = cursor.getString(5);
        return item;
    }

    public void insertRecipe(Recipe recipe, float servings) {
        try {
            ContentValues values = new ContentValues(7);
            String imageUrl = recipe.getImage() != null ? recipe.getImage().getUrl() : null;
            values.put("recipeUid", recipe.getRecipeId());
            values.put("recipeContentId", recipe.getContentId());
            values.put("recipeTitle", recipe.getTitle());
            values.put("recipeImageUrl", imageUrl);
            values.put("recipeServingsCount", Integer.valueOf(recipe.getServings().getAmount()));
            values.put("servingsCount", Float.valueOf(servings));
            values.put("recipeType", recipe.getType().name());
            // SQLiteDatabase.insert returns -1 on failure, which becomes ServiceException(1)
            // before any ingredient row is written; the results of the ingredient inserts are not
            // checked.
            if (this.database.insert("shoppingItems", null, values) < 0L) {
                throw new ServiceException(1);
            }
            List<RecipeIngredient> ingredients = recipe.getIngredients();
            for (int i = 0; i < ingredients.size(); i++) {
                RecipeIngredient ingredient = ingredients.get(i);
                ContentValues ingredientValues = new ContentValues(6);
                ingredientValues.put("recipeUid", recipe.getRecipeId());
                // recipeIndex is the ingredient's position in the recipe's list, the key that
                // setIngredientBought later uses together with recipeUid.
                ingredientValues.put("recipeIndex", Integer.valueOf(i));
                ingredientValues.put("isBought", Boolean.FALSE);
                ingredientValues.put("name", RecipeIngredientLCE.getPluralizedName(ingredient));
                if (ingredient.getAmount() != null) {
                    // Float division of chosen servings by the recipe's servings: 4 chosen over 2
                    // original gives scale 2, so an amount of 150 is stored as 300, and the unit
                    // name is picked for the scaled amount.
                    float scale = servings / recipe.getServings().getAmount();
                    ingredientValues.put("amount", Double.valueOf(ingredient.getAmount().doubleValue() * scale));
                    ingredientValues.put("unit", RecipeIngredientLCE.getUnitName(ingredient, scale));
                } else {
                    // Without an amount the row stores 0, and the unit name is chosen at scale 1,
                    // which always yields the unit's default name.
                    ingredientValues.put("amount", Integer.valueOf(0));
                    ingredientValues.put("unit", RecipeIngredientLCE.getUnitName(ingredient));
                }
                this.database.insert("ingredients", null, ingredientValues);
            }
        } catch (Throwable throwable) {
            // Every throwable, including ServiceException, leaves the method unchanged and
            // undeclared through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The older screens' recipe (mvp/feeddetail): the same rows, its ingredients' names and units as
     * they come, amounts scaled by servings over the recipe's own servings count.
     */
    public void insertRecipe(com.solrilia.kitchenstories.ultron.model.recipe.Recipe recipe, float servings) {
        ContentValues values = new ContentValues(7);
        values.put("recipeUid", recipe.getId());
        values.put("recipeContentId", recipe.getContentId());
        values.put("recipeTitle", recipe.getTitle());
        values.put("recipeImageUrl", recipe.getImage().getUrl());
        values.put("recipeServingsCount", Integer.valueOf(recipe.getServings()));
        values.put("servingsCount", Float.valueOf(servings));
        values.put("recipeType", recipe.getType().name());
        if (this.database.insert("shoppingItems", null, values) < 0L) {
            throw sneakyThrow(new ServiceException(1));
        }
        // Computed once for all ingredients; for example, 3 chosen over 6 original gives 0.5, and
        // a null amount is stored as 0.
        float scale = servings / recipe.getServings();
        List<FeedIngredient> ingredients = recipe.getIngredients();
        for (int i = 0; i < ingredients.size(); i++) {
            FeedIngredient ingredient = ingredients.get(i);
            ContentValues ingredientValues = new ContentValues(6);
            ingredientValues.put("recipeUid", recipe.getId());
            ingredientValues.put("recipeIndex", Integer.valueOf(i));
            ingredientValues.put("isBought", Boolean.FALSE);
            ingredientValues.put("name", ingredient.getName());
            ingredientValues.put("amount", Double.valueOf(ingredient.getAmount() != null ? ingredient.getAmount() * scale : 0));
            ingredientValues.put("unit", ingredient.getUnit());
            this.database.insert("ingredients", null, ingredientValues);
        }
    }

    /**
     * Removes the recipe row and then all of its ingredient rows by the same uid; a uid with no
     * rows changes nothing.
     */
    public void deleteRecipe(String recipeUid) {
        String whereClause = "recipeUid = ?";
        String[] whereArgs = {recipeUid};
        this.database.delete("shoppingItems", whereClause, whereArgs);
        this.database.delete("ingredients", whereClause, whereArgs);
    }

    /**
     * Targets the single ingredient row that insertRecipe wrote at position ingredientIndex; the
     * index is passed as text because selection arguments are strings.
     */
    public void setIngredientBought(String recipeUid, int ingredientIndex, boolean isBought) {
        String whereClause = "recipeUid = ? AND recipeIndex = ?";
        String[] whereArgs = {recipeUid, String.valueOf(ingredientIndex)};
        ContentValues values = new ContentValues(1);
        values.put("isBought", Boolean.valueOf(isBought));
        this.database.update("ingredients", values, whereClause, whereArgs);
    }

    public void open() {
        this.database = this.helper.getWritableDatabase();
    }

    /**
     * Closes the helper, which closes its database; open() must run again before further use.
     */
    public void close() {
        this.helper.close();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
