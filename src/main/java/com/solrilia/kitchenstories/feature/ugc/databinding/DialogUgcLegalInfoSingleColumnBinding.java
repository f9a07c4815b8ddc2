/*
 * Binds five required children of a layout whose root must be a ScrollView: two MaterialButtons,
 * two TextViews and an ImageView. Only bind is offered, so the caller supplies an already inflated
 * root. The root is kept in a private field.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class DialogUgcLegalInfoSingleColumnBinding {
  private final ScrollView rootView;

  public final MaterialButton button;

  public final TextView textView;

  public final MaterialButton secondButton;

  public final ImageView imageView;

  public final TextView secondTextView;

  private DialogUgcLegalInfoSingleColumnBinding(ScrollView rootView,
      MaterialButton button, TextView textView,
      MaterialButton secondButton, ImageView imageView,
      TextView secondTextView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
  }

  /**
   * Looks up R.id.Z0, R.id.a1, R.id.b1, R.id.c1 and R.id.d1 in that order. The first id that comes
   * back null ends the block.
   */
  public static DialogUgcLegalInfoSingleColumnBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.Z0;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.b1;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.c1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all five lookups succeed. A missing child is therefore
      // reported first, and a root of another type with every child present fails here with
      // ClassCastException.
      return new DialogUgcLegalInfoSingleColumnBinding((ScrollView) rootView, button, textView,
          secondButton, imageView, secondTextView);
    }
    // id still holds the value assigned just before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
