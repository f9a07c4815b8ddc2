/*
 * Binds an in-app web browser view: a surface container, a close button, a coordinator layout and
 * a WebView. Only bind is offered, so the caller must already hold an inflated view containing all
 * four ids. bind looks them up in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewWebBrowserBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialSurfaceFrameLayout surface;

  @NonNull
  public final MaterialButton webviewClose;

  @NonNull
  public final CoordinatorLayout webviewCoordinator;

  @NonNull
  public final WebView webviewWebview;

  private ViewWebBrowserBinding(@NonNull View rootView,
      @NonNull MaterialSurfaceFrameLayout surface, @NonNull MaterialButton webviewClose,
      @NonNull CoordinatorLayout webviewCoordinator, @NonNull WebView webviewWebview) {
    this.rootView = rootView;
    this.surface = surface;
    this.webviewClose = webviewClose;
    this.webviewCoordinator = webviewCoordinator;
    this.webviewWebview = webviewWebview;
  }

  /**
   * rootView is kept as given, with no cast, so any View type works provided the four children are
   * found beneath it.
   */
  @NonNull
  public static ViewWebBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run E3, F3, G3, H3. If F3 and H3 are both absent, the message names F3, and the
      // later miss appears only once F3 is present.
      id = R.id.E3;
      MaterialSurfaceFrameLayout surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.F3;
      MaterialButton webviewClose = ViewBindings.findChildViewById(rootView, id);
      if (webviewClose == null) {
        break missingId;
      }

      id = R.id.G3;
      CoordinatorLayout webviewCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (webviewCoordinator == null) {
        break missingId;
      }

      id = R.id.H3;
      WebView webviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewWebview == null) {
        break missingId;
      }

      return new ViewWebBrowserBinding(rootView, surface, webviewClose, webviewCoordinator,
          webviewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
