/*
 * Binds the seven views of the utensils and wine tip row into an UtensilsWinetipHolder, and clears
 * them again on unbind. Every lookup is required, so the Finder fails, quoting the field
 * description, when the layout lacks any of the ids. castView then converts each view to the
 * field's declared type: LinearLayout for the two section layouts and TextView for the rest.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.solrilia.kitchenstories.R;

public class UtensilsWinetipHolder$$ViewBinder<T extends UtensilsWinetipHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view and then casts it. The lookups are independent of one another, so
   * their order does not matter.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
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
   * Sets all seven fields assigned in bind back to null so the holder stops referencing the row's
   * views.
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
