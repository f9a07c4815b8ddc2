/*
 * Binds the reset-filter view and the empty-state wrapper into a HowToActivity after the base
 * activity binding, and undoes this on unbind. Taps on reset-filter pass through a
 * DebouncingOnClickListener to resetFilter.
 */
package com.solrilia.kitchenstories.mvp.howto;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseActivity_ViewBinding;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class HowToActivity_ViewBinding<T extends HowToActivity> extends BaseActivity_ViewBinding {
    private T target;

    private View mResetFilterView;

    public HowToActivity_ViewBinding(final T target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description string names the field and method in the error reported when the
        // required view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.reset_filter, "field 'mResetFilter' and method 'resetFilter'");
        target.mResetFilter = view;
        mResetFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetFilter();
            }
        });
        target.mEmptyRecyclerViewWrapper = Utils.findRequiredViewAsType(source, R.id.empty_state_recycler_view, "field 'mEmptyRecyclerViewWrapper'", EmptyStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.mResetFilter = null;
        target.mEmptyRecyclerViewWrapper = null;
        // The click listener is cleared so the view stops referring to the activity after unbind.
        mResetFilterView.setOnClickListener(null);
        mResetFilterView = null;
    }

}
