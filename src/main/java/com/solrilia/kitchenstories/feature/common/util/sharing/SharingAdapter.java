/*
 * Adapts a list of share Intents to rows of a list view, each showing the icon and name of the app
 * that handles the intent. Rows are recycled through a view holder stored as the view's tag, and
 * the app details are looked up again through the PackageManager each time a row is bound.
 */
package com.solrilia.kitchenstories.feature.common.util.sharing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.R;

import java.util.List;

public class SharingAdapter extends BaseAdapter {

    public final PackageManager pm;
    public final List<Intent> items;

    public SharingAdapter(Context context, List<Intent> items) {
        this.items = items;
        pm = context.getPackageManager();
    }

    @Override public int getCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override public Intent getItem(int position) {
        return items.get(position);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        // A row layout is inflated only when there is no recycled view, and the holder is attached
        // as its tag then, so the findViewById lookups run once per row view.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_share_dialog, null);
            IntentHolder holder = createHolder(convertView);
            convertView.setTag(holder);
        }

        IntentHolder holder = (IntentHolder) convertView.getTag();
        bindHolder(holder, position);

        return convertView;
    }

    public final IntentHolder createHolder(View convertView) {
        IntentHolder holder = new IntentHolder();

        holder.icon = convertView.findViewById(R.id.share_dialog_item_icon);
        holder.text = convertView.findViewById(R.id.share_dialog_item_title);

        return holder;
    }

    public final void bindHolder(IntentHolder holder, int position) {
        Intent intent = items.get(position);
        // The icon and label come from the first activity that resolves this intent; the package
        // manager is queried again on every bind.
        ApplicationEntry entry = ApplicationEntry.findFirst(intent, pm);
        holder.icon.setImageDrawable(entry.getIcon());
        holder.text.setText(entry.getTitle());
    }

    public static class IntentHolder {

        public ImageView icon;
        public TextView text;

        /**
         * The private constructor still lets the outer adapter create holders, since Java allows
         * an enclosing class to reach a nested class's private members.
         */
        private IntentHolder() {}
    }
}
