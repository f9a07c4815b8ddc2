/*
 * Stands in for support leanback-v17's ObjectAdapter (that library is not served): androidx.leanback's.
 */
package android.support.v17.leanback.widget;

public abstract class ObjectAdapter extends androidx.leanback.widget.ObjectAdapter {
    public ObjectAdapter(androidx.leanback.widget.Presenter presenter) {
        super(presenter);
    }
}
