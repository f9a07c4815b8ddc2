/*
 * Binds a horizontally scrolling feed-module layout under a LinearLayout root. Its children are a
 * nested title-container binding, a HorizontalScrollContainerRecyclerView, a LinearLayout page
 * indicator and a StatusBarSpacingView. The static bind looks each child up by id in a fixed order
 * and returns a binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id. Callers reach the title views through the nested
 * feedModuleTitleContainer binding, not through fields of this class.
 */
package com.solrilia.kitchenstories.feature.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;
import com.solrilia.kitchenstories.feature.common.view.StatusBarSpacingView;
import com.solrilia.kitchenstories.feature.feed.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemHorizontalScrollFeedModuleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFeedModuleTitleContainerBinding feedModuleTitleContainer;

  @NonNull
  public final HorizontalScrollContainerRecyclerView horizontalScrollRecyclerView;

  @NonNull
  public final LinearLayout pageIndicator;

  @NonNull
  public final StatusBarSpacingView statusBarSpacing;

  private ListItemHorizontalScrollFeedModuleBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFeedModuleTitleContainerBinding feedModuleTitleContainer,
      @NonNull HorizontalScrollContainerRecyclerView horizontalScrollRecyclerView,
      @NonNull LinearLayout pageIndicator, @NonNull StatusBarSpacingView statusBarSpacing) {
    this.rootView = rootView;
    this.feedModuleTitleContainer = feedModuleTitleContainer;
    this.horizontalScrollRecyclerView = horizontalScrollRecyclerView;
    this.pageIndicator = pageIndicator;
    this.statusBarSpacing = statusBarSpacing;
  }

  @NonNull
  public static ListItemHorizontalScrollFeedModuleBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so a break out of this block reports the view that was
    // missing. For example, if R.id.y and R.id.z were found but R.id.L was not, the message names
    // R.id.L.
    missingId: {
      id = R.id.y;
      View titleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerView == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its container view is found. This happens before the
      // recycler view, page indicator and spacing view are looked up.
      IncludeFeedModuleTitleContainerBinding titleContainerBinding =
          IncludeFeedModuleTitleContainerBinding.bind(titleContainerView);

      id = R.id.z;
      HorizontalScrollContainerRecyclerView horizontalScrollRecyclerView =
          (HorizontalScrollContainerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.L;
      LinearLayout pageIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.X;
      StatusBarSpacingView statusBarSpacing = (StatusBarSpacingView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpacing == null) {
        break missingId;
      }

      // Reached only after all four required children were found. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new ListItemHorizontalScrollFeedModuleBinding((LinearLayout) rootView,
          titleContainerBinding, horizontalScrollRecyclerView, pageIndicator, statusBarSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
