/*
 * Connects IngredientsHolder to its views. The constructor finds each required view, casts it to
 * its field's type and attaches click listeners. The servings layout, servings input and servings
 * label all call onClickChangeServings, the shopping-list view calls onClickAddToShoppingList, and
 * the converter calls onClickConverter. unbind() clears the fields and listeners once, and a
 * second call throws.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class IngredientsHolder_ViewBinding<T extends IngredientsHolder> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clicked view so unbind() can remove its listener; the
   * label and converter views have listeners but no holder field.
   */
  private View view2131755387;

  private View view2131755388;

  private View view2131755392;

  private View view2131755389;

  private View view2131755391;

  public IngredientsHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a mismatched type fails here with a message naming
    // the field and method.
    view = Utils.findRequiredView(source, R.id.details_ingredients_servings_layout, "field 'servingsLayout' and method 'onClickChangeServings'");
    target.servingsLayout = Utils.castView(view, R.id.details_ingredients_servings_layout, "field 'servingsLayout'", LinearLayout.class);
    view2131755387 = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap opens the servings
    // chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    // The input gets the same handler as its layout, so a tap on the number itself also opens the
    // servings chooser.
    view = Utils.findRequiredView(source, R.id.details_ingredients_servings_input, "field 'servingsCountInput' and method 'onClickChangeServings'");
    target.servingsCountInput = Utils.castView(view, R.id.details_ingredients_servings_input, "field 'servingsCountInput'", EditText.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    target.tableRoot = Utils.findRequiredViewAsType(source, R.id.details_ingredients_table, "field 'tableRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.details_ingredients_add_to_shopping_list, "field 'addToShoppingList' and method 'onClickAddToShoppingList'");
    // The field is a plain View, so it is assigned without a cast.
    target.addToShoppingList = view;
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddToShoppingList();
      }
    });
    view = Utils.findRequiredView(source, R.id.details_ingredients_servings_label, "method 'onClickChangeServings'");
    view2131755389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    view = Utils.findRequiredView(source, R.id.details_ingredients_converter, "method 'onClickConverter'");
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConverter();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind throw instead of touching
    // released views.
    this.target = null;

    target.servingsLayout = null;
    target.servingsCountInput = null;
    target.tableRoot = null;
    target.addToShoppingList = null;

    // Each anonymous listener captures target, so removing them drops the views' references to the
    // holder.
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755389.setOnClickListener(null);
    view2131755389 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
  }
}
