/*
 * Binds a FrameLayout root and its single required LinearLayout child, which bind finds by ID. If
 * the child is missing, bind throws NullPointerException naming that ID's resource. Otherwise the
 * root is cast to FrameLayout, and both views stay available through getRoot and the public field.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.detail.R;

import androidx.viewbinding.ViewBindings;

public final class DetailsHolderArticleImageBinding {
  private final FrameLayout rootView;

  public final LinearLayout content;

  private DetailsHolderArticleImageBinding(FrameLayout rootView,
      LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  public static DetailsHolderArticleImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.n;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DetailsHolderArticleImageBinding((FrameLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
