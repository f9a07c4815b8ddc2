/*
 * Binds a nutrition row by copying four text values from the view model into four text views; the
 * binding is created on first use and reused after that.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailNutritionsBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.DetailNutritionViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailNutritionsHolder extends RecyclerView.ViewHolder {
    private final Lazy bindingLazy;

    public RecipeDetailNutritionsHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.L, false));
        bindingLazy = LazyKt.lazy(new Function0<HolderRecipeDetailNutritionsBinding>() {
            @Override
            public final HolderRecipeDetailNutritionsBinding invoke() {
                return HolderRecipeDetailNutritionsBinding.bind(itemView);
            }
        });
    }
    private HolderRecipeDetailNutritionsBinding getBinding() {
        return (HolderRecipeDetailNutritionsBinding) bindingLazy.getValue();
    }
    public final void bind(DetailNutritionViewModel viewModel) {
        // The mapping is energy to the first view, the first nutrient to the second, the second
        // nutrient to the third and the third nutrient to the fourth. Each call targets a
        // different view, so the order of the calls has no effect.
        getBinding().firstValue.setText(viewModel.getEnergyValue());
        getBinding().fourthValue.setText(viewModel.getThirdNutrient());
        getBinding().thirdValue.setText(viewModel.getSecondNutrient());
        getBinding().secondValue.setText(viewModel.getFirstNutrient());
    }
}
