/*
 * Room-backed implementation of the ingredient draft DAO on a single RoomDatabase. The constructor
 * builds an insertion adapter whose INSERT OR REPLACE statement maps each
 * RoomDraftRecipeIngredient onto fifteen draft_ingredients columns. insert and insertAll run that
 * adapter inside a transaction, while deleteByIds builds an IN query sized to its list. Each of
 * the three DAO methods first asserts it is not inside a suspending transaction. It then begins a
 * transaction and ends it in finally, so an exception leaves the transaction unmarked and the
 * write rolls back.
 */
package com.solrilia.kitchenstories.room.dao;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;

import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DraftIngredientDao_Impl implements DraftIngredientDao {
  private final RoomDatabase __db;

  /**
   * Both insert methods share this adapter. It holds the INSERT OR REPLACE statement, so a row
   * that conflicts with an existing key replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter<RoomDraftRecipeIngredient> __insertionAdapterOfRoomDraftRecipeIngredient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIds;

  public DraftIngredientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDraftRecipeIngredient = new EntityInsertionAdapter<RoomDraftRecipeIngredient>(__db) {
      @Override
      public String createQuery() {
        // The fifteen columns here must stay in the same order as bind indexes 1 to 15 below.
        // Adding a column means changing the column list, the placeholder count and bind together.
        return "INSERT OR REPLACE INTO `draft_ingredients` (`id`,`draft_recipe_id`,`ingredient_ultron_id`,`name_default`,`name_many`,`unit_id`,`unit_name_default`,`unit_name_many`,`unit_use_plural_ingredient_name`,`amount`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDraftRecipeIngredient value) {
        // Nullable properties bind SQL NULL explicitly rather than passing null to bindString; the
        // same pattern repeats for every string column below.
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
        if (value.getIngredientUltronId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIngredientUltronId());
        }
        if (value.getNameDefault() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameDefault());
        }
        if (value.getNameMany() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameMany());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitId());
        }
        if (value.getUnitNameDefault() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitNameDefault());
        }
        if (value.getUnitNameMany() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnitNameMany());
        }
        // Boolean is stored as 1/0, null stays null
        final Integer _tmp;
        if (value.getUnitUsePluralIngredientName() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUnitUsePluralIngredientName() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // amount is a nullable floating value bound with bindDouble; for example 2.5 is stored as
        // 2.5, and a missing amount stays NULL rather than becoming 0.
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getAmount());
        }
        if (value.getAdditionalInformationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdditionalInformationId());
        }
        if (value.getAdditionalInformationName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdditionalInformationName());
        }
        if (value.getCharacteristicId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCharacteristicId());
        }
        if (value.getCharacteristicName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCharacteristicName());
        }
        // order is the only column bound without a null check, so it is always written as an
        // integer.
        stmt.bindLong(15, value.getOrder());
      }
    };
    this.__preparedStmtOfDeleteByIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM draft_ingredients WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters are needed, since every ingredient column is bound directly as
   * a string, number or 1/0 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RoomDraftRecipeIngredient draftRecipeIngredient) {
    // Fails fast if a suspending transaction is active, because this method opens its own blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDraftRecipeIngredient.insert(draftRecipeIngredient);
      // Success is marked only after the insert returns; if the adapter throws, endTransaction in
      // finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose id is in the list with one statement. For example, three ids produce
   * DELETE FROM draft_ingredients WHERE id in (?,?,?), with the ids bound at indexes 1, 2 and 3.
   */
  @Override
  public void deleteByIds(final List<String> ingredientIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM draft_ingredients WHERE id in (");
    // The placeholder count comes from the list size, so the SQL text changes from call to call.
    // It is compiled fresh each time rather than taken from a shared statement.
    final int _inputSize = ingredientIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ingredientIds) {
      // A null id binds NULL, and id in (NULL) matches no row, so null entries delete nothing.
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

  /**
   * Writes the whole list in one transaction, so either every ingredient is saved or, if any
   * insert throws, none are.
   */
  @Override
  public void insertAll(final List<RoomDraftRecipeIngredient> draftIngredients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomDraftRecipeIngredient.insert(draftIngredients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
