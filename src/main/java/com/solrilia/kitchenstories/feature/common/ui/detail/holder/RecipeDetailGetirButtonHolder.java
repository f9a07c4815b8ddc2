/*
 * Binds a row holding one order button, and both its click and its visibility depend on the
 * handler's onGetirClicked callback. The listener is attached once in the constructor. Each bind
 * shows the whole row only when that callback is non-null.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailGetirButtonBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.GetirButtonViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailGetirButtonHolder extends RecyclerView.ViewHolder {
    private final RecipeDetailContentClickHandler clickHandler;
    private final Lazy bindingLazy;

    public RecipeDetailGetirButtonHolder(ViewGroup viewGroup, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.G, false));
        this.clickHandler = clickHandler;

        bindingLazy = LazyKt.lazy(new Function0<HolderRecipeDetailGetirButtonBinding>() {
            @Override
            public final HolderRecipeDetailGetirButtonBinding invoke() {
                return HolderRecipeDetailGetirButtonBinding.bind(itemView);
            }
        });
        MaterialButton button = getBinding().orderButton;
        // The callback is read a single time here and may be null; it is passed through
        // setOptionalClickListener.
        ClickListenerExtensionsKt.setOptionalClickListener(button, clickHandler.onGetirClicked());
    }

    private final HolderRecipeDetailGetirButtonBinding getBinding() {
        return (HolderRecipeDetailGetirButtonBinding) bindingLazy.getValue();
    }

    public final void bind(GetirButtonViewModel viewModel) {
        // Only the handler decides visibility, and it is checked again on every bind: the row is
        // VISIBLE when onGetirClicked returns a callback and GONE when it returns null.
        itemView.setVisibility(clickHandler.onGetirClicked() != null ? View.VISIBLE : View.GONE);
    }
}
