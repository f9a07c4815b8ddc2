/*
 * Turns an inflated or existing view tree into a holder with direct references to its progress bar
 * and text view. inflate builds the tree and delegates to bind. bind checks the progress indicator
 * first and then the text, throwing a NullPointerException that names the first missing id, and
 * casts the root only once both are found.
 */
package com.solrilia.kitchenstories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose root is a FrameLayout holding a required TextView and progress indicator.
 */
public final class ActivitySplashScreenBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView splashText;

  private ActivitySplashScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressIndicator, @NonNull TextView splashText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.splashText = splashText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is exited with id set to that view's id, which the exception
    // message then resolves to a resource name.
    missingId: {
      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.splash_text;
      TextView splashText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type shows up only after both children
      // were found.
      return new ActivitySplashScreenBinding((FrameLayout) rootView, progressIndicator, splashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
