/*
 * Connects the story fragment to its layout: bind finds the required edit text with id
 * edit_recipe_title_edit and casts it into mEditStory, and unbind clears that field again.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

// Generated code from Butter Knife. Do not modify!
public class RecipeEditStoryFragment$$ViewBinder<T extends RecipeEditStoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_recipe_title_edit, "field 'mEditStory'");
    target.mEditStory = finder.castView(view, R.id.edit_recipe_title_edit, "field 'mEditStory'");
  }

  @Override public void unbind(T target) {
    target.mEditStory = null;
  }
}
