/*
 * Shows one search result row and forwards clicks on it to the presenter along with the row's
 * adapter position. The row view is inflated in the constructor. Its view binding is created
 * lazily on first use and then reused for every bind. Each bind call resets the image's colour
 * filter and loads the result image with a callback that may tint it. It then toggles the
 * placeholder and the subtitle and sets the title.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.HolderSearchInputResultBinding;
import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SearchResultContentHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the lazily created binding for itemView; getBinding reads it.
     */
    private final Lazy bindingDelegate;
    private final PresenterMethods presenter;

    public SearchResultContentHolder(ViewGroup root, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(root, R.layout.holder_search_input_result, false));
        Lazy bindingLazy;
        this.presenter = presenter;
        // Binds against itemView, which the super constructor has already set, so the lazy value
        // can be computed on any later access.
        final class BindingProvider extends Lambda<HolderSearchInputResultBinding>
                implements Function0<HolderSearchInputResultBinding> {
            BindingProvider() {
                super(0);
            }

            @Override
            public final HolderSearchInputResultBinding invoke() {
                return HolderSearchInputResultBinding.bind(SearchResultContentHolder.this.itemView);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingProvider());
        this.bindingDelegate = bindingLazy;
    }

    // Gives the icon tint callback access to the binding.
    public static final HolderSearchInputResultBinding bindingOf(SearchResultContentHolder holder) {
        return holder.getBinding();
    }

    /**
     * The first call creates the binding, and later calls return the same instance.
     */
    private final HolderSearchInputResultBinding getBinding() {
        return (HolderSearchInputResultBinding) this.bindingDelegate.getValue();
    }

    public final void bind(SearchInputResultViewModel viewModel) {
        // The listener captures this row's model, so rebinding a recycled holder replaces it; the
        // position is read at click time, not at bind time.
        this.itemView.setOnClickListener(view -> this.presenter.onSearchResultClicked(viewModel, getBindingAdapterPosition()));
        // Clears any tint left from a previous model when this holder is recycled; the callback
        // below re-adds it only for icon images.
        getBinding().image.clearColorFilter();
        // A new callback is built on each bind with this model, so the tint decision reads the
        // model bound in this call rather than an earlier one.
        ImageViewExtensionsKt.loadImage$default(getBinding().image, viewModel.getImage(), R.dimen.search_result_icon_size, new SearchResultIconTintCallback(viewModel, this), false, false, 24, null);
        getBinding().placeholderImage.setVisibility(viewModel.getShowImagePlaceholder() ? View.VISIBLE : View.GONE);
        getBinding().titleText.setText(viewModel.getTitle());
        // An empty subtitle hides the view and a non-empty one shows it; the text is set either
        // way.
        getBinding().subtitleText.setVisibility(viewModel.getSubtitle().length() > 0 ? View.VISIBLE : View.GONE);
        getBinding().subtitleText.setText(viewModel.getSubtitle());
    }
}
