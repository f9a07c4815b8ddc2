/*
 * Inflates and binds a LinearLayout-rooted layout holding two MaterialButtons. inflate builds the
 * tree from R.layout.view_ugc_bottom_bar, adds it to parent only on request, and then calls bind.
 * bind finds the buttons by IDs f1 and g1 in that order.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewUgcBottomBarBinding {
  private final LinearLayout rootView;

  public final MaterialButton ugcNextButton;

  public final MaterialButton ugcPreviewButton;

  private ViewUgcBottomBarBinding(LinearLayout rootView,
      MaterialButton ugcNextButton, MaterialButton ugcPreviewButton) {
    this.rootView = rootView;
    this.ugcNextButton = ugcNextButton;
    this.ugcPreviewButton = ugcPreviewButton;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * returned binding wraps the inflated root either way.
   */
  public static ViewUgcBottomBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // attaching it.
    View root = inflater.inflate(R.layout.view_ugc_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewUgcBottomBarBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup; if f1 is found and g1 is not, the error names g1's
    // resource.
    missingId: {
      id = R.id.f1;
      MaterialButton ugcNextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ugcNextButton == null) {
        break missingId;
      }

      id = R.id.g1;
      MaterialButton ugcPreviewButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ugcPreviewButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewUgcBottomBarBinding((LinearLayout) rootView, ugcNextButton, ugcPreviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
