package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a text-only poll option; it looks up the same ids E, P, U and V as the image
 * variant, so renaming one affects both.
 */
public final class ViewPollOptionTextOnlyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView secondTextView;

  private ViewPollOptionTextOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView firstTextView, @NonNull View view,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.view = view;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static ViewPollOptionTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself, which bind needs; passing
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.q, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollOptionTextOnlyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.E;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.P;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.U;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.V;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here.
      return new ViewPollOptionTextOnlyBinding((FrameLayout) rootView, imageView, firstTextView,
          view, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
