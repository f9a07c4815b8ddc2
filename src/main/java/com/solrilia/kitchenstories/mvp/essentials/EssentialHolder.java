/*
 * Renders one article row with a title and an image, and reports taps through
 * EssentialAdapterCallback. The holder is its own item click listener, so the adapter only passes
 * itself as the callback.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

class EssentialHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final KSImageView image;
    private final TextView text;
    private final EssentialAdapterCallback callback;

    public EssentialHolder(ViewGroup parent, EssentialAdapterCallback callback) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
        this.callback = callback;
        image = (KSImageView) itemView.findViewById(R.id.list_item_icon);
        text = (TextView) itemView.findViewById(R.id.list_item_title);
        itemView.setOnClickListener(this);
    }

    public void bind(Article article, boolean selected) {
        text.setText(article.title);
        // The selected state is reset on every bind, because a recycled holder may still carry the
        // flag from another row.
        text.setSelected(selected);
        image.setOrientation("quad");
        image.loadUrl(article.cell_image);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be -1 when the row is no longer in the adapter;
        // EssentialListPresenter ignores negative positions.
        callback.onItemClicked(getAdapterPosition());
    }
}
