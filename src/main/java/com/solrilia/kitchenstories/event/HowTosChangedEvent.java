/*
 * Signals that the how-to list changed, noting whether the first page was loaded and which filter
 * applied. A failure carries only an error type code.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;

public class HowTosChangedEvent {

    public final boolean mIsFirstPage;

    public final String mFilter;

    public HowTosChangedEvent(boolean isFirstPage, String filter) {
        mIsFirstPage = isFirstPage;
        mFilter = filter;
    }

    public static class HowTosChangedErrorEvent extends ErrorEvent {

        public HowTosChangedErrorEvent(int errorType) {
            super(R.string.technical_not_set, errorType);
        }
    }
}
