/*
 * Holds the survey banner feed row, whose only behaviour is that its action button calls the
 * presenter's onLoadMore. Nothing is bound per item. The listener is set once in the constructor,
 * and that is also where getBinding first runs and creates the lazy binding.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleSurveyBannerBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SurveyBannerModuleHolder extends RecyclerView.ViewHolder {
    private final Lazy<ListItemFeedModuleSurveyBannerBinding> binding;
    private final PresenterMethods presenter;

    public SurveyBannerModuleHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_feed_module_survey_banner, false));
        this.presenter = presenter;
        binding = LazyKt.lazy(() -> ListItemFeedModuleSurveyBannerBinding.bind(itemView));

        // The listener captures the constructor's presenter, so every reuse of this holder reports
        // to that same presenter.
        getBinding().actionButton.setOnClickListener(view -> presenter.onLoadMore());
    }

    private ListItemFeedModuleSurveyBannerBinding getBinding() {
        return binding.getValue();
    }
}
