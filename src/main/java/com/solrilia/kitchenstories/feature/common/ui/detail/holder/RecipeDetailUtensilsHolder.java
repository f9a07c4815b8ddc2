/*
 * Shows a recipe's formatted utensil list in one recycler view item, and hides the whole item when
 * that text is empty.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailUtensilsBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeUtensilListViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailUtensilsHolder extends RecyclerView.ViewHolder {

    private final Lazy binding;

    public RecipeDetailUtensilsHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.R, false));

        // The binding is created on first use, so a holder that only ever receives empty text
        // never binds its views.
        binding = LazyKt.lazy(() -> HolderRecipeDetailUtensilsBinding.bind(itemView));
    }

    private HolderRecipeDetailUtensilsBinding getBinding() {
        return (HolderRecipeDetailUtensilsBinding) binding.getValue();
    }

    public void bindViewModel(RecipeUtensilListViewModel viewModel) {
        // For example, an empty string gives GONE and leaves the text view as it was; any
        // non-empty string, even a single space, makes the item visible with that text.
        if (viewModel.getFormattedUtensils().length() > 0) {
            this.itemView.setVisibility(View.VISIBLE);
            getBinding().textView.setText(viewModel.getFormattedUtensils());
        } else {
            this.itemView.setVisibility(View.GONE);
        }
    }
}
