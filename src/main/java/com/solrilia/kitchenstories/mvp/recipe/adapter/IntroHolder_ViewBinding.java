/*
 * Looks up the intro row's title, favorite counter, favorite status icon and rating widget inside
 * the given view and stores them into the holder's fields. It then attaches debounced click
 * listeners so that taps on the rating, the favorite area and the cookbook area call openRating,
 * toggleFavoriteStatus and addRecipeToCollection on the holder. The three clickable views are kept
 * in fields so unbind can detach their listeners later. unbind clears everything and the target,
 * so a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.rating.RatingWidget;

public class IntroHolder_ViewBinding<T extends IntroHolder> implements Unbinder {
  protected T target;

  private View ratingView;

  private View favoriteLayoutView;

  private View cookbookLayoutView;

  public IntroHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at construction if the layout lacks the id or the view has a different
    // type, so the layout and the holder fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.details_intro_title, "field 'mTitle'", TextView.class);
    target.mFavoriteCounter = Utils.findRequiredViewAsType(source, R.id.favorite_counter, "field 'mFavoriteCounter'", TextView.class);
    target.mFavoriteStatus = Utils.findRequiredViewAsType(source, R.id.favorite_status_recipe_detail, "field 'mFavoriteStatus'", ImageView.class);
    View view;
    // The rating view is both a bound field and a click target, so it is found once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.rating, "field 'mRating' and method 'openRating'");
    target.mRating = Utils.castView(view, R.id.rating, "field 'mRating'", RatingWidget.class);
    ratingView = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not run the
    // holder action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'toggleFavoriteStatus'");
    favoriteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFavoriteStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.cookbook_layout, "method 'addRecipeToCollection'");
    cookbookLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecipeToCollection();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mFavoriteCounter = null;
    target.mFavoriteStatus = null;
    target.mRating = null;

    // Removing the listeners stops the views from keeping references to the holder after
    // unbinding.
    ratingView.setOnClickListener(null);
    ratingView = null;
    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
    cookbookLayoutView.setOnClickListener(null);
    cookbookLayoutView = null;

    this.target = null;
  }
}
