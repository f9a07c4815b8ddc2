/*
 * Wraps an inflated layout whose root is a CoordinatorLayout and exposes its background view, like
 * button, gallery pager, timer view and toolbar as typed fields. Both inflate overloads end in
 * bind. bind looks up each child by resource id in a fixed order and builds the holder only when
 * every one is found. Otherwise it throws, naming the first id that was not found. All fields are
 * final, so one instance stays tied to one view tree.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityCommentGalleryDetailBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * Same object as rootView: bind reuses the cast root rather than looking this view up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LikeButton likeButton;

  @NonNull
  public final ViewPager galleryPager;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCommentGalleryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View backgroundView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LikeButton likeButton, @NonNull ViewPager galleryPager,
      @NonNull TimerView timerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.coordinatorLayout = coordinatorLayout;
    this.likeButton = likeButton;
    this.galleryPager = galleryPager;
    this.timerView = timerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, which is also the coordinatorLayout field.
    return rootView;
  }

  @NonNull
  public static ActivityCommentGalleryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated on its own, so no parent layout
    // params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentGalleryDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, then
    // attaches it by hand; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentGalleryDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.c;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast is unchecked: a root of another type throws ClassCastException instead of the
      // missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.E;
      LikeButton likeButton = (LikeButton) ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.J;
      ViewPager galleryPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      id = R.id.V;
      TimerView timerView = (TimerView) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.X;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCommentGalleryDetailBinding((CoordinatorLayout) rootView, backgroundView,
          coordinatorLayout, likeButton, galleryPager, timerView, toolbar);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
