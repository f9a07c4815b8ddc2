/*
 * Binds a FrameLayout-rooted layout to four typed child views: a CheckBox, a ConstraintLayout and
 * two TextViews. bind looks them up under the root by IDs T, U, V and W in that order, casts each
 * to its field type and passes them to the private constructor. The fields are final, so the bound
 * views do not change after bind returns.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

public final class HolderStepIngredientSelectionItemBinding {
  private final FrameLayout rootView;

  public final CheckBox stepEntryIngredientsItemCheckbox;

  public final ConstraintLayout stepEntryIngredientsItemContainer;

  public final TextView stepEntryIngredientsItemIngredientText;

  public final TextView stepEntryIngredientsItemStepNumber;

  /**
   * Receives only non-null views, since bind calls it only after every lookup has succeeded.
   */
  private HolderStepIngredientSelectionItemBinding(FrameLayout rootView,
      CheckBox stepEntryIngredientsItemCheckbox, ConstraintLayout stepEntryIngredientsItemContainer,
      TextView stepEntryIngredientsItemIngredientText, TextView stepEntryIngredientsItemStepNumber) {
    this.rootView = rootView;
    this.stepEntryIngredientsItemCheckbox = stepEntryIngredientsItemCheckbox;
    this.stepEntryIngredientsItemContainer = stepEntryIngredientsItemContainer;
    this.stepEntryIngredientsItemIngredientText = stepEntryIngredientsItemIngredientText;
    this.stepEntryIngredientsItemStepNumber = stepEntryIngredientsItemStepNumber;
  }

  /**
   * The root must be a FrameLayout, and each found view must match its field's class; otherwise a
   * ClassCastException is thrown instead of the missing-view error.
   */
  public static HolderStepIngredientSelectionItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the block early. With T and U present but V absent, id ends as
    // R.id.V, and the thrown message names that resource.
    missingId: {
      id = R.id.T;
      CheckBox stepEntryIngredientsItemCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (stepEntryIngredientsItemCheckbox == null) {
        break missingId;
      }

      id = R.id.U;
      ConstraintLayout stepEntryIngredientsItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepEntryIngredientsItemContainer == null) {
        break missingId;
      }

      id = R.id.V;
      TextView stepEntryIngredientsItemIngredientText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepEntryIngredientsItemIngredientText == null) {
        break missingId;
      }

      id = R.id.W;
      TextView stepEntryIngredientsItemStepNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepEntryIngredientsItemStepNumber == null) {
        break missingId;
      }

      return new HolderStepIngredientSelectionItemBinding((FrameLayout) rootView, stepEntryIngredientsItemCheckbox,
          stepEntryIngredientsItemContainer, stepEntryIngredientsItemIngredientText, stepEntryIngredientsItemStepNumber);
    }
    // getResourceName turns the numeric ID into a resource name for the message, and it throws
    // Resources.NotFoundException if rootView's resources do not contain the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
