/*
 * Displays one outgoing-link feed tile, made of an image sized to a full-width tile and a title,
 * and forwards image taps to the presenter. The constructor inflates the layout and wires the
 * click listener. bind stores the link and adapter position that the listener later reads, loads
 * the text and image, and then resizes the image and card.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleOutgoingLinkBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.OutgoingLinkModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OutgoingLinkModuleHolder extends RecyclerView.ViewHolder {
    /**
     * The view binding is created on first access, and the constructor's listener setup triggers
     * that access right away.
     */
    private final Lazy<ListItemFeedModuleOutgoingLinkBinding> binding;
    private final Lazy<Integer> tileWidth;
    private final PresenterMethods presenter;
    private FeedModuleOutgoingLink outgoingLink;
    private int position;

    public OutgoingLinkModuleHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_feed_module_outgoing_link, false));
        this.presenter = presenter;
        binding = LazyKt.lazy(() -> ListItemFeedModuleOutgoingLinkBinding.bind(itemView));
        getBinding().imageLinkModule.setOnClickListener(view -> {
            // Reads the fields at tap time, so it reports whatever bind stored last; a tap before
            // any bind passes a null link and position 0.
            presenter.onOutgoingLinkClicked(outgoingLink, position);
        });
        // Screen width minus the horizontal inset on both sides, computed once and then kept for
        // this holder; e.g. 1080 px with a 24 px inset gives 1032 px.
        tileWidth = LazyKt.lazy(() -> Screen.instance.getWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.feed_module_width_diff) * 2);
    }

    private ListItemFeedModuleOutgoingLinkBinding getBinding() {
        return this.binding.getValue();
    }

    private int getTileWidth() {
        return ((Number) tileWidth.getValue()).intValue();
    }

    private void updateLayoutSize() {
        // Passes null dimensions when the link has no image, which yields no ratio and so leads to
        // the fallback below.
        Float aspectRatio = VideoHelperKt.calculateAspectRatio(outgoingLink.getImage() == null ? null : outgoingLink.getImage().getWidth(), outgoingLink.getImage() == null ? null : outgoingLink.getImage().getHeight());
        // fallback ratio when the image size is unknown
        if (aspectRatio == null) aspectRatio = 0.75f;
        // Height scales with the tile width; a 1032 px tile at the 0.75 fallback gets 774 px.
        int height = (int) (getTileWidth() * aspectRatio);

        getBinding().imageLinkModule.getLayoutParams().width = getTileWidth();
        getBinding().imageLinkModule.getLayoutParams().height = height;
        getBinding().cardView.getLayoutParams().width = getTileWidth();
    }

    public final void bind(OutgoingLinkModuleUiModel outgoingLinkModule, int position) {
        getBinding().linkText.setText(outgoingLinkModule.getTitle());
        ImageViewExtensionsKt.loadImage$default(getBinding().imageLinkModule, outgoingLinkModule.getOutgoingLinkModule().getImage(), 0, null, false, false, 30, null);
        this.outgoingLink = outgoingLinkModule.getOutgoingLinkModule();
        this.position = position;
        // Must come after the outgoingLink assignment, because sizing reads that link's image.
        updateLayoutSize();
    }
}
