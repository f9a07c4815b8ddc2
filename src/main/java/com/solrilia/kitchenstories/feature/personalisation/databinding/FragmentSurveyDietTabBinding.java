/*
 * Wraps a diet tab layout: bind requires two child views, throws a NullPointerException naming the
 * first one missing, and otherwise returns them with the root cast to LinearLayout.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.personalisation.R;
import com.solrilia.kitchenstories.feature.personalisation.ui.diet.DietOptions;

import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyDietTabBinding {
  private final LinearLayout rootView;

  public final DietOptions dietOptions;

  public final TextView dietTitle;

  private FragmentSurveyDietTabBinding(LinearLayout rootView,
      DietOptions dietOptions, TextView dietTitle) {
    this.rootView = rootView;
    this.dietOptions = dietOptions;
    this.dietTitle = dietTitle;
  }

  public static FragmentSurveyDietTabBinding bind(View rootView) {
    int id;
    // A break out of this block skips the constructor; id then holds the ID of the lookup that
    // failed, e.g. R.id.k when only the title is missing.
    missingId: {
      id = R.id.j;
      DietOptions dietOptions = (DietOptions) ViewBindings.findChildViewById(rootView, id);
      if (dietOptions == null) {
        break missingId;
      }

      id = R.id.k;
      TextView dietTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dietTitle == null) {
        break missingId;
      }

      return new FragmentSurveyDietTabBinding((LinearLayout) rootView, dietOptions, dietTitle);
    }
    // Only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
