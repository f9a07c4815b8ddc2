/*
 * Binds RecipeEditAdditionalActivity's views through ButterKnife. bind looks up the utensils and
 * enjoy-with rows, stores them in the activity's fields, and attaches click listeners that call
 * gotoUtensils and gotoWineTip. unbind clears both fields.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

/**
 * Binding class for {@link RecipeEditAdditionalActivity}.
 */
public class RecipeEditAdditionalActivity$$ViewBinder<T extends RecipeEditAdditionalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description if the id is missing from the inflated
        // layout.
        View view1 = finder.findRequiredView(source, R.id.activity_additional_utensils, "field 'mUtensils' and method 'gotoUtensils'");
        target.mUtensils = view1;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so one tap opens
        // only one child screen.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoUtensils();
            }
        });
        View view2 = finder.findRequiredView(source, R.id.activity_additional_enjoy_with, "field 'mEnjoyWith' and method 'gotoWineTip'");
        target.mEnjoyWith = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoWineTip();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Dropping the view references lets the old layout be released after unbinding.
        target.mUtensils = null;
        target.mEnjoyWith = null;
    }
}
