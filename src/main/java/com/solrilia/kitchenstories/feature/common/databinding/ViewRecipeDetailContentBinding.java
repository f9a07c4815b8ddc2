/*
 * Binds recipe detail content merged into a parent: an ingredients list that must exist, plus a
 * steps list and a surface that may be absent. inflate attaches layout r0's views to the parent
 * and binds against it. bind fails only when the ingredients list is missing, and otherwise stores
 * null for each optional view it does not find.
 */
package com.solrilia.kitchenstories.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.ui.material.MaterialSurfaceFrameLayout;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class ViewRecipeDetailContentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyStateRecyclerView ingredientsList;

  /**
   * Null when the bound layout lacks this view, so callers must check it before use; the same
   * holds for surface.
   */
  @Nullable
  public final EmptyStateRecyclerView stepsList;

  @Nullable
  public final MaterialSurfaceFrameLayout surface;

  private ViewRecipeDetailContentBinding(@NonNull View rootView,
      @NonNull EmptyStateRecyclerView ingredientsList,
      @Nullable EmptyStateRecyclerView stepsList,
      @Nullable MaterialSurfaceFrameLayout surface) {
    this.rootView = rootView;
    this.ingredientsList = ingredientsList;
    this.stepsList = stepsList;
    this.surface = surface;
  }

  @NonNull
  public static ViewRecipeDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.r0, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRecipeDetailContentBinding bind(@NonNull View rootView) {
    // Only the first view is required; the other two may be absent in some layouts.
    int id;
    missingId: {
      id = R.id.c2;
      EmptyStateRecyclerView ingredientsList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsList == null) {
        break missingId;
      }

      // The optional lookups pass their ids inline and leave id untouched, since a miss here is
      // stored as null and never reaches the error message.
      EmptyStateRecyclerView stepsList = ViewBindings.findChildViewById(rootView, R.id.e2);

      MaterialSurfaceFrameLayout surface = ViewBindings.findChildViewById(rootView, R.id.f2);

      return new ViewRecipeDetailContentBinding(rootView, ingredientsList, stepsList, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
