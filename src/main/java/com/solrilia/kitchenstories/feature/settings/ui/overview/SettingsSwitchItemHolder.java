/*
 * Shows one on/off setting in the settings list and reports taps to the presenter. bind stores the
 * item and fills the title, icon and switch state from it. A tap anywhere on the row container
 * then sends that stored item to the presenter's onSwitchToggled. The checked state shown is set
 * only in bind, from the item's isToggled value.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsItemWithSwitchBinding;
import com.solrilia.kitchenstories.feature.settings.model.SettingsOverviewListItem;
import com.solrilia.kitchenstories.feature.settings.model.SettingsSwitchItem;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsSwitchItemHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy binding$delegate;
    /**
     * Last item passed to bind; stays null until a SettingsSwitchItem is bound, so taps before
     * that do nothing.
     */
    private SettingsSwitchItem setting;

    private final ListItemSettingsItemWithSwitchBinding getBinding() {
        return (ListItemSettingsItemWithSwitchBinding) this.binding$delegate.getValue();
    }

    /*
     * Forwards the toggle of the bound item to the presenter, if an item is bound.
     */
    private final void onSwitchToggled() {
        SettingsSwitchItem item = this.setting;
        if (item != null) {
            this.presenter.onSwitchToggled(item);
        }

    }

    public SettingsSwitchItemHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflate(parent, R.layout.h, false));
        this.presenter = presenter;
        // The binding is created lazily from the inflated item view.
        this.binding$delegate = LazyKt.lazy(() -> ListItemSettingsItemWithSwitchBinding.bind(this.itemView));
        // The listener sits on the whole row container rather than on the switch widget itself.
        this.getBinding().containerLayout.setOnClickListener(view -> onItemViewClicked(this, view));
    }

    public final void bind(@NonNull SettingsOverviewListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items of any other type are ignored, leaving the previous item and views in place.
        if (item instanceof SettingsSwitchItem) {
            this.setting = (SettingsSwitchItem)item;
            final Context context = this.itemView.getContext();
            // getLabel is used as a string resource id resolved with the row's context, and
            // getIcon is handed with the same context to ViewHelper.getVectorDrawable.
            this.getBinding().titleText.setText(context.getString(((SettingsSwitchItem)item).getLabel()));
            this.getBinding().iconImage.setImageDrawable(ViewHelper.getVectorDrawable(context, ((SettingsSwitchItem)item).getIcon()));
            this.getBinding().switchCompat.setChecked(((SettingsSwitchItem)item).isToggled());
        }

    }

    private static final void onItemViewClicked(SettingsSwitchItemHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onSwitchToggled();
    }
}
