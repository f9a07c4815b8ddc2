/*
 * Tells DiffUtil how the step list changed, using the same row layout as the adapter: two header
 * rows, then the entries, then the add button. Each list is therefore three rows longer than its
 * entries. Positions are mapped to entries with toEntryIndex, and lookups outside the list give
 * null instead of throwing. A null old list counts as empty, while the new list must not be null.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

import androidx.recyclerview.widget.DiffUtil;

import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcStepListDiffCallback extends DiffUtil.Callback {
  private final List<StepEntryUiItem> newItems;
  private final List<StepEntryUiItem> oldItems;

  public UgcStepListDiffCallback(List<? extends StepEntryUiItem> oldItems, List<? extends StepEntryUiItem> newItems) {
    Intrinsics.checkNotNullParameter(newItems, "newItems");
    this.oldItems = (List<StepEntryUiItem>) oldItems;
    this.newItems = (List<StepEntryUiItem>) newItems;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Header rows and the pair of add buttons always count as unchanged. Any other pair is
    // unchanged only if the old item is a step entry whose content matches the new item, so an old
    // undo placeholder always reports a change.
    if (oldItemPosition >= 2 && (oldItemPosition != getOldListSize() - 1 || newItemPosition != getNewListSize() - 1)) {
      List<StepEntryUiItem> list = this.oldItems;
      StepEntryUiItem oldItem = list == null ? null : CollectionsKt.getOrNull(list, UgcStepListAdapterKt.toEntryIndex(oldItemPosition));
      StepEntryUiItem newItem = CollectionsKt.getOrNull(this.newItems, UgcStepListAdapterKt.toEntryIndex(newItemPosition));
      StepListEntryItem stepListEntryItem = oldItem instanceof StepListEntryItem ? (StepListEntryItem) oldItem : null;
      if (stepListEntryItem == null || !stepListEntryItem.hasSameContent(newItem instanceof StepListEntryItem ? (StepListEntryItem) newItem : null)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // A header matches only the same header and the button matches the button. All other pairs
    // match by id, and negative entry indexes give null, so a header paired with an entry never
    // matches.
    if ((oldItemPosition >= 2 || oldItemPosition != newItemPosition) && (oldItemPosition != getOldListSize() - 1 || newItemPosition != getNewListSize() - 1)) {
      List<StepEntryUiItem> list = this.oldItems;
      StepEntryUiItem oldItem = list == null ? null : CollectionsKt.getOrNull(list, UgcStepListAdapterKt.toEntryIndex(oldItemPosition));
      StepEntryUiItem newItem = CollectionsKt.getOrNull(this.newItems, UgcStepListAdapterKt.toEntryIndex(newItemPosition));
      if (oldItem == null || !oldItem.hasSameId(newItem)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int getNewListSize() {
    return this.newItems.size() + 3;
  }

  @Override
  public int getOldListSize() {
    List<StepEntryUiItem> list = this.oldItems;
    return (list == null ? 0 : list.size()) + 3;
  }
}
