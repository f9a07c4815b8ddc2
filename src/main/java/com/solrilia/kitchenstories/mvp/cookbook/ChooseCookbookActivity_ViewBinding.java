/*
 * Looks up the bottomsheet view after the base class binding and stores it as a BottomSheetLayout,
 * throwing if the view is missing or of another type; unbind clears that field before the base
 * class unbinds.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.view.View;

import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class ChooseCookbookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseCookbookActivity target;

  public ChooseCookbookActivity_ViewBinding(ChooseCookbookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
  }

  @Override
  public void unbind() {
    ChooseCookbookActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSheetLayout = null;

    super.unbind();
  }
}
