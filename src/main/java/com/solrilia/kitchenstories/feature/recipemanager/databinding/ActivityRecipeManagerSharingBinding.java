/*
 * Holds the views of a coordinator layout that wraps a single fragment container. inflate builds
 * the layout from a resource and hands it to bind. bind casts the root to CoordinatorLayout, looks
 * up the container child by id, and throws NullPointerException naming the resource when that
 * child is absent.
 */
package com.solrilia.kitchenstories.feature.recipemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.solrilia.kitchenstories.feature.recipemanager.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecipeManagerSharingBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinatorLayout;

  public final FragmentContainerView fragmentContainer;

  private ActivityRecipeManagerSharingBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainer = fragmentContainer;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityRecipeManagerSharingBinding bind(View rootView) {
    int id;
    missingId: {
      // The root itself serves as coordinatorLayout, so rootView and coordinatorLayout hold the
      // same view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.c;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        // Leaving the labeled block skips the return and reaches the throw, with id still holding
        // the id that was not found.
        break missingId;
      }

      return new ActivityRecipeManagerSharingBinding((CoordinatorLayout) rootView, coordinatorLayout,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityRecipeManagerSharingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecipeManagerSharingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards only when asked. The
    // one-argument inflate passes a null parent and false, so nothing is added.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
