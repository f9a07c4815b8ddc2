/*
 * Holds one essential row, shows its title and an image loaded through ImageLoaderWrapper, and
 * reports clicks to the adapter.
 */
package com.solrilia.kitchenstories.ui.essentials;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class EssentialHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ImageView image;
    private final TextView text;
    private final EssentialAdapterCallback callback;

    public EssentialHolder(@NonNull View itemView, @NonNull EssentialAdapterCallback callback) {
        super(itemView);
        this.callback = callback;
        image = (ImageView) itemView.findViewById(R.id.list_item_icon);
        text = (TextView) itemView.findViewById(R.id.list_item_title);
        // The whole row is clickable, not just the text or the icon.
        this.itemView.setOnClickListener(this);
    }

    public void bind(@NonNull EssentialItem item, @Nullable DisplayImageOptions imageOptions) {
        text.setText(item.getTitle());
        // The text view's selected state follows the item's flag, which the adapter sets only in
        // multipane mode.
        text.setSelected(item.isSelected());
        ImageLoaderWrapper.smartLoadIfUrlChanged(item.getImage(), imageOptions,
                image, "icon", "original");
    }

    @Override
    public void onClick(View v) {
        // Passes the current adapter position, which is RecyclerView.NO_POSITION (-1) if the
        // holder is not bound to an item.
        callback.onItemClicked(getAdapterPosition());
    }
}
