/*
 * Stands in for support leanback-v17's RowPresenter (that library is not served): androidx.leanback's
 * RowPresenter, whose ViewHolder (RowPresenter.ViewHolder) the listeners here hand on.
 */
package android.support.v17.leanback.widget;

public abstract class RowPresenter extends androidx.leanback.widget.RowPresenter {
}
