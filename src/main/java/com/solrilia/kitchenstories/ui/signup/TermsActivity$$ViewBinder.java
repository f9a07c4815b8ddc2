/*
 * Finds the required toolbar view in the source and casts it into the target's toolbar field on
 * bind; unbind clears the field so the activity stops holding the view.
 */
package com.solrilia.kitchenstories.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class TermsActivity$$ViewBinder<T extends TermsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar_layout, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
    }
}
