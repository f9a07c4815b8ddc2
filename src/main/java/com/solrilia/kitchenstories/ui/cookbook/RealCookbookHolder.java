/*
 * Fills a row for an actual cookbook: the shared bind sets the title and owner, then the cover is
 * loaded from the wrapped cookbook.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;

import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

class RealCookbookHolder extends CookbookHolder {
  public RealCookbookHolder(View itemView, CookbookAdapter adapter) {
    super(itemView, adapter);
  }

  @Override
  void bind(CookbookItem item) {
    super.bind(item);

    KSCookbook wrappedObject = item.getWrappedObject();
    if (wrappedObject == null)
      throw new IllegalStateException("wrapped object is null");

    ImageLoaderWrapper.loadCookbookPictureIfUrlChanged(wrappedObject, mCookbookImage);
  }
}
