/*
 * Shows one shopping-list button row whose click action and visibility both come from the
 * handler's onNoteClick. The constructor attaches that action to the button once. updateVisibility
 * asks the handler again and hides the whole row when it returns null.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailShoppingListButtonBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailShoppingListButtonHolder extends RecyclerView.ViewHolder {

    /**
     * Built from itemView on first access, which happens in the constructor when the click
     * listener is set.
     */
    private final Lazy<HolderRecipeDetailShoppingListButtonBinding> binding;
    private final RecipeDetailContentClickHandler clickHandler;

    public RecipeDetailShoppingListButtonHolder(ViewGroup parent, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.N, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");

        this.clickHandler = clickHandler;
        binding = LazyKt.lazy(new Function0<HolderRecipeDetailShoppingListButtonBinding>() {
            @Override
            public final HolderRecipeDetailShoppingListButtonBinding invoke() {
                return HolderRecipeDetailShoppingListButtonBinding.bind(itemView);
            }
        });
        MaterialButton shoppingListButton = getBinding().shoppingListButton;
        Intrinsics.checkNotNullExpressionValue(shoppingListButton, "binding.shoppingListButton");
        ClickListenerExtensionsKt.setOptionalClickListener(shoppingListButton, clickHandler.onNoteClick());
    }

    private final HolderRecipeDetailShoppingListButtonBinding getBinding() {
        return this.binding.getValue();
    }

    /**
     * Queries onNoteClick again rather than reusing the constructor's value, so the row follows
     * the handler's current result. The listener set in the constructor is not replaced here.
     */
    public final void updateVisibility() {
        itemView.setVisibility(clickHandler.onNoteClick() != null ? View.VISIBLE : View.GONE);
    }
}
