/*
 * Tagged wrapper for one cookbook-list entry: each factory fixes a type code, and only createReal
 * also stores a cookbook, so favorites and placeholder items carry a null cookbook.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.model.parse.KSCookbook;

class CookbookItem {
  static final int TYPE_FAVORITES = 1;
  static final int TYPE_FAKE_COOKBOOK = 2;
  static final int TYPE_REAL_COOKBOOK = 3;

  @Nullable
  private KSCookbook wrappedObject;
  private int type;

  @Nullable
  public KSCookbook getWrappedObject() {
    return wrappedObject;
  }

  public int getType() {
    return type;
  }


  static CookbookItem createFavoriteCookbooks() {
    CookbookItem item = new CookbookItem();
    item.type = TYPE_FAVORITES;
    return item;
  }

  static CookbookItem createFakeCookbook() {
    CookbookItem item = new CookbookItem();
    item.type = TYPE_FAKE_COOKBOOK;
    return item;
  }

  /**
   * The cookbook is stored as given; a null argument yields a real-typed item that
   * CookbookHolder.bind rejects.
   */
  public static CookbookItem createReal(KSCookbook cookbook) {
    CookbookItem item = new CookbookItem();
    item.type = TYPE_REAL_COOKBOOK;
    item.wrappedObject = cookbook;
    return item;
  }
}
