package com.solrilia.kitchenstories.room.dao;

import androidx.room.RoomDatabase;

import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;

import java.util.Collections;
import java.util.List;

import unnamed.mm0;
import unnamed.qc3;

public final class DraftUtensilDao_Impl implements DraftUtensilDao {
  private final RoomDatabase __db;

  private final mm0<RoomDraftRecipeUtensil> __insertionAdapterOfRoomDraftRecipeUtensil;

  public DraftUtensilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomDraftRecipeUtensil = new mm0<RoomDraftRecipeUtensil>(__db) {
      @Override
      public String d() {
        // There are 13 columns bound 1 to 13 in this order. OR REPLACE overwrites a row with a
        // conflicting key in full.
        return "INSERT OR REPLACE INTO `draft_utensils` (`id`,`draft_step_id`,`utensil_ultron_id`,`name_default`,`name_many`,`amount`,`size_id`,`size_name`,`additional_info_id`,`additional_info_name`,`characteristic_id`,`characteristic_name`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(qc3 stmt, RoomDraftRecipeUtensil value) {
        if (value.getId() == null) {
          stmt.F0(1);
        } else {
          stmt.C(1, value.getId());
        }
        if (value.getDraftStepId() == null) {
          stmt.F0(2);
        } else {
          stmt.C(2, value.getDraftStepId());
        }
        if (value.getUtensilUltronId() == null) {
          stmt.F0(3);
        } else {
          stmt.C(3, value.getUtensilUltronId());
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
        // The amount is bound with e0 here, where the ingredient amount uses L.
        if (value.getAmount() == null) {
          stmt.F0(6);
        } else {
          stmt.e0(6, value.getAmount());
        }
        if (value.getSizeId() == null) {
          stmt.F0(7);
        } else {
          stmt.C(7, value.getSizeId());
        }
        if (value.getSizeName() == null) {
          stmt.F0(8);
        } else {
          stmt.C(8, value.getSizeName());
        }
        if (value.getAdditionalInformationId() == null) {
          stmt.F0(9);
        } else {
          stmt.C(9, value.getAdditionalInformationId());
        }
        if (value.getAdditionalInformationName() == null) {
          stmt.F0(10);
        } else {
          stmt.C(10, value.getAdditionalInformationName());
        }
        if (value.getCharacteristicId() == null) {
          stmt.F0(11);
        } else {
          stmt.C(11, value.getCharacteristicId());
        }
        if (value.getCharacteristicName() == null) {
          stmt.F0(12);
        } else {
          stmt.C(12, value.getCharacteristicName());
        }
        // order is the only column without a null branch.
        stmt.e0(13, value.getOrder());
      }
    };
  }

  /**
   * No converters are listed; every field is bound directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<RoomDraftRecipeUtensil> draftRecipeIngredient) {
    // The whole list is written between one e() and i(). D() runs only if every row was written.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfRoomDraftRecipeUtensil.h(draftRecipeIngredient);
      __db.D();
    } finally {
      __db.i();
    }
  }
}
