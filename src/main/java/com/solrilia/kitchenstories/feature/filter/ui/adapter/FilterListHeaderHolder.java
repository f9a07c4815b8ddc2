/*
 * Renders a section header row with the section title, an expand arrow and an optional hint line.
 * Only the arrow listens for taps, and a tap asks the presenter to toggle the section recorded by
 * the latest bind. bind snaps the arrow to the model's expanded state without animation.
 * setArrowExpanded animates the arrow for callers that change the state of an already bound row.
 */
package com.solrilia.kitchenstories.feature.filter.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.ExpandArrowButton;
import com.solrilia.kitchenstories.feature.filter.R;
import com.solrilia.kitchenstories.feature.filter.databinding.HolderFilterListHeaderBinding;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemHeader;
import com.solrilia.kitchenstories.feature.filter.model.FilterListSection;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.feature.filter.presentation.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FilterListHeaderHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;
   /**
    * Taken from the header item in bind. It is null until a header item is bound, which makes
    * arrow taps do nothing.
    */
   private FilterListSection section;
   private final Lazy binding$delegate;

   private final HolderFilterListHeaderBinding getBinding() {
      return (HolderFilterListHeaderBinding)this.binding$delegate.getValue();
   }

   private static final void onItemClick(FilterListHeaderHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      FilterListSection section = holder.section;
      if (section != null) {
         holder.presenter.toggleSectionExpanded(section);
      }

   }

   public FilterListHeaderHolder(PresenterMethods presenter, ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_filter_list_header, false));
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      this.presenter = presenter;
      this.binding$delegate = LazyKt.lazy(() -> HolderFilterListHeaderBinding.bind(this.itemView));
      // Calling getBinding here forces the lazy binding at construction time, and only the arrow,
      // not the whole row, gets a listener.
      this.getBinding().arrow.setOnClickListener(view -> onItemClick(this, view));
   }

   public final void bind(FilterUiModelItem filterUiModelItem) {
      Intrinsics.checkNotNullParameter(filterUiModelItem, "filterUiModelItem");
      // Non-header items are ignored and leave the previous section and texts in place.
      if (filterUiModelItem.getFilterListItem() instanceof FilterListItemHeader) {
         this.section = ((FilterListItemHeader)filterUiModelItem.getFilterListItem()).getFilterListSection();
         // The item's title goes into the subtitle view, while the title view is reused for the
         // hint.
         this.getBinding().subtitle.setText(filterUiModelItem.getFilterListItem().getTitle());
         // Passing false sets the arrow without animation, so a recycled row does not visibly
         // rotate while scrolling.
         this.getBinding().arrow.setExpanded(((FilterListItemHeader)filterUiModelItem.getFilterListItem()).getSectionIsExpanded(), false);
         this.setHeaderHint(((FilterListItemHeader)filterUiModelItem.getFilterListItem()).getHint());
      }

   }

   public final void setArrowExpanded(boolean expanded) {
      ExpandArrowButton arrow = this.getBinding().arrow;
      Intrinsics.checkNotNullExpressionValue(arrow, "binding.arrow");
      // animated, as the second argument defaults to
      arrow.setExpanded(expanded, true);
   }

   /**
    * Shows the hint view only for a non-null string resource id. A null id hides the view with
    * GONE, so it takes no space.
    */
   public final void setHeaderHint(Integer hintRes) {
      View hintView = this.getBinding().title;
      Intrinsics.checkNotNullExpressionValue(hintView, "binding.title");
      boolean visible = false;
      int hasHint;
      if (hintRes != null) {
         hasHint = 1;
      } else {
         hasHint = 0;
      }

      if (hasHint != 0) {
         visible = true;
      }

      byte visibility;
      if (visible) {
         // 0 and 8 are the values of View.VISIBLE and View.GONE.
         visibility = 0;
      } else {
         visibility = 8;
      }

      hintView.setVisibility(visibility);
      if (hintRes != null) {
         int hintValue = hintRes.intValue();
         // setText with an int looks up a string resource. When hintRes is null, the hidden view
         // keeps its older text.
         this.getBinding().title.setText(hintValue);
      }

   }
}
