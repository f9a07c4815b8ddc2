/*
 * Binds a categories feed module, a row of featured search items, as a horizontally scrolling
 * strip with a title, a show-more button and page indicator dots. The views come from one view
 * binding of the inflated item layout, created on first use and exposed through lazy accessors.
 * bind first runs the base bind, then shows the status bar spacer only at position 0 and hands the
 * raw position to its adapter. It then fills in the title, the dots and the items, placing the
 * dots at the presenter's scroll position for this row. Sizing uses scale factors and visible
 * fractions chosen by device type and orientation, plus the screen width and two dimension
 * resources, each read once.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi;
import com.solrilia.kitchenstories.feature.common.ui.horizontalscroll.BaseHorizontalScrollContainerHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemHorizontalScrollFeedModuleBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.CategoriesModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.ui.adapter.CategoriesModuleAdapter;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleFeaturedSearchItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class CategoriesModuleHolder extends BaseHorizontalScrollContainerHolder<FeedModuleFeaturedSearchItem> {
   private final PresenterMethods presenter;
   /**
    * Binds the already inflated itemView on the first getValue and caches it; every view accessor
    * below resolves through it.
    */
   private final Lazy binding$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final ListItemHorizontalScrollFeedModuleBinding invoke() {
         return ListItemHorizontalScrollFeedModuleBinding.bind(CategoriesModuleHolder.this.itemView);
      }
   });
   private final Lazy recyclerView$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final HorizontalScrollContainerRecyclerView invoke() {
         HorizontalScrollContainerRecyclerView recyclerView = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).horizontalScrollRecyclerView;
         // Throws NullPointerException if the binding lacks this view, so the failure surfaces at
         // first access.
         Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.horizontalScrollRecyclerView");
         return recyclerView;
      }
   });
   private final Lazy titleView$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final EmojiAppCompatTextView invoke() {
         return CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.title;
      }
   });
   private final Lazy dotsLayout$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final LinearLayout invoke() {
         LinearLayout pageIndicator = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).pageIndicator;
         Intrinsics.checkNotNullExpressionValue(pageIndicator, "binding.pageIndicator");
         return pageIndicator;
      }
   });
   private final Lazy showMoreButton$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final TextView invoke() {
         TextView showMore = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.showMore;
         Intrinsics.checkNotNullExpressionValue(showMore, "binding.feedModuleTitleContainer.showMore");
         return showMore;
      }
   });
   private final Lazy titleContainer$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final LinearLayout invoke() {
         return CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.getRoot();
      }
   });
   private final CategoriesModuleAdapter adapter;
   private final Lazy holderWidth$delegate;
   private final Lazy tileSpace$delegate;
   /**
    * Assigned in the constructor; each caches its int after the first read.
    */
   private final Lazy horizontalSpace$delegate;

   /**
    * Static accessor that lets the anonymous lazy initializers reach the private getBinding.
    */
   public static final ListItemHorizontalScrollFeedModuleBinding access$getBinding$p(CategoriesModuleHolder holder) {
      return holder.getBinding();
   }

   private final ListItemHorizontalScrollFeedModuleBinding getBinding() {
      return (ListItemHorizontalScrollFeedModuleBinding)this.binding$delegate.getValue();
   }

   /**
    * Sets the title, turns show-more on, builds one dot per content item and only then sets the
    * items. Example: five categories at scroll position 2 set up five dots with position 2 and the
    * flag false. An empty content list asks for zero dots.
    */
   private final void setModuleContent(CategoriesModuleUiModel categoriesModuleUiModel, int position) {
      this.setTitle(categoriesModuleUiModel.getModuleTitle());
      this.setShowMoreEnabled(true);
      this.setUpDotsLayout(categoriesModuleUiModel.getContent().size(), position, false);
      this.setItems(categoriesModuleUiModel.getContent());
   }

   /**
    * The base bind runs first here, before the spacer and adapter updates below.
    */
   public final void bind(CategoriesModuleUiModel categoriesModule, int itemPosition) {
      Intrinsics.checkNotNullParameter(categoriesModule, "categoriesModule");
      super.bind(this.presenter, itemPosition);
      boolean isFirstItem;
      if(itemPosition == 0) {
         isFirstItem = true;
      } else {
         isFirstItem = false;
      }

      View statusBarSpacing = this.getBinding().statusBarSpacing;
      Intrinsics.checkNotNullExpressionValue(statusBarSpacing, "binding.statusBarSpacing");
      byte visibility;
      // 0 is View.VISIBLE and 8 is View.GONE. Only the first feed row keeps the status bar space,
      // and reused holders at later positions drop it again.
      if(isFirstItem) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      statusBarSpacing.setVisibility(visibility);
      this.getAdapter().setScrollPosition(itemPosition);
      // The dots get the presenter's scroll position derived from itemPosition, while the adapter
      // above received the raw itemPosition.
      this.setModuleContent(categoriesModule, this.presenter.toScrollPosition(itemPosition));
   }

   @Override
   protected CategoriesModuleAdapter getAdapter() {
      return this.adapter;
   }

   @Override
   public LinearLayout getDotsLayout() {
      return (LinearLayout)this.dotsLayout$delegate.getValue();
   }

   @Override
   protected int getContainerWidth() {
      // Screen width, read on the first call; later calls return the cached value.
      return ((Number)this.holderWidth$delegate.getValue()).intValue();
   }

   @Override
   protected int getHorizontalPadding() {
      return ((Number)this.horizontalSpace$delegate.getValue()).intValue();
   }

   /**
    * 0.8 only for a phone in landscape; tablets in either orientation and phones in portrait get
    * 1.25.
    */
   @Override
   protected float getScaleFactor() {
      return this.isLandscape() && !this.isTablet()?0.8F:1.25F;
   }

   @Override
   public HorizontalScrollContainerRecyclerView getRecyclerView() {
      return (HorizontalScrollContainerRecyclerView)this.recyclerView$delegate.getValue();
   }

   @Override
   public TextView getShowMoreButton() {
      return (TextView)this.showMoreButton$delegate.getValue();
   }

   @Override
   protected int getItemMargin() {
      return ((Number)this.tileSpace$delegate.getValue()).intValue();
   }

   @Override
   protected float getVisibleFraction() {
      // Example: phone portrait gives 0.75, tablet landscape gives 0.3, and tablet portrait or
      // phone landscape gives 0.4.
      return !this.isTablet() && !this.isLandscape()?0.75F:(this.isTablet() && this.isLandscape()?0.3F:0.4F);
   }

   @Override
   public ViewGroup getContainerView() {
      // Throws NullPointerException if the lazy title container resolved to null.
      Object value = this.titleContainer$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-titleContainer>(...)");
      return (ViewGroup)value;
   }

   @Override
   public TextView getTitleView() {
      Object value = this.titleView$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-titleView>(...)");
      return (TextView)value;
   }

   /**
    * Lazy initializer for horizontal_space, rounded to whole pixels by getDimensionPixelSize and
    * boxed for Lazy; getHorizontalPadding unboxes it.
    */
   final class HorizontalSpaceProvider extends Lambda implements Function0 {
      HorizontalSpaceProvider() {
         super(0);
      }

      public final int readHorizontalSpace() {
         return CategoriesModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.horizontal_space);
      }

      @Override
      public Object invoke() {
         return Integer.valueOf(this.readHorizontalSpace());
      }
   }

   /**
    * Same pattern for tile_space, which getItemMargin returns as the gap between tiles.
    */
   final class TileSpaceProvider extends Lambda implements Function0 {
      TileSpaceProvider() {
         super(0);
      }

      public final int readTileSpace() {
         return CategoriesModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.tile_space);
      }

      @Override
      public Object invoke() {
         return Integer.valueOf(this.readTileSpace());
      }
   }

   /**
    * Inflates the feed module layout against parent and hands it, the shared view pool and the A/B
    * testing manager to the base holder. The null checks can only follow the super call, which
    * Java requires first.
    */
   public CategoriesModuleHolder(PresenterMethods presenter, ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool, ABTestingManagerApi abTestingManager) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_horizontal_scroll_feed_module, false), recycledViewPool, abTestingManager);
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(recycledViewPool, "recycledViewPool");
      Intrinsics.checkNotNullParameter(abTestingManager, "abTestingManager");
      this.presenter = presenter;
      // The adapter is built with the same presenter that bind uses for super.bind and
      // toScrollPosition.
      this.adapter = new CategoriesModuleAdapter(presenter);
      // The width comes from a shared stateless singleton. The dimension providers are inner
      // classes because they read this holder's itemView resources.
      this.holderWidth$delegate = LazyKt.lazy(CategoriesModuleHolderScreenWidth.INSTANCE);
      this.tileSpace$delegate = LazyKt.lazy(new TileSpaceProvider());
      this.horizontalSpace$delegate = LazyKt.lazy(new HorizontalSpaceProvider());
   }
}
