/*
 * Connects a SocialRecipeListHolder to its row views. bind looks up each required view by id,
 * casts it into the matching holder field, and attaches click listeners that call the holder's
 * favorite and user-header handlers. unbind clears the field references, but the listeners stay
 * attached to the views. The description strings name the field or method and appear in the error
 * when a required view is missing.
 */
package com.solrilia.kitchenstories.ui.social.recipe.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SocialRecipeListHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_header_userpic, "field 'mRecipeOwnerPicture'");
    target.mRecipeOwnerPicture = finder.castView(view, R.id.user_header_userpic, "field 'mRecipeOwnerPicture'");
    view = finder.findRequiredView(source, R.id.user_header_name, "field 'mRecipeOwnerName'");
    target.mRecipeOwnerName = finder.castView(view, R.id.user_header_name, "field 'mRecipeOwnerName'");
    view = finder.findRequiredView(source, R.id.cookbook_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.cookbook_image, "field 'mImage'");
    // The favorite button both fills mFavBtn and forwards clicks to onToggleFavorite, so the view
    // is looked up once for both.
    view = finder.findRequiredView(source, R.id.cookbook_item_favorite_status, "field 'mFavBtn' and method 'onToggleFavorite'");
    target.mFavBtn = finder.castView(view, R.id.cookbook_item_favorite_status, "field 'mFavBtn'");
    // DebouncingOnClickListener ignores repeat clicks that come too close together, so one tap
    // leads to one onToggleFavorite call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onToggleFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.cookbook_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.cookbook_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.cookbook_subtitle, "field 'mSubtitle'");
    target.mSubtitle = finder.castView(view, R.id.cookbook_subtitle, "field 'mSubtitle'");
    // The header gets only a listener and no field. It passes the clicked view on so that showUser
    // can use its context.
    view = finder.findRequiredView(source, R.id.profile_cookbook_header, "method 'onItemUserHeaderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onItemUserHeaderClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecipeOwnerPicture = null;
    target.mRecipeOwnerName = null;
    target.mImage = null;
    target.mFavBtn = null;
    target.mTitle = null;
    target.mSubtitle = null;
  }
}
