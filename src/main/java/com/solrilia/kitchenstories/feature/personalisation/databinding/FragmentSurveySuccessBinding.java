/*
 * Wraps a survey success layout: bind requires a horizontal-scroll recycler view and two text
 * views, checked in that order, and returns them with the root cast to LinearLayout. A missing
 * view raises a NullPointerException naming its resource ID, and views after it are not looked up.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;
import com.solrilia.kitchenstories.feature.personalisation.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSurveySuccessBinding {
  private final LinearLayout rootView;

  public final HorizontalScrollContainerRecyclerView recyclerView;

  public final TextView titleView;

  public final TextView messageView;

  private FragmentSurveySuccessBinding(LinearLayout rootView,
      HorizontalScrollContainerRecyclerView recyclerView, TextView titleView,
      TextView messageView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public static FragmentSurveySuccessBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup so that, on a break, it identifies the missing view for
    // the message below.
    missingId: {
      id = R.id.d;
      HorizontalScrollContainerRecyclerView recyclerView = (HorizontalScrollContainerRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.u;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the missing-view exception, if the layout
      // root is not a LinearLayout.
      return new FragmentSurveySuccessBinding((LinearLayout) rootView, recyclerView, titleView,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
