/*
 * Inflates and binds a FrameLayout-rooted layout that holds an ExpandArrowButton and a
 * MaterialButton. inflate builds the view tree from R.layout.view_advanced_button, optionally adds
 * it to a parent, then hands the root to bind. bind finds the two views by IDs f and m0 and stores
 * them in final fields through a private constructor.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.feature.common.view.ExpandArrowButton;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ViewAdvancedButtonBinding {
  private final FrameLayout rootView;

  public final ExpandArrowButton expandButton;

  public final MaterialButton advancedButton;

  private ViewAdvancedButtonBinding(FrameLayout rootView,
      ExpandArrowButton expandButton, MaterialButton advancedButton) {
    this.rootView = rootView;
    this.expandButton = expandButton;
    this.advancedButton = advancedButton;
  }

  /**
   * Returns the same kind of binding as bind, and throws whenever bind would for the inflated
   * root.
   */
  public static ViewAdvancedButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets parent supply only the layout parameters;
    // whether to attach is decided separately below.
    View root = inflater.inflate(R.layout.view_advanced_button, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. In either case the binding is built from the inflated root, not from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewAdvancedButtonBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing f leaves id at R.id.f, and m0 is never searched.
    missingId: {
      id = R.id.f;
      ExpandArrowButton expandButton = (ExpandArrowButton) ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.m0;
      MaterialButton advancedButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (advancedButton == null) {
        break missingId;
      }

      return new ViewAdvancedButtonBinding((FrameLayout) rootView, expandButton, advancedButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
