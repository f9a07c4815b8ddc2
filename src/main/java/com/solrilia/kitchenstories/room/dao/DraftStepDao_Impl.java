/*
 * Room-backed implementation of the step DAO that writes RoomDraftRecipeStep rows into
 * draft_steps. The insertion adapter flattens each step. The list of selected ingredient ids
 * becomes one string through KsTypeConverters, and the nullable embedded image and video objects
 * each expand into three columns. Blocking methods wrap their work in a transaction on the calling
 * thread. The two path-clearing methods return Completables that do nothing until subscribed, then
 * run a shared UPDATE statement in a transaction.
 */
package com.solrilia.kitchenstories.room.dao;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.KsTypeConverters;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomImage;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomVideo;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;

public final class DraftStepDao_Impl implements DraftStepDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomDraftRecipeStep> __insertionAdapterOfRoomDraftRecipeStep;

  /**
   * This converter instance belongs to this DAO and is used by the insertion adapter to turn the
   * ingredient id list into a string.
   */
  private final KsTypeConverters __ksTypeConverters = new KsTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIds;

  /**
   * Shared UPDATE statements are acquired on each call and must be released after each use so the
   * next caller can bind them again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearImageFilePath;

  private final SharedSQLiteStatement __preparedStmtOfClearVideoFilePath;

  public DraftStepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDraftRecipeStep = new EntityInsertionAdapter<RoomDraftRecipeStep>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns: five plain step fields, then three image columns and three video
        // columns. The bind indexes below follow this order.
        return "INSERT OR REPLACE INTO `draft_steps` (`id`,`draft_recipe_id`,`description`,`selected_ingredient_ids`,`order`,`image_url`,`image_file_path`,`image_ultron_id`,`video_url`,`video_file_path`,`video_ultron_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDraftRecipeStep value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDraftRecipeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraftRecipeId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp;
        // The converter turns the id list into one string for column 4; if it returns null, the
        // column is stored as NULL.
        _tmp = __ksTypeConverters.joinCommaSeparated(value.getSelectedIngredientIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // order is bound without a null check, so it is always written as an integer.
        stmt.bindLong(5, value.getOrder());
        // A null embedded image writes NULL into all three image columns. An image whose url, path
        // and id are all null is stored the same way, so the two cases cannot be told apart once
        // stored.
        final EmbeddedRoomImage _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpImage.getUrl());
          }
          if (_tmpImage.getFilePath() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpImage.getFilePath());
          }
          if (_tmpImage.getUltronId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpImage.getUltronId());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The video columns follow the same rule at indexes 9 to 11.
        final EmbeddedRoomVideo _tmpVideo = value.getVideo();
        if (_tmpVideo != null) {
          if (_tmpVideo.getUrl() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpVideo.getUrl());
          }
          if (_tmpVideo.getFilePath() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVideo.getFilePath());
          }
          if (_tmpVideo.getUltronId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpVideo.getUltronId());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteByIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM draft_steps WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearImageFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE draft_steps SET image_file_path = null, image_url = ?, image_ultron_id = ? WHERE image_file_path = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearVideoFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE draft_steps SET video_file_path = null, video_url = ?, video_ultron_id = ? WHERE video_file_path = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces one step in its own transaction; if the adapter throws, the transaction is
   * never marked successful and it rolls back.
   */
  @Override
  public void insertStep(final RoomDraftRecipeStep draftRecipeFragment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDraftRecipeStep.insert(draftRecipeFragment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds one IN clause with a placeholder per id; for example, two ids give WHERE id in (?,?).
   * All matches are deleted in a single transaction, and null ids match nothing.
   */
  @Override
  public void deleteByIds(final List<String> stepIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM draft_steps WHERE id in (");
    final int _inputSize = stepIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : stepIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearImageFilePath(final String filePath, final String videoUrl,
      final String videoUltronId) {
    // The Completable is deferred: no statement is acquired or run until subscription, and each
    // new subscription runs the update again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired inside call, so each run binds it afresh; it is
        // released in finally after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVideoFilePath.acquire();
        int _argIndex = 1;
        if (videoUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoUrl);
        }
        // Arguments follow the UPDATE's placeholder order: the two new values at indexes 1 and 2,
        // then the file path for the WHERE clause at index 3.
        _argIndex = 2;
        if (videoUltronId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoUltronId);
        }
        _argIndex = 3;
        // A null filePath binds NULL, and a comparison with NULL matches no row, so the update
        // then changes nothing.
        if (filePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filePath);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // call returns null because a Completable only signals completion; an exception thrown
          // here reaches subscribers as onError instead.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearVideoFilePath.release(_stmt);
        }
      }
    });
  }

  /**
   * Saves every step in one transaction, so a failure partway through leaves none of the batch
   * written.
   */
  @Override
  public void insertAll(final List<RoomDraftRecipeStep> fragments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDraftRecipeStep.insert(fragments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable clearVideoFilePath(final String filePath, final String imageUrl,
      final String imageUltronId) {
    // Also deferred until subscription; it binds the two replacement values first and then the
    // path to match.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearImageFilePath.acquire();
        int _argIndex = 1;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 2;
        if (imageUltronId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUltronId);
        }
        _argIndex = 3;
        if (filePath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filePath);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing in finally gives the shared statement back even when execution throws, so
          // later calls can acquire it.
          __preparedStmtOfClearImageFilePath.release(_stmt);
        }
      }
    });
  }
}
