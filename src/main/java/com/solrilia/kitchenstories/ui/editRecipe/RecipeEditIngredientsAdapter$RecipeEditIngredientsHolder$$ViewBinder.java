/*
 * Extends the UndoViewHolder binder for the ingredient row: after the base views are bound, it
 * finds the amount and name fields. Debounced clicks on the amount go to onAmountClick, and every
 * text change of the name goes to onIngredientNameChanged. unbind clears these two fields after
 * the base ones.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder$$ViewBinder;

public class RecipeEditIngredientsAdapter$RecipeEditIngredientsHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsAdapter.RecipeEditIngredientsHolder> extends UndoViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs first, so the undo row's own fields are set before the ingredient
        // fields.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.item_ingredient_amount, "field 'mAmount' and method 'onAmountClick'");
        target.mAmount = finder.castView(view, R.id.item_ingredient_amount, "field 'mAmount'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onAmountClick(p0);
                }
            });
        // Only onTextChanged is forwarded; a TextWatcher also fires on programmatic setText calls,
        // not just on typing.
        view = finder.findRequiredView(source, R.id.item_ingredient_name, "field 'mName' and method 'onIngredientNameChanged'");
        target.mName = finder.castView(view, R.id.item_ingredient_name, "field 'mName'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(
                CharSequence p0, int p1, int p2, int p3
            ) {
                target.onIngredientNameChanged(p0);
            }
            @Override public void beforeTextChanged(
                CharSequence p0, int p1, int p2, int p3
            ) {
            }
            @Override public void afterTextChanged(
                Editable p0
            ) {
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.mAmount = null;
        target.mName = null;
    }
}
