/*
 * Binds RecipeDetailFragment's background image view after letting the base FeedDetailFragment
 * binder bind its own fields. In unbind it clears the base fields first and then the background.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment$$ViewBinder;

public class RecipeDetailFragment$$ViewBinder<T extends RecipeDetailFragment> extends FeedDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Throws when the layout has no fragment_recipe_details_background view.
    view = finder.findRequiredView(source, R.id.fragment_recipe_details_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.fragment_recipe_details_background, "field 'mBackground'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBackground = null;
  }
}
