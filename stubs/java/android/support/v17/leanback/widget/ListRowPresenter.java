/*
 * Stands in for support leanback-v17's ListRowPresenter (that library is not served): androidx.leanback's.
 */
package android.support.v17.leanback.widget;

public class ListRowPresenter extends androidx.leanback.widget.ListRowPresenter {
}
