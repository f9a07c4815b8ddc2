/*
 * Wraps a root view that is itself the page view, so bind does no child lookup and stores the same
 * object in both fields. A null root fails with a NullPointerException carrying the text rootView.
 * A root of another type fails the cast with ClassCastException.
 */
package com.solrilia.kitchenstories.feature.cookingmode.databinding;

import android.view.View;

import com.solrilia.kitchenstories.feature.cookingmode.ui.CookingModePageView;

import java.util.Objects;

public final class HolderCookingModePageBinding {
  private final CookingModePageView rootView;

  public final CookingModePageView pageView;

  private HolderCookingModePageBinding(CookingModePageView rootView,
      CookingModePageView pageView) {
    this.rootView = rootView;
    this.pageView = pageView;
  }

  public static HolderCookingModePageBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    CookingModePageView pageView = (CookingModePageView) rootView;

    return new HolderCookingModePageBinding((CookingModePageView) rootView, pageView);
  }
}
