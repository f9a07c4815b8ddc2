/*
 * Binds the utensils fragment: the required list view is cast into mRecyclerView, and the fab gets
 * a click listener that calls addUtensil. The fab is not stored, so unbind only clears
 * mRecyclerView.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditUtensilsFragment$$ViewBinder<T extends RecipeEditUtensilsFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.fab, "method 'addUtensil'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.addUtensil();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mRecyclerView = null;
	}
}
