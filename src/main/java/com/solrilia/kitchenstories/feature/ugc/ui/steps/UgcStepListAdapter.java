/*
 * Shows the step editor list: a description header, a title header, one row per entry, and an
 * add-step button as the last row. Each entry is either an editable step or an undo placeholder,
 * and clicks on the add button and the undo row go to the presenter. submitItems diffs the old
 * entries against the new ones. It also records a step restored from an undo placeholder so that
 * its row is highlighted on the next bind. Finally it refreshes a per-step StepNumberBinder, so a
 * step's number can reach its view through the binder.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepEntryUiItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepListEntryItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.StepUndoPlaceHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryAddButtonHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryDescriptionHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryTitleHolder;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.UndoHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UgcStepListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * One binder per step id, created on demand and not removed anywhere in this adapter; a step's
   * holder receives the same binder on every bind.
   */
  private final Map<String, StepNumberBinder> binders = new LinkedHashMap();
  /**
   * Entry index of a restored step still waiting to be highlighted, or -1 when there is none.
   */
  private int highlightPosition = -1;
  /**
   * Null until the first submitItems call, and counted as zero entries until then.
   */
  private List<? extends StepEntryUiItem> items;
  private final PresenterMethods presenter;

  public UgcStepListAdapter(PresenterMethods presenterMethods) {
    Intrinsics.checkNotNullParameter(presenterMethods, "presenter");
    this.presenter = presenterMethods;
  }

  /**
   * Returns the binder already stored for the id, or stores and returns a new one with empty text,
   * so a step keeps its number when its row is recycled.
   */
  private final StepNumberBinder binderFor(String stepId) {
    Map<String, StepNumberBinder> map = this.binders;
    StepNumberBinder stepNumberBinder = map.get(stepId);
    if (stepNumberBinder == null) {
      stepNumberBinder = new StepNumberBinder();
      map.put(stepId, stepNumberBinder);
    }
    return stepNumberBinder;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // View types are 0 for the description, 1 for the title, 2 for the add button, 3 for a step
    // and 4 for an undo placeholder; any type other than 0, 1, 2 or 4 gets a step holder.
    if (viewType == 0) {
      return new ListEntryDescriptionHolder(parent, R.string.ugc_steps_description);
    }
    if (viewType == 1) {
      return new ListEntryTitleHolder(parent, R.string.ugc_steps_title);
    }
    if (viewType == 2) {
      // Callable that forwards the add-button click to presenter.addStep and returns Unit.
      final class AddStepClickReference extends FunctionReferenceImpl implements Function0 {
        AddStepClickReference(PresenterMethods methods) {
          super(0, methods, PresenterMethods.class, "addStep", "addStep()V", 0);
        }

        @Override
        public Object invoke() {
          onClick();
          return Unit.INSTANCE;
        }

        public final void onClick() {
          ((PresenterMethods) this.receiver).addStep();
        }
      }
      return new ListEntryAddButtonHolder(parent, R.string.ugc_steps_add_step, new AddStepClickReference(this.presenter));
    }
    if (viewType != 4) {
      return new UgcStepListItemHolder(this.presenter, parent);
    }
    // Same wrapper for the undo row, forwarding the click to presenter.undo.
    final class UndoClickReference extends FunctionReferenceImpl implements Function0 {
      UndoClickReference(PresenterMethods methods) {
        super(0, methods, PresenterMethods.class, "undo", "undo()V", 0);
      }

      @Override
      public Object invoke() {
        onClick();
        return Unit.INSTANCE;
      }

      public final void onClick() {
        ((PresenterMethods) this.receiver).undo();
      }
    }
    return new UndoHolder(parent, R.dimen.ugc_steps_undo_spacing, new UndoClickReference(this.presenter));
  }

  public final void submitItems(List<? extends StepEntryUiItem> newItems) {
    Intrinsics.checkNotNullParameter(newItems, "newItems");
    // The diff runs while this.items still holds the old list. On the first call the old list is
    // null, so every entry row is reported as inserted.
    DiffUtil.calculateDiff(new UgcStepListDiffCallback(this.items, newItems)).dispatchUpdatesTo(this);
    // Finds an entry whose undo placeholder became a non-placeholder with the same id, which is
    // a restored step. If several match, the last one wins.
    List<? extends StepEntryUiItem> oldItems = this.items;
    if (oldItems != null) {
      int i = 0;
      for (Object next : (Iterable) oldItems) {
        int nextIndex = i + 1;
        if (i < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        StepEntryUiItem stepEntryUiItem = (StepEntryUiItem) next;
        if (stepEntryUiItem.hasSameId((StepEntryUiItem) CollectionsKt.getOrNull(newItems, i)) && (stepEntryUiItem instanceof StepUndoPlaceHolder) && !(CollectionsKt.getOrNull(newItems, i) instanceof StepUndoPlaceHolder)) {
          // Stored as an entry index, which is what onBindViewHolder compares against after
          // converting the adapter position.
          this.highlightPosition = i;
        }
        i = nextIndex;
      }
    }
    this.items = newItems;
    // Updates each step's number through its binder; the text appears on screen only if that
    // binder currently holds a live view.
    if (newItems != null) {
      for (StepEntryUiItem newItem : newItems) {
        StepListEntryItem stepListEntryItem = newItem instanceof StepListEntryItem ? (StepListEntryItem) newItem : null;
        if (stepListEntryItem != null) {
          binderFor(stepListEntryItem.getId()).setText(stepListEntryItem.getStepNumber());
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    List<? extends StepEntryUiItem> list = this.items;
    // Besides the entries there are always three rows: two headers and the add button. For
    // example, 5 entries give 8 rows.
    return (list == null ? 0 : list.size()) + 3;
  }

  @Override
  public int getItemViewType(int position) {
    int viewType = 1;
    if (position == 0) {
      return 0;
    }
    // Any position other than 0, 1 and the last maps to entry position minus 2. For example, with
    // 5 entries position 7 is the button and position 4 shows entry 2.
    if (position != 1) {
      if (position == getItemCount() - 1) {
        viewType = 2;
      } else {
        List<? extends StepEntryUiItem> list = this.items;
        viewType = (list == null ? null : (StepEntryUiItem) list.get(UgcStepListAdapterKt.toEntryIndex(position))) instanceof StepUndoPlaceHolder ? 4 : 3;
      }
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Holders other than step holders are not bound here.
    if (holder instanceof UgcStepListItemHolder) {
      int entryIndex = UgcStepListAdapterKt.toEntryIndex(position);
      List<? extends StepEntryUiItem> list = this.items;
      StepListEntryItem stepListEntryItem = null;
      StepEntryUiItem entry = list == null ? null : (StepEntryUiItem) CollectionsKt.getOrNull(list, entryIndex);
      if (entry instanceof StepListEntryItem) {
        stepListEntryItem = (StepListEntryItem) entry;
      }
      if (stepListEntryItem != null) {
        // The highlight fires only once. The stored index is reset as soon as it is used, so a
        // later rebind of the same row shows no highlight.
        boolean highlight = entryIndex == this.highlightPosition;
        if (highlight) {
          this.highlightPosition = -1;
        }
        ((UgcStepListItemHolder) holder).bind(stepListEntryItem, binderFor(stepListEntryItem.getId()), highlight);
      }
    }
  }
}
