/*
 * Binds a FrameLayout-rooted layout to six typed child views: a ConstraintLayout, two ImageViews,
 * two TextViews and a MaterialToolbar. bind looks them up under the root by IDs T0 through Y0 in
 * order, casts each to its field type and passes them to the private constructor, which only
 * assigns final fields.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class HolderUgcIngredientItemBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout rowLayout;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final TextView labelText;

  public final MaterialToolbar toolbar;

  public final TextView noteText;

  /**
   * The two ImageView parameters and the two TextView parameters share a type, so passing them in
   * a different order still compiles but puts the wrong view in each field.
   */
  private HolderUgcIngredientItemBinding(FrameLayout rootView,
      ConstraintLayout rowLayout, ImageView leftImage,
      ImageView rightImage, TextView labelText,
      MaterialToolbar toolbar, TextView noteText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.labelText = labelText;
    this.toolbar = toolbar;
    this.noteText = noteText;
  }

  /**
   * Never returns null. A missing view raises NullPointerException, and a view or root of the
   * wrong class raises ClassCastException.
   */
  public static HolderUgcIngredientItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup; with T0 through V0 found and W0 missing, id is
    // R.id.W0 and X0 and Y0 are never searched.
    missingId: {
      id = R.id.T0;
      ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.U0;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.V0;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.W0;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.X0;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new HolderUgcIngredientItemBinding((FrameLayout) rootView, rowLayout, leftImage,
          rightImage, labelText, toolbar, noteText);
    }
    // The error names the resource of the failing ID; getResourceName throws
    // Resources.NotFoundException if that ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
