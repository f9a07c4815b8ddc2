/*
 * Tells DiffUtil how two step-editor states map to rows, using the same layout as the adapter:
 * four fixed rows, the utensil rows, then the add button. Fixed rows and the add button match only
 * their own position. Utensil rows are the same item when their labels are equal, and have the
 * same contents when the list items are equal. Only the media and ingredient rows can report
 * changed contents by comparing state fields.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUiState;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensilListItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcStepEditDiffCallback extends DiffUtil.Callback {
   /**
    * Must not be null: both list size and utensil lookups read it directly.
    */
   private final UgcStepEditUiState newState;
   /**
    * Null on the first update, when the adapter has no state yet.
    */
   private final UgcStepEditUiState oldState;

   public UgcStepEditDiffCallback(UgcStepEditUiState oldState, UgcStepEditUiState newState) {
      super();
      this.oldState = oldState;
      this.newState = newState;
   }

   @Override
   public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      // Rows 0 to 3 only match the same position; the media row also needs equal images, and the
      // ingredients row equal ingredients.
      if (oldItemPosition == 0) {
         if (newItemPosition != 0) {
            return false;
         }

         UgcStepEditUiState old = this.oldState;
         if (!Intrinsics.areEqual(old == null ? null : old.getImage(), this.newState.getImage())) {
            return false;
         }

         // the media row is never unchanged while a video is involved
         if ((old != null ? old.getVideo() : null) != null || this.newState.getVideo() != null) {
            return false;
         }
      } else if (oldItemPosition == 1) {
         if (newItemPosition != 1) {
            return false;
         }
      } else if (oldItemPosition == 2) {
         if (newItemPosition != 2) {
            return false;
         }

         UgcStepEditUiState old = this.oldState;
         if (!Intrinsics.areEqual(old != null ? old.getIngredients() : null, this.newState.getIngredients())) {
            return false;
         }
      } else if (oldItemPosition == 3) {
         if (newItemPosition != 3) {
            return false;
         }
      } else {
         // Utensil rows compare list items with equals; getOrNull returns null for an out-of-range
         // index, so new position 0 gives index -4 and null.
         if (oldItemPosition != this.getOldListSize() - 1) {
            UgcStepEditUiState old = this.oldState;
            UgcUtensilListItem oldItem = null;
            if (old != null) {
               List<UgcUtensilListItem> utensils = old.getUtensils();
               if (utensils != null) {
                  oldItem = CollectionsKt.getOrNull(utensils, UgcStepEditAdapterKt.toUtensilIndex(oldItemPosition));
               }
            }

            return Intrinsics.areEqual(oldItem, CollectionsKt.getOrNull(this.newState.getUtensils(), UgcStepEditAdapterKt.toUtensilIndex(newItemPosition)));
         }

         // The add button only matches the new list's last row.
         if (newItemPosition != this.getNewListSize() - 1) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Identity here is positional for the fixed rows but label-based for utensils, so a moved
      // utensil keeps its identity. Example: old [Salt, Pan] and new [Pan]; old position 5 and new
      // position 4 both hold Pan, so they are the same item.
      if (oldItemPosition == 0) {
         if (newItemPosition != 0) {
            return false;
         }
      } else if (oldItemPosition == 1) {
         if (newItemPosition != 1) {
            return false;
         }
      } else if (oldItemPosition == 2) {
         if (newItemPosition != 2) {
            return false;
         }
      } else if (oldItemPosition == 3) {
         if (newItemPosition != 3) {
            return false;
         }
      } else {
         if (oldItemPosition != this.getOldListSize() - 1) {
            UgcStepEditUiState old = this.oldState;
            UgcUtensilListItem oldItem;
            List<UgcUtensilListItem> utensils;
            if (old != null && (utensils = old.getUtensils()) != null) {
               oldItem = CollectionsKt.getOrNull(utensils, UgcStepEditAdapterKt.toUtensilIndex(oldItemPosition));
            } else {
               oldItem = null;
            }

            UgcUtensilListItem newItem = CollectionsKt.getOrNull(this.newState.getUtensils(), UgcStepEditAdapterKt.toUtensilIndex(newItemPosition));
            return Intrinsics.areEqual(oldItem == null ? null : oldItem.getLabel(), newItem != null ? newItem.getLabel() : null);
         }

         if (newItemPosition != this.getNewListSize() - 1) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int getNewListSize() {
      // Five fixed rows plus the utensils: 2 utensils give 7.
      return this.newState.getUtensils().size() + 5;
   }

   @Override
   public int getOldListSize() {
      // A null old state yields 5, the fixed rows alone.
      UgcStepEditUiState old = this.oldState;
      int size = 0;
      if (old != null) {
         List<UgcUtensilListItem> utensils = old.getUtensils();
         if (utensils != null) {
            size = utensils.size();
         }
      }

      size += 5;
      return size;
   }
}
