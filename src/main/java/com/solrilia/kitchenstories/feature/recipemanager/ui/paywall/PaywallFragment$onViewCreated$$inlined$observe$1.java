/*
 * Observer for the paywall item list that keeps the list view and an optional standalone icon in
 * step. When the layout has an icon view (hasIcon), the first header image item is loaded into
 * that icon, and every header image item is dropped from the list handed to the adapter. Otherwise
 * the list goes to the adapter unchanged. If any promo package item is present, a scroll to the
 * last row is posted 50 ms later.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PaywallFragment$onViewCreated$$inlined$observe$1<T> implements Observer<T> {
    final PaywallAdapter adapter;
    final PaywallFragment fragment;
    /**
     * Set from whether the binding had an icon view when onViewCreated ran.
     */
    final boolean hasIcon;

    public PaywallFragment$onViewCreated$$inlined$observe$1(boolean z, PaywallFragment paywallFragment, PaywallAdapter paywallAdapter) {
        this.hasIcon = z;
        this.fragment = paywallFragment;
        this.adapter = paywallAdapter;
    }

    @Override
    public final void onChanged(T t) {
        // A null value fails at the first loop that iterates it.
        List<PaywallListItem> list = (List<PaywallListItem>) t;
        if (this.hasIcon) {
            ImageView imageView = PaywallFragment.getBindingOf(this.fragment).icon;
            if (imageView != null) {
                PaywallListItem headerItem = null;
                for (PaywallListItem item : list) {
                    if (item instanceof PaywallHeaderImage) {
                        headerItem = item;
                        break;
                    }
                }
                PaywallHeaderImage paywallHeaderImage = headerItem instanceof PaywallHeaderImage ? (PaywallHeaderImage) headerItem : null;
                com.solrilia.kitchenstories.repository.common.model.image.Image image = paywallHeaderImage != null ? paywallHeaderImage.getImage() : null;
                // When no header image item exists, null is passed as the image.
                ImageViewExtensionsKt.loadImage(imageView, image, -1, null, true, true);
            }
        }
        PaywallAdapter paywallAdapter = this.adapter;
        // The header image is shown outside the list when the layout has its own icon view
        ArrayList<PaywallListItem> arrayList = new ArrayList<>();
        for (PaywallListItem item : list) {
            // Example: [header, packageA, promo] with hasIcon true gives the adapter [packageA,
            // promo]; with hasIcon false all three items are kept.
            boolean skip = this.hasIcon && item instanceof PaywallHeaderImage;
            if (!skip) {
                arrayList.add(item);
            }
        }
        paywallAdapter.submitList(arrayList);
        boolean hasPromoPackage = false;
        for (PaywallListItem item : list) {
            if (item instanceof PaywallPromoPackage) {
                hasPromoPackage = true;
                break;
            }
        }
        // Example: with the two-row list above, the posted runnable scrolls to position 1, the
        // last row.
        if (hasPromoPackage) {
            RecyclerView recyclerView = PaywallFragment.getBindingOf(this.fragment).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            recyclerView.postDelayed(new PaywallFragment$1(this.fragment, this.adapter), 50L);
        }
    }
}
