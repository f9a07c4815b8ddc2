/*
 * Gives typed access to a subscription row whose root is a FrameLayout containing fifteen required
 * children: text views, a linear layout, two Group and one Barrier helper, two PremiumBadgeView
 * instances, a Lottie animation view, a button and a nested ConstraintLayout. bind casts the root
 * to containerLayout after the first lookup, then searches the rest in the fixed order R.id.x, y,
 * z and A through L. The first missing child ends the search with a NullPointerException that
 * names its id. Only when all fifteen are found does the private constructor store them in final
 * fields.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.view.PremiumBadgeView;
import com.solrilia.kitchenstories.feature.settings.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ListItemSettingsOverviewSubscriptionBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView labelText;

  /**
   * Group and Barrier are ConstraintLayout helper views, but they are looked up like any other
   * child, and bind fails if they are absent.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final PremiumBadgeView premiumBadgeView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Unlike the other bindings in this package, contentLayout here is a child found by R.id.K, not
   * the root; the root is exposed as containerLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A second PremiumBadgeView, distinct from premiumBadgeView: it is found by R.id.L, while
   * premiumBadgeView is found by R.id.G.
   */
  @NonNull
  public final PremiumBadgeView trialBadgeView;

  /**
   * Private, so bind is the only caller, and it passes the fifteen looked-up views plus the root
   * twice, as rootView and containerLayout.
   */
  private ListItemSettingsOverviewSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull FrameLayout containerLayout,
      @NonNull TextView priceText, @NonNull LinearLayout badgeLayout, @NonNull TextView labelText,
      @NonNull Group groupOne, @NonNull TextView descriptionText, @NonNull TextView footnoteText,
      @NonNull Barrier barrier, @NonNull TextView captionText,
      @NonNull PremiumBadgeView premiumBadgeView, @NonNull LottieAnimationView animationView,
      @NonNull Group groupTwo, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull PremiumBadgeView trialBadgeView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.priceText = priceText;
    this.badgeLayout = badgeLayout;
    this.labelText = labelText;
    this.groupOne = groupOne;
    this.descriptionText = descriptionText;
    this.footnoteText = footnoteText;
    this.barrier = barrier;
    this.captionText = captionText;
    this.premiumBadgeView = premiumBadgeView;
    this.animationView = animationView;
    this.groupTwo = groupTwo;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.trialBadgeView = trialBadgeView;
  }

  @NonNull
  public static ListItemSettingsOverviewSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before it searches, so a break leaves the first absent id; for
    // example, a row lacking both the barrier and the button reports R.id.E, because E is searched
    // before J.
    missingId: {
      id = R.id.x;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after the titleText lookup, so a missing R.id.x is reported even when
      // the root is not a FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.y;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.z;
      LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.A;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The first of two groups; groupTwo is searched later under R.id.I, and each is required on
      // its own.
      id = R.id.B;
      Group groupOne = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.C;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.D;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Required like the visible children; a layout without this barrier makes bind throw even
      // though the barrier draws nothing.
      id = R.id.E;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.F;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.G;
      PremiumBadgeView premiumBadgeView = (PremiumBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (premiumBadgeView == null) {
        break missingId;
      }

      id = R.id.H;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.I;
      Group groupTwo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.J;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout; a view of another type with this id would throw
      // ClassCastException instead of the missing-view error.
      id = R.id.K;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.L;
      PremiumBadgeView trialBadgeView = (PremiumBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (trialBadgeView == null) {
        break missingId;
      }

      return new ListItemSettingsOverviewSubscriptionBinding((FrameLayout) rootView, titleText,
          containerLayout, priceText, badgeLayout, labelText, groupOne, descriptionText,
          footnoteText, barrier, captionText, premiumBadgeView, animationView, groupTwo,
          actionButton, contentLayout, trialBadgeView);
    }
    // getResourceName resolves the id left by the break against the root's resources for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
