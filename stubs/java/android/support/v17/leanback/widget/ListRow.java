/*
 * Stands in for support leanback-v17's ListRow (that library is not served): androidx.leanback's ListRow.
 */
package android.support.v17.leanback.widget;

public class ListRow extends androidx.leanback.widget.ListRow implements Row {
    public ListRow(androidx.leanback.widget.HeaderItem header, androidx.leanback.widget.ObjectAdapter adapter) {
        super(header, adapter);
    }
}
