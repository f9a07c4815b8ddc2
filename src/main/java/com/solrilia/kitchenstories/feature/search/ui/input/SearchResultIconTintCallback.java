/*
 * Passed by SearchResultContentHolder to the image loader. It tints the holder's image with the
 * search result icon colour when the bound model marks it as an icon. invoke adapts applyTint to a
 * no-argument Kotlin function returning Unit. It reaches the holder's private binding through
 * bindingOf.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SearchResultIconTintCallback extends Lambda implements Function0 {
    final SearchInputResultViewModel viewModel;
    final SearchResultContentHolder holder;

    SearchResultIconTintCallback(SearchInputResultViewModel viewModel, SearchResultContentHolder holder) {
        super(0);
        this.viewModel = viewModel;
        this.holder = holder;
    }

    public final void applyTint() {
        // SRC_IN keeps the image's alpha shape but replaces its colours with the tint; non-icon
        // images are left untinted.
        if (viewModel.isIconImage()) {
            SearchResultContentHolder.bindingOf(holder).image
                    .setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.search_result_icon_tint),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public Object invoke() {
        applyTint();
        return Unit.INSTANCE;
    }
}
