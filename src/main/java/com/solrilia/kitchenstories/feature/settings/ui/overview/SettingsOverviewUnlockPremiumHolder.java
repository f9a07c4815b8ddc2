/*
 * Holds the settings-list row that carries an unlock button and passes its taps to the presenter.
 * The constructor inflates the row into the parent without attaching it, builds the view binding
 * from the inflated view, and wires the button so each tap calls the presenter's onShareClicked.
 */
package com.solrilia.kitchenstories.feature.settings.ui.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.ListItemSettingsOverviewUnlockPremiumBinding;
import com.solrilia.kitchenstories.feature.settings.presentation.overview.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsOverviewUnlockPremiumHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    private final Lazy binding$delegate;

    private final ListItemSettingsOverviewUnlockPremiumBinding getBinding() {
        return (ListItemSettingsOverviewUnlockPremiumBinding) this.binding$delegate.getValue();
    }

    public SettingsOverviewUnlockPremiumHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflate(parent, R.layout.l, false));
        this.presenter = presenter;
        // The binding is created lazily from the inflated item view.
        this.binding$delegate = LazyKt.lazy(() -> ListItemSettingsOverviewUnlockPremiumBinding.bind(this.itemView));
        // Calling getBinding here resolves the lazy binding at once, so bind runs during
        // construction against the itemView that super has just set.
        this.getBinding().unlockButton.setOnClickListener(view -> onUnlockClicked(this, view));
    }

    /**
     * Static click target; the holder is passed in explicitly, and the clicked view is not used.
     */
    private static final void onUnlockClicked(SettingsOverviewUnlockPremiumHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.presenter.onShareClicked();
    }
}
