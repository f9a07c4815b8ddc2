/*
 * Calls the UndoViewHolder binder first so the base class's views are bound, then binds the
 * required item_name view to mName. Unbind clears the base fields through super as well as mName.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder$$ViewBinder;

public class RecipeEditUtensilsAdapter$RecipeEditUtensilsHolder$$ViewBinder<T extends RecipeEditUtensilsAdapter.RecipeEditUtensilsHolder> extends UndoViewHolder$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.item_name, "field 'mName'");
		target.mName = finder.castView(view, R.id.item_name, "field 'mName'");
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		target.mName = null;
	}
}
