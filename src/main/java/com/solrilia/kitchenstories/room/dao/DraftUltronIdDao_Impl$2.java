/*
 * Callable that runs a bound draft_ultron_ids query on the outer DAO's database inside a
 * transaction. It maps the first row, if there is one, to a RoomDraftUltronId and otherwise
 * returns null. It reaches the database through the package-private field of
 * DraftUltronIdDao_Impl.
 */
package com.solrilia.kitchenstories.room.dao;

import android.database.Cursor;

import com.solrilia.kitchenstories.room.entity.RoomDraftUltronId;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

class DraftUltronIdDao_Impl$2 implements Callable<RoomDraftUltronId> {
  /**
   * Both fields are package-private and never set by this class, so whoever creates it must assign
   * outer and a bound statement before call runs.
   */
  DraftUltronIdDao_Impl outer;

  RoomSQLiteQuery statement;

  @Override
  public RoomDraftUltronId call() throws Exception {
    outer.database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(outer.database, statement, false, null);
      try {
        // Columns are found by name, so the query must select id and ultron_id;
        // getColumnIndexOrThrow throws if either is missing.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUltronId = CursorUtil.getColumnIndexOrThrow(_cursor, "ultron_id");
        final RoomDraftUltronId _result;
        // Only the first row is read; when no row matches, the result is null.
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
        } else {
          _result = null;
        }
        // The result is built before success is marked, so an error while reading rolls back the
        // transaction and propagates out of call.
        outer.database.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      outer.database.endTransaction();
    }
  }

  // The query is released only once this callable is collected, so it can be run again
  @Override
  protected void finalize() {
    statement.release();
  }
}
