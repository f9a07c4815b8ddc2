/*
 * Builds the SQLite storage for recipe drafts: five tables (drafts, draft_ingredients,
 * draft_steps, draft_utensils, draft_ultron_ids), the open helper that creates, drops, checks and
 * opens them, the invalidation tracker that watches them, and six lazily created DAOs. Room calls
 * createOpenHelper and createInvalidationTracker while the database is being built. The open
 * callback then creates tables on a new file or compares an existing schema with the expected one,
 * and onOpen turns on foreign keys on each connection before DAOs query. The DAO fields are shared
 * state, filled once under a lock on this instance.
 */
package com.solrilia.kitchenstories.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solrilia.kitchenstories.room.dao.DraftIngredientDao;
import com.solrilia.kitchenstories.room.dao.DraftIngredientDao_Impl;
import com.solrilia.kitchenstories.room.dao.DraftMediaDao;
import com.solrilia.kitchenstories.room.dao.DraftMediaDao_Impl;
import com.solrilia.kitchenstories.room.dao.DraftRecipeDao;
import com.solrilia.kitchenstories.room.dao.DraftRecipeDao_Impl;
import com.solrilia.kitchenstories.room.dao.DraftStepDao;
import com.solrilia.kitchenstories.room.dao.DraftStepDao_Impl;
import com.solrilia.kitchenstories.room.dao.DraftUltronIdDao;
import com.solrilia.kitchenstories.room.dao.DraftUltronIdDao_Impl;
import com.solrilia.kitchenstories.room.dao.DraftUtensilDao;
import com.solrilia.kitchenstories.room.dao.DraftUtensilDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete DraftDb that Room instantiates; every DAO it returns is built with this instance, so
 * all of them share its open helper, transactions and invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DraftDb_Impl extends DraftDb {
  // Each DAO field is volatile so that a thread which reads it outside the lock in the getters
  // below sees a fully constructed instance; null means the DAO has not been requested yet.
  private volatile DraftRecipeDao _draftRecipeDao;

  private volatile DraftIngredientDao _draftIngredientDao;

  private volatile DraftStepDao _draftStepDao;

  private volatile DraftUtensilDao _draftUtensilDao;

  private volatile DraftUltronIdDao _draftUltronIdDao;

  private volatile DraftMediaDao _draftMediaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version; the two strings after the delegate are
    // the identity hashes RoomOpenHelper compares with the value stored in room_master_table, and
    // the first one must equal the hash inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // drafts is the root table, keyed by a text id; ingredients and steps point to it and
        // utensils point to steps. Nullable columns such as updated_at and the image fields must
        // stay nullable here and in onValidateSchema alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `difficulty` TEXT NOT NULL, `servings_amount` INTEGER NOT NULL, `servings_type` TEXT NOT NULL, `preparation_time` INTEGER NOT NULL, `baking_time` INTEGER NOT NULL, `resting_time` INTEGER NOT NULL, `tagIds` TEXT NOT NULL, `chefs_note` TEXT NOT NULL, `state` TEXT NOT NULL, `updated_at` INTEGER, `image_url` TEXT, `image_file_path` TEXT, `image_ultron_id` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_ingredients` (`id` TEXT NOT NULL, `draft_recipe_id` TEXT NOT NULL, `ingredient_ultron_id` TEXT, `name_default` TEXT NOT NULL, `name_many` TEXT NOT NULL, `unit_id` TEXT, `unit_name_default` TEXT, `unit_name_many` TEXT, `unit_use_plural_ingredient_name` INTEGER, `amount` REAL, `additional_info_id` TEXT, `additional_info_name` TEXT, `characteristic_id` TEXT, `characteristic_name` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`draft_recipe_id`) REFERENCES `drafts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column so that ingredient lookups by draft, and the cascade
        // check on draft deletes, avoid scanning the whole table; the same index must be declared
        // in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_ingredients_draft_recipe_id` ON `draft_ingredients` (`draft_recipe_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_steps` (`id` TEXT NOT NULL, `draft_recipe_id` TEXT NOT NULL, `description` TEXT NOT NULL, `selected_ingredient_ids` TEXT NOT NULL, `order` INTEGER NOT NULL, `image_url` TEXT, `image_file_path` TEXT, `image_ultron_id` TEXT, `video_url` TEXT, `video_file_path` TEXT, `video_ultron_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`draft_recipe_id`) REFERENCES `drafts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_draft_steps_draft_recipe_id` ON `draft_steps` (`draft_recipe_id`)");
        // Utensils hang off steps, not drafts, so deleting one draft cascades twice: a draft with
        // two steps holding three utensils each loses 2 step rows and 6 utensil rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_utensils` (`id` TEXT NOT NULL, `draft_step_id` TEXT NOT NULL, `utensil_ultron_id` TEXT, `name_default` TEXT NOT NULL, `name_many` TEXT NOT NULL, `amount` INTEGER, `size_id` TEXT, `size_name` TEXT, `additional_info_id` TEXT, `additional_info_name` TEXT, `characteristic_id` TEXT, `characteristic_name` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`draft_step_id`) REFERENCES `draft_steps`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // draft_ultron_ids has no foreign key, so none of the cascades above ever remove its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_ultron_ids` (`id` TEXT NOT NULL, `ultron_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper checks on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so repeating this step
        // overwrites the hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '397e3603d7a36c8b456cc902210dbe28')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `drafts`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_ingredients`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_steps`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_utensils`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_ultron_ids`");
        // mCallbacks holds callbacks added on the database builder; null means none were added and
        // each notification loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the base class before anything else, because the
        // invalidation tracker set up two lines below and the DAOs work through it.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off per connection by default, so this must run on
        // every open; without it the CASCADE clauses in the table definitions have no effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking that lets observers of the five tables listed in
        // createInvalidationTracker be told when rows change.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers left in the database once migrations have
        // run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count of the table, 15 here; each Column gives name,
        // SQL type, not-null flag, primary key position (1 for id, 0 for the rest) and no default
        // value.
        final HashMap<String, TableInfo.Column> _columnsDrafts = new HashMap<String, TableInfo.Column>(15);
        _columnsDrafts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("servings_amount", new TableInfo.Column("servings_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("servings_type", new TableInfo.Column("servings_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("preparation_time", new TableInfo.Column("preparation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("baking_time", new TableInfo.Column("baking_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("resting_time", new TableInfo.Column("resting_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("tagIds", new TableInfo.Column("tagIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("chefs_note", new TableInfo.Column("chefs_note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("image_file_path", new TableInfo.Column("image_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDrafts.put("image_ultron_id", new TableInfo.Column("image_ultron_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because drafts declares no foreign keys or indexes, so an existing
        // drafts table with a foreign key would not compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDrafts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDrafts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrafts = new TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts, _indicesDrafts);
        final TableInfo _existingDrafts = TableInfo.read(_db, "drafts");
        // TableInfo equality covers the table name, every column and the foreign keys, so adding,
        // renaming or retyping a column in createAllTables without changing it here makes every
        // open fail validation.
        if (!_infoDrafts.equals(_existingDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "drafts(com.solrilia.kitchenstories.room.entity.RoomDraftRecipe).\n"
                  + " Expected:\n" + _infoDrafts + "\n"
                  + " Found:\n" + _existingDrafts);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftIngredients = new HashMap<String, TableInfo.Column>(15);
        _columnsDraftIngredients.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("draft_recipe_id", new TableInfo.Column("draft_recipe_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("ingredient_ultron_id", new TableInfo.Column("ingredient_ultron_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("name_default", new TableInfo.Column("name_default", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("name_many", new TableInfo.Column("name_many", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("unit_id", new TableInfo.Column("unit_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("unit_name_default", new TableInfo.Column("unit_name_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("unit_name_many", new TableInfo.Column("unit_name_many", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("unit_use_plural_ingredient_name", new TableInfo.Column("unit_use_plural_ingredient_name", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("additional_info_id", new TableInfo.Column("additional_info_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("additional_info_name", new TableInfo.Column("additional_info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("characteristic_id", new TableInfo.Column("characteristic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("characteristic_name", new TableInfo.Column("characteristic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftIngredients.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftIngredients = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns; they must agree with the FOREIGN KEY clause of
        // draft_ingredients in createAllTables.
        _foreignKeysDraftIngredients.add(new TableInfo.ForeignKey("drafts", "CASCADE", "NO ACTION",Arrays.asList("draft_recipe_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftIngredients = new HashSet<TableInfo.Index>(1);
        // Non-unique index on draft_recipe_id in ascending order, matching the CREATE INDEX
        // statement for this table.
        _indicesDraftIngredients.add(new TableInfo.Index("index_draft_ingredients_draft_recipe_id", false, Arrays.asList("draft_recipe_id"), Arrays.asList("ASC")));
        final TableInfo _infoDraftIngredients = new TableInfo("draft_ingredients", _columnsDraftIngredients, _foreignKeysDraftIngredients, _indicesDraftIngredients);
        final TableInfo _existingDraftIngredients = TableInfo.read(_db, "draft_ingredients");
        if (!_infoDraftIngredients.equals(_existingDraftIngredients)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_ingredients(com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient).\n"
                  + " Expected:\n" + _infoDraftIngredients + "\n"
                  + " Found:\n" + _existingDraftIngredients);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftSteps = new HashMap<String, TableInfo.Column>(11);
        _columnsDraftSteps.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("draft_recipe_id", new TableInfo.Column("draft_recipe_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("selected_ingredient_ids", new TableInfo.Column("selected_ingredient_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("image_file_path", new TableInfo.Column("image_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("image_ultron_id", new TableInfo.Column("image_ultron_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("video_file_path", new TableInfo.Column("video_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftSteps.put("video_ultron_id", new TableInfo.Column("video_ultron_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftSteps = new HashSet<TableInfo.ForeignKey>(1);
        // Steps reference drafts with the same cascade rule as ingredients.
        _foreignKeysDraftSteps.add(new TableInfo.ForeignKey("drafts", "CASCADE", "NO ACTION",Arrays.asList("draft_recipe_id"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDraftSteps = new HashSet<TableInfo.Index>(1);
        // Mirrors the draft_steps index created in createAllTables.
        _indicesDraftSteps.add(new TableInfo.Index("index_draft_steps_draft_recipe_id", false, Arrays.asList("draft_recipe_id"), Arrays.asList("ASC")));
        final TableInfo _infoDraftSteps = new TableInfo("draft_steps", _columnsDraftSteps, _foreignKeysDraftSteps, _indicesDraftSteps);
        final TableInfo _existingDraftSteps = TableInfo.read(_db, "draft_steps");
        if (!_infoDraftSteps.equals(_existingDraftSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_steps(com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep).\n"
                  + " Expected:\n" + _infoDraftSteps + "\n"
                  + " Found:\n" + _existingDraftSteps);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftUtensils = new HashMap<String, TableInfo.Column>(13);
        _columnsDraftUtensils.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("draft_step_id", new TableInfo.Column("draft_step_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("utensil_ultron_id", new TableInfo.Column("utensil_ultron_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("name_default", new TableInfo.Column("name_default", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("name_many", new TableInfo.Column("name_many", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("size_id", new TableInfo.Column("size_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("size_name", new TableInfo.Column("size_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("additional_info_id", new TableInfo.Column("additional_info_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("additional_info_name", new TableInfo.Column("additional_info_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("characteristic_id", new TableInfo.Column("characteristic_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("characteristic_name", new TableInfo.Column("characteristic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUtensils.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftUtensils = new HashSet<TableInfo.ForeignKey>(1);
        // Unlike the other two child tables, utensils reference draft_steps.id, so a mismatch in
        // either the referenced table or column fails validation here.
        _foreignKeysDraftUtensils.add(new TableInfo.ForeignKey("draft_steps", "CASCADE", "NO ACTION",Arrays.asList("draft_step_id"),Arrays.asList("id")));
        // No indexes are expected, matching createAllTables, where no index is created for
        // draft_utensils.
        final HashSet<TableInfo.Index> _indicesDraftUtensils = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftUtensils = new TableInfo("draft_utensils", _columnsDraftUtensils, _foreignKeysDraftUtensils, _indicesDraftUtensils);
        final TableInfo _existingDraftUtensils = TableInfo.read(_db, "draft_utensils");
        if (!_infoDraftUtensils.equals(_existingDraftUtensils)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_utensils(com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil).\n"
                  + " Expected:\n" + _infoDraftUtensils + "\n"
                  + " Found:\n" + _existingDraftUtensils);
        }
        final HashMap<String, TableInfo.Column> _columnsDraftUltronIds = new HashMap<String, TableInfo.Column>(2);
        _columnsDraftUltronIds.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftUltronIds.put("ultron_id", new TableInfo.Column("ultron_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftUltronIds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftUltronIds = new HashSet<TableInfo.Index>(0);
        // The smallest table: a text id and a required ultron_id, with no keys to other tables.
        final TableInfo _infoDraftUltronIds = new TableInfo("draft_ultron_ids", _columnsDraftUltronIds, _foreignKeysDraftUltronIds, _indicesDraftUltronIds);
        final TableInfo _existingDraftUltronIds = TableInfo.read(_db, "draft_ultron_ids");
        if (!_infoDraftUltronIds.equals(_existingDraftUltronIds)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_ultron_ids(com.solrilia.kitchenstories.room.entity.RoomDraftUltronId).\n"
                  + " Expected:\n" + _infoDraftUltronIds + "\n"
                  + " Found:\n" + _existingDraftUltronIds);
        }
        // Reached only when all five tables compared equal.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "397e3603d7a36c8b456cc902210dbe28", "48428a157e400c237b9be23e16792c9c");
    // The database file name comes from the builder configuration; a null name gives an in-memory
    // database whose contents are lost when it closes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drafts","draft_ingredients","draft_steps","draft_utensils","draft_ultron_ids");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // With foreign keys on, deleting drafts first already cascades to ingredients, steps and
      // utensils; the following DELETE statements then clear whatever rows remain, and
      // draft_ultron_ids, which no cascade reaches.
      _db.execSQL("DELETE FROM `drafts`");
      _db.execSQL("DELETE FROM `draft_ingredients`");
      _db.execSQL("DELETE FROM `draft_steps`");
      _db.execSQL("DELETE FROM `draft_utensils`");
      _db.execSQL("DELETE FROM `draft_ultron_ids`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means a failing DELETE rolls back all five deletes
      // instead of leaving some tables emptied.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file before
      // it is compacted; the returned cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DraftRecipeDao.class, DraftRecipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftIngredientDao.class, DraftIngredientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftStepDao.class, DraftStepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftUtensilDao.class, DraftUtensilDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftUltronIdDao.class, DraftUltronIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftMediaDao.class, DraftMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DraftRecipeDao draftRecipeDao() {
    if (_draftRecipeDao != null) {
      return _draftRecipeDao;
    } else {
      synchronized(this) {
        if(_draftRecipeDao == null) {
          _draftRecipeDao = new DraftRecipeDao_Impl(this);
        }
        return _draftRecipeDao;
      }
    }
  }

  @Override
  public DraftIngredientDao draftIngredientDao() {
    if (_draftIngredientDao != null) {
      return _draftIngredientDao;
    } else {
      synchronized(this) {
        if(_draftIngredientDao == null) {
          _draftIngredientDao = new DraftIngredientDao_Impl(this);
        }
        return _draftIngredientDao;
      }
    }
  }

  @Override
  public DraftStepDao draftStepDao() {
    if (_draftStepDao != null) {
      return _draftStepDao;
    } else {
      synchronized(this) {
        if(_draftStepDao == null) {
          _draftStepDao = new DraftStepDao_Impl(this);
        }
        return _draftStepDao;
      }
    }
  }

  @Override
  public DraftUtensilDao draftUtensilDao() {
    if (_draftUtensilDao != null) {
      return _draftUtensilDao;
    } else {
      synchronized(this) {
        if(_draftUtensilDao == null) {
          _draftUtensilDao = new DraftUtensilDao_Impl(this);
        }
        return _draftUtensilDao;
      }
    }
  }

  @Override
  public DraftUltronIdDao draftUltronIdDao() {
    if (_draftUltronIdDao != null) {
      return _draftUltronIdDao;
    } else {
      synchronized(this) {
        if(_draftUltronIdDao == null) {
          _draftUltronIdDao = new DraftUltronIdDao_Impl(this);
        }
        return _draftUltronIdDao;
      }
    }
  }

  @Override
  public DraftMediaDao draftMediaDao() {
    if (_draftMediaDao != null) {
      return _draftMediaDao;
    } else {
      synchronized(this) {
        if(_draftMediaDao == null) {
          _draftMediaDao = new DraftMediaDao_Impl(this);
        }
        return _draftMediaDao;
      }
    }
  }
}
