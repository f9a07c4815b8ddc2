package com.solrilia.kitchenstories.feature.ugc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrilia.kitchenstories.feature.ugc.R;

import androidx.viewbinding.ViewBindings;

/**
 * Four required views under a FrameLayout root. The private constructor means bind is the only
 * source, so all fields are non-null.
 */
public final class HolderStepIngredientSelectionItemBinding {
  private final FrameLayout rootView;

  public final CheckBox checkBox;

  public final ConstraintLayout rowLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  private HolderStepIngredientSelectionItemBinding(FrameLayout rootView,
      CheckBox checkBox, ConstraintLayout rowLayout,
      TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rowLayout = rowLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public static HolderStepIngredientSelectionItemBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the most recently requested ID, so a break leaves it naming the failed view.
    // Order: T, U, V, W.
    missingId: {
      id = R.id.T;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.U;
      ConstraintLayout rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.V;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.W;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new HolderStepIngredientSelectionItemBinding((FrameLayout) rootView, checkBox,
          rowLayout, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
