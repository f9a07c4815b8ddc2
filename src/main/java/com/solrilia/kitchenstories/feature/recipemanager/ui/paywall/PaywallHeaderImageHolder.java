/*
 * List row holder that shows a single paywall header image. The constructor inflates the row view
 * from holder_paywall_header_image. Its binding is created lazily on first use and then reused for
 * every later bindImage call on the same holder.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.recipemanager.R;
import com.solrilia.kitchenstories.feature.recipemanager.databinding.HolderPaywallHeaderImageBinding;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaywallHeaderImageHolder extends RecyclerView.ViewHolder {
    private final Lazy binding$delegate;

    public PaywallHeaderImageHolder(ViewGroup viewGroup) {
        // The row is inflated against the parent handed in by the adapter.
        super(AndroidExtensionsKt.inflate(viewGroup, R.layout.holder_paywall_header_image, false));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final class BindingInitializer extends Lambda<HolderPaywallHeaderImageBinding> implements Function0<HolderPaywallHeaderImageBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final HolderPaywallHeaderImageBinding invoke() {
                // Binds itemView, which never changes for this holder, so caching the result is
                // valid.
                return HolderPaywallHeaderImageBinding.bind(PaywallHeaderImageHolder.this.itemView);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    private final HolderPaywallHeaderImageBinding getBinding() {
        return (HolderPaywallHeaderImageBinding) this.binding$delegate.getValue();
    }

    public final void bindImage(Image image) {
        // A null image fails here, before any loading starts.
        Intrinsics.checkNotNullParameter(image, "image");
        ImageView imageView = getBinding().headerImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.paywallHeaderImage");
        // Loads with the same arguments the items observer uses for the standalone icon.
        ImageViewExtensionsKt.loadImage(imageView, image, -1, null, true, true);
    }
}
