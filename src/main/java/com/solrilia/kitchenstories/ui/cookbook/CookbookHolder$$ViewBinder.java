/*
 * Looks up each view a CookbookHolder needs in the source view, casts it to the field's type and
 * stores it on the holder. It also wires a debounced click on the profile header to the holder's
 * header handler, and unbind clears the stored view fields again.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class CookbookHolder$$ViewBinder<T extends com.solrilia.kitchenstories.ui.cookbook.CookbookHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without this view cannot be bound; the same rule holds for every other required lookup here.
    view = finder.findRequiredView(source, R.id.user_header_userpic, "field 'mCookbookOwnerPicture'");
    target.mCookbookOwnerPicture = finder.castView(view, R.id.user_header_userpic, "field 'mCookbookOwnerPicture'");
    view = finder.findRequiredView(source, R.id.user_header_name, "field 'mCookbookOwnerName'");
    target.mCookbookOwnerName = finder.castView(view, R.id.user_header_name, "field 'mCookbookOwnerName'");
    view = finder.findRequiredView(source, R.id.cookbook_image, "field 'mCookbookImage'");
    target.mCookbookImage = finder.castView(view, R.id.cookbook_image, "field 'mCookbookImage'");
    view = finder.findRequiredView(source, R.id.cookbook_title, "field 'mCookbookTitle'");
    target.mCookbookTitle = finder.castView(view, R.id.cookbook_title, "field 'mCookbookTitle'");
    // The favorite icon is optional: when the layout lacks this id the lookup yields null, and the
    // field receives that null instead of binding failing.
    view = finder.findOptionalView(source, R.id.cookbook_favorite_icon, null);
    target.favoriteIcon = finder.castView(view, R.id.cookbook_favorite_icon, "field 'favoriteIcon'");
    view = finder.findRequiredView(source, R.id.profile_cookbook_header, "method 'onProfileHeaderClicked'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a burst
    // of taps on the header reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProfileHeaderClicked();
      }
    });
  }

  /**
   * Only the view fields are nulled; the header's click listener stays set on its view.
   */
  @Override public void unbind(T target) {
    target.mCookbookOwnerPicture = null;
    target.mCookbookOwnerName = null;
    target.mCookbookImage = null;
    target.mCookbookTitle = null;
    target.favoriteIcon = null;
  }
}
