/*
 * Pairs a single result with an ErrorEvent. Both final fields are set once, and neither is checked
 * for null.
 */
package com.solrilia.kitchenstories.model.ui.base;

import com.solrilia.kitchenstories.event.ErrorEvent;

public class ResultUiModel<T> {
    public final T mData;
    public final ErrorEvent mError;

    public ResultUiModel(T aData, ErrorEvent aError) {
        mData = aData;
        mError = aError;
    }
}
