/*
 * Connects SearchResultFragment's result list field to the EmptyStateRecyclerView with id
 * search_result_list in source, and nulls it on unbind. The lookup fails with the field name if
 * the view is missing or of the wrong type.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
    protected T target;

    public SearchResultFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mList'", EmptyStateRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mList = null;

        this.target = null;
    }
}
