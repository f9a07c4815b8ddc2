/*
 * Shows a quote block: the quote text wrapped in double quotation marks, so Cook slowly becomes
 * "Cook slowly", with its author in a separate text view. Views are bound by id from
 * details_article_quote at construction.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.ContentQuote;

public class QuoteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.quote)
    TextView mQuote;
    @BindView(R.id.author)
    TextView mAuthor;

    public QuoteHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_article_quote, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(ContentQuote quote) {
        mQuote.setText(String.format("\"%s\"", quote.text));
        mAuthor.setText(quote.author);
    }
}
