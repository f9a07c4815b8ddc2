/*
 * Binds a LinearLayout root to its one required TextView child, and the private constructor makes
 * bind the only way to build an instance.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderArticlePublishedAtBinding {
  private final LinearLayout rootView;

  public final TextView publishedAtText;

  private DetailsHolderArticlePublishedAtBinding(LinearLayout rootView,
      TextView publishedAtText) {
    this.rootView = rootView;
    this.publishedAtText = publishedAtText;
  }

  public static DetailsHolderArticlePublishedAtBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.G;
      TextView publishedAtText = ViewBindings.findChildViewById(rootView, id);
      if (publishedAtText == null) {
        break missingId;
      }

      return new DetailsHolderArticlePublishedAtBinding((LinearLayout) rootView, publishedAtText);
    }
    // Reached only through the break, while id still holds the lookup that returned null, so the
    // message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
