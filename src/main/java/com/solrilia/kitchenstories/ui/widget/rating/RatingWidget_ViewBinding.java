/*
 * Looks up the rating widget's star row, caption and five star images in the inflated layout and
 * assigns them to the widget's fields. unbind nulls those fields again and may be called only once
 * per binding.
 */
package com.solrilia.kitchenstories.ui.widget.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class RatingWidget_ViewBinding implements Unbinder {
  private RatingWidget target;

  public RatingWidget_ViewBinding(RatingWidget target, View source) {
    this.target = target;

    // Required lookups fail if the id is missing or the view has another type, so a layout lacking
    // any of these views cannot bind.
    target.mStarsLayout = Utils.findRequiredViewAsType(source, R.id.stars, "field 'mStarsLayout'", LinearLayout.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.rating_subtext, "field 'mText'", TextView.class);
    // The list keeps layout order, which RatingWidget relies on to map index i to the i-th star.
    target.mStars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.star_1, "field 'mStars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.star_2, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_3, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_4, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star_5, "field 'mStars'", ImageView.class));
  }

  @Override
  public void unbind() {
    RatingWidget target = this.target;
    // A second unbind is rejected, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarsLayout = null;
    target.mText = null;
    target.mStars = null;
  }
}
