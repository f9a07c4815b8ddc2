/*
 * Binds an already inflated CoordinatorLayout tree holding a bottom navigation bar, a fragment
 * container and a nested content layout. There is no inflate or getRoot, so callers inflate the
 * view and pass it to bind themselves. bind resolves the three children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.solrilia.kitchenstories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solrilia.kitchenstories.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBindings;

public final class FragmentBottomNavigationBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CoordinatorLayout contentLayout;

  private FragmentBottomNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout container,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull CoordinatorLayout contentLayout) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static FragmentBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root itself serves as container; this cast comes after the bottom navigation lookup,
      // so a missing bottom_navigation is reported before a wrong root type could throw
      // ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout is a separate CoordinatorLayout looked up by id under the root.
      CoordinatorLayout contentLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and container, so those two fields always
      // refer to one view.
      return new FragmentBottomNavigationBinding(container, bottomNavigation,
          container, fragmentContainer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
