/*
 * Displays an article quote and its author as a RecyclerView row, and hides the whole row when no
 * quote is bound. The binding is created lazily on first use and reused afterwards, and the
 * visibility is reset on every bind, so a recycled holder shows correctly whichever case it had
 * before.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderQuoteBinding;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentQuote;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.StringCompanionObject;

public final class QuoteHolder extends RecyclerView.ViewHolder {
    private final Lazy<DetailsHolderQuoteBinding> binding;

    public QuoteHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.details_holder_quote, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // itemView is already set by super when this lambda first runs, so bind always sees the
        // inflated layout.
        binding = LazyKt.lazy(() -> DetailsHolderQuoteBinding.bind(itemView));
    }

    private final DetailsHolderQuoteBinding getBinding() {
        return binding.getValue();
    }

    public final void bindQuote(ContentQuote contentQuote) {
        if (contentQuote == null) {
            // The whole itemView is hidden, not just the texts. The show call below undoes this
            // when a recycled holder later receives a quote.
            ViewHelper.hide(this.itemView);
            return;
        }
        ViewHelper.show(this.itemView);
        TextView textView = getBinding().quoteText;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Wraps the text in straight double quotes, so Hello becomes "Hello". A null text would be
        // formatted as the word null.
        String format = String.format("\"%s\"", Arrays.copyOf(new Object[]{contentQuote.getText()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        // The author is set as given, with no quoting and no hiding when it is empty.
        getBinding().authorText.setText(contentQuote.getAuthor());
    }

}
