/*
 * Connects an IngredientsHolder to its layout: bind looks up five views by id in the source and
 * stores them in the holder's fields, and unbind clears those same fields. Each quoted string
 * names the field for the error ButterKnife raises when a required view is missing.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class IngredientsHolder$$ViewBinder<T extends IngredientsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.details_ingredients_servings_layout, "field 'servingsLayout'");
    target.servingsLayout = finder.castView(view, R.id.details_ingredients_servings_layout, "field 'servingsLayout'");
    view = finder.findRequiredView(source, R.id.details_ingredients_servings_input, "field 'servingsCountInput'");
    target.servingsCountInput = finder.castView(view, R.id.details_ingredients_servings_input, "field 'servingsCountInput'");
    view = finder.findRequiredView(source, R.id.details_ingredients_converter, "field 'converter'");
    // The converter and shopping-list fields are typed View, so the found view is stored without a
    // cast.
    target.converter = view;
    view = finder.findRequiredView(source, R.id.details_ingredients_add_to_shopping_list, "field 'addToShoppingList'");
    target.addToShoppingList = view;
    view = finder.findRequiredView(source, R.id.details_ingredients_table, "field 'tableRoot'");
    target.tableRoot = finder.castView(view, R.id.details_ingredients_table, "field 'tableRoot'");
  }

  @Override public void unbind(T target) {
    // Nulling each field means the holder no longer references the views once unbound.
    target.servingsLayout = null;
    target.servingsCountInput = null;
    target.converter = null;
    target.addToShoppingList = null;
    target.tableRoot = null;
  }
}
