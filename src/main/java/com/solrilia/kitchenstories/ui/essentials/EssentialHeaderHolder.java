/*
 * Holds the text view of a section header row; bind sets the header text that the adapter looked
 * up for a position.
 */
package com.solrilia.kitchenstories.ui.essentials;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;

class EssentialHeaderHolder extends RecyclerView.ViewHolder {
    private final TextView title;

    public EssentialHeaderHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.list_item_header_text);
    }

    public void bind(String text) {
        title.setText(text);
    }
}
