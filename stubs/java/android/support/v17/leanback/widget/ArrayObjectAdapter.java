/*
 * Stands in for support leanback-v17's ArrayObjectAdapter (that library is not served): a list of items
 * for androidx.leanback's rows and presenters, telling them of each change as androidx's does.
 */
package android.support.v17.leanback.widget;

import java.util.ArrayList;
import java.util.List;

public class ArrayObjectAdapter extends ObjectAdapter {
    private final List<Object> items = new ArrayList<>();

    public ArrayObjectAdapter(androidx.leanback.widget.Presenter presenter) {
        super(presenter);
    }

    public void add(Object item) {
        items.add(item);
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        if (count > 0) notifyItemRangeRemoved(0, count);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int position) {
        return items.get(position);
    }
}
