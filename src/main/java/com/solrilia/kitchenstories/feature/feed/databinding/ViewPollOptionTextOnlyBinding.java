/*
 * Binds a text-only poll option layout under a FrameLayout root: an ImageView, a label TextView, a
 * result overlay View and a value TextView. inflate creates the layout from R.layout.q and passes
 * it to bind. bind checks the four ids in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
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

public final class ViewPollOptionTextOnlyBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View resultOverlay;

  @NonNull
  public final TextView valueText;

  private ViewPollOptionTextOnlyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView labelText, @NonNull View resultOverlay,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelText = labelText;
    this.resultOverlay = resultOverlay;
    this.valueText = valueText;
  }

  @NonNull
  public static ViewPollOptionTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view. The view is added just below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollOptionTextOnlyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // id holds the id currently being looked up, so a break reports the first missing view. For
    // example, if R.id.E and R.id.P were found but the overlay is absent, the message names
    // R.id.U.
    missingId: {
      id = R.id.E;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.P;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.U;
      View resultOverlay = ViewBindings.findChildViewById(rootView, id);
      if (resultOverlay == null) {
        break missingId;
      }

      id = R.id.V;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewPollOptionTextOnlyBinding((FrameLayout) rootView, imageView, labelText,
          resultOverlay, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required resultOverlay with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
