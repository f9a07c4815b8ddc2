/*
 * Room-backed store of RoomDraftUltronId rows in draft_ultron_ids. insert writes through an INSERT
 * OR REPLACE adapter inside a transaction, so a row that conflicts with an existing key replaces
 * it. findById binds the id into a pooled query and reads at most one row inside a transaction. It
 * returns null when nothing matches.
 */
package com.solrilia.kitchenstories.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.entity.RoomDraftUltronId;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DraftUltronIdDao_Impl implements DraftUltronIdDao {
  /**
   * The field is package-private rather than private, so DraftUltronIdDao_Impl$2 can reach it
   * through its outer field.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<RoomDraftUltronId> insertionAdapterOfDraftUltronId;

  public DraftUltronIdDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfDraftUltronId = new EntityInsertionAdapter<RoomDraftUltronId>(database) {
      @Override
      public String createQuery() {
        // Two columns, bound at indexes 1 and 2 below, with null values bound as SQL NULL.
        return "INSERT OR REPLACE INTO `draft_ultron_ids` (`id`,`ultron_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDraftUltronId value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUltronId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUltronId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RoomDraftUltronId draftUltronId) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfDraftUltronId.insert(draftUltronId);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * A null id binds NULL, which matches no row, so the lookup then returns null.
   */
  @Override
  public RoomDraftUltronId findById(final String id) {
    final String sql = "SELECT * FROM draft_ultron_ids WHERE id = ?";
    // Acquires a pooled query sized for one argument; it is released in the inner finally.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    if (id == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, id);
    }
    database.assertNotSuspendingTransaction();
    // Starts as null and is set only when a row is found, so an empty result returns null.
    RoomDraftUltronId _result = null;
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUltronId = CursorUtil.getColumnIndexOrThrow(_cursor, "ultron_id");
        // Only the first row is mapped; any further matching rows are ignored.
        if(_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpUltronId;
          if (_cursor.isNull(_cursorIndexOfUltronId)) {
            _tmpUltronId = null;
          } else {
            _tmpUltronId = _cursor.getString(_cursorIndexOfUltronId);
          }
          _result = new RoomDraftUltronId(_tmpId,_tmpUltronId);
        }
        // Success is marked after mapping, so a read error ends the transaction unsuccessfully and
        // rethrows.
        database.setTransactionSuccessful();
      } finally {
        _cursor.close();
        // The query is released together with the cursor close, even on failure, which returns it
        // to Room's pool.
        statement.release();
      }
    } finally {
      database.endTransaction();
    }
    return _result;
  }
}
