package com.solrilia.kitchenstories.feature.mediaedit.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.mediaedit.R;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.PickThumbnailView;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.RangeSeekBarView;
import com.solrilia.kitchenstories.feature.mediaedit.ui.video.TimeLineView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Typed view references for the video edit layout. Here coordinatorLayout is the root view itself,
 * even though it is a ConstraintLayout.
 */
public final class FragmentVideoEditBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout coordinatorLayout;

  public final MaterialToolbar toolbar;

  public final PickThumbnailView thumbnailView;

  public final ImageView imageView;

  public final View overlayView;

  public final RangeSeekBarView rangeSeekBar;

  public final TabLayout tabLayout;

  public final TextureView textureView;

  public final TimeLineView timeLineView;

  public final TextView label;

  public final FrameLayout container;

  private FragmentVideoEditBinding(ConstraintLayout rootView,
      ConstraintLayout coordinatorLayout, MaterialToolbar toolbar,
      PickThumbnailView thumbnailView, ImageView imageView,
      View overlayView, RangeSeekBarView rangeSeekBar,
      TabLayout tabLayout, TextureView textureView,
      TimeLineView timeLineView, TextView label,
      FrameLayout container) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.thumbnailView = thumbnailView;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.rangeSeekBar = rangeSeekBar;
    this.tabLayout = tabLayout;
    this.textureView = textureView;
    this.timeLineView = timeLineView;
    this.label = label;
    this.container = container;
  }

  /**
   * Every listed child is required. The checks run in field order, so when several children are
   * missing only the first id in that order is reported.
   */
  public static FragmentVideoEditBinding bind(View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.d;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.e;
      PickThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.f;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.g;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.h;
      RangeSeekBarView rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.i;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.j;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.k;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.l;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.m;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The same root object is passed twice. rootView is private and has no getter here, so
      // callers reach the root through coordinatorLayout.
      return new FragmentVideoEditBinding((ConstraintLayout) rootView, coordinatorLayout, toolbar,
          thumbnailView, imageView, overlayView, rangeSeekBar, tabLayout, textureView, timeLineView,
          label, container);
    }
    // The resource name makes the message point at the layout id rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
