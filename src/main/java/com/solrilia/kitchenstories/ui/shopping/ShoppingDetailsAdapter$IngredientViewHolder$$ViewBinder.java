/*
 * Fills an IngredientViewHolder's name, description and checkbox fields from its row. Clicks on
 * the whole item view go to the holder's onClick through a debouncing listener. unbind clears the
 * three view fields but leaves the click listener on the view.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrilia.kitchenstories.R;

public class ShoppingDetailsAdapter$IngredientViewHolder$$ViewBinder<T extends ShoppingDetailsAdapter.IngredientViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title id maps to mName here, while the header holder stores the same id as mTitle.
    view = finder.findRequiredView(source, R.id.title, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.title, "field 'mName'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = (TextView) finder.castView(view, R.id.description, "field 'mDescription'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
    // The click target is the row's item view rather than the checkbox.
    view = finder.findRequiredView(source, R.id.item, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mDescription = null;
    target.mCheckBox = null;
  }
}
