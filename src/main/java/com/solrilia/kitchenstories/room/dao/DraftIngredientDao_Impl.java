package com.solrilia.kitchenstories.room.dao;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;

import java.util.Collections;
import java.util.List;

import unnamed.c33;
import unnamed.f93;
import unnamed.mm0;
import unnamed.qc3;

/**
 * Every column in the INSERT text has a bound index in g, 1 to 15 in the same order. Reordering
 * either side shifts values into the wrong columns.
 */
public final class DraftIngredientDao_Impl implements DraftIngredientDao {
  private final RoomDatabase __db;

  private final mm0<RoomDraftRecipeIngredient> __insertionAdapterOfRoomDraftRecipeIngredient;

  private final c33 __preparedStmtOfDeleteByIds;

  public DraftIngredientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDraftRecipeIngredient = new mm0<RoomDraftRecipeIngredient>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE deletes a row with a conflicting key and writes the new one, so saving
        // a draft ingredient again overwrites every column.
        return "INSERT OR REPLACE INTO `draft_ingredients` (`id`,`draft_recipe_id`,`ingredient_ultron_id`,`name_default`,`name_many`,`unit_id`,`unit_name_default`,`unit_name_many`,`unit_use_plural_ingredient_name`,`amount`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(qc3 stmt, RoomDraftRecipeIngredient value) {
        if (value.getId() == null) {
          stmt.F0(1);
        } else {
          stmt.C(1, value.getId());
        }
        if (value.getDraftRecipeId() == null) {
          stmt.F0(2);
        } else {
          stmt.C(2, value.getDraftRecipeId());
        }
        if (value.getIngredientUltronId() == null) {
          stmt.F0(3);
        } else {
          stmt.C(3, value.getIngredientUltronId());
        }
        if (value.getNameDefault() == null) {
          stmt.F0(4);
        } else {
          stmt.C(4, value.getNameDefault());
        }
        if (value.getNameMany() == null) {
          stmt.F0(5);
        } else {
          stmt.C(5, value.getNameMany());
        }
        if (value.getUnitId() == null) {
          stmt.F0(6);
        } else {
          stmt.C(6, value.getUnitId());
        }
        if (value.getUnitNameDefault() == null) {
          stmt.F0(7);
        } else {
          stmt.C(7, value.getUnitNameDefault());
        }
        if (value.getUnitNameMany() == null) {
          stmt.F0(8);
        } else {
          stmt.C(8, value.getUnitNameMany());
        }
        // Boolean is stored as 1/0, null stays null
        final Integer _tmp;
        if (value.getUnitUsePluralIngredientName() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUnitUsePluralIngredientName() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.F0(9);
        } else {
          stmt.e0(9, _tmp);
        }
        if (value.getAmount() == null) {
          stmt.F0(10);
        } else {
          stmt.L(10, value.getAmount());
        }
        if (value.getAdditionalInformationId() == null) {
          stmt.F0(11);
        } else {
          stmt.C(11, value.getAdditionalInformationId());
        }
        if (value.getAdditionalInformationName() == null) {
          stmt.F0(12);
        } else {
          stmt.C(12, value.getAdditionalInformationName());
        }
        if (value.getCharacteristicId() == null) {
          stmt.F0(13);
        } else {
          stmt.C(13, value.getCharacteristicId());
        }
        if (value.getCharacteristicName() == null) {
          stmt.F0(14);
        } else {
          stmt.C(14, value.getCharacteristicName());
        }
        // order is the only column without a null branch.
        stmt.e0(15, value.getOrder());
      }
    };
    this.__preparedStmtOfDeleteByIds = new c33(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM draft_ingredients WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * The only mapping this DAO needs, Boolean to 1/0, is done inline in g.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final RoomDraftRecipeIngredient draftRecipeIngredient) {
    // D() is reached only if the insert returns normally; the finally runs i() even when it
    // throws.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfRoomDraftRecipeIngredient.i(draftRecipeIngredient);
      __db.D();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteByIds(final List<String> ingredientIds) {
    __db.d();
    StringBuilder _stringBuilder = f93.b();
    _stringBuilder.append("DELETE FROM draft_ingredients WHERE id in (");
    final int _inputSize = ingredientIds.size();
    f93.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final qc3 _stmt = __db.f(_sql);
    // Indices start at 1 and advance once per element, so the n-th id fills the n-th placeholder,
    // including null ids.
    int _argIndex = 1;
    for (String _item : ingredientIds) {
      if (_item == null) {
        _stmt.F0(_argIndex);
      } else {
        _stmt.C(_argIndex, _item);
      }
      _argIndex ++;
    }
    // e() is entered only after all binding has finished, so every e() here is paired with the i()
    // in the finally.
    __db.e();
    try {
      _stmt.F();
      __db.D();
    } finally {
      __db.i();
    }
  }

  @Override
  public void insertAll(final List<RoomDraftRecipeIngredient> draftIngredients) {
    __db.d();
    __db.e();
    try {
      // The whole list is written between one e() and i(). D() follows only if every row went
      // through.
      __insertionAdapterOfRoomDraftRecipeIngredient.h(draftIngredients);
      __db.D();
    } finally {
      __db.i();
    }
  }
}
