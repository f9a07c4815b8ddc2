/*
 * Binds a FrameLayout-rooted layout to one TagCloudLayout found under the root by ID H. bind
 * returns the binding or throws, and never returns null.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.view.recipe.TagCloudLayout;
import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewHolderTagsBinding {
  private final FrameLayout rootView;

  public final TagCloudLayout previewTagsContainer;

  private PreviewHolderTagsBinding(FrameLayout rootView,
      TagCloudLayout previewTagsContainer) {
    this.rootView = rootView;
    this.previewTagsContainer = previewTagsContainer;
  }

  public static PreviewHolderTagsBinding bind(View rootView) {
    int id = R.id.H;
    TagCloudLayout previewTagsContainer = (TagCloudLayout) ViewBindings.findChildViewById(rootView, id);
    // A missing H throws at once, naming its resource; a view found under H that is not a
    // TagCloudLayout fails earlier, at the cast, with ClassCastException.
    if (previewTagsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws.
    return new PreviewHolderTagsBinding((FrameLayout) rootView, previewTagsContainer);
  }
}
