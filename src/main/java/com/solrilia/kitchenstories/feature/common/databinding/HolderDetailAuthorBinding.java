/*
 * Holds a typed reference to the DetailAuthorView inside a FrameLayout root. bind finds that view
 * by id and wraps it with the root, or throws a NullPointerException naming the id if it is
 * absent.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView;

import androidx.viewbinding.ViewBindings;

public final class HolderDetailAuthorBinding {
  private final FrameLayout rootView;

  public final DetailAuthorView authorView;

  private HolderDetailAuthorBinding(FrameLayout rootView,
      DetailAuthorView authorView) {
    this.rootView = rootView;
    this.authorView = authorView;
  }

  public static HolderDetailAuthorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.X1;
      DetailAuthorView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the author view is found, so a wrong root type
      // surfaces as ClassCastException only then.
      return new HolderDetailAuthorBinding((FrameLayout) rootView, authorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
