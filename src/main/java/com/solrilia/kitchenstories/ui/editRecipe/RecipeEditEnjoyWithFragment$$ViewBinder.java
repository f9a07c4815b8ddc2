/*
 * Binds the enjoy-with text field by id, failing if the layout lacks it, and clears it on unbind.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class RecipeEditEnjoyWithFragment$$ViewBinder<T extends RecipeEditEnjoyWithFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_recipe_enjoy_with_edit, "field 'mEditEnjoyWith'");
    target.mEditEnjoyWith = (EditText) finder.castView(view, R.id.edit_recipe_enjoy_with_edit, "field 'mEditEnjoyWith'");
  }

  @Override public void unbind(T target) {
    target.mEditEnjoyWith = null;
  }
}
