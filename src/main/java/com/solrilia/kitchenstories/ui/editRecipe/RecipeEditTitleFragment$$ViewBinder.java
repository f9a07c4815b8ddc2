/*
 * Binds the title fragment's views from a root source through ButterKnife's Finder. Four required
 * views are looked up by id, the done button gets a click listener that calls onNextClicked, and
 * unbind clears the same four fields.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class RecipeEditTitleFragment$$ViewBinder<T extends RecipeEditTitleFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.edit_recipe_title_edit, "field 'mEditTitle'");
		target.mEditTitle = finder.castView(view, R.id.edit_recipe_title_edit, "field 'mEditTitle'");
		view = finder.findRequiredView(source, R.id.edit_recipe_title_count, "field 'mTitleCount'");
		target.mTitleCount = finder.castView(view, R.id.edit_recipe_title_count, "field 'mTitleCount'");
		view = finder.findRequiredView(source, R.id.footer_button_layout, "field 'mFooterButtonLayout'");
		// The footer layout field is a plain View, so the found view is stored without the cast
		// the other fields need.
		target.mFooterButtonLayout = view;
		view = finder.findRequiredView(source, R.id.btn_done, "field 'mDone' and method 'onNextClicked'");
		target.mDone = finder.castView(view, R.id.btn_done, "field 'mDone'");
		// The listener closes over the final target, so every tap reaches the fragment instance
		// passed to this bind call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onNextClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mEditTitle = null;
		target.mTitleCount = null;
		target.mFooterButtonLayout = null;
		target.mDone = null;
	}
}
