/*
 * Stores recipe drafts in SQLite through Room and reads them back as nested objects: each draft
 * with its ingredients and its steps, and each step with its utensils. Writes go through one
 * upsert adapter and three reusable statements built in the constructor, and each write runs in
 * its own transaction; the two Completable updates do nothing until they are subscribed. Every
 * read runs inside a transaction and follows the same path. It walks the draft rows once to
 * collect their ids, fetches all related rows for those ids with batched IN queries, then walks
 * the rows again and pairs each draft with its filled lists. One KsTypeConverters instance turns
 * tag lists and dates into column values and back for both writes and reads.
 */
package com.solrilia.kitchenstories.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.KsTypeConverters;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomImage;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomVideo;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStepWithUtensils;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import androidx.collection.ArrayMap;

/**
 * Room-backed implementation of DraftRecipeDao over one RoomDatabase. Column names, placeholder
 * positions and constructor argument orders in this class must stay in step with the entity
 * classes and with the table definitions.
 */
public final class DraftRecipeDao_Impl implements DraftRecipeDao {
    /**
     * Every query, statement and transaction goes through this instance. The private relation
     * helpers use it too, so their queries run inside the transaction that the calling read has
     * already opened.
     */
    private final RoomDatabase database;

    /**
     * Holds the upsert for the drafts table. Its bind method must fill the placeholders in exactly
     * the order of the column list in createQuery.
     */
    private final EntityInsertionAdapter<RoomDraftRecipe> insertionAdapter;

    /**
     * A single converter instance shared by writes and reads. Tag lists joined by
     * joinCommaSeparated on insert are split by splitCommaSeparated on read, and dates written
     * with dateToLong are read back with longToDate.
     */
    private final KsTypeConverters typeConverters = new KsTypeConverters();

    /**
     * Reusable delete-by-id statement. deleteDraft acquires it and releases it after each use.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Reusable statement that rewrites a draft's image url and ultron id. updateDraftUrls acquires
     * it and releases it after each use.
     */
    private final SharedSQLiteStatement updateImageAdapter;

    /**
     * Reusable statement that rewrites a draft's updated_at column. updateModifiedDate acquires it
     * and releases it after each use.
     */
    private final SharedSQLiteStatement updateTimestampAdapter;

