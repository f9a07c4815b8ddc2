/*
 * Shows the step's ingredients row. The view binding is created lazily but forced in the
 * constructor, which attaches a click handler to the input. bindIngredients fills the text and
 * switches between the input and an error group depending on whether ingredients are available.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderStepEditIngredientsBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcStepEditIngredientListHolder extends RecyclerView.ViewHolder {
   /**
    * Lazy view binding: the first getBinding call binds itemView and later calls reuse it.
    */
   private final Lazy binding$delegate;
   private final PresenterMethods presenter;

   public UgcStepEditIngredientListHolder(ViewGroup parent, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflate(parent, R.layout.holder_step_edit_ingredients, false));
      this.presenter = presenter;
      final class BindingInitializer extends Lambda<HolderStepEditIngredientsBinding>
              implements Function0<HolderStepEditIngredientsBinding> {
         BindingInitializer() {
            super(0);
         }

         @Override
         public final HolderStepEditIngredientsBinding invoke() {
            return HolderStepEditIngredientsBinding.bind(UgcStepEditIngredientListHolder.this.itemView);
         }
      }
      // The lazy binding has to be set before the next line, whose getBinding call creates it.
      this.binding$delegate = LazyKt.lazy(new BindingInitializer());
      UgcStepEditIngredientListHolder holder = this;
      // The click handler is attached once here and is not replaced on later binds.
      this.getBinding().stepEditIngredientsSectionInput.setOnClickListener(view -> handleIngredientsClick(holder, view));
   }

   private final HolderStepEditIngredientsBinding getBinding() {
      return (HolderStepEditIngredientsBinding)this.binding$delegate.getValue();
   }

   private static final void handleIngredientsClick(UgcStepEditIngredientListHolder holder, View view) {
      holder.presenter.onDeleteClicked();
   }

   /**
    * Called from the adapter with the state's ingredients text and availability flag on each bind
    * of this row.
    */
   public final void bindIngredients(String ingredients, boolean ingredientsAvailable) {
      // The text is set even when the input is about to be hidden, so it is current if
      // availability changes.
      this.getBinding().stepEditIngredientsSectionInput.setText(ingredients);
      View input = this.getBinding().stepEditIngredientsSectionInput;
      // The input and the error group are never shown
      // together.
      input.setVisibility(ingredientsAvailable ? View.VISIBLE : View.GONE);
      View errorGroup = this.getBinding().stepEditIngredientsSectionErrorGroup;
      // 8 and 0 are View.GONE and View.VISIBLE, the reverse of the input's visibility.
      int errorVisibility;
      if (ingredientsAvailable) {
         errorVisibility = 8;
      } else {
         errorVisibility = 0;
      }

      errorGroup.setVisibility(errorVisibility);
   }
}
