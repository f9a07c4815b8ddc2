/*
 * Stands in for support leanback-v17's SearchFragment (that library is not served): androidx.leanback's
 * (an android.app.Fragment, as v17's was, with its SearchResultProvider), taking this package's listeners.
 */
package android.support.v17.leanback.app;

import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Row;

public class SearchFragment extends androidx.leanback.app.SearchFragment {
    public void setOnItemViewClickedListener(final OnItemViewClickedListener listener) {
        super.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.onItemClicked(itemViewHolder, item, rowViewHolder, (Row) row));
    }

    public void setOnItemViewSelectedListener(final OnItemViewSelectedListener listener) {
        super.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.onItemSelected(itemViewHolder, item, rowViewHolder, (Row) row));
    }
}
