/*
 * Shows one tag option in the selection list as a title with a checkbox, using the selected_text
 * or deselected_text font by selection state; a click on the row reports the bound item to
 * presenter.onTagClicked. The binding and both typefaces are resolved from itemView on first use
 * and cached per holder. bind() stores the item that the click handler, attached once in the
 * constructor, reads at click time, so a click forwards whichever item was bound last.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags.selection;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderTagSelectionItemBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection.UgcTagSelectionItem;

import kotlin.jvm.internal.Lambda;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UgcTagSelectionItemHolder extends RecyclerView.ViewHolder {
    private final Lazy binding$delegate;
    /**
     * Set by bind(); while it is still null a click raises UninitializedPropertyAccessException
     * instead of reaching the presenter.
     */
    private UgcTagSelectionItem item;
    private final Lazy deselectedTypeface$delegate;
    private final Lazy selectedTypeface$delegate;
    private final PresenterMethods presenter;

    public UgcTagSelectionItemHolder(ViewGroup parent, PresenterMethods presenter) {
        // trailing 2, null: Kotlin default-argument mask and marker
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_tag_selection_item, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        this.presenter = presenter;

        final class BindingProvider extends Lambda<HolderTagSelectionItemBinding>
                implements Function0<HolderTagSelectionItemBinding> {
            BindingProvider() {
                super(0);
            }

            @Override
            public final HolderTagSelectionItemBinding invoke() {
                // Binds to the view already inflated by the constructor instead of inflating a new
                // one.
                return HolderTagSelectionItemBinding.bind(itemView);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingProvider());
        final class SelectedTypefaceProvider extends Lambda<Typeface> implements Function0<Typeface> {
            SelectedTypefaceProvider() {
                super(0);
            }

            @Override
            public final Typeface invoke() {
                return ResourcesCompat.getFont(itemView.getContext(), R.font.selected_text);
            }
        }
        selectedTypeface$delegate = LazyKt.lazy(new SelectedTypefaceProvider());
        final class DeselectedTypefaceProvider extends Lambda<Typeface> implements Function0<Typeface> {
            DeselectedTypefaceProvider() {
                super(0);
            }

            @Override
            public final Typeface invoke() {
                return ResourcesCompat.getFont(itemView.getContext(), R.font.deselected_text);
            }
        }
        deselectedTypeface$delegate = LazyKt.lazy(new DeselectedTypefaceProvider());

        // The holder is captured once, so the listener resolves item from this holder at click
        // time.
        UgcTagSelectionItemHolder holder = this;
        getBinding().tagSelectionItemContainer.setOnClickListener(view -> onItemClick(holder, view));
    }

    private final HolderTagSelectionItemBinding getBinding() {
        return (HolderTagSelectionItemBinding) binding$delegate.getValue();
    }

    private final Typeface getSelectedTypeface() {
        return (Typeface) selectedTypeface$delegate.getValue();
    }

    private final Typeface getDeselectedTypeface() {
        return ((Typeface) deselectedTypeface$delegate.getValue());
    }

    /**
     * Static helper that receives the holder explicitly; the clicked view is not used.
     */
    private static final void onItemClick(UgcTagSelectionItemHolder this$0, View it) {
        PresenterMethods methods = this$0.presenter;
        UgcTagSelectionItem item = this$0.item;
        // item is set in bind() before any click can happen
        if (item == null) {
            // This call always throws, naming the property item; the throw after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        methods.onTagClicked(item);
    }

    /**
     * Only text, typeface and checkbox are refreshed; clickability and enablement are never
     * changed, so every bound row stays clickable.
     */
    public final void bind(UgcTagSelectionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;

        getBinding().tagSelectionItemText.setText(item.getTitle());
        // Each font is loaded at most once per holder and reused across rebinds.
        getBinding().tagSelectionItemText.setTypeface(item.isSelected() ? getSelectedTypeface() : getDeselectedTypeface());
        getBinding().tagSelectionItemCheckbox.setChecked(item.isSelected());
    }
}
