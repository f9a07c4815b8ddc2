/*
 * Room-backed implementation that writes RoomDraftRecipeUtensil rows into draft_utensils. Its one
 * insertion adapter maps each utensil onto thirteen columns, including the draft_step_id that ties
 * it to a step. insertAll runs the adapter over the whole list inside a single transaction on the
 * calling thread.
 */
package com.solrilia.kitchenstories.room.dao;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DraftUtensilDao_Impl implements DraftUtensilDao {
  private final RoomDatabase __db;

  /**
   * The adapter uses an INSERT OR REPLACE statement, so a utensil that conflicts with an existing
   * key replaces the old row.
   */
  private final EntityInsertionAdapter<RoomDraftRecipeUtensil> __insertionAdapterOfRoomDraftRecipeUtensil;

  public DraftUtensilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDraftRecipeUtensil = new EntityInsertionAdapter<RoomDraftRecipeUtensil>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns, whose order fixes bind indexes 1 to 13 below.
        return "INSERT OR REPLACE INTO `draft_utensils` (`id`,`draft_step_id`,`utensil_ultron_id`,`name_default`,`name_many`,`amount`,`size_id`,`size_name`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomDraftRecipeUtensil value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDraftStepId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDraftStepId());
        }
        if (value.getUtensilUltronId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUtensilUltronId());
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
        // amount is bound with bindLong as a whole number, unlike the ingredient amount, which is
        // a double; a null amount stays NULL.
        if (value.getAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAmount());
        }
        // Nullable strings here and below bind SQL NULL when absent.
        if (value.getSizeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSizeId());
        }
        if (value.getSizeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSizeName());
        }
        if (value.getAdditionalInformationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdditionalInformationId());
        }
        if (value.getAdditionalInformationName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdditionalInformationName());
        }
        if (value.getCharacteristicId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCharacteristicId());
        }
        if (value.getCharacteristicName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCharacteristicName());
        }
        // order is always written, with no null check.
        stmt.bindLong(13, value.getOrder());
      }
    };
  }

  /**
   * No type converters are needed, since every field is bound directly as a string or number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<RoomDraftRecipeUtensil> draftRecipeIngredient) {
    // Fails fast if a suspending transaction is active, because this method opens its own blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All utensils are written in one transaction; if one insert throws, endTransaction rolls
      // back the whole batch.
      __insertionAdapterOfRoomDraftRecipeUtensil.insert(draftRecipeIngredient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
