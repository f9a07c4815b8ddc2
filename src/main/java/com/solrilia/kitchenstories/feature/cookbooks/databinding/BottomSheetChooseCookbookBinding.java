/*
 * Binds the choose-cookbook bottom sheet to a view tree that is already inflated, because this
 * class has no inflate method. bind looks up eight children in a fixed order, and all of them are
 * required. The first one that is missing stops the sequence, and a NullPointerException names its
 * resource ID. The root must be a CoordinatorLayout and is stored both as rootView and as
 * coordinatorLayout. The private constructor is reached only through bind.
 */
package com.solrilia.kitchenstories.feature.cookbooks.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.cookbooks.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetChooseCookbookBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton addButton;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView emptySubtitle;

  public final LinearLayout emptyState;

  public final TextView emptyTitle;

  public final LinearLayout header;

  public final ImageView iconView;

  public final EmptyStateRecyclerView recyclerView;

  public final TextView titleView;

  /**
   * Parameters come in lookup order, not in field order. Each one is assigned by name, so bind
   * must pass them in exactly this order.
   */
  private BottomSheetChooseCookbookBinding(CoordinatorLayout rootView,
      LinearLayout header, TextView titleView, ImageView iconView,
      LinearLayout emptyState, EmptyStateRecyclerView recyclerView,
      FloatingActionButton addButton, TextView emptyTitle,
      CoordinatorLayout coordinatorLayout, TextView emptySubtitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.coordinatorLayout = coordinatorLayout;
    this.emptySubtitle = emptySubtitle;
    this.emptyState = emptyState;
    this.emptyTitle = emptyTitle;
    this.header = header;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public static BottomSheetChooseCookbookBinding bind(View rootView) {
    int id;
    // id records each ID just before its lookup. If emptyTitle is absent, for example, the throw
    // names R.id.tv_choose_cookbook_empty_title and the subtitle is never looked up.
    missingId: {
      id = R.id.rl_choose_cookbook_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_choose_cookbook_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iv_choose_cookbook_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ll_choose_cookbook_empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.rv_cookbooks_select;
      EmptyStateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fab_choose_cookbook_add;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_choose_cookbook_empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups succeed. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, not with the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tv_choose_cookbook_empty_subtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      return new BottomSheetChooseCookbookBinding((CoordinatorLayout) rootView, header, titleView,
          iconView, emptyState, recyclerView, addButton, emptyTitle, coordinatorLayout,
          emptySubtitle);
    }
    // Resolves the ID that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
