/*
 * Shows a block of six recommendation tiles laid out in rows, plus a more button, inside a list
 * row that acts as its own lifecycle owner. The constructor inflates the rows and tiles once and
 * keeps the tiles in tileViews. bind then observes the view model's recommendations and switches
 * on each ListResource it gets: a loading look, tiles filled from the data, or listContainer shown
 * with every tile gone. The binding is built lazily from itemView, so it is first created when the
 * constructor reaches the more button, after all tiles are added.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailRecommendationsBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailContentClickHandler;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeDetailRecommendationsViewModel;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemTileView;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LifecycleViewHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailRecommendationsHolder extends LifecycleViewHolder {

    /**
     * Built from itemView on the first getBinding call; the lambda needs itemView, which is only
     * set once super has returned.
     */
    private final Lazy<HolderDetailRecommendationsBinding> binding;
    /**
     * Tiles per row, read from an integer resource. It must be nonzero, because both the
     * constructor and the Success branch take a remainder by it.
     */
    private final int columnCount;
    /**
     * Holds the six tiles in build order, so tile i here lines up with item i of the
     * recommendation list in the Success branch.
     */
    private final List<FeedItemTileView> tileViews;

    public RecipeDetailRecommendationsHolder(ViewGroup parent, final RecipeDetailContentClickHandler clickHandler) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.w, false));

        binding = LazyKt.lazy(new Function0<HolderDetailRecommendationsBinding>() {
            @Override
            public final HolderDetailRecommendationsBinding invoke() {
                return HolderDetailRecommendationsBinding.bind(itemView);
            }
        });
        columnCount = this.itemView.getResources().getInteger(R.integer.a);
        tileViews = new ArrayList<>(6);

        // Null until i = 0, where 0 % columnCount is 0 and the first row is made; each later row
        // replaces it as the target for new tiles.
        LinearLayout rowLayout = null;
        int i = 0;
        ViewGroup container = (ViewGroup)itemView;

        // Builds six tiles, starting a new row every columnCount tiles
        while (true) {
            // builtCount counts the tiles built so far, including the current one, so the loop stops right
            // after the sixth tile.
            int builtCount = i + 1;

                // Example: with columnCount 4, rows start at i = 0 and i = 4, giving a row of four
                // tiles and a row of two; with columnCount 3 there are two full rows of three.
                if (i % columnCount == 0) {
                    rowLayout = (LinearLayout) AndroidExtensionsKt.inflateLayout(container, R.layout.c0, false);
                    container.addView(rowLayout);
                }

                if(rowLayout != null) {
                    // The tile is inflated against the container for its layout params but is
                    // added to the current row, not to the container.
                    FeedItemTileView tileLayout = (FeedItemTileView) AndroidExtensionsKt.inflateLayout(container, R.layout.b0, false);
                    rowLayout.addView(tileLayout);
                    tileViews.add(tileLayout);
                }

            if (builtCount >= 6) {
                // This first getBinding call triggers the lazy bind after all rows are in place.
                // The more button gets the action that the handler's onUtensilsClick returns.
                MaterialButton moreButton = getBinding().moreButton;
                Intrinsics.checkNotNullExpressionValue(moreButton, "binding.moreButton");
                ClickListenerExtensionsKt.setOptionalClickListener(moreButton, clickHandler.onUtensilsClick());

                return;
            }

            i = builtCount;
        }
    }

    private final HolderDetailRecommendationsBinding getBinding() {
        return this.binding.getValue();
    }

    public final void bind(RecipeDetailRecommendationsViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The holder is passed as the lifecycle owner, so LiveData delivers updates only while
        // that lifecycle is at least started.
        viewModel.getRecommendations().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                ListResource resource = (ListResource) value;
                // Error is checked first. A resource that is none of Error, Loading or Success
                // changes nothing.
                if (!(resource instanceof ListResource.Error)) {
                    if (resource instanceof ListResource.Loading) {
                        View errorContainer = RecipeDetailRecommendationsHolder.this.getBinding().listContainer;
                        Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.listContainer");
                        // Loading hides listContainer and shows all six tiles as placeholders.
                        errorContainer.setVisibility(View.GONE);

                        // The q1 child of each tile, where found, is collected and then given the
                        // k color background; tiles without that child are skipped.
                        ArrayList highlightViews = new ArrayList();
                        for (Object tileView : tileViews) {
                            ((FeedItemTileView)tileView).setVisibility(View.VISIBLE);
                            View highlightView = ((View) tileView).findViewById(R.id.q1);
                            if (highlightView != null) {
                                highlightViews.add(highlightView);
                            }
                        }
                        for (Object highlightView : ((List) highlightViews)) {
                            ((View)highlightView).setBackgroundResource(R.color.k);
                        }
                    } else if (resource instanceof ListResource.Success) {
                        // Success hides listContainer and walks every tile by index, binding those
                        // that have data and hiding the rest.
                        View errorContainer = RecipeDetailRecommendationsHolder.this.getBinding().listContainer;
                        Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.listContainer");
                        errorContainer.setVisibility(View.GONE);

                        int i = 0;
                        for (Object tileView : tileViews) {
                            int nextIndex = i + 1;
                            // Can only be true after the int index overflows; with six tiles it
                            // never happens.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            View it = (View) tileView;
                            it.setVisibility(View.VISIBLE);
                            // Tiles past the data are hidden. Example with columnCount 3: for 4
                            // items, 4 % 3 = 1, so tiles 4 and 5 turn INVISIBLE and keep the
                            // partial row's spacing; for 3 items, 3 % 3 = 0, so tiles 3 to 5 turn
                            // GONE. Items past the sixth are never shown.
                            if(i < ((ListResource.Success) resource).getData().size()) {
                                FeedItemTileViewModel tileViewModel = ((FeedItemTileViewModel) ((ListResource.Success) resource).getData().get(i));
                                tileViews.get(i).bind(tileViewModel);
                                Context context = itemView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                                // On phones the like count of each bound tile is hidden; on
                                // tablets it stays.
                                if (!ConfigurationExtensionsKt.isTablet(context)) {
                                    tileViews.get(i).hideLikeCount();
                                }
                            } else if (((ListResource.Success) resource).getData().size() % columnCount == 0) {
                                it.setVisibility(View.GONE);
                            } else {
                                it.setVisibility(View.INVISIBLE);
                            }

                            i = nextIndex;
                        }
                    }
                } else {
                    // Error shows listContainer and hides every tile with GONE.
                    View errorContainer = RecipeDetailRecommendationsHolder.this.getBinding().listContainer;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "binding.listContainer");
                    errorContainer.setVisibility(View.VISIBLE);

                    Iterator iterator = tileViews.iterator();

                    while (iterator.hasNext()) {
                        ((FeedItemTileView)iterator.next()).setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
