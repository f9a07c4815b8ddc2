/*
 * Renders a recipe's servings line and a simple two-column ingredient list from a view model. bind
 * can run again on a reused holder: it clears the container first, then inflates one row per
 * ingredient and fills in its name and measurement texts. The visibility of the servings text, the
 * list container and the measurement column each follows a flag or list on the view model.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailIngredientsSimpleBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.SimpleRecipeIngredientListViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailSimpleIngredientsHolder extends RecyclerView.ViewHolder {

    /**
     * Built from itemView on the first getBinding call.
     */
    private final Lazy<HolderRecipeDetailIngredientsSimpleBinding> binding;

    public RecipeDetailSimpleIngredientsHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.J, false));

        binding = LazyKt.lazy(new Function0<HolderRecipeDetailIngredientsSimpleBinding>() {
            @Override
            public final HolderRecipeDetailIngredientsSimpleBinding invoke() {
                return HolderRecipeDetailIngredientsSimpleBinding.bind(itemView);
            }
        });
    }

    private final HolderRecipeDetailIngredientsSimpleBinding getBinding() {
        return this.binding.getValue();
    }

    public final void bind(SimpleRecipeIngredientListViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        TextView servingsTextView = getBinding().ingredientsText;
        Intrinsics.checkNotNullExpressionValue(servingsTextView, "binding.ingredientsText");
        // Hidden when the view model has no servings; the formatted text is still set on the next
        // line while hidden.
        servingsTextView.setVisibility(viewModel.hasServings() ? View.VISIBLE : View.GONE);
        getBinding().ingredientsText.setText(viewModel.getFormattedServings());
        // Clearing first stops rows from an earlier bind from piling up when the holder is reused.
        getBinding().ingredientsContainer.removeAllViews();

        LinearLayout ingredientsContainer = getBinding().ingredientsContainer;
        Intrinsics.checkNotNullExpressionValue(ingredientsContainer, "binding.ingredientsContainer");
        // With an empty ingredient list the container is GONE and the loop below adds nothing.
        ingredientsContainer.setVisibility(!viewModel.getFormattedIngredients().isEmpty() ? View.VISIBLE : View.GONE);

        for (RecipeIngredientViewModel ingredientViewModel : viewModel.getFormattedIngredients()) {
            LinearLayout rowContainer = getBinding().ingredientsContainer;
            Intrinsics.checkNotNullExpressionValue(rowContainer, "binding.ingredientsContainer");
            // Inflated with attach false so it gets the container's layout params; it is added to
            // the container at the end of each pass.
            View tableRowView = AndroidExtensionsKt.inflateLayout(rowContainer, R.layout.Z, false);
            View nameView = tableRowView.findViewById(R.id.A1);
            Intrinsics.checkNotNullExpressionValue(nameView, "tableRowView.findViewById(R.id.ingredient_item_name_text)");
            ((TextView) nameView).setText(ingredientViewModel.getFormattedName());
            View measurementView = tableRowView.findViewById(R.id.z1);
            Intrinsics.checkNotNullExpressionValue(measurementView, "tableRowView.findViewById(R.id.ingredient_item_measurement_text)");
            TextView measurementTextView = (TextView) measurementView;
            measurementTextView.setText(ingredientViewModel.getFormattedMeasurement());
            // Decided for the whole list, not per row: if any ingredient has an amount, every
            // measurement text stays visible, empty ones included; if none do, all of them are
            // hidden.
            measurementTextView.setVisibility(viewModel.hasAnyIngredientsWithAmounts() ? View.VISIBLE : View.GONE);
            getBinding().ingredientsContainer.addView(tableRowView);
        }
    }
}
