/*
 * Assigns the quote and author text views of a QuoteHolder by id, throwing with the field name
 * when a view is missing or has the wrong type. unbind nulls both fields and the target, so
 * calling it a second time throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class QuoteHolder_ViewBinding<T extends QuoteHolder> implements Unbinder {
    protected T target;

    public QuoteHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mQuote = Utils.findRequiredViewAsType(source, R.id.quote, "field 'mQuote'", TextView.class);
        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mQuote = null;
        target.mAuthor = null;

        this.target = null;
    }
}
