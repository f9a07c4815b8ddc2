/*
 * Fills the placeholder cookbook row without a wrapped cookbook: the cover comes from the adapter,
 * the title is a fixed string resource, and the owner is the user returned by the adapter's user
 * service.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

class FakeCookbookHolder extends CookbookHolder{
  public FakeCookbookHolder(View itemView, CookbookAdapter adapter) {
    super(itemView, adapter);
  }

  @Override
  void bind(CookbookItem item) {
    mAdapter.loadImageForCookbookCover(mCookbookImage);
    mCookbookTitle.setText(context.getString(R.string.social_own_cookbook));

    KSUser cookbookOwner = mAdapter.mUserService.getUser();
    // When getUser returns null, the owner picture and name are left unchanged.
    if (cookbookOwner != null) {
      ImageLoaderWrapper.loadUserPictureIfUrlChanged(cookbookOwner.getProfilePictureUrl(), mCookbookOwnerPicture);
      mCookbookOwnerName.setText(cookbookOwner.getNickname());
    }
  }
}
