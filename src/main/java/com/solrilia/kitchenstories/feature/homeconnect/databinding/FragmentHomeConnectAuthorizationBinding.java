/*
 * Binds the authorization screen layout: bind looks up a web view and a toolbar under a
 * LinearLayout root and keeps them in public final fields. Lookups run in a fixed order, and the
 * first missing child ends bind with a NullPointerException naming its resource.
 */
package com.solrilia.kitchenstories.feature.homeconnect.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.homeconnect.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeConnectAuthorizationBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  public final MaterialToolbar toolbar;

  private FragmentHomeConnectAuthorizationBinding(LinearLayout rootView, WebView webView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.webView = webView;
    this.toolbar = toolbar;
  }

  public static FragmentHomeConnectAuthorizationBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.a;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.m;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting assumes the given root is a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentHomeConnectAuthorizationBinding((LinearLayout) rootView, webView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
