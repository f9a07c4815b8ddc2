/*
 * Binds a FrameLayout root to one required child of any View type, found by id. No narrowing cast
 * is applied to that child.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderSpaceBinding {
  private final FrameLayout rootView;

  public final View spaceView;

  private HolderSpaceBinding(FrameLayout rootView, View spaceView) {
    this.rootView = rootView;
    this.spaceView = spaceView;
  }

  public static HolderSpaceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.D2;
      // The child is kept as a plain View, so whatever class the layout uses for this id is
      // accepted. Only its absence makes bind throw.
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new HolderSpaceBinding((FrameLayout) rootView, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
