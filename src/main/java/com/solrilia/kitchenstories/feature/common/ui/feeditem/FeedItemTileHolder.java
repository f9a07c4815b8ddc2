/*
 * Recycler view holder for one feed tile, inflating layout R.layout.X into the parent and binding
 * ListItemFeedItemBinding lazily on first use. bind forwards a FeedItemTileViewModel to the
 * feedItemTile view, bindItem clears that tile's image, and clear hides its like count, so the
 * view itself does all the drawing.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import android.view.ViewGroup;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ListItemFeedItemBinding;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedItemTileHolder extends BaseRecyclableViewHolder {
  private final Lazy binding;

  public FeedItemTileHolder(ViewGroup parent) {
    super(AndroidExtensionsKt.inflateLayout(parent, R.layout.X, false));
    Intrinsics.checkNotNullParameter(parent, "parent");
    class BindingFactory extends Lambda implements Function0 {
      BindingFactory() {
        super(0);
      }

      @Override
      public final ListItemFeedItemBinding invoke() {
        return ListItemFeedItemBinding.bind(FeedItemTileHolder.this.itemView);
      }
    }
    // The binding resolves on the first getBinding call, after super has set itemView, so itemView
    // is never read unassigned.
    binding = LazyKt.lazy(new BindingFactory());
  }

  private final ListItemFeedItemBinding getBinding() {
    return (ListItemFeedItemBinding) binding.getValue();
  }

  @Override
  public void bindItem() {
    getBinding().feedItemTile.resetImage();
  }

  public final void bind(FeedItemTileViewModel viewModel) {
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    getBinding().feedItemTile.bind(viewModel);
  }

  /**
   * Only the count text is hidden; the rest of the tile stays as bound until the next bind.
   */
  public final void clear() {
    getBinding().feedItemTile.hideLikeCount();
  }
}
