/*
 * Stands in for support leanback-v17's Row (that library is not served): the rows are androidx.leanback's;
 * an interface here, so that this package's ListRow can be androidx's ListRow and still be a Row.
 */
package android.support.v17.leanback.widget;

public interface Row {
}
