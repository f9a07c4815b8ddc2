/*
 * Links TimingsHolder's nine annotated view fields to the views in its timings row and clears them
 * again. The constructor looks each id up in the source view. unbind nulls every field and refuses
 * to run twice.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class TimingsHolder_ViewBinding implements Unbinder {
  private TimingsHolder target;

  public TimingsHolder_ViewBinding(TimingsHolder target, View source) {
    this.target = target;

    // The container lookups stay typed as View, while the hour and minute labels are checked and
    // cast to TextView.
    target.mCookingContainer = Utils.findRequiredView(source, R.id.cooking_time_container, "field 'mCookingContainer'");
    target.mBakingContainer = Utils.findRequiredView(source, R.id.baking_time_container, "field 'mBakingContainer'");
    target.mRestingContainer = Utils.findRequiredView(source, R.id.resting_time_container, "field 'mRestingContainer'");
    // A missing id or a view of another type throws, and the message names the field from the
    // quoted text.
    target.mCookingHours = Utils.findRequiredViewAsType(source, R.id.cooking_hours, "field 'mCookingHours'", TextView.class);
    target.mBakingHours = Utils.findRequiredViewAsType(source, R.id.baking_hours, "field 'mBakingHours'", TextView.class);
    target.mRestingHours = Utils.findRequiredViewAsType(source, R.id.resting_hours, "field 'mRestingHours'", TextView.class);
    target.mCookingMinutes = Utils.findRequiredViewAsType(source, R.id.cooking_minutes, "field 'mCookingMinutes'", TextView.class);
    target.mBakingMinutes = Utils.findRequiredViewAsType(source, R.id.baking_minutes, "field 'mBakingMinutes'", TextView.class);
    target.mRestingMinutes = Utils.findRequiredViewAsType(source, R.id.resting_minutes, "field 'mRestingMinutes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingsHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references after unbind.
    target.mCookingContainer = null;
    target.mBakingContainer = null;
    target.mRestingContainer = null;
    target.mCookingHours = null;
    target.mBakingHours = null;
    target.mRestingHours = null;
    target.mCookingMinutes = null;
    target.mBakingMinutes = null;
    target.mRestingMinutes = null;
  }
}
