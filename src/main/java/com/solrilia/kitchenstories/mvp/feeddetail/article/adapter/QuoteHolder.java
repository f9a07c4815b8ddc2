/*
 * Renders a quote block of an article, showing the quote text and its author in two TextViews that
 * ButterKnife binds right after the layout is inflated.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.ContentQuote;

public class QuoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.quote)
    TextView mQuote;
    @BindView(R.id.author)
    TextView mAuthor;

    public QuoteHolder(LayoutInflater inflater, ViewGroup container) {
        super(inflater.inflate(R.layout.details_holder_quote, container, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ContentQuote quote) {
        // A null quote hides the whole item view. A non-null one makes it visible again, since the
        // holder may be reused after being hidden.
        if (quote == null) {
            ViewHelper.makeGone(itemView);
        } else {
            ViewHelper.makeVisible(itemView);
            // Wraps the text in double quotes, so Eat well is shown as "Eat well".
            mQuote.setText(String.format("\"%s\"", quote.getText()));
            mAuthor.setText(quote.getAuthor());
        }
    }
}