    /**
     * Creates the four write helpers up front. A SharedSQLiteStatement compiles its SQL only on
     * its first acquire and keeps that compiled statement for later calls, so building the helpers
     * here costs nothing until a write runs.
     */
    public DraftRecipeDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RoomDraftRecipe>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes this an upsert. A new row that conflicts with an
                // existing row on a unique or primary key column replaces that row instead of
                // raising an error, so saving a draft again overwrites all fifteen stored columns.
                return "INSERT OR REPLACE INTO `drafts` (`id`,`title`,`difficulty`,`servings_amount`,`servings_type`,`preparation_time`,`baking_time`,`resting_time`,`tagIds`,`chefs_note`,`state`,`updated_at`,`image_url`,`image_file_path`,`image_ultron_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are 1-based and follow the column list: 1 id, 2 title, 3 difficulty, 4
            // servings_amount, 5 servings_type, 6 to 8 the three times, 9 tagIds, 10 chefs_note,
            // 11 state, 12 updated_at, and 13 to 15 the image columns. Nullable strings get an
            // explicit bindNull because the platform statement rejects a null passed to
            // bindString.
            @Override
            public void bind(SupportSQLiteStatement statement, RoomDraftRecipe entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDifficulty() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDifficulty());
                }
                // Servings amount and the three times are primitive ints. They are always bound as
                // numbers, so this path never stores NULL in those four columns.
                statement.bindLong(4, entity.getServingsAmount());
                if (entity.getServingsType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getServingsType());
                }
                statement.bindLong(6, entity.getPreparationTime());
                statement.bindLong(7, entity.getBakingTime());
                statement.bindLong(8, entity.getRestingTime());
                // The tag list is flattened to one comma-joined string so it fits a single TEXT
                // column. If the converter returns null, the column is stored as NULL.
                final String _tmp = DraftRecipeDao_Impl.this.typeConverters.joinCommaSeparated(entity.getTagIds());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                if (entity.getChefsNote() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getChefsNote());
                }
                if (entity.getState() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getState());
                }
                // The entity's last sync time goes into the updated_at column as the long from
                // dateToLong. The readers turn it back into a Date with longToDate from the same
                // converter.
                final Long _tmp_1 = DraftRecipeDao_Impl.this.typeConverters.dateToLong(entity.getLastSyncTime());
                if (_tmp_1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp_1);
                }
                // The embedded image is spread over three columns. When the draft has no image,
                // all three are bound NULL, and the readers treat three NULL columns as no image
                // and rebuild it as null, so a missing image survives a save and load.
                final EmbeddedRoomImage _tmpImage = entity.getImage();
                if (_tmpImage != null) {
                    // When an image is present, each of its three parts is still checked on its
                    // own. An image with only a file path therefore stores NULL in image_url and
                    // image_ultron_id.
                    if (_tmpImage.getUrl() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpImage.getUrl());
                    }
                    if (_tmpImage.getFilePath() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpImage.getFilePath());
                    }
                    if (_tmpImage.getUltronId() == null) {
                        statement.bindNull(15);
                    } else {
                        statement.bindString(15, _tmpImage.getUltronId());
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite matches table names regardless of case, so Drafts here names the same
                // table that the insert writes as `drafts`.
                final String _query = "DELETE FROM Drafts WHERE id = ?";
                return _query;
            }
        };
        this.updateImageAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only the remote url and ultron id of the draft image change. image_file_path
                // keeps its stored value, so a local path recorded earlier survives this update.
                final String _query = "UPDATE Drafts SET image_url = ?, image_ultron_id = ? WHERE id = ?";
                return _query;
            }
        };
        this.updateTimestampAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only updated_at is written. Every other column of the matching draft keeps its
                // value.
                final String _query = "UPDATE Drafts SET updated_at = ? WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Blocking upsert of one draft. The assert rejects the call when it is made inside a
     * suspending Room transaction on this thread. The explicit transaction makes the insert atomic
     * and nests into any transaction the caller already holds.
     */
    @Override
    public void insertDraft(RoomDraftRecipe recipes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(recipes);
            // If this line is not reached, endTransaction in the finally block rolls the write
            // back. An exception from insert skips this line, so a failed insert leaves the table
            // unchanged.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Nothing touches the database until the Completable is subscribed. Each subscription runs the
     * update once on the subscribing thread, and an exception from the update becomes the
     * Completable's error. A null id binds NULL, which id = ? never matches in SQL, so the call
     * completes having changed no row.
     */
    @Override
    public Completable updateModifiedDate(final String id, final Date lastSyncTime) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Acquiring marks the shared statement as in use. The finally block below releases
                // it, so the next call can reuse the same compiled statement instead of compiling
                // a fresh one.
                final SupportSQLiteStatement _stmt = updateTimestampAdapter.acquire();
                // A null date is stored as NULL through the converter's null result. This clears
                // updated_at rather than failing.
                final Long _tmp_1 = typeConverters.dateToLong(lastSyncTime);
                if (_tmp_1 == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, _tmp_1);
                }
                // The id fills placeholder 2 because the SQL puts the WHERE clause after the
                // single SET value.
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                // Arguments are bound before the transaction starts. Only the execution itself
                // needs the transaction; binding just fills the statement's slots.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // Completable discards the Callable's value, so returning null only ends the
                    // call. Reaching this return means the transaction was marked successful.
                    return null;
                } finally {
                    // Ending the transaction comes before releasing the statement. Both run even
                    // when the update throws, so a failed run neither leaves a transaction open
                    // nor holds the statement.
                    database.endTransaction();
                    updateTimestampAdapter.release(_stmt);
                }
            }
        });
    }

    /**
     * Lazily updates the image url and ultron id of one draft. As with updateModifiedDate, the
     * work runs once per subscription, an exception surfaces as the Completable's error, and a
     * null id matches no row.
     */
    @Override
    public Completable updateDraftUrls(final String id, final String imageUrl, final String ultronId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = updateImageAdapter.acquire();
                // Arguments are placed in SQL order: image_url first, image_ultron_id second, and
                // the WHERE id last. Swapping the first two would store the url in the ultron id
                // column.
                int _argIndex = 1;
                if (imageUrl == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, imageUrl);
                }
                _argIndex = 2;
                if (ultronId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, ultronId);
                }
                _argIndex = 3;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                // The single UPDATE gets its own transaction. Any error from executeUpdateDelete
                // skips setTransactionSuccessful, so endTransaction rolls it back.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    updateImageAdapter.release(_stmt);
                }
            }
        });
    }

    /**
     * Blocking delete of one draft by id. A null id binds NULL and deletes nothing, because id =
     * NULL is never true in SQL. The shared statement is released in finally whether or not the
     * delete succeeds.
     */
    @Override
    public void deleteDraft(final String id) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired only after the assert passes. A rejected call therefore never
        // marks the shared statement as in use.
        final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(_stmt);
        }
    }

    /**
     * Removes every draft whose id is NOT in ids, keeping only the listed drafts. For ids [a, b]
     * the SQL is DELETE FROM Drafts WHERE id NOT IN(?,?), so a stored draft c is removed while a
     * and b stay. In SQL, a NULL entry in the list makes NOT IN never true, so a list containing
     * null deletes no row.
     */
    @Override
    public void deleteDrafts(final List<String> ids) {
        this.database.assertNotSuspendingTransaction();
        // The placeholder count depends on the list size, so this SQL is built and compiled on
        // each call rather than kept as a shared statement like the single-row writes.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Drafts WHERE id NOT IN(");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are filled in list order starting at 1. For three ids this binds indexes 1,
        // 2 and 3, matching the three question marks appended above.
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns a Flowable that runs the query when subscribed and again whenever Room reports a
     * change to any of the four listed tables, emitting the whole list each time. Passing true
     * selects Room's transaction executor, which suits the transaction that call opens itself so
     * draft rows and related rows are read as one snapshot.
     */
    @Override
    public Flowable<List<RoomDraftRecipeWithDetails>> getAllDrafts() {
        final String _sql = "SELECT * FROM Drafts";
        // The query has no arguments, so the statement is acquired with zero slots. It stays alive
        // for as long as the Flowable's Callable does and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The child tables are observed along with Drafts. Editing a step's utensil therefore
        // triggers a new emission, even though utensils are reached only through steps.
        return RxRoom.createFlowable(this.database, true, new String[] {"draft_ingredients","draft_utensils","draft_steps","Drafts"}, new Callable<List<RoomDraftRecipeWithDetails>>() {
            @Override
            public List<RoomDraftRecipeWithDetails> call() {
                database.beginTransaction();
                try {
                    // Passing true lets the library copy the result when needed. This cursor is
                    // walked twice, once for keys and once for rows, while the ingredient and
                    // utensil helpers walk their cursors once and pass false.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // Columns are looked up by name because SELECT * leaves their order to the
                        // table definition. A missing column throws here rather than letting the
                        // reads below use wrong indexes.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                        final int _cursorIndexOfServingsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_amount");
                        final int _cursorIndexOfServingsType = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_type");
                        final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
                        final int _cursorIndexOfBakingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "baking_time");
                        final int _cursorIndexOfRestingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_time");
                        final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
                        final int _cursorIndexOfChefsNote = CursorUtil.getColumnIndexOrThrow(_cursor, "chefs_note");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_path");
                        final int _cursorIndexOfImageUltronId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ultron_id");
                        // Map each draft id to a list that the relation helpers fill. The helpers
                        // add to these same list objects, so the second pass can read the results
                        // straight from the maps.
                        final ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>> _collectionDraftIngredients = new ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>>();
                        final ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>> _collectionSteps = new ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>>();
                        // The first pass only registers keys with empty lists. A draft with no
                        // ingredients or no steps still gets an entry, so it ends with an empty
                        // list rather than a missing one, and the null check keeps a single list
                        // per id.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionDraftIngredients.get(_tmpKey) == null) {
                                _collectionDraftIngredients.put(_tmpKey, new ArrayList<RoomDraftRecipeIngredient>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            if (_collectionSteps.get(_tmpKey_1) == null) {
                                _collectionSteps.put(_tmpKey_1, new ArrayList<RoomDraftRecipeStepWithUtensils>());
                            }
                        }
                        // Rewinds to before the first row so that the second loop starts at row 0.
                        // The helpers must run between the two passes: after every key is known
                        // and before any list is handed to a result.
                        _cursor.moveToPosition(-1);
                        // Ingredients are fetched first and steps second. The step helper also
                        // pulls each step's utensils, so after these two calls every list in both
                        // maps is complete.
                        __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(_collectionDraftIngredients);
                        __fetchRelationshiprecipeStepsWithUtensils(_collectionSteps);
                        // The capacity is taken from the row count, since each row yields exactly
                        // one result element.
                        final List<RoomDraftRecipeWithDetails> _result = new ArrayList<RoomDraftRecipeWithDetails>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final RoomDraftRecipeWithDetails _item;
                            final RoomDraftRecipe _tmpRecipe;
                            // A recipe object is built unless every one of the fifteen columns is
                            // NULL. For an all-NULL row the details object is still created,
                            // holding a null recipe and the lists stored under a null key.
                            if ( !(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDifficulty) && _cursor.isNull(_cursorIndexOfServingsAmount) && _cursor.isNull(_cursorIndexOfServingsType) && _cursor.isNull(_cursorIndexOfPreparationTime) && _cursor.isNull(_cursorIndexOfBakingTime) && _cursor.isNull(_cursorIndexOfRestingTime) && _cursor.isNull(_cursorIndexOfTagIds) && _cursor.isNull(_cursorIndexOfChefsNote) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId)) ) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpDifficulty;
                                if (_cursor.isNull(_cursorIndexOfDifficulty)) {
                                    _tmpDifficulty = null;
                                } else {
                                    _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
                                }
                                final int _tmpServingsAmount;
                                _tmpServingsAmount = _cursor.getInt(_cursorIndexOfServingsAmount);
                                final String _tmpServingsType;
                                if (_cursor.isNull(_cursorIndexOfServingsType)) {
                                    _tmpServingsType = null;
                                } else {
                                    _tmpServingsType = _cursor.getString(_cursorIndexOfServingsType);
                                }
                                final int _tmpPreparationTime;
                                _tmpPreparationTime = _cursor.getInt(_cursorIndexOfPreparationTime);
                                final int _tmpBakingTime;
                                _tmpBakingTime = _cursor.getInt(_cursorIndexOfBakingTime);
                                final int _tmpRestingTime;
                                _tmpRestingTime = _cursor.getInt(_cursorIndexOfRestingTime);
                                final List<String> _tmpTagIds;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfTagIds)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfTagIds);
                                }
                                // Tag ids come back through the converter that joined them on
                                // insert. A NULL column is passed on as null, and the resulting
                                // list is whatever splitCommaSeparated returns for that input.
                                _tmpTagIds = typeConverters.splitCommaSeparated(_tmp);
                                final String _tmpChefsNote;
                                if (_cursor.isNull(_cursorIndexOfChefsNote)) {
                                    _tmpChefsNote = null;
                                } else {
                                    _tmpChefsNote = _cursor.getString(_cursorIndexOfChefsNote);
                                }
                                final String _tmpState;
                                if (_cursor.isNull(_cursorIndexOfState)) {
                                    _tmpState = null;
                                } else {
                                    _tmpState = _cursor.getString(_cursorIndexOfState);
                                }
                                final Date _tmpLastSyncTime;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                // updated_at is turned back into the entity's last sync Date. A
                                // NULL column reaches longToDate as a null Long.
                                _tmpLastSyncTime = typeConverters.longToDate(_tmp_1);
                                final EmbeddedRoomImage _tmpImage;
                                // The image is rebuilt only when at least one of its three columns
                                // has a value. For example, url NULL, file path set and ultron id
                                // NULL gives an image holding only a file path, while three NULL
                                // columns give no image, which mirrors how insert stores a null
                                // image.
                                if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId))) {
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                    }
                                    final String _tmpFilePath;
                                    if (_cursor.isNull(_cursorIndexOfImageFilePath)) {
                                        _tmpFilePath = null;
                                    } else {
                                        _tmpFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
                                    }
                                    final String _tmpUltronId;
                                    if (_cursor.isNull(_cursorIndexOfImageUltronId)) {
                                        _tmpUltronId = null;
                                    } else {
                                        _tmpUltronId = _cursor.getString(_cursorIndexOfImageUltronId);
                                    }
                                    _tmpImage = new EmbeddedRoomImage(_tmpUrl,_tmpFilePath,_tmpUltronId);
                                } else {
                                    _tmpImage = null;
                                }
                                // RoomDraftRecipe takes the image third, after id and title,
                                // although the image columns come last in the table. The arguments
                                // here must follow the constructor's order, not the column order.
                                _tmpRecipe = new RoomDraftRecipe(_tmpId,_tmpTitle,_tmpImage,_tmpDifficulty,_tmpServingsAmount,_tmpServingsType,_tmpPreparationTime,_tmpBakingTime,_tmpRestingTime,_tmpTagIds,_tmpChefsNote,_tmpState,_tmpLastSyncTime);
                            } else {
                                _tmpRecipe = null;
                            }
                            // The lists are fetched again by this row's id. Because the first pass
                            // registered every id, this lookup finds a list; the empty fallback
                            // only guarantees the details never receive null.
                            ArrayList<RoomDraftRecipeIngredient> _tmpDraftIngredientsCollection = _collectionDraftIngredients.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpDraftIngredientsCollection == null) {
                                _tmpDraftIngredientsCollection = new ArrayList<RoomDraftRecipeIngredient>();
                            }
                            ArrayList<RoomDraftRecipeStepWithUtensils> _tmpSteps = _collectionSteps.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpSteps == null) {
                                _tmpSteps = new ArrayList<RoomDraftRecipeStepWithUtensils>();
                            }
                            // Each details object pairs the recipe with the two lists filled by
                            // the helpers. Nothing copies the lists, so the result holds the same
                            // ArrayList objects that the maps held.
                            _item = new RoomDraftRecipeWithDetails(_tmpRecipe,_tmpDraftIngredientsCollection,_tmpSteps);
                            _result.add(_item);
                        }
                        // Marking success lets endTransaction commit. The read changed nothing,
                        // but the transaction kept the draft rows and the helper queries
                        // consistent with each other.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed even when mapping throws. The enclosing finally
                        // then ends the transaction.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The statement is used for every re-run of the Flowable, so it goes back to Room's
            // pool only when this Callable is garbage collected. When that happens is up to the
            // JVM.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of one draft with its ingredients, steps and utensils. It returns null when no
     * row matches, including for a null id, since id = NULL never matches. Unlike the reactive
     * reads, the statement is released in finally right after this single run.
     */
    @Override
    public RoomDraftRecipeWithDetails getDraftWithDetails(final String id) {
        // LIMIT 1 caps the cursor at one row, so each relation helper receives at most one key.
        final String _sql = "SELECT * FROM Drafts WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Binding happens before the assert, but no database work runs until after it. A rejected
        // call still leaves the acquired statement unreleased, as the try block has not yet begun.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The cursor is walked twice, as in getAllDrafts, so the same copy flag is passed.
            final Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                final int _cursorIndexOfServingsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_amount");
                final int _cursorIndexOfServingsType = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_type");
                final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
                final int _cursorIndexOfBakingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "baking_time");
                final int _cursorIndexOfRestingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_time");
                final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
                final int _cursorIndexOfChefsNote = CursorUtil.getColumnIndexOrThrow(_cursor, "chefs_note");
                final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_path");
                final int _cursorIndexOfImageUltronId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ultron_id");
                final ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>> _collectionDraftIngredients = new ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>>();
                final ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>> _collectionSteps = new ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>>();
                // The same two-pass flow as getAllDrafts is kept even for a single row. At most
                // one key is collected, so each helper sends an IN query with one placeholder.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                    if (_collectionDraftIngredients.get(_tmpKey) == null) {
                        _collectionDraftIngredients.put(_tmpKey, new ArrayList<RoomDraftRecipeIngredient>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                    if (_collectionSteps.get(_tmpKey_1) == null) {
                        _collectionSteps.put(_tmpKey_1, new ArrayList<RoomDraftRecipeStepWithUtensils>());
                    }
                }
                // The rewind is followed by moveToFirst below rather than a loop, yet both leave
                // the cursor on the first row. The rewind is what the helpers' ordering requires,
                // not the read itself.
                _cursor.moveToPosition(-1);
                __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(_collectionDraftIngredients);
                __fetchRelationshiprecipeStepsWithUtensils(_collectionSteps);
                final RoomDraftRecipeWithDetails _result;
                // moveToFirst takes the single row. An empty cursor skips straight to the null
                // result without building anything.
                if (_cursor.moveToFirst()) {
                    final RoomDraftRecipe _tmpRecipe;
                    // The same all-NULL rule as in getAllDrafts applies. A matched row whose
                    // columns are all NULL still yields details with a null recipe.
                    if ( !(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDifficulty) && _cursor.isNull(_cursorIndexOfServingsAmount) && _cursor.isNull(_cursorIndexOfServingsType) && _cursor.isNull(_cursorIndexOfPreparationTime) && _cursor.isNull(_cursorIndexOfBakingTime) && _cursor.isNull(_cursorIndexOfRestingTime) && _cursor.isNull(_cursorIndexOfTagIds) && _cursor.isNull(_cursorIndexOfChefsNote) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId)) ) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDifficulty;
                        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
                            _tmpDifficulty = null;
                        } else {
                            _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
                        }
                        final int _tmpServingsAmount;
                        _tmpServingsAmount = _cursor.getInt(_cursorIndexOfServingsAmount);
                        final String _tmpServingsType;
                        if (_cursor.isNull(_cursorIndexOfServingsType)) {
                            _tmpServingsType = null;
                        } else {
                            _tmpServingsType = _cursor.getString(_cursorIndexOfServingsType);
                        }
                        final int _tmpPreparationTime;
                        _tmpPreparationTime = _cursor.getInt(_cursorIndexOfPreparationTime);
                        final int _tmpBakingTime;
                        _tmpBakingTime = _cursor.getInt(_cursorIndexOfBakingTime);
                        final int _tmpRestingTime;
                        _tmpRestingTime = _cursor.getInt(_cursorIndexOfRestingTime);
                        final List<String> _tmpTagIds;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfTagIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfTagIds);
                        }
                        _tmpTagIds = this.typeConverters.splitCommaSeparated(_tmp);
                        final String _tmpChefsNote;
                        if (_cursor.isNull(_cursorIndexOfChefsNote)) {
                            _tmpChefsNote = null;
                        } else {
                            _tmpChefsNote = _cursor.getString(_cursorIndexOfChefsNote);
                        }
                        final String _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                        }
                        final Date _tmpLastSyncTime;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpLastSyncTime = this.typeConverters.longToDate(_tmp_1);
                        final EmbeddedRoomImage _tmpImage;
                        if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId))) {
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            }
                            final String _tmpFilePath;
                            if (_cursor.isNull(_cursorIndexOfImageFilePath)) {
                                _tmpFilePath = null;
                            } else {
                                _tmpFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
                            }
                            final String _tmpUltronId;
                            if (_cursor.isNull(_cursorIndexOfImageUltronId)) {
                                _tmpUltronId = null;
                            } else {
                                _tmpUltronId = _cursor.getString(_cursorIndexOfImageUltronId);
                            }
                            _tmpImage = new EmbeddedRoomImage(_tmpUrl,_tmpFilePath,_tmpUltronId);
                        } else {
                            _tmpImage = null;
                        }
                        // The arguments follow the same constructor order as in getAllDrafts, with
                        // the image third.
                        _tmpRecipe = new RoomDraftRecipe(_tmpId,_tmpTitle,_tmpImage,_tmpDifficulty,_tmpServingsAmount,_tmpServingsType,_tmpPreparationTime,_tmpBakingTime,_tmpRestingTime,_tmpTagIds,_tmpChefsNote,_tmpState,_tmpLastSyncTime);
                    } else {
                        _tmpRecipe = null;
                    }
                    // The lists are looked up by the row's id, which the first pass registered.
                    // The empty fallback only keeps the details free of null lists.
                    ArrayList<RoomDraftRecipeIngredient> _tmpDraftIngredientsCollection = _collectionDraftIngredients.get(_cursor.getString(_cursorIndexOfId));
                    if (_tmpDraftIngredientsCollection == null) {
                        _tmpDraftIngredientsCollection = new ArrayList<RoomDraftRecipeIngredient>();
                    }
                    ArrayList<RoomDraftRecipeStepWithUtensils> _tmpSteps = _collectionSteps.get(_cursor.getString(_cursorIndexOfId));
                    if (_tmpSteps == null) {
                        _tmpSteps = new ArrayList<RoomDraftRecipeStepWithUtensils>();
                    }
                    // The single result is built from the first and only row of the cursor.
                    _result = new RoomDraftRecipeWithDetails(_tmpRecipe,_tmpDraftIngredientsCollection,_tmpSteps);
                } else {
                    _result = null;
                }
                // Marking success lets the read-only transaction commit when endTransaction runs
                // in the outer finally.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed before the statement is released. Both happen even on
                // error, and the outer finally then ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Observes one draft by id. The query has no LIMIT, but only the first row is mapped. The
     * Observable re-runs on changes to the four tables, and firstElement takes its first emission
     * and then completes, disposing the upstream, so callers get a single value rather than a
     * stream of updates.
     */
    @Override
    public Maybe<RoomDraftRecipeWithDetails> observeDraftWithDetails(final String id) {
        final String _sql = "SELECT * FROM Drafts WHERE id = ?";
        // The bound statement is shared by every run of the Callable, so the id is bound once
        // here, outside call. Each run reuses the same argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // Watching all four tables matters only until firstElement completes. After that the
        // subscription is gone and later changes reach no one.
        return RxRoom.createObservable(this.database, true, new String[] {"draft_ingredients","draft_utensils","draft_steps","Drafts"}, new Callable<RoomDraftRecipeWithDetails>() {
            @Override
            public RoomDraftRecipeWithDetails call() {
                database.beginTransaction();
                try {
                    // The copy flag is true because this cursor is also walked twice: keys first,
                    // then the row.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
                        final int _cursorIndexOfServingsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_amount");
                        final int _cursorIndexOfServingsType = CursorUtil.getColumnIndexOrThrow(_cursor, "servings_type");
                        final int _cursorIndexOfPreparationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "preparation_time");
                        final int _cursorIndexOfBakingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "baking_time");
                        final int _cursorIndexOfRestingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "resting_time");
                        final int _cursorIndexOfTagIds = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIds");
                        final int _cursorIndexOfChefsNote = CursorUtil.getColumnIndexOrThrow(_cursor, "chefs_note");
                        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfImageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_path");
                        final int _cursorIndexOfImageUltronId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_ultron_id");
                        final ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>> _collectionDraftIngredients = new ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>>();
                        final ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>> _collectionSteps = new ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>>();
                        // Without a LIMIT, every matching row registers its id here. Each helper
                        // then fetches relations for all of those ids, even though only the first
                        // row becomes the result.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            if (_collectionDraftIngredients.get(_tmpKey) == null) {
                                _collectionDraftIngredients.put(_tmpKey, new ArrayList<RoomDraftRecipeIngredient>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            if (_collectionSteps.get(_tmpKey_1) == null) {
                                _collectionSteps.put(_tmpKey_1, new ArrayList<RoomDraftRecipeStepWithUtensils>());
                            }
                        }
                        // Rewinding keeps the helpers between the key pass and the mapping step.
                        // The mapping then starts from moveToFirst.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(_collectionDraftIngredients);
                        __fetchRelationshiprecipeStepsWithUtensils(_collectionSteps);
                        final RoomDraftRecipeWithDetails _result;
                        // Only the first row is turned into a result. Any further rows matching
                        // the id are ignored, though their relations were fetched above.
                        if (_cursor.moveToFirst()) {
                            final RoomDraftRecipe _tmpRecipe;
                            if ( !(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDifficulty) && _cursor.isNull(_cursorIndexOfServingsAmount) && _cursor.isNull(_cursorIndexOfServingsType) && _cursor.isNull(_cursorIndexOfPreparationTime) && _cursor.isNull(_cursorIndexOfBakingTime) && _cursor.isNull(_cursorIndexOfRestingTime) && _cursor.isNull(_cursorIndexOfTagIds) && _cursor.isNull(_cursorIndexOfChefsNote) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId)) ) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final String _tmpDifficulty;
                                if (_cursor.isNull(_cursorIndexOfDifficulty)) {
                                    _tmpDifficulty = null;
                                } else {
                                    _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
                                }
                                final int _tmpServingsAmount;
                                _tmpServingsAmount = _cursor.getInt(_cursorIndexOfServingsAmount);
                                final String _tmpServingsType;
                                if (_cursor.isNull(_cursorIndexOfServingsType)) {
                                    _tmpServingsType = null;
                                } else {
                                    _tmpServingsType = _cursor.getString(_cursorIndexOfServingsType);
                                }
                                final int _tmpPreparationTime;
                                _tmpPreparationTime = _cursor.getInt(_cursorIndexOfPreparationTime);
                                final int _tmpBakingTime;
                                _tmpBakingTime = _cursor.getInt(_cursorIndexOfBakingTime);
                                final int _tmpRestingTime;
                                _tmpRestingTime = _cursor.getInt(_cursorIndexOfRestingTime);
                                final List<String> _tmpTagIds;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfTagIds)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfTagIds);
                                }
                                _tmpTagIds = typeConverters.splitCommaSeparated(_tmp);
                                final String _tmpChefsNote;
                                if (_cursor.isNull(_cursorIndexOfChefsNote)) {
                                    _tmpChefsNote = null;
                                } else {
                                    _tmpChefsNote = _cursor.getString(_cursorIndexOfChefsNote);
                                }
                                final String _tmpState;
                                if (_cursor.isNull(_cursorIndexOfState)) {
                                    _tmpState = null;
                                } else {
                                    _tmpState = _cursor.getString(_cursorIndexOfState);
                                }
                                final Date _tmpLastSyncTime;
                                final Long _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                _tmpLastSyncTime = typeConverters.longToDate(_tmp_1);
                                final EmbeddedRoomImage _tmpImage;
                                if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId))) {
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
                                    }
                                    final String _tmpFilePath;
                                    if (_cursor.isNull(_cursorIndexOfImageFilePath)) {
                                        _tmpFilePath = null;
                                    } else {
                                        _tmpFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
                                    }
                                    final String _tmpUltronId;
                                    if (_cursor.isNull(_cursorIndexOfImageUltronId)) {
                                        _tmpUltronId = null;
                                    } else {
                                        _tmpUltronId = _cursor.getString(_cursorIndexOfImageUltronId);
                                    }
                                    _tmpImage = new EmbeddedRoomImage(_tmpUrl,_tmpFilePath,_tmpUltronId);
                                } else {
                                    _tmpImage = null;
                                }
                                // The image is the third constructor argument here too, matching
                                // the other two readers.
                                _tmpRecipe = new RoomDraftRecipe(_tmpId,_tmpTitle,_tmpImage,_tmpDifficulty,_tmpServingsAmount,_tmpServingsType,_tmpPreparationTime,_tmpBakingTime,_tmpRestingTime,_tmpTagIds,_tmpChefsNote,_tmpState,_tmpLastSyncTime);
                            } else {
                                _tmpRecipe = null;
                            }
                            // The lookup by the first row's id finds the list the helpers filled.
                            // The empty fallback keeps the result free of null lists.
                            ArrayList<RoomDraftRecipeIngredient> _tmpDraftIngredientsCollection = _collectionDraftIngredients.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpDraftIngredientsCollection == null) {
                                _tmpDraftIngredientsCollection = new ArrayList<RoomDraftRecipeIngredient>();
                            }
                            ArrayList<RoomDraftRecipeStepWithUtensils> _tmpSteps = _collectionSteps.get(_cursor.getString(_cursorIndexOfId));
                            if (_tmpSteps == null) {
                                _tmpSteps = new ArrayList<RoomDraftRecipeStepWithUtensils>();
                            }
                            _result = new RoomDraftRecipeWithDetails(_tmpRecipe,_tmpDraftIngredientsCollection,_tmpSteps);
                        } else {
                            _result = null;
                        }
                        // Success is marked so the enclosing endTransaction commits the read-only
                        // transaction.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // As in getAllDrafts, the bound statement outlives single runs. It returns to the pool
            // only when the Callable is garbage collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }).firstElement();
    }

    /**
     * Fills each list in _map with the ingredient rows whose draft_recipe_id equals that list's
     * key. Callers must map every key to a list beforehand, since rows are added to the existing
     * lists and rows whose draft id is not a key are skipped. An empty map returns at once without
     * querying.
     */
    private void __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(
            ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>> _map
    ) {
        final Set<String> __mapKeys = _map.keySet();
        if (__mapKeys.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 bound keys
        if (_map.size() > 999) {
            // With more than 999 keys, this method calls itself on slices of the map. For 2500
            // keys the loop fires at 999 and again at 1998, and the check after the loop sends the
            // remaining 502, so every key is covered exactly once.
            ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>>(999);
            int _tmpIndex = 0;
            final int _mapIndexCount = _map.size();
            for (int _mapIndex = 0; _mapIndex < _mapIndexCount; _mapIndex++) {
                // The slice holds the same list objects as _map. Rows added during the nested call
                // therefore land in the caller's lists without any copying back.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                // The pre-increment counts the entry just added. The batch is sent when the slice
                // reaches 999, and a fresh slice is started for the next key.
                if (++_tmpIndex == 999) {
                    __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeIngredient>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial slice. With an exact multiple of 999 keys, the counter is 0
            // here and no empty query is issued.
            if (_tmpIndex > 0) {
                __fetchRelationshipdraftIngredientsAsRoomDraftRecipeIngredient(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly, so their positions are fixed. The hard-coded indexes
        // below rely on this order.
        _stringBuilder.append("SELECT `id`,`draft_recipe_id`,`ingredient_ultron_id`,`name_default`,`name_many`,`unit_id`,`unit_name_default`,`unit_name_many`,`unit_use_plural_ingredient_name`,`amount`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order` FROM `draft_ingredients` WHERE `draft_recipe_id` IN (");
        final int _inputSize = __mapKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key and no other placeholders. For 3 keys the SQL ends in IN (?,?,?)
        // and the statement gets 3 slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order; for IN only the count has to match. A
        // null key binds NULL, which IN never matches, so its list stays empty.
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The copy flag is false because this cursor is walked once, from first to last row.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is found by name. If it were absent, rows could not be attached to
            // any draft, so the lists are left as they are.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_recipe_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each index is the position of its column in the SELECT list above. Reordering that
            // list without updating these constants would read values from the wrong columns.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDraftRecipeId = 1;
            final int _cursorIndexOfIngredientUltronId = 2;
            final int _cursorIndexOfNameDefault = 3;
            final int _cursorIndexOfNameMany = 4;
            final int _cursorIndexOfUnitId = 5;
            final int _cursorIndexOfUnitNameDefault = 6;
            final int _cursorIndexOfUnitNameMany = 7;
            final int _cursorIndexOfUnitUsePluralIngredientName = 8;
            final int _cursorIndexOfAmount = 9;
            final int _cursorIndexOfAdditionalInformationId = 10;
            final int _cursorIndexOfAdditionalInformationName = 11;
            final int _cursorIndexOfCharacteristicId = 12;
            final int _cursorIndexOfCharacteristicName = 13;
            final int _cursorIndexOfOrder = 14;
            while (_cursor.moveToNext()) {
                // Each row is routed to its draft by draft_recipe_id. A row whose id is not a key
                // gives null and is skipped rather than creating a new entry.
                final ArrayList<RoomDraftRecipeIngredient> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final RoomDraftRecipeIngredient _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpDraftRecipeId;
                    if (_cursor.isNull(_cursorIndexOfDraftRecipeId)) {
                        _tmpDraftRecipeId = null;
                    } else {
                        _tmpDraftRecipeId = _cursor.getString(_cursorIndexOfDraftRecipeId);
                    }
                    final String _tmpIngredientUltronId;
                    if (_cursor.isNull(_cursorIndexOfIngredientUltronId)) {
                        _tmpIngredientUltronId = null;
                    } else {
                        _tmpIngredientUltronId = _cursor.getString(_cursorIndexOfIngredientUltronId);
                    }
                    final String _tmpNameDefault;
                    if (_cursor.isNull(_cursorIndexOfNameDefault)) {
                        _tmpNameDefault = null;
                    } else {
                        _tmpNameDefault = _cursor.getString(_cursorIndexOfNameDefault);
                    }
                    final String _tmpNameMany;
                    if (_cursor.isNull(_cursorIndexOfNameMany)) {
                        _tmpNameMany = null;
                    } else {
                        _tmpNameMany = _cursor.getString(_cursorIndexOfNameMany);
                    }
                    final String _tmpUnitId;
                    if (_cursor.isNull(_cursorIndexOfUnitId)) {
                        _tmpUnitId = null;
                    } else {
                        _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
                    }
                    final String _tmpUnitNameDefault;
                    if (_cursor.isNull(_cursorIndexOfUnitNameDefault)) {
                        _tmpUnitNameDefault = null;
                    } else {
                        _tmpUnitNameDefault = _cursor.getString(_cursorIndexOfUnitNameDefault);
                    }
                    final String _tmpUnitNameMany;
                    if (_cursor.isNull(_cursorIndexOfUnitNameMany)) {
                        _tmpUnitNameMany = null;
                    } else {
                        _tmpUnitNameMany = _cursor.getString(_cursorIndexOfUnitNameMany);
                    }
                    // unit_use_plural_ingredient_name is stored as an integer. NULL stays null, 0
                    // becomes false, and any other value, such as 1 or 2, becomes true.
                    final Boolean _tmpUnitUsePluralIngredientName;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfUnitUsePluralIngredientName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfUnitUsePluralIngredientName);
                    }
                    _tmpUnitUsePluralIngredientName = _tmp == null ? null : _tmp != 0;
                    // Amount is read as a nullable Double, so a missing amount stays null instead
                    // of turning into 0.0.
                    final Double _tmpAmount;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmpAmount = null;
                    } else {
                        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
                    }
                    final String _tmpAdditionalInformationId;
                    if (_cursor.isNull(_cursorIndexOfAdditionalInformationId)) {
                        _tmpAdditionalInformationId = null;
                    } else {
                        _tmpAdditionalInformationId = _cursor.getString(_cursorIndexOfAdditionalInformationId);
                    }
                    final String _tmpAdditionalInformationName;
                    if (_cursor.isNull(_cursorIndexOfAdditionalInformationName)) {
                        _tmpAdditionalInformationName = null;
                    } else {
                        _tmpAdditionalInformationName = _cursor.getString(_cursorIndexOfAdditionalInformationName);
                    }
                    final String _tmpCharacteristicId;
                    if (_cursor.isNull(_cursorIndexOfCharacteristicId)) {
                        _tmpCharacteristicId = null;
                    } else {
                        _tmpCharacteristicId = _cursor.getString(_cursorIndexOfCharacteristicId);
                    }
                    final String _tmpCharacteristicName;
                    if (_cursor.isNull(_cursorIndexOfCharacteristicName)) {
                        _tmpCharacteristicName = null;
                    } else {
                        _tmpCharacteristicName = _cursor.getString(_cursorIndexOfCharacteristicName);
                    }
                    // Order is a primitive int and is read without a null check. The query has no
                    // ORDER BY, so lists keep the order in which SQLite returns rows, and each
                    // item carries its own order value.
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    // The constructor arguments follow the SELECT column order one to one, from id
                    // through order.
                    _item_1 = new RoomDraftRecipeIngredient(_tmpId,_tmpDraftRecipeId,_tmpIngredientUltronId,_tmpNameDefault,_tmpNameMany,_tmpUnitId,_tmpUnitNameDefault,_tmpUnitNameMany,_tmpUnitUsePluralIngredientName,_tmpAmount,_tmpAdditionalInformationId,_tmpAdditionalInformationName,_tmpCharacteristicId,_tmpCharacteristicName,_tmpOrder);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map, keyed by draft id, with that draft's steps, each paired with its
     * utensils. It uses the same key, batching and empty-map rules as the ingredient helper. It
     * also nests a second two-pass walk: step ids are collected first, utensils are fetched for
     * them, then steps are built.
     */
    private void __fetchRelationshiprecipeStepsWithUtensils(
            ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>> _map
    ) {
        final Set<String> __mapKeys = _map.keySet();
        if (__mapKeys.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 bound keys
        if (_map.size() > 999) {
            // Splits the map into slices of 999 the same way as the ingredient helper. For 1000
            // keys that means one call with 999 keys and one with 1, both adding to the caller's
            // lists.
            ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>>(999);
            int _tmpIndex = 0;
            final int _mapIndexCount = _map.size();
            for (int _mapIndex = 0; _mapIndex < _mapIndexCount; _mapIndex++) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                if (++_tmpIndex == 999) {
                    __fetchRelationshiprecipeStepsWithUtensils(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeStepWithUtensils>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshiprecipeStepsWithUtensils(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list fixes positions 0 to 10 for the constants below. The image and
        // video columns are each spread over three positions.
        _stringBuilder.append("SELECT `id`,`draft_recipe_id`,`description`,`selected_ingredient_ids`,`order`,`image_url`,`image_file_path`,`image_ultron_id`,`video_url`,`video_file_path`,`video_ultron_id` FROM `draft_steps` WHERE `draft_recipe_id` IN (");
        final int _inputSize = __mapKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Unlike the other two helpers, this cursor is walked twice, once for step ids and once
        // for rows, so the copy flag is true.
        final Cursor _cursor = DBUtil.query(database, _stmt, true, null);
        try {
            // If draft_recipe_id were missing, no step could be attached to a draft, so the method
            // returns before fetching any utensils.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_recipe_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDraftRecipeId = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfSelectedIngredientIds = 3;
            final int _cursorIndexOfOrder = 4;
            final int _cursorIndexOfImageUrl = 5;
            final int _cursorIndexOfImageFilePath = 6;
            final int _cursorIndexOfImageUltronId = 7;
            final int _cursorIndexOfVideoUrl = 8;
            final int _cursorIndexOfVideoFilePath = 9;
            final int _cursorIndexOfVideoUltronId = 10;
            // Map each step id to a list of utensils. This map is local to this batch, and its
            // lists end up inside the RoomDraftRecipeStepWithUtensils objects built below.
            final ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>> _collectionUtensils = new ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>>();
            // First pass over the steps: every step id gets an empty list, so a step without
            // utensils ends with an empty list.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                if (_collectionUtensils.get(_tmpKey) == null) {
                    _collectionUtensils.put(_tmpKey, new ArrayList<RoomDraftRecipeUtensil>());
                }
            }
            // Rewinds so the second loop sees every step again. The utensil fetch must run between
            // the passes, after all step ids are known.
            _cursor.moveToPosition(-1);
            // Fetches the utensils of every step in this batch at once. A batch of up to 999
            // drafts can hold more than 999 steps, and the utensil helper slices those keys
            // itself.
            __fetchRelationshiputensilsAsRoomDraftRecipeUtensil(_collectionUtensils);
            while (_cursor.moveToNext()) {
                // Each step row is routed to its draft's list by draft_recipe_id. Rows whose draft
                // id is not a key are skipped.
                final ArrayList<RoomDraftRecipeStepWithUtensils> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final RoomDraftRecipeStep _tmpStep;
                    // A step object is built unless all eleven columns are NULL. An all-NULL row
                    // still adds an entry with a null step and the utensils stored under a null
                    // key.
                    if ( !(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDraftRecipeId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSelectedIngredientIds) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoUltronId)) ) {
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpDraftRecipeId;
                        if (_cursor.isNull(_cursorIndexOfDraftRecipeId)) {
                            _tmpDraftRecipeId = null;
                        } else {
                            _tmpDraftRecipeId = _cursor.getString(_cursorIndexOfDraftRecipeId);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final List<String> _tmpSelectedIngredientIds;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSelectedIngredientIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSelectedIngredientIds);
                        }
                        // Selected ingredient ids are kept as one comma-joined string and split by
                        // the same converter used for draft tags.
                        _tmpSelectedIngredientIds = typeConverters.splitCommaSeparated(_tmp);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final EmbeddedRoomImage _tmpImage;
                        // As for drafts, the image is rebuilt only when at least one of its three
                        // columns is set. Three NULL columns give a null image.
                        if (!(_cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageFilePath) && _cursor.isNull(_cursorIndexOfImageUltronId))) {
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfImageUrl);
                            }
                            final String _tmpFilePath;
                            if (_cursor.isNull(_cursorIndexOfImageFilePath)) {
                                _tmpFilePath = null;
                            } else {
                                _tmpFilePath = _cursor.getString(_cursorIndexOfImageFilePath);
                            }
                            final String _tmpUltronId;
                            if (_cursor.isNull(_cursorIndexOfImageUltronId)) {
                                _tmpUltronId = null;
                            } else {
                                _tmpUltronId = _cursor.getString(_cursorIndexOfImageUltronId);
                            }
                            _tmpImage = new EmbeddedRoomImage(_tmpUrl,_tmpFilePath,_tmpUltronId);
                        } else {
                            _tmpImage = null;
                        }
                        final EmbeddedRoomVideo _tmpVideo;
                        // The video follows the same rule over its own three columns. A step can
                        // have an image, a video, both or neither.
                        if (!(_cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfVideoFilePath) && _cursor.isNull(_cursorIndexOfVideoUltronId))) {
                            final String _tmpUrl_1;
                            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                                _tmpUrl_1 = null;
                            } else {
                                _tmpUrl_1 = _cursor.getString(_cursorIndexOfVideoUrl);
                            }
                            final String _tmpFilePath_1;
                            if (_cursor.isNull(_cursorIndexOfVideoFilePath)) {
                                _tmpFilePath_1 = null;
                            } else {
                                _tmpFilePath_1 = _cursor.getString(_cursorIndexOfVideoFilePath);
                            }
                            final String _tmpUltronId_1;
                            if (_cursor.isNull(_cursorIndexOfVideoUltronId)) {
                                _tmpUltronId_1 = null;
                            } else {
                                _tmpUltronId_1 = _cursor.getString(_cursorIndexOfVideoUltronId);
                            }
                            _tmpVideo = new EmbeddedRoomVideo(_tmpUrl_1,_tmpFilePath_1,_tmpUltronId_1);
                        } else {
                            _tmpVideo = null;
                        }
                        // RoomDraftRecipeStep takes the image fourth and the video last, after
                        // selected ingredient ids and order. This differs from the column order,
                        // so the arguments must follow the constructor.
                        _tmpStep = new RoomDraftRecipeStep(_tmpId,_tmpDraftRecipeId,_tmpDescription,_tmpImage,_tmpSelectedIngredientIds,_tmpOrder,_tmpVideo);
                    } else {
                        _tmpStep = null;
                    }
                    // Utensils are looked up by the step's own id, not by the draft id. The first
                    // pass registered every step id, and the empty fallback keeps the list
                    // non-null.
                    ArrayList<RoomDraftRecipeUtensil> _tmpUtensilsCollection = _collectionUtensils.get(_cursor.getString(_cursorIndexOfId));
                    if (_tmpUtensilsCollection == null) {
                        _tmpUtensilsCollection = new ArrayList<RoomDraftRecipeUtensil>();
                    }
                    final RoomDraftRecipeStepWithUtensils _item_1 = new RoomDraftRecipeStepWithUtensils(_tmpStep,_tmpUtensilsCollection);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map, keyed by step id, with the utensil rows whose draft_step_id equals
     * that key. It follows the same rules as the ingredient helper: an empty map returns at once,
     * more than 999 keys are sliced, and rows for unknown keys are skipped.
     */
    private void __fetchRelationshiputensilsAsRoomDraftRecipeUtensil(
            ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>> _map
    ) {
        final Set<String> __mapKeys = _map.keySet();
        if (__mapKeys.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 bound keys
        if (_map.size() > 999) {
            // With 1500 step ids this sends one slice of 999 and then one of 501. The slices share
            // list objects with _map, so every utensil lands in the lists that the step helper
            // reads afterwards.
            ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>> _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>>(999);
            int _tmpIndex = 0;
            final int _mapIndexCount = _map.size();
            for (int _mapIndex = 0; _mapIndex < _mapIndexCount; _mapIndex++) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                if (++_tmpIndex == 999) {
                    __fetchRelationshiputensilsAsRoomDraftRecipeUtensil(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<RoomDraftRecipeUtensil>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshiputensilsAsRoomDraftRecipeUtensil(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Utensils hang off steps, so the IN filter is on draft_step_id. The explicit column list
        // fixes positions 0 to 12 for the constants below.
        _stringBuilder.append("SELECT `id`,`draft_step_id`,`utensil_ultron_id`,`name_default`,`name_many`,`amount`,`size_id`,`size_name`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order` FROM `draft_utensils` WHERE `draft_step_id` IN (");
        final int _inputSize = __mapKeys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The copy flag is false because this cursor is walked once.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is found by name. If it were absent, no utensil could be attached to
            // a step, so the lists stay unchanged.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "draft_step_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfDraftStepId = 1;
            final int _cursorIndexOfUtensilUltronId = 2;
            final int _cursorIndexOfNameDefault = 3;
            final int _cursorIndexOfNameMany = 4;
            final int _cursorIndexOfAmount = 5;
            final int _cursorIndexOfSizeId = 6;
            final int _cursorIndexOfSizeName = 7;
            final int _cursorIndexOfAdditionalInformationId = 8;
            final int _cursorIndexOfAdditionalInformationName = 9;
            final int _cursorIndexOfCharacteristicId = 10;
            final int _cursorIndexOfCharacteristicName = 11;
            final int _cursorIndexOfOrder = 12;
            while (_cursor.moveToNext()) {
                // Each row goes to the list of its step. Ids that were not requested give null and
                // are skipped.
                final ArrayList<RoomDraftRecipeUtensil> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                if (_tmpRelation != null) {
                    final RoomDraftRecipeUtensil _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpDraftStepId;
                    if (_cursor.isNull(_cursorIndexOfDraftStepId)) {
                        _tmpDraftStepId = null;
                    } else {
                        _tmpDraftStepId = _cursor.getString(_cursorIndexOfDraftStepId);
                    }
                    final String _tmpUtensilUltronId;
                    if (_cursor.isNull(_cursorIndexOfUtensilUltronId)) {
                        _tmpUtensilUltronId = null;
                    } else {
                        _tmpUtensilUltronId = _cursor.getString(_cursorIndexOfUtensilUltronId);
                    }
                    final String _tmpNameDefault;
                    if (_cursor.isNull(_cursorIndexOfNameDefault)) {
                        _tmpNameDefault = null;
                    } else {
                        _tmpNameDefault = _cursor.getString(_cursorIndexOfNameDefault);
                    }
                    final String _tmpNameMany;
                    if (_cursor.isNull(_cursorIndexOfNameMany)) {
                        _tmpNameMany = null;
                    } else {
                        _tmpNameMany = _cursor.getString(_cursorIndexOfNameMany);
                    }
                    // Here amount is a nullable Integer, unlike the ingredient amount, which is a
                    // Double. A NULL column stays null rather than becoming 0.
                    final Integer _tmpAmount;
                    if (_cursor.isNull(_cursorIndexOfAmount)) {
                        _tmpAmount = null;
                    } else {
                        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                    }
                    final String _tmpSizeId;
                    if (_cursor.isNull(_cursorIndexOfSizeId)) {
                        _tmpSizeId = null;
                    } else {
                        _tmpSizeId = _cursor.getString(_cursorIndexOfSizeId);
                    }
                    final String _tmpSizeName;
                    if (_cursor.isNull(_cursorIndexOfSizeName)) {
                        _tmpSizeName = null;
                    } else {
                        _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
                    }
                    final String _tmpAdditionalInformationId;
                    if (_cursor.isNull(_cursorIndexOfAdditionalInformationId)) {
                        _tmpAdditionalInformationId = null;
                    } else {
                        _tmpAdditionalInformationId = _cursor.getString(_cursorIndexOfAdditionalInformationId);
                    }
                    final String _tmpAdditionalInformationName;
                    if (_cursor.isNull(_cursorIndexOfAdditionalInformationName)) {
                        _tmpAdditionalInformationName = null;
                    } else {
                        _tmpAdditionalInformationName = _cursor.getString(_cursorIndexOfAdditionalInformationName);
                    }
                    final String _tmpCharacteristicId;
                    if (_cursor.isNull(_cursorIndexOfCharacteristicId)) {
                        _tmpCharacteristicId = null;
                    } else {
                        _tmpCharacteristicId = _cursor.getString(_cursorIndexOfCharacteristicId);
                    }
                    final String _tmpCharacteristicName;
                    if (_cursor.isNull(_cursorIndexOfCharacteristicName)) {
                        _tmpCharacteristicName = null;
                    } else {
                        _tmpCharacteristicName = _cursor.getString(_cursorIndexOfCharacteristicName);
                    }
                    final int _tmpOrder;
                    _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                    // The constructor arguments follow the SELECT column order, from id through
                    // order.
                    _item_1 = new RoomDraftRecipeUtensil(_tmpId,_tmpDraftStepId,_tmpUtensilUltronId,_tmpNameDefault,_tmpNameMany,_tmpAmount,_tmpSizeId,_tmpSizeName,_tmpAdditionalInformationId,_tmpAdditionalInformationName,_tmpCharacteristicId,_tmpCharacteristicName,_tmpOrder);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reports that this DAO needs no converter instances supplied from outside. KsTypeConverters
     * is created directly in the typeConverters field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
