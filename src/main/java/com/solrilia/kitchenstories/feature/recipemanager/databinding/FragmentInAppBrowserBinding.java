/*
 * Binds a LinearLayout root to a button, a divider, a search bar, a surface and a browser view.
 * bind looks up the five children in order and stops at the first one missing, so the thrown
 * NullPointerException names only that id and the views after it go unchecked. No inflate method
 * is offered, so the caller must inflate the layout and pass its root.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.common.ui.browser.WebBrowserView;
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentInAppBrowserBinding {
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final View divider;

  public final SearchBarView searchBar;

  public final MaterialSurfaceFrameLayout surface;

  public final WebBrowserView browserView;

  private FragmentInAppBrowserBinding(LinearLayout rootView, MaterialButton button, View divider,
      SearchBarView searchBar, MaterialSurfaceFrameLayout surface, WebBrowserView browserView) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.searchBar = searchBar;
    this.surface = surface;
    this.browserView = browserView;
  }

  public static FragmentInAppBrowserBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it always holds the id whose lookup
    // returned null; that id's resource name goes into the message.
    missingId: {
      id = R.id.d;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.e;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.f;
      SearchBarView searchBar = (SearchBarView) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.g;
      MaterialSurfaceFrameLayout surface = (MaterialSurfaceFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.F;
      WebBrowserView browserView = (WebBrowserView) ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new FragmentInAppBrowserBinding((LinearLayout) rootView, button, divider, searchBar,
          surface, browserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
