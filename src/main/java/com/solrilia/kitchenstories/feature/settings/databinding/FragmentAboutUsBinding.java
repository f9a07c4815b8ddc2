/*
 * Gives typed access to a view tree whose root is a CoordinatorLayout holding two text views, five
 * material buttons and an image view. bind is the only way to build an instance, and it inflates
 * nothing, so the caller must supply a root that is already inflated. bind resolves every child by
 * id in a fixed order and stops at the first missing id with a NullPointerException that names it.
 * Otherwise all ten fields are set once through the private constructor and never change.
 */
package com.solrilia.kitchenstories.feature.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.settings.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentAboutUsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final MaterialButton buttonFour;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton buttonFive;

  @NonNull
  public final CoordinatorLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private FragmentAboutUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView headingText, @NonNull MaterialButton buttonOne,
      @NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree,
      @NonNull MaterialButton buttonFour, @NonNull TextView bodyText,
      @NonNull MaterialButton buttonFive, @NonNull CoordinatorLayout containerLayout,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.bodyText = bodyText;
    this.buttonFive = buttonFive;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so whichever findChildViewById call returns null leaves
    // its own id for the error; for example, a missing bodyText leaves R.id.g.
    missingId: {
      id = R.id.a;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.c;
      MaterialButton buttonOne = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.d;
      MaterialButton buttonTwo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.e;
      MaterialButton buttonThree = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.f;
      MaterialButton buttonFour = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.g;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.h;
      MaterialButton buttonFive = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      // containerLayout is the root itself, not a child. This cast runs after the first seven
      // lookups, so a root of the wrong type is reported as ClassCastException only when those
      // seven children were all found; otherwise the NullPointerException for the first absent one
      // wins.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      // Lookup order decides which missing id gets reported: if both headingText and imageView are
      // absent, the message names R.id.a, not R.id.l.
      id = R.id.l;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new FragmentAboutUsBinding((CoordinatorLayout) rootView, headingText, buttonOne,
          buttonTwo, buttonThree, buttonFour, bodyText, buttonFive, containerLayout, imageView);
    }
    // The id is resolved against the root view's own resources to build a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
