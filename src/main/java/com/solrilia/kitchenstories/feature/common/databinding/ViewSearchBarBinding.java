/*
 * Binds a search bar merged into a parent: back and clear buttons, a text field, a loading
 * animation, a dropdown results list with a separator, and a FrameLayout and a ConstraintLayout
 * container. inflate attaches layout u0's views to the parent and binds against it. bind finds all
 * eight children by id, fails on the first missing one with a NullPointerException naming it, and
 * otherwise builds a binding whose fields never change.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewSearchBarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final EmptyStateRecyclerView dropdownResults;

  @NonNull
  public final View dropdownSeparator;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchToolbar;

  /**
   * Parameter order differs from bind's lookup order: bind finds dropdownResults before
   * clearButton, and searchLayout and searchToolbar before searchField, then reorders them in the
   * constructor call. backButton and clearButton are both MaterialButton, so swapping them
   * compiles and wires each to the other's view.
   */
  private ViewSearchBarBinding(@NonNull View rootView, @NonNull MaterialButton backButton,
      @NonNull MaterialButton clearButton, @NonNull EmptyStateRecyclerView dropdownResults,
      @NonNull View dropdownSeparator, @NonNull LottieAnimationView loadingAnimation,
      @NonNull EditText searchField, @NonNull FrameLayout searchLayout,
      @NonNull ConstraintLayout searchToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.dropdownResults = dropdownResults;
    this.dropdownSeparator = dropdownSeparator;
    this.loadingAnimation = loadingAnimation;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.searchToolbar = searchToolbar;
  }

  /**
   * parent must be non-null. The two-argument inflate attaches the layout's views to it, and
   * parent, not a new view, is passed to bind as rootView.
   */
  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.u0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several ids are missing only the first in this order is reported: with s2 and y2 both
      // absent, the message names s2.
      id = R.id.r2;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.s2;
      EmptyStateRecyclerView dropdownResults = ViewBindings.findChildViewById(rootView, id);
      if (dropdownResults == null) {
        break missingId;
      }

      id = R.id.t2;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.u2;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.v2;
      View dropdownSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSeparator == null) {
        break missingId;
      }

      id = R.id.w2;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.x2;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.y2;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Arguments are listed in constructor order, which is not the lookup order above, so
      // reordering either side means checking the other.
      return new ViewSearchBarBinding(rootView, backButton, clearButton, dropdownResults, dropdownSeparator, loadingAnimation, searchField, searchLayout, searchToolbar
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
