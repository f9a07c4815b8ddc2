/*
 * Binds a rating row whose widget shows a rating together with its count. The widget's click
 * listener comes from the handler once, in the constructor, and each bind only pushes new values
 * into the widget.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailRatingBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeRatingViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.RatingWidget;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailRatingHolder extends RecyclerView.ViewHolder {
    private final Lazy bindingLazy;

    public RecipeDetailRatingHolder(ViewGroup viewGroup, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.M, false));

        bindingLazy = LazyKt.lazy(new Function0<HolderRecipeDetailRatingBinding>() {
            @Override
            public final HolderRecipeDetailRatingBinding invoke() {
                return HolderRecipeDetailRatingBinding.bind(itemView);
            }
        });
        RatingWidget ratingWidget = getBinding().ratingWidget;
        // The handler is not stored: only this callback is read, and only at construction, so the
        // handler's later state never reaches this holder.
        ClickListenerExtensionsKt.setOptionalClickListener(ratingWidget, clickHandler.onRatingClicked());
    }

    private HolderRecipeDetailRatingBinding getBinding() {
        return (HolderRecipeDetailRatingBinding) bindingLazy.getValue();
    }
    public final void bind(RecipeRatingViewModel viewModel) {
        // The rating and the count are set together on every bind, replacing whatever a reused
        // holder showed before.
        getBinding().ratingWidget.setRating(viewModel.getRating(), viewModel.getRatingCount());
    }
}
