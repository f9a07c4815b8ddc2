/*
 * Connects each bound field of a UtensilsWinetipHolder to its view in the holder's layout, and
 * clears those fields again. bind looks up seven views by resource id in the given source, casts
 * each one to the field's declared type and stores it on the target. unbind sets the same seven
 * fields back to null, so the holder no longer refers to the views.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class UtensilsWinetipHolder$$ViewBinder<T extends com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.UtensilsWinetipHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each required lookup fails with an error naming the field in the quoted string when its id is
   * absent from source. The holder can inflate either a portrait or a regular layout, so every one
   * of these ids must exist in both.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_utensils_layout, "field 'utensilsLayout'");
    target.utensilsLayout = finder.castView(view, R.id.details_utensils_plus_winetip_utensils_layout, "field 'utensilsLayout'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_utensils, "field 'utensils'");
    target.utensils = finder.castView(view, R.id.details_utensils_plus_winetip_utensils, "field 'utensils'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_winetip_layout, "field 'winetipLayout'");
    target.winetipLayout = finder.castView(view, R.id.details_utensils_plus_winetip_winetip_layout, "field 'winetipLayout'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_winetip_type, "field 'winetipType'");
    target.winetipType = finder.castView(view, R.id.details_utensils_plus_winetip_winetip_type, "field 'winetipType'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_winetip_title, "field 'winetipTitle'");
    target.winetipTitle = finder.castView(view, R.id.details_utensils_plus_winetip_winetip_title, "field 'winetipTitle'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_year, "field 'winetipYear'");
    target.winetipYear = finder.castView(view, R.id.details_utensils_plus_winetip_year, "field 'winetipYear'");
    view = finder.findRequiredView(source, R.id.details_utensils_plus_winetip_description, "field 'winetipDescription'");
    target.winetipDescription = finder.castView(view, R.id.details_utensils_plus_winetip_description, "field 'winetipDescription'");
  }

  /**
   * Only the holder's references are dropped; the views themselves and their state are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.utensilsLayout = null;
    target.utensils = null;
    target.winetipLayout = null;
    target.winetipType = null;
    target.winetipTitle = null;
    target.winetipYear = null;
    target.winetipDescription = null;
  }
}
