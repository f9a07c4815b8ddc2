/*
 * Binds an already inflated comment list layout, rooted at a CoordinatorLayout, to typed
 * references for its two buttons, two linear layouts, emoji-capable comment input, empty-state
 * list, recycler view and Lottie loading animation. bind walks the required ids in a fixed order
 * and stops at the first one whose view is not found, throwing an exception that names it. On
 * success every field is non-null, and the coordinatorContainer field is the root itself.
 */
package com.solrilia.kitchenstories.feature.comment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentCommentListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final EmojiAppCompatEditText commentInput;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final EmptyStateRecyclerView emptyStateList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match bind's
   * return statement: several parameters share a type, so a swap would still compile.
   */
  private FragmentCommentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull LinearLayout firstLayout,
      @NonNull EmojiAppCompatEditText commentInput, @NonNull LinearLayout secondLayout,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull EmptyStateRecyclerView emptyStateList,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstLayout = firstLayout;
    this.commentInput = commentInput;
    this.secondLayout = secondLayout;
    this.coordinatorContainer = coordinatorContainer;
    this.emptyStateList = emptyStateList;
    this.recyclerView = recyclerView;
    this.loadingAnimation = loadingAnimation;
    this.secondButton = secondButton;
  }

  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below and skips construction, so a
    // partly bound object is never returned.
    missingId: {
      id = R.id.b;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.z;
      EmojiAppCompatEditText commentInput =
          (EmojiAppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.C;
      LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root gets no lookup; the cast assumes the passed view is a CoordinatorLayout and
      // throws ClassCastException otherwise.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = R.id.F;
      EmptyStateRecyclerView emptyStateList =
          (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateList == null) {
        break missingId;
      }

      id = R.id.Q;
      // Each result is cast to its declared type, so a view with this id but a different class
      // throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.R;
      LottieAnimationView loadingAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.S;
      MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, so it and coordinatorContainer refer to
      // one view.
      return new FragmentCommentListBinding((CoordinatorLayout) rootView, firstButton, firstLayout,
          commentInput, secondLayout, coordinatorContainer, emptyStateList, recyclerView,
          loadingAnimation, secondButton);
    }
    // id still holds the last id tried. For example, if R.id.z is absent, the lookups stop there
    // and the message names that resource, even if later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
