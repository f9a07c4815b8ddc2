/*
 * Binds each view field of a CookbookEditFragment to the view with the matching id in the given
 * source, and clears those fields again on unbind. bind looks up every id as a required view,
 * casts it to the field's declared type and stores it. The make-visible view also gets a debounced
 * click listener that calls the fragment's onMakePublicClicked. The fragment pairs the calls:
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class CookbookEditFragment$$ViewBinder<T extends CookbookEditFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description of the field, so a missing id reports which field could not
   * be bound; findRequiredView fails instead of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_title, "field 'mTitleEdit'");
    target.mTitleEdit = finder.castView(view, R.id.edit_cookbook_title, "field 'mTitleEdit'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_description, "field 'mDescriptionEdit'");
    target.mDescriptionEdit = finder.castView(view, R.id.edit_cookbook_description, "field 'mDescriptionEdit'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_private, "field 'mPrivateSwitch'");
    target.mPrivateSwitch = finder.castView(view, R.id.edit_cookbook_private, "field 'mPrivateSwitch'");
    // One lookup serves both the field and the click binding; no cast is needed because
    // mPrivateButton is declared as a plain View.
    view = finder.findRequiredView(source, R.id.edit_cookbook_make_visible, "field 'mPrivateButton' and method 'onMakePublicClicked'");
    target.mPrivateButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // handled, so a double tap opens the confirmation dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMakePublicClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_cookbook_private_text, "field 'mPrivateTv'");
    target.mPrivateTv = finder.castView(view, R.id.edit_cookbook_private_text, "field 'mPrivateTv'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_private_long_hint, "field 'mPrivateTvHint'");
    target.mPrivateTvHint = finder.castView(view, R.id.edit_cookbook_private_long_hint, "field 'mPrivateTvHint'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_images_list, "field 'mImagesList'");
    target.mImagesList = finder.castView(view, R.id.edit_cookbook_images_list, "field 'mImagesList'");
    view = finder.findRequiredView(source, R.id.edit_cookbook_bg, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.edit_cookbook_bg, "field 'mBackground'");
    // mEditStrip is also a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.edit_cookbook_strip, "field 'mEditStrip'");
    target.mEditStrip = view;
    view = finder.findRequiredView(source, R.id.edit_cookbook_cover_pic_title, "field 'mCoverPicTitle'");
    target.mCoverPicTitle = finder.castView(view, R.id.edit_cookbook_cover_pic_title, "field 'mCoverPicTitle'");
  }

  /**
   * Nulls exactly the fields that bind set, so the fragment keeps no references to views of a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTitleEdit = null;
    target.mDescriptionEdit = null;
    target.mPrivateSwitch = null;
    target.mPrivateButton = null;
    target.mPrivateTv = null;
    target.mPrivateTvHint = null;
    target.mImagesList = null;
    target.mBackground = null;
    target.mEditStrip = null;
    target.mCoverPicTitle = null;
  }
}
