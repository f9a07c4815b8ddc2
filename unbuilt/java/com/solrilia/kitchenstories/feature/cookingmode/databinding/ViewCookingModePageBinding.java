package com.solrilia.kitchenstories.feature.cookingmode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.ui.CMAutoSizeTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed references for the cooking-mode page layout. textView, optionalView and detailLayout may
 * be null, and every other field is non-null after bind. rootLayout and containerLayout are the
 * same object.
 */
public final class ViewCookingModePageBinding {
  private final ConstraintLayout rootLayout;

  public final ConstraintLayout containerLayout;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final TextView textView;

  public final CMAutoSizeTextView autoSizeTextView;

  public final View view;

  public final View optionalView;

  public final ConstraintLayout detailLayout;

  public final Group firstGroup;

  public final ImageView firstGroupImageView;

  public final TextView firstGroupTextView;

  public final Group secondGroup;

  public final ImageView secondGroupImageView;

  public final TextView secondGroupTextView;

  public final VideoAutoPlayView videoAutoPlayView;

  private ViewCookingModePageBinding(ConstraintLayout rootLayout,
      ConstraintLayout containerLayout, ImageView firstImageView, ImageView secondImageView,
      TextView textView, CMAutoSizeTextView autoSizeTextView, View view, View optionalView,
      ConstraintLayout detailLayout, Group firstGroup, ImageView firstGroupImageView,
      TextView firstGroupTextView, Group secondGroup, ImageView secondGroupImageView,
      TextView secondGroupTextView, VideoAutoPlayView videoAutoPlayView) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.textView = textView;
    this.autoSizeTextView = autoSizeTextView;
    this.view = view;
    this.optionalView = optionalView;
    this.detailLayout = detailLayout;
    this.firstGroup = firstGroup;
    this.firstGroupImageView = firstGroupImageView;
    this.firstGroupTextView = firstGroupTextView;
    this.secondGroup = secondGroup;
    this.secondGroupImageView = secondGroupImageView;
    this.secondGroupTextView = secondGroupTextView;
    this.videoAutoPlayView = videoAutoPlayView;
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating unattached lets the parent
   * supply layout params while the caller decides whether to attach.
   */
  public static ViewCookingModePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are looked up in the order below, and the first one missing ends the lookup.
   * Optional lookups never set id and never end it.
   */
  public static ViewCookingModePageBinding bind(View rootView) {
    // When the block is left early, id holds the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing view is reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.j;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // Optional view, may be null
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.l);

      id = R.id.m;
      CMAutoSizeTextView autoSizeTextView =
          (CMAutoSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoSizeTextView == null) {
        break missingId;
      }

      id = R.id.n;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Optional views, may be null
      View optionalView = ViewBindings.findChildViewById(rootView, R.id.p);
      // If a view with this id exists but is not a ConstraintLayout, the cast throws even though
      // the view is optional.
      ConstraintLayout detailLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.q);

      id = R.id.r;
      Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView firstGroupImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstGroupImageView == null) {
        break missingId;
      }

      id = R.id.t;
      TextView firstGroupTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstGroupTextView == null) {
        break missingId;
      }

      id = R.id.w;
      Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView secondGroupImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondGroupImageView == null) {
        break missingId;
      }

      id = R.id.y;
      TextView secondGroupTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondGroupTextView == null) {
        break missingId;
      }

      id = R.id.z;
      VideoAutoPlayView videoAutoPlayView =
          (VideoAutoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (videoAutoPlayView == null) {
        break missingId;
      }

      // textView, optionalView and detailLayout may be null at this point.
      return new ViewCookingModePageBinding((ConstraintLayout) rootView, containerLayout,
          firstImageView, secondImageView, textView, autoSizeTextView, view, optionalView,
          detailLayout, firstGroup, firstGroupImageView, firstGroupTextView, secondGroup,
          secondGroupImageView, secondGroupTextView, videoAutoPlayView);
    }
    // id is set just before each required lookup, so here it names exactly the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
