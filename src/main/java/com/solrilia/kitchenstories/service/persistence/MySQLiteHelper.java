/*
 * Creates, upgrades and downgrades the SQLite schema for stored shopping lists and likes. There
 * are three tables: shoppingItems has one row per recipe keyed by recipeUid, ingredients has rows
 * keyed by recipe uid and index that point back to shoppingItems, and likes holds recipe uids.
 * onCreate builds the version 5 schema directly. onUpgrade runs a version 2 block if needed and
 * then at most one table rebuild, chosen by the old version. Both column-name arrays are public,
 * and the SQL refers to their entries by index.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {
  /**
   * Positions matter, because every CREATE and INSERT here picks columns by index: 0 is the
   * primary key, and 6 (recipeType) is copied by neither rebuild. Reordering or inserting an entry
   * changes every generated statement.
   */
  public static final String[] shoppingItemColumns =
      new String[]{"recipeUid", "recipeContentId", "recipeTitle", "recipeImageUrl", "recipeServingsCount", "servingsCount", "recipeType"};

  /**
   * Indexes 0 and 1 together form the ingredients primary key, so a recipe holds at most one
   * ingredient row per recipeIndex.
   */
  public static final String[] ingredientColumns =
      new String[]{"recipeUid", "recipeIndex", "isBought", "name", "amount", "unit"};

  public MySQLiteHelper(Context context) {
    // Schema version 5: a stored version below 5 runs onUpgrade, and one above 5 runs onDowngrade.
    super(context, "kitchenstories.db", null, 5);
  }

  /**
   * Runs for any old version below 4. It copies uid, title, image URL and both servings counts, so
   * recipeContentId and recipeType are NULL in every carried-over row.
   */
  private void rebuildShoppingItemsWithoutContentId(SQLiteDatabase db) {
    // With legacy renaming on, the foreign key in ingredients keeps naming shoppingItems instead
    // of following the rename to tmp_shopping_item, so after the rebuild it refers to the new
    // table.
    db.execSQL("PRAGMA legacy_alter_table=ON");
    db.execSQL("ALTER TABLE shoppingItems RENAME TO tmp_shopping_item;");
    // New table with all current columns:
    db.execSQL("CREATE TABLE shoppingItems(" + shoppingItemColumns[0] + " TEXT, " + shoppingItemColumns[1] +
        " TEXT, " + shoppingItemColumns[2] + " TEXT, " + shoppingItemColumns[3] + " TEXT, " + shoppingItemColumns[4] + " INTEGER, " +
        shoppingItemColumns[5] + " FLOAT, " + shoppingItemColumns[6] + " TEXT, PRIMARY KEY (" + shoppingItemColumns[0] + "));");
    // Column recipeContentId is not copied:
    db.execSQL("INSERT INTO shoppingItems(" + shoppingItemColumns[0] + ", " + shoppingItemColumns[2] + ", "+shoppingItemColumns[3] + ", " +
        "" + shoppingItemColumns[4] + ", " + shoppingItemColumns[5] + ")  SELECT " + shoppingItemColumns[0] +
        ", " + shoppingItemColumns[2] + ", " + shoppingItemColumns[3] + ", " + shoppingItemColumns[4] +
        ", " + shoppingItemColumns[5] + " FROM tmp_shopping_item;");
    db.execSQL("DROP TABLE IF EXISTS tmp_shopping_item");
    db.execSQL("PRAGMA legacy_alter_table=OFF");
  }

  /**
   * Runs only for old version 4. It uses the same rename, create, copy and drop sequence but keeps
   * recipeContentId, so only recipeType is left NULL.
   */
  private void rebuildShoppingItemsTable(SQLiteDatabase db) {
    // Step 1: rename existing table to a temporary name
    db.execSQL("PRAGMA legacy_alter_table=ON");
    db.execSQL("ALTER TABLE shoppingItems RENAME TO tmp_shopping_item;");
    // Step 2: build new shoppingItems table with all current columns:
    db.execSQL("CREATE TABLE shoppingItems(" + shoppingItemColumns[0] + " TEXT, " + shoppingItemColumns[1] +
            " TEXT, " + shoppingItemColumns[2] + " TEXT, " + shoppingItemColumns[3] + " TEXT, " + shoppingItemColumns[4] + " INTEGER, " +
            shoppingItemColumns[5] + " FLOAT, " + shoppingItemColumns[6] + " TEXT, PRIMARY KEY (" + shoppingItemColumns[0] + "));");
    // Step 3: Insert values from tmp table into new table:
    db.execSQL("INSERT INTO shoppingItems(" + shoppingItemColumns[0] + ", " + shoppingItemColumns[1] + ", " + shoppingItemColumns[2] +
            ", " + shoppingItemColumns[3]  + ", " + shoppingItemColumns[4] + ", " + shoppingItemColumns[5] + ")  SELECT " +
            shoppingItemColumns[0] + ", " + shoppingItemColumns[1] + ", " + shoppingItemColumns[2] + ", " + shoppingItemColumns[3] +
            ", " + shoppingItemColumns[4] + ", " +
            shoppingItemColumns[5] + " FROM tmp_shopping_item;");
    // Step 4: Remove temporary table:
    db.execSQL("DROP TABLE IF EXISTS tmp_shopping_item");
    db.execSQL("PRAGMA legacy_alter_table=OFF");
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE shoppingItems(" + shoppingItemColumns[0] + " TEXT, " + shoppingItemColumns[1] +
        " TEXT, " + shoppingItemColumns[2] + " TEXT, " + shoppingItemColumns[3] + " TEXT, " + shoppingItemColumns[4] + " INTEGER, " +
        shoppingItemColumns[5] + " FLOAT, " + shoppingItemColumns[6] + " TEXT, PRIMARY KEY (" + shoppingItemColumns[0] + "));");
    // The cascade removes a recipe's ingredient rows when its shoppingItems row is deleted, but
    // only while SQLite foreign-key enforcement is on for the connection.
    db.execSQL("CREATE TABLE ingredients(" +
        ingredientColumns[0] + " TEXT, " +
        ingredientColumns[1] + " INTEGER, " +
        ingredientColumns[2] + " INTEGER, " +
        ingredientColumns[3] + " TEXT, " +
        ingredientColumns[4] + " REAL, " +
        ingredientColumns[5] + " INTEGER, " +
        "FOREIGN KEY(" + ingredientColumns[0] + ") REFERENCES shoppingItems(" + shoppingItemColumns[0] + ") ON DELETE CASCADE, " +
        "PRIMARY KEY(" + ingredientColumns[0] + ", " + ingredientColumns[1] + "));");
    db.execSQL("CREATE TABLE likes(recipeUid TEXT, PRIMARY KEY(recipeUid));");
  }

  /**
   * Any downgrade drops all three tables and recreates them empty, so stored shopping lists
   * and likes are lost.
   */
  @Override public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.execSQL("DROP TABLE IF EXISTS shoppingItems");
    db.execSQL("DROP TABLE IF EXISTS ingredients");
    db.execSQL("DROP TABLE IF EXISTS likes");
    onCreate(db);
  }

  @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Below version 2, likes is created and both shopping tables are dropped and recreated empty.
    // Because oldVersion < 4 then also holds, the rebuild below copies from this empty table.
    if (oldVersion < 2) {
      db.execSQL("CREATE TABLE likes(recipeUid TEXT, PRIMARY KEY(recipeUid));");
      db.execSQL("DROP TABLE IF EXISTS ingredients");
      db.execSQL("DROP TABLE IF EXISTS shoppingItems");
      db.execSQL("CREATE TABLE ingredients(" +
          ingredientColumns[0] + " TEXT, " +
          ingredientColumns[1] + " INTEGER, " +
          ingredientColumns[2] + " INTEGER, " +
          ingredientColumns[3] + " TEXT, " +
          ingredientColumns[4] + " REAL, " +
          ingredientColumns[5] + " INTEGER, " +
          "FOREIGN KEY(" + ingredientColumns[0] + ") REFERENCES shoppingItems(" + shoppingItemColumns[0] + ") ON DELETE CASCADE, " +
          "PRIMARY KEY(" + ingredientColumns[0] + ", " + ingredientColumns[1] + "));");
      db.execSQL("CREATE TABLE shoppingItems(" + shoppingItemColumns[0] + " TEXT, " + shoppingItemColumns[1] +
          " TEXT, " + shoppingItemColumns[2] + " TEXT, " + shoppingItemColumns[3] + " TEXT, " + shoppingItemColumns[4] +
          " INTEGER, " + shoppingItemColumns[5] + " FLOAT, " + shoppingItemColumns[6] + " TEXT, PRIMARY KEY (" +
          shoppingItemColumns[0] + "));");
    }
    // Example: from 3, only the rebuild that drops the content id runs; from 4, the full-copy
    // rebuild runs; from 1, the version 2 block runs first, then the first rebuild.
    if (oldVersion < 4) {
      rebuildShoppingItemsWithoutContentId(db);
    } else if (oldVersion < 5) {
      rebuildShoppingItemsTable(db);
    }
  }
}
