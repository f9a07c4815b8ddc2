/*
 * Wraps one cooking-mode page in a RecyclerView holder. The constructor inflates the page layout
 * into the parent without attaching it, then gives the page view the presenter and binds one step
 * to it. The holder is marked non-recyclable, so each holder keeps the step it was built with.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeStepViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.databinding.HolderCookingModePageBinding;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class CookingModePageHolder extends RecyclerView.ViewHolder {
  /**
   * Resolved on first use; the first call comes after super() has set itemView.
   */
  private final Lazy binding = LazyKt.lazy(new Function0<HolderCookingModePageBinding>() {
    @Override
    public final HolderCookingModePageBinding invoke() {
      return HolderCookingModePageBinding.bind(itemView);
    }
  });

  public CookingModePageHolder(ViewGroup parent, PresenterMethods presenter, int stepIndex, SimpleRecipeStepViewModel
      stepViewModel) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_cooking_mode_page, false));
    // The holder is never reused for another position, so no rebinding path exists.
    this.setIsRecyclable(false);
    // The presenter is set before bind, so the page and its video child hold it before any step
    // content is bound.
    this.getBinding().pageView.setPresenter(presenter);
    this.getBinding().pageView.bind(stepViewModel, stepIndex);
  }

  private final HolderCookingModePageBinding getBinding() {
    return (HolderCookingModePageBinding) this.binding.getValue();
  }
}
