/*
 * Lays out one search result list as rows that come from the presenter: an optional result count
 * header, the loaded results, then either a header followed by third party items or one extra
 * trailing row. Each of the view type, bind and count methods asks the presenter for the loaded
 * count each time and does the same index shift, so the three must stay in step. The adapter keeps
 * no list of its own. When the presenter's counts change, the rows change with them.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.search.holder.SearchHeaderHolder;
import com.solrilia.kitchenstories.mvp.search.holder.SearchResultContentHolder;

public class SearchResultAdapter extends BaseRecyclerViewAdapter<SearchContract.PresenterMethods, RecyclerView.ViewHolder> {

    /**
     * Takes the presenter that supplies every count and item. Each row's stable id is its
     * position, so ids belong to row slots, not to particular results.
     */
    SearchResultAdapter(SearchContract.PresenterMethods presenter) {
        super(presenter);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewTypeContentItem(int position) {
        // The count header row exists only when at least one result is loaded, and it takes
        // position 0. Moving every later row back by one lets results start at index 0.
        int ksResultsLoaded = mPresenter.getSearchResultItemsLoadedCount();
        if (hasResultCountHeader(ksResultsLoaded)) {
            position--;
        }

        // 15: result count header, 16: third party header, 11: search result
        if (position < 0) {
            // A negative index after the shift can only be the count header row at position 0.
            return 15;
        } else if (position == ksResultsLoaded) {
            // With 20 results loaded, raw position 21 shifts to 20, which equals the loaded count,
            // so it is the row just after the last loaded result. With nothing loaded, raw
            // position 0 takes this branch.
            return 16;
        }

        return 11;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderContentItem(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 15:
            case 16:
                // Both header types use the same holder. The bind step picks the text from the
                // shifted index.
                return new SearchHeaderHolder(viewGroup);
            case 11:
            default:
                // Any unknown type falls through to a result row.
                return new SearchResultContentHolder(viewGroup, mPresenter);
        }
    }

    @Override
    public void onBindViewHolderContentItem(RecyclerView.ViewHolder viewHolder, int position) {
        // This repeats the same shift as getItemViewTypeContentItem, so positions map to the same
        // rows.
        int ksResultsLoaded = mPresenter.getSearchResultItemsLoadedCount();
        if (hasResultCountHeader(ksResultsLoaded)) {
            position--;
        }

        // An index above the loaded count lies past the header that follows the results. For
        // example, with 20 loaded, shifted indexes 21 to 25 give third party indexes 0 to 4.
        boolean isThirdPartyHolder = (position > ksResultsLoaded);

        if (viewHolder instanceof SearchResultContentHolder && !isThirdPartyHolder) {
            SearchResultItem item = mPresenter.getSearchResultItem(position);
            ((SearchResultContentHolder) viewHolder).bind(item);
        } else if (viewHolder instanceof SearchResultContentHolder) {
            // the adapter can hold ks items and 3rd party items, we adjust the index accordingly
            position = position - ksResultsLoaded - 1; // -1 for the 3rd party video header!
            // With the third party header at the loaded count, this index is never negative for a
            // result holder past that header.
            if (position >= 0) {
                SearchResultItem item = mPresenter.getThirdPartyItem(position);
                ((SearchResultContentHolder) viewHolder).bind(item);
            }
        } else if (viewHolder instanceof SearchHeaderHolder) {
            // The count header shows the presenter's total result count, which can be larger than
            // the loaded count.
            if (position < 0) {
                ((SearchHeaderHolder) viewHolder).bindNumberOfResults(mPresenter.getSearchResultItemsCount());
            } else {
                ((SearchHeaderHolder) viewHolder).bind(R.string.third_party_header_text);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        int ksResultsLoaded = mPresenter.getSearchResultItemsLoadedCount();
        // If there are no loaded and no third party items, the list is empty, count header
        // included.
        if ((ksResultsLoaded + mPresenter.getThirdPartyContentCount()) != 0) {
            if (mPresenter.shouldShowThirdPartyContent()) {
                count = ksResultsLoaded + mPresenter.getThirdPartyContentCount() + 1;  // +1 for the 3rd party video header
            } else {
                // One extra row is added while fewer results are loaded than the total. For
                // example, 20 loaded of 50 gives 21 rows, plus the count header for 22.
                int addOneForLoadMoreProgressCell = (ksResultsLoaded >= mPresenter.getSearchResultItemsCount()) ? 0 : 1;
                count = ksResultsLoaded + addOneForLoadMoreProgressCell;
            }

            // For example, 20 loaded results, 5 third party items and third party content shown
            // give 20 + 5 + 1 = 26 rows, plus the count header for 27.
            if (hasResultCountHeader(ksResultsLoaded)) {
                // +1 for the "Search Results" title header
                count++;
            }
        }

        return count;
    }

    private boolean hasResultCountHeader(int ksResultsLoaded) {
        // The count header depends only on loaded results, not on third party items.
        return ksResultsLoaded > 0;
    }
}
