/*
 * Row holder showing up to six recommendation tiles in a grid. The grid is built once in the
 * constructor, in rows of columnCount tiles taken from resources. bind fills the tiles in order
 * from the given view models and hides or blanks the unused ones; a null list paints placeholder
 * backgrounds instead. bindItem resets every tile image, and moreButton asks the presenter to load
 * the recommendations again.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailRecommendationsBinding;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendationsHolder extends BaseRecyclableViewHolder {
    
    private final BaseDetailPresenterMethods presenter;
    private final Lazy<HolderDetailRecommendationsBinding> binding$delegate;
    /**
     * Holds the six tiles created in the constructor in row-major order; bind uses the same index
     * order.
     */
    private final List<FeedItemTileView> tileViews;
    private final int columnCount;
    
    public RecommendationsHolder(ViewGroup parent, BaseDetailPresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_detail_recommendations, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.binding$delegate = LazyKt.lazy(new Function0<HolderDetailRecommendationsBinding>() {
            @Override
            public final HolderDetailRecommendationsBinding invoke() {
                return HolderDetailRecommendationsBinding.bind(itemView);
            }
        });
        this.tileViews = new ArrayList<FeedItemTileView>(6);
        // For example, 3 gives two rows of three tiles, and 4 gives a row of four and a row of
        // two. A value of 0 makes the modulo below throw ArithmeticException.
        int n = this.itemView.getResources().getInteger(R.integer.recommendations_column_count);
        this.columnCount = n;
        // Rows are added straight to itemView, so the inflated root must be a ViewGroup or this
        // cast throws.
        ViewGroup viewGroup = (ViewGroup)this.itemView;
        LinearLayout linearLayout = null;
        int i = 0;
        // six tiles, starting a new row every columnCount tiles
        do {
            int tileIndex = i;
            ++i;
            if (tileIndex % n == 0) {
                linearLayout = (LinearLayout)AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_detail_recommendations_row, false);
                viewGroup.addView(linearLayout);
            }
            // Index 0 always starts a row, because 0 % n is 0, so linearLayout is set before the
            // first tile and no tile is skipped.
            if (linearLayout != null) {
                FeedItemTileView feedItemTileView = (FeedItemTileView)AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.holder_detail_recommendations_tile, false);
                linearLayout.addView(feedItemTileView);
                tileViews.add(feedItemTileView);
            }
        }
        while (i < 6);
        final RecommendationsHolder holder = this;
        getBinding().moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                onRetryClick(holder, p0);
            }
        });
    }
    
    private static final void onRetryClick(RecommendationsHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.presenter.loadRecommendations();
    }
    
    private final HolderDetailRecommendationsBinding getBinding() {
        return binding$delegate.getValue();
    }
    
    /**
     * Resets the image of each tile, whatever is bound to it.
     */
    @Override public void bindItem() {
        for (FeedItemTileView it : tileViews) {
            it.resetImage();
        }
    }
    
    public final void bind(List<FeedItemTileViewModel> tiles, boolean hasError) {
        View view = getBinding().listContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.listContainer");
        view.setVisibility(hasError ? View.VISIBLE : View.GONE);
        if (tiles != null) {
            int index = 0;
            for (FeedItemTileView frame : tileViews) {
                int nextIndex = index + 1;
                // Guards against int overflow of the index; with six tiles the index only runs
                // from 0 to 5.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (index < tiles.size()) {
                    final FeedItemTileViewModel model = tiles.get(index);
                    // tileViews.get(index) is the same view as frame; fewer than six models leave
                    // the remaining tiles to the branches below.
                    tileViews.get(index).bind(model);
                    frame.setVisibility(View.VISIBLE);
                    Context context = this.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    // The like count is hidden only on non-tablet devices; on tablets the tile
                    // keeps whatever its own bind set.
                    if (!ConfigurationExtensionsKt.isTablet(context)) {
                        tileViews.get(index).hideLikeCount();
                    }
                }
                // unused tiles keep their space only when the last row is partly filled
                else if (tiles.size() % columnCount == 0) {
                    // Example with 3 columns: 3 tiles means 3 % 3 == 0, so the spare row is
                    // removed (GONE). 4 tiles means 4 % 3 == 1, so the spare tiles become
                    // invisible and keep the row's spacing.
                    frame.setVisibility(View.GONE);
                }
                else {
                    frame.setVisibility(View.INVISIBLE);
                }
                index = nextIndex;
            }
        }
        else {
            // no recommendations yet: show placeholder backgrounds
            List<View> backgrounds = new ArrayList<View>();
            for (FeedItemTileView it : tileViews) {
                View background = it.findViewById(R.id.stub_feed_item_background);
                if (background != null) {
                    backgrounds.add(background);
                }
            }
            for (View it : backgrounds) {
                // Tile visibility is not touched in this branch, so tiles keep whatever state an
                // earlier bind left them in.
                it.setBackgroundResource(R.color.placeholder);
            }
        }
    }
}
