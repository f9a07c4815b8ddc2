/*
 * Binds a LinearLayout root holding a progress view, an empty view, a web browser view, a frame
 * container and an included unlock-premium block. The included block is bound through
 * IncludeUnlockPremiumBinding, so the nested object carries its own typed children. bind returns a
 * fully filled object or throws on the first missing view.
 */
package com.solrilia.kitchenstories.feature.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.ui.browser.WebBrowserView;
import com.solrilia.kitchenstories.feature.search.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class FragmentSubFeedBrowserBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebBrowserView browser;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View emptyView;

  @NonNull
  public final IncludeUnlockPremiumBinding includeUnlock;

  @NonNull
  public final View progressView;

  private FragmentSubFeedBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull WebBrowserView browser, @NonNull FrameLayout container, @NonNull View emptyView,
      @NonNull IncludeUnlockPremiumBinding includeUnlock, @NonNull View progressView) {
    this.root = rootView;
    this.browser = browser;
    this.container = container;
    this.emptyView = emptyView;
    this.includeUnlock = includeUnlock;
    this.progressView = progressView;
  }

  @NonNull
  public static FragmentSubFeedBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.F;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.G;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.H;
      WebBrowserView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.K;
      // Found as a bare View because it only serves as the root handed to the nested bind below.
      View includeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includeUnlock == null) {
        break missingId;
      }
      // Runs before the container lookup, so a missing child inside the included block throws from
      // the nested bind with that block's id, even if the container is also absent.
      IncludeUnlockPremiumBinding binding_includeUnlock = IncludeUnlockPremiumBinding.bind(includeUnlock);

      id = R.id.O;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // includeUnlock stores the nested binding, not the view; the included view itself is reached
      // through getRoot on that object.
      return new FragmentSubFeedBrowserBinding((LinearLayout) rootView, browser, container,
          emptyView, binding_includeUnlock, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
