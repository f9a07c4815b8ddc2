/*
 * Looks up R.id.bottomsheet in the source and stores it in mBottomSheetLayout, failing if the view
 * is absent or is not a BottomSheetLayout; unbind clears the field again.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class ChooseCookbookActivity$$ViewBinder<T extends ChooseCookbookActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bottomsheet, "field 'mBottomSheetLayout'");
        target.mBottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomsheet, "field 'mBottomSheetLayout'");
    }

    @Override public void unbind(T target) {
        target.mBottomSheetLayout = null;
    }
}
