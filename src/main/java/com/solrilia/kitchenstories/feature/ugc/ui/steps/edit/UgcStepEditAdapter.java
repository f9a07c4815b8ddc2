/*
 * Feeds the step editor's RecyclerView from a UgcStepEditUiState. The list has four fixed rows
 * (media, description, ingredients, utensils header), then one row per utensil entry, then an
 * add-utensil button. updateState must be called before anything shows. It dispatches a diff from
 * UgcStepEditDiffCallback, looks for an undo placeholder that turned back into its utensil, and
 * only then stores the new state. onBindViewHolder reads that stored state and tells the matching
 * utensil holder, once, that it was restored.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUiState;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensil;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensilListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcUtensilUndoPlaceHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryAddButtonHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.UndoHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder.UgcStepEditDescriptionHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder.UgcStepEditIngredientListHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder.UgcStepEditMediaHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder.UgcStepEditUtensilItemHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcStepEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * One presenter is shared by every holder and click callback this adapter creates.
    */
   private final PresenterMethods presenter;
   // Utensil index restored via undo; handed to its holder once on the next bind
   private int undoPosition;
   /**
    * Null until the first updateState; while null, getItemCount returns 0 and onBindViewHolder
    * does nothing.
    */
   private UgcStepEditUiState uiState;

   public UgcStepEditAdapter(PresenterMethods presenter) {
      super();
      this.presenter = presenter;
      // -1 means no restore is pending; utensil indices start at 0, so -1 never matches a bound
      // row.
      this.undoPosition = -1;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // View types are 0 media, 1 description, 2 ingredients, 3 header, 5 add button and 6 undo
      // placeholder; any other value, 4 included, gets a utensil item holder.
      if (viewType != 0) {
         if (viewType != 1) {
            if (viewType != 2) {
               if (viewType != 3) {
                  if (viewType != 5) {
                     if (viewType != 6) {
                        holder = new UgcStepEditUtensilItemHolder(parent, this.presenter);
                     } else {
                        holder = new UndoHolder(parent, R.dimen.ugc_step_edit_undo_margin, new UgcStepEditAdapter$onCreateViewHolder$2(this.presenter));
                     }
                  } else {
                     holder = new ListEntryAddButtonHolder(parent, R.string.ugc_step_edit_add_utensil, new UgcStepEditAdapter$onCreateViewHolder$1(this.presenter));
                  }
               } else {
                  holder = new PlainViewHolder(AndroidExtensionsKt.inflate(parent, R.layout.holder_step_edit_utensils_header, false));
               }
            } else {
               holder = new UgcStepEditIngredientListHolder(parent, this.presenter);
            }
         } else {
            // The description is taken from the current state only when the holder is created, and
            // onBindViewHolder never rebinds this holder; a null state gives the editor null text.
            UgcStepEditUiState state = this.uiState;
            holder = new UgcStepEditDescriptionHolder(parent, state != null ? state.getDescription() : null, this.presenter);
         }
      } else {
         holder = new UgcStepEditMediaHolder(parent, this.presenter);
      }

      return holder;
   }

   public final void updateState(UgcStepEditUiState newState) {
      int nextIndex = 0;
      int index = 0;
      // The diff compares the stored state with newState before the field is overwritten at the
      // end, and the loop below also still needs the old list; a null stored state counts as the
      // five fixed rows only.
      AndroidExtensionsKt.dispatchDiffUpdates(this, new UgcStepEditDiffCallback(this.uiState, newState), true);
      UgcStepEditUiState oldState = this.uiState;
      if (oldState != null) {
         Iterable<UgcUtensilListItem> oldUtensils = oldState.getUtensils();
         if (oldUtensils != null) {
            Iterator<UgcUtensilListItem> iterator = oldUtensils.iterator();

            while(iterator.hasNext()) {
               UgcUtensilListItem oldItem = iterator.next();
               ++nextIndex;
               // Guards the running index against int overflow, as for an indexed loop over an
               // Iterable.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // an undo placeholder replaced by the same utensil means it was restored
               String oldLabel = oldItem.getLabel();
               UgcUtensilListItem newItem = CollectionsKt.getOrNull(newState.getUtensils(), index);
               // Example: old utensils [Pan, placeholder(Salt)] and new [Pan, Salt]; at index 1
               // the labels match, the old item is a placeholder and the new one is not, so
               // undoPosition becomes 1. If several indices qualify, the last one wins.
               if (Intrinsics.areEqual(oldLabel, newItem != null ? newItem.getLabel() : null) && oldItem instanceof UgcUtensilUndoPlaceHolder && !(CollectionsKt.getOrNull(newState.getUtensils(), index) instanceof UgcUtensilUndoPlaceHolder)) {
                  this.undoPosition = index;
               }

               index = nextIndex;
            }
         }
      }

      // From here on, getItemCount, getItemViewType and onBindViewHolder all read the new state.
      this.uiState = newState;
   }

   @Override
   public int getItemCount() {
      int count;
      // No state yet means an empty list, not just the fixed rows.
      if (this.uiState != null) {
         UgcStepEditUiState state = this.uiState;
         int utensilCount;
         if (state != null) {
            List<UgcUtensilListItem> utensils = state.getUtensils();
            if (utensils != null) {
               utensilCount = utensils.size();
            } else {
               utensilCount = 0;
            }
         } else {
            utensilCount = 0;
         }

         // four leading rows plus the trailing add button
         count = 5 + utensilCount;
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public int getItemViewType(int position) {
      // The default of 3 covers position 3, the utensils header.
      int viewType = 3;
      if (position == 0) {
         viewType = 0;
      } else if (position == 1) {
         viewType = 1;
      } else if (position == 2) {
         viewType = 2;
      } else if (position != 3) {
         // The last row is checked before the utensil lookup, so the add button never indexes the
         // list; with 2 utensils, position 6 gets type 5.
         if (position == this.getItemCount() - 1) {
            viewType = 5;
         } else {
            UgcStepEditUiState state = this.uiState;
            UgcUtensilListItem item = null;
            if (state != null) {
               List<UgcUtensilListItem> utensils = state.getUtensils();
               if (utensils != null) {
                  // For example, position 5 maps to utensil index 1.
                  item = utensils.get(UgcStepEditAdapterKt.toUtensilIndex(position));
               }
            }
            // Placeholder entries get type 6 and an UndoHolder; real utensils get type 4.
            viewType = item instanceof UgcUtensilUndoPlaceHolder ? 6 : 4;
         }
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      UgcStepEditUiState state = this.uiState;
      // Nothing is bound before the first state arrives.
      if (state != null) {
         // Only the media, ingredient and utensil holders are bound here; the description, header,
         // add button and undo rows keep what their constructors set.
         if (holder instanceof UgcStepEditMediaHolder) {
            ((UgcStepEditMediaHolder)holder).bind(state.getImage(), state.getVideo(), state.isUploading());
         } else if (holder instanceof UgcStepEditIngredientListHolder) {
            ((UgcStepEditIngredientListHolder)holder).bindIngredients(state.getIngredients(), state.getAreIngredientsAvailable());
         } else if (holder instanceof UgcStepEditUtensilItemHolder) {
            int utensilIndex = UgcStepEditAdapterKt.toUtensilIndex(position);
            // getOrNull and the instanceof check leave the holder unbound when the entry is
            // missing or is not a UgcUtensil.
            Object item = CollectionsKt.getOrNull(state.getUtensils(), utensilIndex);
            UgcUtensil utensil;
            if (item instanceof UgcUtensil) {
               utensil = (UgcUtensil)item;
            } else {
               utensil = null;
            }

            if (utensil != null) {
               boolean restoredByUndo;
               // The restored flag is used once: undoPosition goes back to -1 so a later rebind of
               // the same row does not report a restore again.
               if (utensilIndex == this.undoPosition) {
                  restoredByUndo = true;
               } else {
                  restoredByUndo = false;
               }

               if (restoredByUndo) {
                  this.undoPosition = -1;
               }

               ((UgcStepEditUtensilItemHolder)holder).bindUtensil(utensil, restoredByUndo);
            }
         }
      }

   }
}
