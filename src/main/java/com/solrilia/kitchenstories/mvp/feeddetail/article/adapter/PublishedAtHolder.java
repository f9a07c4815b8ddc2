/*
 * Shows an article's publication date as one text row in a RecyclerView. The layout is inflated
 * unattached to the parent, and ButterKnife fills mTextView before bind is called.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

import java.util.Date;

public class PublishedAtHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    TextView mTextView;

    public PublishedAtHolder(LayoutInflater inflater, ViewGroup container) {
        super(inflater.inflate(R.layout.details_holder_article_published_at, container, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(Date publishedAt) {
        // A missing date collapses the text view with GONE so no blank line remains. The other
        // branch sets VISIBLE again because a recycled holder may arrive hidden.
        if (publishedAt == null) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            // The flags give the date with its year and no time of day, formatted for the device
            // locale.
            mTextView.setText(DateUtils.formatDateTime(itemView.getContext(), publishedAt.getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        }
    }
}
