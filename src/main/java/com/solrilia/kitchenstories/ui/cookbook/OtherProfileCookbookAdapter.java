/*
 * Cookbook adapter for another user's profile that can put a favorites row first and supplies that
 * row's cover image. insertFavoriteCookbook records the cover, then inserts the favorites item at
 * index 0, shifting every existing item down by one.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.widget.ImageView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

import java.util.List;

public class OtherProfileCookbookAdapter extends CookbookAdapter{


  String favoriteCookbookCover;

  OtherProfileCookbookAdapter(BaseFragment context, List<CookbookItem> items) {
    super(context, items);
  }

  public void insertFavoriteCookbook(String cover){
    favoriteCookbookCover = cover;
    insertAt(0, CookbookItem.createFavoriteCookbooks());
  }


  public static OtherProfileCookbookAdapter createForOtherProfileCookbooks(BaseFragment context, List<CookbookItem> cookbooks) {
    return new OtherProfileCookbookAdapter(
        context,
        cookbooks
    );
  }

  @Override
  void loadImageForFavoriteCover(ImageView  favoriteCover){
    // Without a recorded cover, for example before insertFavoriteCookbook runs or when it was
    // given null, the bg_no_favorites drawable is shown instead.
    if(favoriteCookbookCover == null){
      ImageLoaderWrapper.loadIfUrlChanged(R.drawable.bg_no_favorites, favoriteCover);
    }else {
      ImageLoaderWrapper.loadIfUrlChanged(favoriteCookbookCover, favoriteCover);
    }
  }

}
