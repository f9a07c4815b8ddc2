/*
 * Connects an IngredientsHolder to its layout. It looks up four views into the holder's fields and
 * puts debouncing click listeners on five views. The servings container, servings input and
 * servings label all call onClickChangeServings; the shopping-list button calls
 * onClickAddToShoppingList and the converter button calls onClickConverter. unbind clears the four
 * fields and all five listeners, once.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class IngredientsHolder_ViewBinding implements Unbinder {
  private IngredientsHolder target;

  /**
   * Each of these fields keeps one clicked view only so unbind can remove its listener; for the
   * label and converter views they are the only references kept.
   */
  private View view2131362489;

  private View view2131362490;

  private View view2131361908;

  private View view2131362491;

  private View view2131361899;

  public IngredientsHolder_ViewBinding(final IngredientsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.servings_container, "field 'mServingsLayout' and method 'onClickChangeServings'");
    // castView checks the found view's type and fails with the field description if it is not a
    // LinearLayout.
    target.mServingsLayout = Utils.castView(view, R.id.servings_container, "field 'mServingsLayout'", LinearLayout.class);
    view2131362489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    // The input field gets the same handler as its container, so tapping it also opens the
    // servings chooser.
    view = Utils.findRequiredView(source, R.id.servings_input, "field 'mServingsCountInput' and method 'onClickChangeServings'");
    target.mServingsCountInput = Utils.castView(view, R.id.servings_input, "field 'mServingsCountInput'", EditText.class);
    view2131362490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    // The table root is looked up by the support design library's container id and gets no click
    // listener.
    target.mTableRoot = Utils.findRequiredViewAsType(source, android.support.design.R.id.container, "field 'mTableRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shopping_list, "field 'mAddToShoppingList' and method 'onClickAddToShoppingList'");
    target.mAddToShoppingList = view;
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddToShoppingList();
      }
    });
    view = Utils.findRequiredView(source, R.id.servings_label, "method 'onClickChangeServings'");
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeServings();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_converter, "method 'onClickConverter'");
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConverter();
      }
    });
  }

  /**
   * After this the holder keeps no view references and no view keeps a listener into it; a second
   * call throws because target is already null.
   */
  @Override
  public void unbind() {
    IngredientsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServingsLayout = null;
    target.mServingsCountInput = null;
    target.mTableRoot = null;
    target.mAddToShoppingList = null;

    view2131362489.setOnClickListener(null);
    view2131362489 = null;
    view2131362490.setOnClickListener(null);
    view2131362490 = null;
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
  }
}
