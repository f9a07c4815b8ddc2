/*
 * Binds the closing step row, which holds one button tied to the handler's onCookingModeClicked
 * callback. The listener is set once at construction. Each bind hides the whole row when that
 * callback is null and shows it otherwise.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailLastStepBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailLastStepHolder extends RecyclerView.ViewHolder {
    private final RecipeDetailContentClickHandler clickHandler;
    private final Lazy bindingLazy;

    public RecipeDetailLastStepHolder(ViewGroup viewGroup, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.K, false));
        this.clickHandler = clickHandler;

        bindingLazy = LazyKt.lazy(new Function0<HolderRecipeDetailLastStepBinding>() {
            @Override
            public final HolderRecipeDetailLastStepBinding invoke() {
                return HolderRecipeDetailLastStepBinding.bind(itemView);
            }
        });
        MaterialButton button = getBinding().button;
        // The callback is read once here and may be null; it is passed to setOptionalClickListener
        // as is.
        ClickListenerExtensionsKt.setOptionalClickListener(button, clickHandler.onCookingModeClicked());
    }

    private final HolderRecipeDetailLastStepBinding getBinding() {
        return (HolderRecipeDetailLastStepBinding) bindingLazy.getValue();
    }

    public final void bind() {
        // The callback is read again on each bind, so the row is GONE exactly when the handler
        // returns null at bind time.
        itemView.setVisibility(clickHandler.onCookingModeClicked() != null ? View.VISIBLE : View.GONE);
    }
}
