/*
 * Fills the favorites row the way the placeholder row is filled, but with the adapter's favorite
 * cover and the favorites title, and shows the favorite icon when the layout has one.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

class MyFavoritesCookbookHolder extends CookbookHolder {
  public MyFavoritesCookbookHolder(View itemView, CookbookAdapter adapter) {
    super(itemView, adapter);
  }

  @Override
  void bind(CookbookItem item) {
    mAdapter.loadImageForFavoriteCover(mCookbookImage);
    mCookbookTitle.setText(context.getString(R.string.social_favorites_cookbooks));

    KSUser cookbookOwner = mAdapter.mUserService.getUser();
    if (cookbookOwner != null) {
      ImageLoaderWrapper.loadUserPictureIfUrlChanged(cookbookOwner.getProfilePictureUrl(), mCookbookOwnerPicture);
      mCookbookOwnerName.setText(cookbookOwner.getNickname());
    }

    // The icon is optional in the view binding, so this null check keeps layouts without it
    // working.
    if (favoriteIcon != null)
      favoriteIcon.setVisibility(View.VISIBLE);

  }

}
