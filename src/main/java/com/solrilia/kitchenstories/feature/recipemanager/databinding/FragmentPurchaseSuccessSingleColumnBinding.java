/*
 * Binds a ConstraintLayout root to an image, a button, a title, an icon and a message, all of them
 * required. bind checks them in that order and throws NullPointerException carrying the resource
 * name of the first absent child. The root is cast and the binding built only when all five are
 * found.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentPurchaseSuccessSingleColumnBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final MaterialButton button;

  public final TextView title;

  public final ImageView icon;

  public final TextView message;

  private FragmentPurchaseSuccessSingleColumnBinding(ConstraintLayout rootView, ImageView image,
      MaterialButton button, TextView title, ImageView icon, TextView message) {
    this.rootView = rootView;
    this.image = image;
    this.button = button;
    this.title = title;
    this.icon = icon;
    this.message = message;
  }

  public static FragmentPurchaseSuccessSingleColumnBinding bind(View rootView) {
    int id;
    missingId: {
      // FragmentPaywallBinding looks up this same id for its header image; each layout needs its
      // own child with this id.
      id = R.id.b;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.v;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.w;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.y;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a wrong root type surfaces as ClassCastException
      // only after every child has been found.
      return new FragmentPurchaseSuccessSingleColumnBinding((ConstraintLayout) rootView, image,
          button, title, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
