/*
 * Stands in for support leanback-v17's OnItemViewClickedListener (that library is not served); the
 * fragments here hand it to androidx.leanback's as its listener.
 */
package android.support.v17.leanback.widget;

public interface OnItemViewClickedListener {
    void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row);
}
