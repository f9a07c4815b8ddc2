/*
 * Shows one suggestion row: its text, plus an icon for static suggestions. The binding and the two
 * icon drawables are each created lazily on first access and kept for the holder's lifetime, so a
 * recycled holder loads each drawable from resources at most once. A single click listener is
 * installed in the constructor and reads the item field, which bind replaces on every call. Clicks
 * therefore go to the presenter with the suggestion bound last, and clicks before the first bind
 * are ignored.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.HolderSearchSuggestionBinding;
import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItem;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItemStatic;
import com.solrilia.kitchenstories.feature.search.presentation.input.StaticSearchSuggestionType;

import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SearchSuggestionHolder extends RecyclerView.ViewHolder {
    private final Lazy bindingDelegate;
    /**
     * Null until the first bind; the click listener reads it at click time.
     */
    private SearchSuggestionItem item;
    /**
     * Drawable for MOST_POPULAR static suggestions, loaded on first use.
     */
    private final Lazy mostPopularIconDelegate;
    private final PresenterMethods presenter;
    /**
     * Drawable for every other static suggestion type, loaded on first use.
     */
    private final Lazy trendingIconDelegate;

    public SearchSuggestionHolder(ViewGroup root, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(root, R.layout.holder_search_suggestion, false));
        Lazy bindingLazy;
        Lazy mostPopularIconLazy;
        Lazy trendingIconLazy;
        this.presenter = presenter;
        // Looks up views from itemView, which super has already inflated, so it works whenever
        // getBinding is first called.
        final class BindingProvider extends Lambda<HolderSearchSuggestionBinding>
                implements Function0<HolderSearchSuggestionBinding> {
            BindingProvider() {
                super(0);
            }

            @Override
            public final HolderSearchSuggestionBinding invoke() {
                return HolderSearchSuggestionBinding.bind(SearchSuggestionHolder.this.itemView);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingProvider());
        this.bindingDelegate = bindingLazy;
        final class MostPopularIconProvider extends Lambda<Drawable> implements Function0<Drawable> {
            MostPopularIconProvider() {
                super(0);
            }

            @Override
            public final Drawable invoke() {
                return ContextCompat.getDrawable(SearchSuggestionHolder.this.itemView.getContext(),
                        R.drawable.ic_most_popular);
            }
        }
        mostPopularIconLazy = LazyKt.lazy(new MostPopularIconProvider());
        this.mostPopularIconDelegate = mostPopularIconLazy;
        final class TrendingIconProvider extends Lambda<Drawable> implements Function0<Drawable> {
            TrendingIconProvider() {
                super(0);
            }

            @Override
            public final Drawable invoke() {
                return ContextCompat.getDrawable(SearchSuggestionHolder.this.itemView.getContext(),
                        R.drawable.ic_trending);
            }
        }
        trendingIconLazy = LazyKt.lazy(new TrendingIconProvider());
        this.trendingIconDelegate = trendingIconLazy;
        // Installed once here rather than in bind, so recycling does not stack listeners; the
        // suggestion it reports comes from the field.
        this.itemView.setOnClickListener(view -> {
            // Copied to a local so the null check and the presenter call use the same value.
            SearchSuggestionItem currentItem = this.item;
            if (currentItem != null) {
                this.presenter.onSuggestionClicked(currentItem);
            }
        });
    }

    private final HolderSearchSuggestionBinding getBinding() {
        return (HolderSearchSuggestionBinding) this.bindingDelegate.getValue();
    }

    private final Drawable getMostPopularIcon() {
        return (Drawable) this.mostPopularIconDelegate.getValue();
    }

    private final Drawable getTrendingIcon() {
        return (Drawable) this.trendingIconDelegate.getValue();
    }

    public final void bind(SearchSuggestionItem suggestion) {
        this.item = suggestion;
        getBinding().text.setText(suggestion.getText());
        // Static suggestions show an icon chosen by their type; any other suggestion hides the
        // icon.
        if (suggestion instanceof SearchSuggestionItemStatic) {
            ViewHelper.show(getBinding().icon);
            ImageView icon = getBinding().icon;
            Drawable drawable;
            StaticSearchSuggestionType type = ((SearchSuggestionItemStatic) suggestion).getType();
            // Only MOST_POPULAR picks that icon; every other type falls back to the trending one.
            if (type == StaticSearchSuggestionType.MOST_POPULAR) {
                drawable = getMostPopularIcon();
            } else {
                drawable = getTrendingIcon();
            }
            icon.setImageDrawable(drawable);
            // Returns early so the hide below applies only to non-static suggestions.
            return;
        }
        // Hiding here matters because a recycled holder may still show the icon from a static
        // suggestion it bound before.
        ViewHelper.hide(getBinding().icon);
    }
}
