/*
 * Wraps a root that must itself be a MaterialButton. bind does no child lookup, and getRoot
 * returns that button.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class IncludeSmallCameraIconBinding {
  private final MaterialButton rootView;

  private IncludeSmallCameraIconBinding(MaterialButton rootView) {
    this.rootView = rootView;
  }

  public MaterialButton getRoot() {
    return rootView;
  }

  public static IncludeSmallCameraIconBinding bind(View rootView) {
    // An explicit null check is used, since no lookup runs that could otherwise report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSmallCameraIconBinding((MaterialButton) rootView);
  }
}
