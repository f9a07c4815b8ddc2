/*
 * Connects LikeAndSaveHolder to its views. It stores the counter text and the status icon, and
 * attaches listeners so that a tap on the favorite layout toggles the like and a tap on the
 * cookbook layout adds to a collection. The two clickable layouts are kept only so unbind can
 * detach their listeners.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class LikeAndSaveHolder_ViewBinding implements Unbinder {
  private LikeAndSaveHolder target;

  private View favoriteLayoutView;

  private View cookbookLayoutView;

  @UiThread
  public LikeAndSaveHolder_ViewBinding(final LikeAndSaveHolder target, View source) {
    this.target = target;

    View view;
    target.mFavoriteCounter = Utils.findRequiredViewAsType(source, R.id.favorite_counter, "field 'mFavoriteCounter'", TextView.class);
    target.mFavoriteStatus = Utils.findRequiredViewAsType(source, R.id.favorite_status_recipe_detail, "field 'mFavoriteStatus'", ImageView.class);
    // The favorite layout is looked up only to receive clicks; no holder field refers to it.
    view = Utils.findRequiredView(source, R.id.favorite_layout, "method 'toggleFavoriteStatus'");
    favoriteLayoutView = view;
    // Debouncing ignores a rapid repeat tap, so it does not immediately toggle the like back.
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
  @CallSuper
  public void unbind() {
    LikeAndSaveHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavoriteCounter = null;
    target.mFavoriteStatus = null;

    favoriteLayoutView.setOnClickListener(null);
    favoriteLayoutView = null;
    cookbookLayoutView.setOnClickListener(null);
    cookbookLayoutView = null;
  }
}
