/*
 * Binds the onboarding activity layout to typed fields. inflate builds the view tree from
 * R.layout.activity_onboarding and hands its root to bind. bind looks up each of twelve child
 * views by ID and fails on the first one that is absent. The resulting object holds the root plus
 * one final field per child, so callers read views from it instead of searching by ID. bind can
 * also be used on its own with a root that is already inflated.
 */
package com.solrilia.kitchenstories.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.solrilia.kitchenstories.feature.onboarding.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for an XML layout resource.
 */
public final class ActivityOnboardingBinding {
  /**
   * The root of the associated layout.
   */
  private final RelativeLayout rootLayout;

  /**
   * The first button of the associated layout.
   */
  public final MaterialButton firstButton;

  /**
   * The second button of the associated layout.
   */
  public final MaterialButton secondButton;

  /**
   * A header container of the associated layout.
   */
  public final RelativeLayout headerLayout;

  /**
   * The third button of the associated layout.
   */
  public final MaterialButton thirdButton;

  /**
   * A buttons group container of the associated layout.
   */
  public final LinearLayout buttonRow;

  /**
   * A logo of the associated layout.
   */
  public final ImageView logoImage;

  /**
   * The onboarding videoview of the associated layout.
   */
  public final SurfaceView videoSurface;

  /**
   * A dots allocation of the associated layout.
   */
  public final LinearLayout dotsLayout;

  /**
   * The forth button of the associated layout.
   */
  public final MaterialButton fourthButton;

  /**
   * The fifth button of the associated layout.
   */
  public final MaterialButton fifthButton;

  /**
   * The onboarding page container of the associated layout.
   */
  public final ViewPager pageViewPager;

  /**
   * The onboarding title of the associated layout.
   */
  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind, and only after every child view has been found
   * non-null.
   */
  private ActivityOnboardingBinding(RelativeLayout rootView,
      MaterialButton firstButton, MaterialButton secondButton,
      RelativeLayout headerLayout, MaterialButton thirdButton,
      LinearLayout buttonRow, ImageView logoImage,
      SurfaceView videoSurface, LinearLayout dotsLayout,
      MaterialButton fourthButton, MaterialButton fifthButton,
      ViewPager pageViewPager, AppCompatTextView titleText) {
    this.rootLayout = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerLayout = headerLayout;
    this.thirdButton = thirdButton;
    this.buttonRow = buttonRow;
    this.logoImage = logoImage;
    this.videoSurface = videoSurface;
    this.dotsLayout = dotsLayout;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.pageViewPager = pageViewPager;
    this.titleText = titleText;
  }

  /**
   * Returns the root view that bind received and cast to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for inflating with no parent and without attaching, so the root comes back detached.
   */
  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. This makes
    // LayoutInflater return the layout's own root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. When
    // it is false, parent only supplies layout parameters for the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOnboardingBinding bind(View rootView) {
    int id;
    // Labeled block: each step stores the ID in id before looking it up, so a break leaves id
    // naming the first missing view. For example, if button_first is found but button_second is
    // not, the block exits at the second check with id equal to R.id.button_second.
    missingId: {
      id = R.id.button_first;
      // findChildViewById searches below rootView. The cast throws ClassCastException if a view
      // with this ID exists but has a different type.
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.button_second;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.button_third;
      MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.video_onboarding;
      SurfaceView videoSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.button_fourth;
      MaterialButton fourthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.button_fifth;
      MaterialButton fifthButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.page_view_pager;
      ViewPager pageViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pageViewPager == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. rootView itself must be a RelativeLayout, or
      // this cast fails.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, firstButton, secondButton,
          headerLayout, thirdButton, buttonRow, logoImage, videoSurface, dotsLayout, fourthButton,
          fifthButton, pageViewPager, titleText);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as null, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
