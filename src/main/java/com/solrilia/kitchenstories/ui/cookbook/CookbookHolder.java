/*
 * Base row holder for a cookbook grid. The constructor binds the header, cover and title views and
 * makes the whole row clickable. bind fills the title, owner name and owner picture from a wrapped
 * cookbook, and a row click is passed to the adapter with the row's current position. Subclasses
 * override bind for rows that carry no wrapped cookbook.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

abstract class CookbookHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  @Bind(R.id.user_header_userpic)
  ImageView mCookbookOwnerPicture;
  @Bind(R.id.user_header_name)
  TextView mCookbookOwnerName;

  @Bind(R.id.cookbook_image)
  ImageView mCookbookImage;

  /**
   * Nullable because some row layouts have no favorite icon, so any code touching it must check
   * for null first.
   */
  @Nullable
  @Bind(R.id.cookbook_favorite_icon)
  ImageView favoriteIcon;

  @Bind(R.id.cookbook_title)
  TextView mCookbookTitle;

  final Context context;
  final CookbookAdapter mAdapter;

  public CookbookHolder(View itemView, CookbookAdapter adapter) {
    super(itemView);
    context = itemView.getContext();
    mAdapter = adapter;
    // Runs before the click listener is set, so every view field is filled by the time a click or
    // a bind call reaches it.
    ButterKnife.bind(this, itemView);
    itemView.setOnClickListener(this);
  }

  /**
   * Throws IllegalStateException for items without a cookbook, such as the favorites and
   * placeholder items, so those rows need a holder that overrides this method.
   */
  void bind(CookbookItem item) {
    KSCookbook cookbook = item.getWrappedObject();
    if (cookbook == null)
      throw new IllegalStateException("wrapped object is null");

    mCookbookTitle.setText(cookbook.getTitle());

    KSUser cookbookOwner = cookbook.getOwner();
    ImageLoaderWrapper.loadUserPictureIfUrlChanged(cookbookOwner.getProfilePictureUrl(), mCookbookOwnerPicture);
    mCookbookOwnerName.setText(cookbookOwner.getNickname());
  }

  @OnClick(R.id.profile_cookbook_header)
  void onProfileHeaderClicked() {
  }

  @Override
  public void onClick(View v) {
    // getAdapterPosition gives the position at click time, which can differ from the bound
    // position after inserts such as a favorites row at index 0, and may be
    // RecyclerView.NO_POSITION (-1) during a pending layout.
    mAdapter.onCookbookClick(context, getAdapterPosition());
  }

}
