/*
 * Binds the image cropper layout to typed view references. inflate builds the view tree from
 * R.layout.a and passes it to bind, which looks up the crop view and the toolbar by id and fails
 * at once if either is absent. The root CoordinatorLayout is exposed both through getRoot and
 * through the coordinatorLayout field.
 */
package com.solrilia.kitchenstories.feature.mediaedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.mediaedit.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityImageCropperBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final CropImageView cropImageView;

  public final MaterialToolbar toolbar;

  private ActivityImageCropperBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, CropImageView cropImageView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.cropImageView = cropImageView;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static ActivityImageCropperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageCropperBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the layout params.
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageCropperBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The root itself becomes the coordinatorLayout field. A root of any other type fails this
      // cast with ClassCastException before any lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.c;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageCropperBinding((CoordinatorLayout) rootView, coordinatorLayout,
          cropImageView, toolbar);
    }
    // Example: if R.id.c is found but R.id.d is not, id still holds R.id.d here, so the message
    // names the toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
