/*
 * Wires one favorite grid cell for ButterKnife. bind looks up each view by id in source, casts it
 * into the matching field of the FavoriteHolder target, and hooks the favorite and fast-play views
 * to the holder's click methods. unbind clears the same six fields so the holder stops pointing at
 * those views. Field and method names are written straight into target, so in FavoriteHolder they
 * must keep these names and stay non-private.
 */
package com.solrilia.kitchenstories.ui.social.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class FavoriteHolder$$ViewBinder<T extends FavoriteHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view shows up here rather than as a later null field.
    view = finder.findRequiredView(source, R.id.profile_cookbook_header, "field 'mCookbookOwnerHeader'");
    target.mCookbookOwnerHeader = finder.castView(view, R.id.profile_cookbook_header, "field 'mCookbookOwnerHeader'");
    view = finder.findRequiredView(source, R.id.cookbook_image, "field 'image'");
    target.image = finder.castView(view, R.id.cookbook_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.cookbook_item_favorite_status, "field 'favBtn' and method 'onFavoriteClicked'");
    target.favBtn = finder.castView(view, R.id.cookbook_item_favorite_status, "field 'favBtn'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not toggle the favorite twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFavoriteClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.cookbook_fastplay, "field 'fastPlay' and method 'onFastPlayClicked'");
    target.fastPlay = finder.castView(view, R.id.cookbook_fastplay, "field 'fastPlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onFastPlayClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.cookbook_title, "field 'title'");
    target.title = finder.castView(view, R.id.cookbook_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cookbook_subtitle, "field 'cookbookOrPackage'");
    target.cookbookOrPackage = finder.castView(view, R.id.cookbook_subtitle, "field 'cookbookOrPackage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mCookbookOwnerHeader = null;
    target.image = null;
    target.favBtn = null;
    target.fastPlay = null;
    target.title = null;
    target.cookbookOrPackage = null;
  }
}
