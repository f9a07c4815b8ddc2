package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.view.recipe.TagCloudLayout;
import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class PreviewHolderTagsBinding {
  private final FrameLayout rootView;

  public final TagCloudLayout tagCloud;

  private PreviewHolderTagsBinding(FrameLayout rootView,
      TagCloudLayout tagCloud) {
    this.rootView = rootView;
    this.tagCloud = tagCloud;
  }

  /**
   * There is one lookup, so there is no labeled block. A null result throws naming the ID, and
   * otherwise the root is cast to FrameLayout.
   */
  public static PreviewHolderTagsBinding bind(View rootView) {
    int id = R.id.H;
    TagCloudLayout tagCloud = (TagCloudLayout) ViewBindings.findChildViewById(rootView, id);
    if (tagCloud == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PreviewHolderTagsBinding((FrameLayout) rootView, tagCloud);
  }
}
