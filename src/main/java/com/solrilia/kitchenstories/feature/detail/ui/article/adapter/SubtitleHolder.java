/*
 * Shows a subtitle string as a RecyclerView row and binds its views lazily on first use.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.DetailsHolderArticleSubtitleBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubtitleHolder extends RecyclerView.ViewHolder {
    private final Lazy<DetailsHolderArticleSubtitleBinding> binding;

    public SubtitleHolder(ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.details_holder_article_subtitle, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // itemView is set by super before this lambda can run, so bind always works on the
        // inflated layout.
        binding = LazyKt.lazy(() -> DetailsHolderArticleSubtitleBinding.bind(itemView));
    }

    private final DetailsHolderArticleSubtitleBinding getBinding() {
        return binding.getValue();
    }

    public final void bindSubtitle(String subtitle) {
        // A null subtitle throws at once. This row never hides itself, so an empty string is shown
        // as empty text.
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        getBinding().subtitleText.setText(subtitle);
    }

}
