/*
 * Extends the recycler presenter contract with one tracking hook, which the search bar activity
 * calls each time its search field gains focus.
 */
package com.solrilia.kitchenstories.mvp.base.search;

import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewContract;

public interface BaseSearchBarRecyclerPresenterMethods<V extends BaseContract.BaseViewMethods> extends BaseRecyclerViewContract.BaseRecyclerPresenterMethods<V> {

    void trackSearchBarClick();
}
