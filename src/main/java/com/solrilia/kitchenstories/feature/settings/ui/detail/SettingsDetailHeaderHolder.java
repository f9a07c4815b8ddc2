/*
 * Shows one header row of the settings detail list. The row layout is inflated in the constructor,
 * and its text is set from a string resource on each bind. The view binding is created on first
 * use by a lazy delegate and kept for the holder's life.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsHeadlineBinding;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailHeaderItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailListItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SettingsDetailHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the binding lazily and is reached only through getBinding, whose first call creates it
     * from itemView.
     */
    private final Lazy binding$delegate;

    public SettingsDetailHeaderHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_headline, false));
        Lazy lazy;
        lazy = LazyKt.lazy(
                new Function0<ListItemSettingsHeadlineBinding>() {
                    @Override
                    public final ListItemSettingsHeadlineBinding invoke() {
                        return ListItemSettingsHeadlineBinding.bind(
                                SettingsDetailHeaderHolder.this.itemView);
                    }
                });
        this.binding$delegate = lazy;
    }

    private final ListItemSettingsHeadlineBinding getBinding() {
        return (ListItemSettingsHeadlineBinding) this.binding$delegate.getValue();
    }

    public final void bind(SettingsDetailListItem settingsItem) {
        // Items of other types leave the text untouched, so a recycled row keeps what it showed
        // before.
        if (settingsItem instanceof SettingsDetailHeaderItem) {
            TextView textView = getBinding().textView;
            // The item carries a resource id rather than text, so the string is resolved from the
            // row's context at bind time.
            textView.setText(
                    this.itemView.getContext().getString(
                            ((SettingsDetailHeaderItem) settingsItem).getTextResId()));
        }
    }
}
