/*
 * Looks up RecipeEditHolder's five views in a row by resource id and stores them in its fields. It
 * also sends clicks on the row container to the holder's onClick through a debouncing listener.
 * unbind sets the five fields back to null, so the holder no longer refers to the views.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.editRecipe.RecipeEditHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is not found in source, and the quoted text names the
     * field or method in that failure; castView assigns each found view to its field's declared
     * type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.row_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.row_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.row_description, "field 'mDescription'");
        target.mDescription = finder.castView(view, R.id.row_description, "field 'mDescription'");
        view = finder.findRequiredView(source, R.id.row_checkbox, "field 'mCheckbox'");
        target.mCheckbox = finder.castView(view, R.id.row_checkbox, "field 'mCheckbox'");
        view = finder.findRequiredView(source, R.id.step_separator_line, "field 'mSeparatorLine'");
        target.mSeparatorLine = view;
        view = finder.findRequiredView(source, R.id.publish_hint, "field 'mPublishHint'");
        target.mPublishHint = view;
        // The row container is looked up only to attach the click listener; no field keeps it, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.row_item, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
    }

    @Override public void unbind(T target) {
        target.mTitle = null;
        target.mDescription = null;
        target.mCheckbox = null;
        target.mSeparatorLine = null;
        target.mPublishHint = null;
    }
}
