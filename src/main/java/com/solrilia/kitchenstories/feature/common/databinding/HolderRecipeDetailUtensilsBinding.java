/*
 * Binds a FrameLayout root to one required TextView found by id. When that view is absent, it
 * throws a NullPointerException with the resource name of the id.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import androidx.viewbinding.ViewBindings;

public final class HolderRecipeDetailUtensilsBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private HolderRecipeDetailUtensilsBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static HolderRecipeDetailUtensilsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.k2;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The lookup succeeded, so the only way left for bind to fail is a root that is not a
      // FrameLayout.
      return new HolderRecipeDetailUtensilsBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
