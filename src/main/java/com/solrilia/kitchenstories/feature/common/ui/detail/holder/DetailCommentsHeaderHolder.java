/*
 * View holder for the header above a detail screen's comments. bind stores the view model and sets
 * the range title and the button label. Two click listeners, installed once in the constructor,
 * report a tracking event through the click handler, tagged HEADLINE or BUTTON and carrying the
 * stored model's tracking position. Until the first bind the model is null, so clicks then report
 * nothing.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailCommentsHeaderBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailCommentsHeaderViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class DetailCommentsHeaderHolder extends RecyclerView.ViewHolder {
   /**
    * Null until the first bind and replaced on every rebind, so a click always reads the most
    * recently bound model.
    */
   private DetailCommentsHeaderViewModel model;
   private final RecipeDetailContentClickHandler clickHandler;
   private final Lazy binding$delegate;

   public DetailCommentsHeaderHolder(final ViewGroup parent, RecipeDetailContentClickHandler clickHandler) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_detail_comments_header, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
      this.clickHandler = clickHandler;
      // The constructor calls getBinding right after this, so the lazy binding is created during
      // construction rather than on first bind.
      this.binding$delegate = LazyKt.lazy(new Function0<HolderDetailCommentsHeaderBinding>() {
         @Override
         public final HolderDetailCommentsHeaderBinding invoke() {
            return HolderDetailCommentsHeaderBinding.bind(DetailCommentsHeaderHolder.this.itemView);
         }
      });
      // Set once per holder rather than in bind; the handlers read the model field at click time,
      // so they follow rebinding.
      this.getBinding().headerLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            onHeadlineClick(DetailCommentsHeaderHolder.this, view);
         }
      });
      this.getBinding().showCommentsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            onButtonClick(DetailCommentsHeaderHolder.this, view);
         }
      });
   }

   /**
    * Sends nothing if the holder was never bound or if the click handler returns no tracking
    * function.
    */
   private static final void onHeadlineClick(DetailCommentsHeaderHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      DetailCommentsHeaderViewModel viewModel = holder.model;
      if (viewModel != null) {
         // onTrackEvent may return null, in which case the click is not tracked.
         Function2<TrackPropertyValue, TrackPropertyValue, Unit> trackEvent = holder.clickHandler.onTrackEvent();
         if (trackEvent != null) {
            // The headline tag plus the model's position identify this click for tracking.
            trackEvent.invoke(PropertyValue.HEADLINE, viewModel.getTrackingPosition());
         }
      }

   }

   /**
    * Same path as onHeadlineClick, except that the event is tagged BUTTON.
    */
   private static final void onButtonClick(DetailCommentsHeaderHolder holder, View view) {
      Intrinsics.checkNotNullParameter(holder, "this$0");
      DetailCommentsHeaderViewModel viewModel = holder.model;
      if (viewModel != null) {
         Function2<TrackPropertyValue, TrackPropertyValue, Unit> trackEvent = holder.clickHandler.onTrackEvent();
         if (trackEvent != null) {
            trackEvent.invoke(PropertyValue.BUTTON, viewModel.getTrackingPosition());
         }
      }

   }

   private final HolderDetailCommentsHeaderBinding getBinding() {
      return (HolderDetailCommentsHeaderBinding)this.binding$delegate.getValue();
   }

   public final void bind(DetailCommentsHeaderViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // The model is stored before the text is set, so any later click uses this view model's
      // tracking position.
      this.model = viewModel;
      this.getBinding().titleText.setText(viewModel.getRangeText());
      this.getBinding().showCommentsButton.setText(viewModel.getButtonText());
   }
}
