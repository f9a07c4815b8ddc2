package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderSuggestionErrorStateBinding;

import unnamed.ef1;
import unnamed.hl1;
import unnamed.iq3;
import unnamed.ll1;
import unnamed.zk1;
import unnamed.zy0;

public final class SuggestionErrorHolder extends RecyclerView.ViewHolder {
    private final hl1 binding;
    private final zy0<iq3> onRetryLoadingClicked;

    public SuggestionErrorHolder(ViewGroup viewGroup, int messageRes, zy0<iq3> onRetryLoadingClicked) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_suggestion_error_state, false, 2, null));
        hl1 lazyBinding;
        ef1.f(viewGroup, "parent");
        ef1.f(onRetryLoadingClicked, "onRetryLoadingClicked");
        this.onRetryLoadingClicked = onRetryLoadingClicked;

        // Creates the view binding lazily on first access.
        final class BindingInitializer extends zk1<HolderSuggestionErrorStateBinding>
                implements zy0<HolderSuggestionErrorStateBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final HolderSuggestionErrorStateBinding b() {
                return HolderSuggestionErrorStateBinding.bind(SuggestionErrorHolder.this.itemView);
            }
        }
        lazyBinding = ll1.a(new BindingInitializer());
        this.binding = lazyBinding;
        // This first getBinding call binds itemView. The message is set only here, so the holder
        // always shows the message it was created with.
        getBinding().messageText.setText(messageRes);
        // The listener is attached once per holder. Each tap invokes the retry callback given at
        // construction.
        getBinding().retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionErrorHolder.onRetryButtonClicked(SuggestionErrorHolder.this, view);
            }
        });
    }

    /**
     * The clicked view is ignored. Only the holder's stored callback is used.
     */
    private static final void onRetryButtonClicked(SuggestionErrorHolder suggestionErrorHolder, View view) {
        ef1.f(suggestionErrorHolder, "this$0");
        suggestionErrorHolder.onRetryLoadingClicked.b();
    }

    private final HolderSuggestionErrorStateBinding getBinding() {
        return (HolderSuggestionErrorStateBinding) this.binding.getValue();
    }
}
