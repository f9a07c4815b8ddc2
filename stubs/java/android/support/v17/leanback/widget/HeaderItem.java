/*
 * Stands in for support leanback-v17's HeaderItem (that library is not served): androidx.leanback's HeaderItem.
 */
package android.support.v17.leanback.widget;

public class HeaderItem extends androidx.leanback.widget.HeaderItem {
    public HeaderItem(long id, String name) {
        super(id, name);
    }
}
