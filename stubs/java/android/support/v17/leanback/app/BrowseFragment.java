/*
 * Stands in for support leanback-v17's BrowseFragment (that library is not served): androidx.leanback's
 * (an android.app.Fragment, as v17's was), taking this package's click listener.
 */
package android.support.v17.leanback.app;

import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.Row;

public class BrowseFragment extends androidx.leanback.app.BrowseFragment {
    public void setOnItemViewClickedListener(final OnItemViewClickedListener listener) {
        super.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                listener.onItemClicked(itemViewHolder, item, rowViewHolder, (Row) row));
    }
}
