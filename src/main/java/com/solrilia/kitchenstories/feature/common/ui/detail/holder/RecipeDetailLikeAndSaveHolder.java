/*
 * Binds a row with a like button, a count button and an action button, linked to the shared click
 * handler and to observable values in the view model. Click listeners are attached once in the
 * constructor. Each bind sets visibility, re-anchors view h0 when likes are off, and observes the
 * liked state and count text with this holder as lifecycle owner. The clicked flag links a
 * count-button click to the next liked-state update, which receives it as the second argument of
 * setLiked.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailLikeAndSaveBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailLikeViewModel;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class RecipeDetailLikeAndSaveHolder extends LifecycleViewHolder {
    private final RecipeDetailContentClickHandler clickHandler;
    private final Lazy bindingLazy;

    // Set by a click on the like count, reset after the next like update
    private boolean clicked;

    public RecipeDetailLikeAndSaveHolder(ViewGroup viewGroup, RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.u, false));
        this.clickHandler = clickHandler;

        bindingLazy = LazyKt.lazy(new Function0<HolderDetailLikeAndSaveBinding>() {
            @Override
            public final HolderDetailLikeAndSaveBinding invoke() {
                return HolderDetailLikeAndSaveBinding.bind(itemView);
            }
        });
        // The flag is set before the like callback runs, so a liked update delivered during or
        // after that callback sees true.
        getBinding().saveButton.setOnClickListener(view -> {
            RecipeDetailLikeAndSaveHolder.this.clicked = true;
            Function0<Unit> commentClick = RecipeDetailLikeAndSaveHolder.this.clickHandler.onLikeClicked();
            if ( commentClick!= null) {
                commentClick.invoke();
            }
        });
        MaterialButton actionButton = getBinding().actionButton;
        // The buy-ingredients callback is read once at construction; the action button's listener
        // is never changed by bind.
        ClickListenerExtensionsKt.setOptionalClickListener(actionButton, clickHandler.onBuyIngredientsClick());
    }
    private HolderDetailLikeAndSaveBinding getBinding() {
        return (HolderDetailLikeAndSaveBinding) bindingLazy.getValue();
    }
    public final void bind(RecipeDetailLikeViewModel viewModel) {
        View saveButton =getBinding().saveButton;
        saveButton.setVisibility(viewModel.isLikeEnabled() ? View.VISIBLE : View.GONE);
        View likeButton =getBinding().likeButton;
        likeButton.setVisibility(viewModel.isLikeEnabled() ? View.VISIBLE : View.GONE);

        // Both buttons share one condition: when likes are disabled, both are GONE and the layout
        // is changed.
        if (!viewModel.isLikeEnabled()) {
            // Without likes, attach the remaining view to both horizontal parent edges
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the current constraints of actionsLayout, so only h0's start and end
            // change, and applyTo writes them back; 0 is ConstraintSet.PARENT_ID.
            constraintSet.clone(getBinding().actionsLayout);
            constraintSet.connect(R.id.h0, ConstraintSet.START, 0, ConstraintSet.START);
            constraintSet.connect(R.id.h0, ConstraintSet.END, 0, ConstraintSet.END);
            constraintSet.applyTo(getBinding().actionsLayout);
        }
        // The observer runs only while this holder's lifecycle is active, and it clears the flag
        // after each update, so only the first update after a click gets true.
        viewModel.isLiked().observe(this, isLiked -> {
            getBinding().likeButton.setLiked(isLiked, RecipeDetailLikeAndSaveHolder.this.clicked);
            RecipeDetailLikeAndSaveHolder.this.clicked = false;
        });

        viewModel.getLikeCountText().observe(this,
                likeCount -> {
                    // The count text is written to saveButton, the same button whose click sets
                    // the flag.
                    getBinding().saveButton.setText(likeCount);
                });
    }
}
