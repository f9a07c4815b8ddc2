/*
 * Builds the single row shown when the suggestion list is empty. It inflates the empty-state
 * layout into the given parent and sets the passed string resource as its text, so that layout's
 * root view must be a TextView.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.suggestions;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionEmptyStateHolder extends RecyclerView.ViewHolder {
    public SuggestionEmptyStateHolder(ViewGroup viewGroup, int messageRes) {
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_suggestion_empty_state, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ((TextView) itemView).setText(messageRes);
    }
}
