package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderSuggestionListItemBinding;

import unnamed.bz0;
import unnamed.ef1;
import unnamed.hl1;
import unnamed.iq3;
import unnamed.ll1;
import unnamed.zk1;
import unnamed.zy0;

public final class SuggestionHolder extends RecyclerView.ViewHolder {
    private final hl1 binding;
    private final bz0<String, iq3> onSuggestionClicked;
    /**
     * This is null until bindSuggestion runs. Clicks on an unbound row are dropped.
     */
    private String suggestionName;

    public SuggestionHolder(bz0<? super String, iq3> onSuggestionClicked, ViewGroup viewGroup) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_suggestion_list_item, false, 2, null));
        hl1 lazyBinding;
        ef1.f(onSuggestionClicked, "onSuggestionClicked");
        ef1.f(viewGroup, "parent");
        this.onSuggestionClicked = (bz0<String, iq3>) onSuggestionClicked;

        // Creates the view binding lazily on first access.
        final class BindingInitializer extends zk1<HolderSuggestionListItemBinding>
                implements zy0<HolderSuggestionListItemBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final HolderSuggestionListItemBinding b() {
                return HolderSuggestionListItemBinding.bind(SuggestionHolder.this.itemView);
            }
        }
        lazyBinding = ll1.a(new BindingInitializer());
        this.binding = lazyBinding;
        // The listener is set once. It reads suggestionName at click time, so a recycled holder
        // reports the text it currently shows.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionHolder.onItemClicked(SuggestionHolder.this, view);
            }
        });
    }

    private static final void onItemClicked(SuggestionHolder suggestionHolder, View view) {
        ef1.f(suggestionHolder, "this$0");
        String str = suggestionHolder.suggestionName;
        // A tap before any bindSuggestion call never reaches the callback.
        if (str != null) {
            suggestionHolder.onSuggestionClicked.invoke(str);
        }
    }

    private final HolderSuggestionListItemBinding getBinding() {
        return (HolderSuggestionListItemBinding) this.binding.getValue();
    }

    /**
     * This must run on every bind. It overwrites the name used by the click listener together with
     * the shown text.
     */
    public final void bindSuggestion(String suggestionName) {
        ef1.f(suggestionName, "suggestionName");
        this.suggestionName = suggestionName;
        getBinding().suggestionText.setText(suggestionName);
    }
}
