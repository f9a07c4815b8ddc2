/*
 * Pairs a list of results with an ErrorEvent. The constructor sets both final fields without
 * checks, so either may be null.
 */
package com.solrilia.kitchenstories.model.ui.base;

import com.solrilia.kitchenstories.event.ErrorEvent;

import java.util.List;

public class ResultListUiModel<T> {
    public final List<T> mData;
    public final ErrorEvent mError;

    public ResultListUiModel(List<T> aData, ErrorEvent aError) {
        mData = aData;
        mError = aError;
    }
}
