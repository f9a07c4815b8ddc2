/*
 * Lists share targets with one row per Intent. Each row shows the icon and title of the first
 * application that ApplicationEntry.findFirst resolves for that Intent through the PackageManager.
 * Rows are recycled: the first inflation of a row stores an IntentHolder as the view's tag, and
 * later calls rebind that same holder with the new position's Intent.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.sharing.ApplicationEntry;

import java.util.List;

public class SharingAdapter extends BaseAdapter {
    private final List<Intent> items;
    private final PackageManager pm;

    public SharingAdapter(Context context, List<Intent> items) {
        this.items = items;
        pm = context.getPackageManager();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Intent getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same Intent only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to reuse, so findViewById runs once per
        // row view rather than on every bind.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.list_item_share_dialog, null);

            IntentHolder holder = createHolder(convertView);
            convertView.setTag(holder);
        }

        IntentHolder holder = (IntentHolder) convertView.getTag();
        bindHolder(holder, position);

        return convertView;
    }

    private IntentHolder createHolder(View convertView) {
        IntentHolder holder = new IntentHolder();
        holder.icon = (ImageView) convertView.findViewById(R.id.share_dialog_item_icon);
        holder.text = (TextView) convertView.findViewById(R.id.share_dialog_item_title);

        return holder;
    }

    private void bindHolder(IntentHolder holder, int position) {
        Intent intent = items.get(position);
        // The application lookup runs on every bind, including when a recycled row is rebound.
        ApplicationEntry entry = ApplicationEntry.findFirst(intent, pm);

        holder.icon.setImageDrawable(entry.getIcon());
        holder.text.setText(entry.getTitle());
    }

    /**
     * Caches a row's two child views so binding skips the view lookups.
     */
    private static class IntentHolder {
        ImageView icon;
        TextView text;
    }
}
