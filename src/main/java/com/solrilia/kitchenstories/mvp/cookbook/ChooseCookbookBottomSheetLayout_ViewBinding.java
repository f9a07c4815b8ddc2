/*
 * Connects the sheet layout's fields to the views of its inflated layout, and wires the header and
 * button clicks to the layout's handlers. Each view is found by id and must exist; the typed
 * lookups also throw if the view's class does not match the field. The two clickable views are
 * kept so unbind can detach their listeners after it clears every field.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

public class ChooseCookbookBottomSheetLayout_ViewBinding implements Unbinder {
  private ChooseCookbookBottomSheetLayout target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View headerContainerView;

  private View createCookbookButtonView;

  public ChooseCookbookBottomSheetLayout_ViewBinding(final ChooseCookbookBottomSheetLayout target,
      View source) {
    this.target = target;

    View view;
    target.mCollapsingContainer = Utils.findRequiredView(source, R.id.choose_cookbook_collapsing_container, "field 'mCollapsingContainer'");
    view = Utils.findRequiredView(source, R.id.choose_cookbook_header_container, "field 'mHeaderContainer' and method 'onClickHeaderContainer'");
    target.mHeaderContainer = view;
    headerContainerView = view;
    // A debouncing listener keeps rapid repeat taps from each firing onClickHeaderContainer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeaderContainer(p0);
      }
    });
    target.mEmptyStateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mEmptyStateRecyclerView'", EmptyStateRecyclerView.class);
    target.mRecipeTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'mRecipeTitle'", TextView.class);
    target.mRecipeImageView = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'mRecipeImageView'", KSImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'mCreateCookbookButton' and method 'onClick'");
    // castView checks that the found view is a FloatingActionButton before it is stored.
    target.mCreateCookbookButton = Utils.castView(view, R.id.fab, "field 'mCreateCookbookButton'", FloatingActionButton.class);
    createCookbookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseCookbookBottomSheetLayout target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollapsingContainer = null;
    target.mHeaderContainer = null;
    target.mEmptyStateRecyclerView = null;
    target.mRecipeTitle = null;
    target.mRecipeImageView = null;
    target.mTitle = null;
    target.mCreateCookbookButton = null;

    // The listeners are removed, so the views no longer call into the layout after unbind.
    headerContainerView.setOnClickListener(null);
    headerContainerView = null;
    createCookbookButtonView.setOnClickListener(null);
    createCookbookButtonView = null;
  }
}
