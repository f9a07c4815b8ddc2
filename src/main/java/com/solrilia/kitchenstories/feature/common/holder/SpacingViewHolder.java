/*
 * RecyclerView holder for a single spacer view whose height is set either from a SpacingViewModel
 * or from a dimension resource id. The view binding is created lazily from the inflated item view
 * and reused by both setters.
 */
package com.solrilia.kitchenstories.feature.common.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.databinding.HolderSpaceBinding;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holder for a spacer view whose height comes from the view model, or from a dimension resource.
 */
public final class SpacingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Lazy wrapper around the HolderSpaceBinding: it binds once on the first getValue and caches
     * the result for the holder's lifetime.
     */
    private final Lazy binding;

    public SpacingViewHolder(ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, com.solrilia.kitchenstories.feature.common.R.layout.holder_space, false));
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Binds the inflated item view lazily on first access.
        class BindingFactory extends Lambda<HolderSpaceBinding> implements Function0<HolderSpaceBinding> {
            BindingFactory() {
                super(0);
            }

            @Override
            public final HolderSpaceBinding invoke() {
                return HolderSpaceBinding.bind(SpacingViewHolder.this.itemView);
            }
        }

        this.binding = LazyKt.lazy(new BindingFactory());
    }

    private final HolderSpaceBinding getBinding() {
        return (HolderSpaceBinding) this.binding.getValue();
    }

    public final void bindViewModel(SpacingViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        View view = getBinding().spaceView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.spaceView");
        // No resource lookup happens here, unlike in setSpacerHeight, so the view model must
        // already hold the final height value that setHeight applies.
        ViewExtensionsKt.setHeight(view, viewModel.getHeight());
    }

    public final void setSpacerHeight(int height) {
        // The height argument is a dimension resource id, not a size. It is resolved to whole
        // pixels through the item view's resources and written straight into the spacer's layout
        // params.
        getBinding().spaceView.getLayoutParams().height = this.itemView.getResources().getDimensionPixelSize(height);
    }
}
