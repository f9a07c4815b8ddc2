/*
 * Read-only queries over the drafts and draft_steps tables that list local media file paths whose
 * matching URL column is still NULL. Each method follows the same pattern. It acquires a pooled
 * RoomSQLiteQuery with no arguments and runs it through DBUtil without a cancellation signal. It
 * then copies column 0 of every row into a list, and finally closes the cursor and releases the
 * query in finally.
 */
package com.solrilia.kitchenstories.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class DraftMediaDao_Impl implements DraftMediaDao {
  private final RoomDatabase __db;

  public DraftMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<String> getDraftImageFilePaths() {
    // Only drafts whose image_url is NULL are returned; a matching row with a NULL image_file_path
    // still adds a null entry to the list.
    final String _sql = "SELECT image_file_path from drafts WHERE image_url IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count, and its length always equals the number of matching
      // rows, null paths included.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading throws, so the query
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDraftVideoFilePaths() {
    // Reads video_file_path from draft_steps, not drafts, for steps whose video_url is NULL.
    final String _sql = "SELECT video_file_path from draft_steps WHERE video_url IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getStepImageFilePaths() {
    // This query uses the same table as the video query but the image columns, so one step can
    // appear in both results.
    final String _sql = "SELECT image_file_path from draft_steps WHERE image_url IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
