/*
 * Builds the error row of the suggestion list. It inflates the error layout, shows the given
 * string resource in the message text and forwards every tap on the retry button to the callback
 * passed in. The view binding sits in a Kotlin lazy that binds the holder's own itemView. The
 * constructor reads that binding right away, so binding happens once during construction and the
 * same binding object is reused afterwards.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderSuggestionErrorStateBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SuggestionErrorHolder extends RecyclerView.ViewHolder {
    private final Lazy binding;
    private final Function0<Unit> onRetryLoadingClicked;

    public SuggestionErrorHolder(ViewGroup viewGroup, int messageRes, Function0<Unit> onRetryLoadingClicked) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_suggestion_error_state, false));
        Lazy lazyBinding;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(onRetryLoadingClicked, "onRetryLoadingClicked");
        this.onRetryLoadingClicked = onRetryLoadingClicked;

        // Creates the view binding lazily on first access.
        final class BindingInitializer extends Lambda<HolderSuggestionErrorStateBinding>
                implements Function0<HolderSuggestionErrorStateBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final HolderSuggestionErrorStateBinding invoke() {
                return HolderSuggestionErrorStateBinding.bind(SuggestionErrorHolder.this.itemView);
            }
        }
        lazyBinding = LazyKt.lazy(new BindingInitializer());
        this.binding = lazyBinding;
        getBinding().messageText.setText(messageRes);
        // The listener only delegates to the static helper below. Nothing is re-set on later
        // binds, so the message and the listener stay fixed for the holder's lifetime.
        getBinding().retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionErrorHolder.onRetryButtonClicked(SuggestionErrorHolder.this, view);
            }
        });
    }

    /**
     * Ignores the clicked view and invokes the stored retry callback once per tap.
     */
    private static final void onRetryButtonClicked(SuggestionErrorHolder suggestionErrorHolder, View view) {
        Intrinsics.checkNotNullParameter(suggestionErrorHolder, "this$0");
        suggestionErrorHolder.onRetryLoadingClicked.invoke();
    }

    /**
     * Each call returns the same lazily created binding instance.
     */
    private final HolderSuggestionErrorStateBinding getBinding() {
        return (HolderSuggestionErrorStateBinding) this.binding.getValue();
    }
}
