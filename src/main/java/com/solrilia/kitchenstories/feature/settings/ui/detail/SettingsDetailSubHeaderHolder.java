/*
 * Shows a sub-header row of the settings detail list by setting the item's text on the row's root
 * view. The inflated root itself is used as the TextView, reached through a lazy delegate on the
 * first bind. So the layout's root must be a TextView, or that first call throws
 * ClassCastException.
 */
package com.solrilia.kitchenstories.feature.settings.ui.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailListItem;
import com.solrilia.kitchenstories.feature.settings.presentation.detail.SettingsDetailSubHeaderItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SettingsDetailSubHeaderHolder extends RecyclerView.ViewHolder {
    private final Lazy textView$delegate;

    public SettingsDetailSubHeaderHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_settings_sub_header, false));
        Lazy lazy;
        lazy = LazyKt.lazy(
                new Function0<TextView>() {
                    @Override
                    public final TextView invoke() {
                        return (TextView) SettingsDetailSubHeaderHolder.this.itemView;
                    }
                });
        this.textView$delegate = lazy;
    }

    private final TextView getTextView() {
        return (TextView) this.textView$delegate.getValue();
    }

    public final void bind(SettingsDetailListItem item) {
        // Other item types leave the previous text in place, which a recycled row may still show.
        if (item instanceof SettingsDetailSubHeaderItem) {
            getTextView().setText(((SettingsDetailSubHeaderItem) item).getText());
        }
    }
}
