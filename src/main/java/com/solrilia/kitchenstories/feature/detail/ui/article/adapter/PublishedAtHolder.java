/*
 * Shows an article's publication date as one RecyclerView row and hides the date text when no date
 * is given.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.text.format.DateUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderArticlePublishedAtBinding;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PublishedAtHolder extends RecyclerView.ViewHolder {
    private final Lazy<DetailsHolderArticlePublishedAtBinding> binding;

    public PublishedAtHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.details_holder_article_published_at, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The binding is created on the first getBinding call, after super has set itemView, and
        // is then reused for every later bind.
        binding = LazyKt.lazy(() -> DetailsHolderArticlePublishedAtBinding.bind(itemView));
    }

    private final DetailsHolderArticlePublishedAtBinding getBinding() {
        return binding.getValue();
    }

    public final void bindPublishedAt(Date date) {
        // Hiding on null matters because holders are reused. The show call below makes the text
        // visible again when a later date is non-null.
        if (date == null) {
            ViewHelper.hide(getBinding().publishedAtText);
            return;
        }
        ViewHelper.show(getBinding().publishedAtText);
        // formatDateTime renders the millisecond timestamp with the item's context; 20 is the
        // DateUtils flag mask that chooses which parts appear.
        getBinding().publishedAtText.setText(DateUtils.formatDateTime(this.itemView.getContext(), date.getTime(), 20));
    }

}
