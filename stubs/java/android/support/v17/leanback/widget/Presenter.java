/*
 * Stands in for support leanback-v17's Presenter (that library is not served): androidx.leanback's Presenter,
 * whose ViewHolder (Presenter.ViewHolder) the listeners here hand on.
 */
package android.support.v17.leanback.widget;

public abstract class Presenter extends androidx.leanback.widget.Presenter {
}
