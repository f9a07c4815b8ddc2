/*
 * Builds one tappable suggestion row. It inflates the list-item layout, and bindSuggestion stores
 * the suggestion string and shows it in the row's text view. A click anywhere on the row passes
 * the last bound string to the callback given at construction. The binding is created lazily from
 * the holder's own itemView on first use, which here is the first bindSuggestion call.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderSuggestionListItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SuggestionHolder extends RecyclerView.ViewHolder {
    private final Lazy binding;
    private final Function1<String, Unit> onSuggestionClicked;
    /**
     * Null until bindSuggestion runs, then always the most recently bound text, so a recycled
     * holder reports its current row rather than an earlier one.
     */
    private String suggestionName;

    public SuggestionHolder(Function1<? super String, Unit> onSuggestionClicked, ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_suggestion_list_item, false));
        Lazy lazyBinding;
        Intrinsics.checkNotNullParameter(onSuggestionClicked, "onSuggestionClicked");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.onSuggestionClicked = (Function1<String, Unit>) onSuggestionClicked;

        // Creates the view binding lazily on first access.
        final class BindingInitializer extends Lambda<HolderSuggestionListItemBinding>
                implements Function0<HolderSuggestionListItemBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final HolderSuggestionListItemBinding invoke() {
                return HolderSuggestionListItemBinding.bind(SuggestionHolder.this.itemView);
            }
        }
        lazyBinding = LazyKt.lazy(new BindingInitializer());
        this.binding = lazyBinding;
        // The listener is set once per holder and reads suggestionName at click time, so rebinding
        // needs no new listener.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionHolder.onItemClicked(SuggestionHolder.this, view);
            }
        });
    }

    private static final void onItemClicked(SuggestionHolder suggestionHolder, View view) {
        Intrinsics.checkNotNullParameter(suggestionHolder, "this$0");
        String suggestionName = suggestionHolder.suggestionName;
        // A tap before any bind finds no name and does nothing.
        if (suggestionName != null) {
            suggestionHolder.onSuggestionClicked.invoke(suggestionName);
        }
    }

    private final HolderSuggestionListItemBinding getBinding() {
        return (HolderSuggestionListItemBinding) this.binding.getValue();
    }

    /**
     * Called on each bind; the adapter passes the string at the bound position.
     */
    public final void bindSuggestion(String suggestionName) {
        Intrinsics.checkNotNullParameter(suggestionName, "suggestionName");
        this.suggestionName = suggestionName;
        getBinding().suggestionText.setText(suggestionName);
    }
}
