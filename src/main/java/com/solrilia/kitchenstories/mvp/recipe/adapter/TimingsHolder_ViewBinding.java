/*
 * Connects a TimingsHolder to its row. The constructor looks up the three time containers as plain
 * views and the six hour and minute labels as TextViews, and assigns each to the matching holder
 * field. A missing id or a view of the wrong type fails during this lookup. unbind sets all nine
 * fields to null and drops the target, so a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class TimingsHolder_ViewBinding<T extends TimingsHolder> implements Unbinder {
  protected T target;

  public TimingsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCookingContainer = Utils.findRequiredView(source, R.id.cooking_time_container, "field 'mCookingContainer'");
    target.mBakingContainer = Utils.findRequiredView(source, R.id.baking_time_container, "field 'mBakingContainer'");
    target.mRestingContainer = Utils.findRequiredView(source, R.id.resting_time_container, "field 'mRestingContainer'");
    // The labels are typed as TextView because setTimings sets their text; the containers only
    // need View, since only their background is used.
    target.mCookingHours = Utils.findRequiredViewAsType(source, R.id.cooking_hours, "field 'mCookingHours'", TextView.class);
    target.mBakingHours = Utils.findRequiredViewAsType(source, R.id.baking_hours, "field 'mBakingHours'", TextView.class);
    target.mRestingHours = Utils.findRequiredViewAsType(source, R.id.resting_hours, "field 'mRestingHours'", TextView.class);
    target.mCookingMinutes = Utils.findRequiredViewAsType(source, R.id.cooking_minutes, "field 'mCookingMinutes'", TextView.class);
    target.mBakingMinutes = Utils.findRequiredViewAsType(source, R.id.baking_minutes, "field 'mBakingMinutes'", TextView.class);
    target.mRestingMinutes = Utils.findRequiredViewAsType(source, R.id.resting_minutes, "field 'mRestingMinutes'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCookingContainer = null;
    target.mBakingContainer = null;
    target.mRestingContainer = null;
    target.mCookingHours = null;
    target.mBakingHours = null;
    target.mRestingHours = null;
    target.mCookingMinutes = null;
    target.mBakingMinutes = null;
    target.mRestingMinutes = null;

    this.target = null;
  }
}
