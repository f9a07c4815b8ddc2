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

import unnamed.ef1;
import unnamed.hl1;
import unnamed.ll1;
import unnamed.zk1;
import unnamed.zy0;

/**
 * Horizontally scrolling feed module of featured-search items. Sizing never depends on the bound
 * content. Scale factor and visible fraction are fixed per device form and orientation.
 */
public final class CategoriesModuleHolder extends BaseHorizontalScrollContainerHolder<FeedModuleFeaturedSearchItem> {
   private final PresenterMethods presenter;
   private final hl1 binding$delegate = ll1.a(new zy0() {
      @Override
      public final ListItemHorizontalScrollFeedModuleBinding b() {
         return ListItemHorizontalScrollFeedModuleBinding.bind(CategoriesModuleHolder.this.itemView);
      }
   });
   private final hl1 recyclerView$delegate = ll1.a(new zy0() {
      @Override
      public final HorizontalScrollContainerRecyclerView b() {
         HorizontalScrollContainerRecyclerView recyclerView = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).horizontalScrollRecyclerView;
         ef1.e(recyclerView, "binding.horizontalScrollRecyclerView");
         return recyclerView;
      }
   });
   private final hl1 titleView$delegate = ll1.a(new zy0() {
      @Override
      public final EmojiAppCompatTextView b() {
         return CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.title;
      }
   });
   private final hl1 dotsLayout$delegate = ll1.a(new zy0() {
      @Override
      public final LinearLayout b() {
         LinearLayout pageIndicator = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).pageIndicator;
         ef1.e(pageIndicator, "binding.pageIndicator");
         return pageIndicator;
      }
   });
   private final hl1 showMoreButton$delegate = ll1.a(new zy0() {
      @Override
      public final TextView b() {
         TextView showMore = CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.showMore;
         ef1.e(showMore, "binding.feedModuleTitleContainer.showMore");
         return showMore;
      }
   });
   private final hl1 titleContainer$delegate = ll1.a(new zy0() {
      @Override
      public final LinearLayout b() {
         return CategoriesModuleHolder.access$getBinding$p(CategoriesModuleHolder.this).feedModuleTitleContainer.getRoot();
      }
   });
   private final CategoriesModuleAdapter adapter;
   private final hl1 holderWidth$delegate;
   private final hl1 tileSpace$delegate;
   private final hl1 horizontalSpace$delegate;

   /**
    * Static accessor so the anonymous field initializers above can reach the private getBinding.
    */
   public static final ListItemHorizontalScrollFeedModuleBinding access$getBinding$p(CategoriesModuleHolder holder) {
      return holder.getBinding();
   }

   private final ListItemHorizontalScrollFeedModuleBinding getBinding() {
      return (ListItemHorizontalScrollFeedModuleBinding)this.binding$delegate.getValue();
   }

   /**
    * Sets the title and show-more, then builds one dot per content item before setting the items,
    * so empty content gives zero dots. position is the converted scroll position, not the feed
    * position.
    */
   private final void setModuleContent(CategoriesModuleUiModel categoriesModuleUiModel, int position) {
      this.setTitle(categoriesModuleUiModel.getModuleTitle());
      this.setShowMoreEnabled(true);
      this.setUpDotsLayout(categoriesModuleUiModel.getContent().size(), position, false);
      this.setItems(categoriesModuleUiModel.getContent());
   }

   /**
    * super.bind runs before the spacer and content are set. No sizing value here depends on the
    * bound module, so there is no per-module state to refresh first.
    */
   public final void bind(CategoriesModuleUiModel categoriesModule, int itemPosition) {
      ef1.f(categoriesModule, "categoriesModule");
      super.bind(this.presenter, itemPosition);
      boolean isFirstItem;
      if(itemPosition == 0) {
         isFirstItem = true;
      } else {
         isFirstItem = false;
      }

      // Only feed position 0 shows the status bar spacer (View.VISIBLE is 0). All others use
      // View.GONE (8), so the spacer takes no room.
      View statusBarSpacing = this.getBinding().statusBarSpacing;
      ef1.e(statusBarSpacing, "binding.statusBarSpacing");
      byte visibility;
      if(isFirstItem) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      statusBarSpacing.setVisibility(visibility);
      // The adapter receives the raw feed position, while the dots receive
      // presenter.toScrollPosition(itemPosition).
      this.getAdapter().setScrollPosition(itemPosition);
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

   /**
    * The container width is the screen width from Screen, not the measured width of this item or
    * its parent.
    */
   @Override
   protected int getContainerWidth() {
      return ((Number)this.holderWidth$delegate.getValue()).intValue();
   }

   @Override
   protected int getHorizontalPadding() {
      return ((Number)this.horizontalSpace$delegate.getValue()).intValue();
   }

   @Override
   protected float getScaleFactor() {
      // 0.8 for a phone in landscape, 1.25 for tablets and for phones in portrait.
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
      // The tile_space dimension in whole pixels, used as the margin between tiles.
      return ((Number)this.tileSpace$delegate.getValue()).intValue();
   }

   @Override
   protected float getVisibleFraction() {
      // Phone portrait 0.75, phone landscape or tablet portrait 0.4, tablet landscape 0.3.
      return !this.isTablet() && !this.isLandscape()?0.75F:(this.isTablet() && this.isLandscape()?0.3F:0.4F);
   }

   @Override
   public ViewGroup getContainerView() {
      Object value = this.titleContainer$delegate.getValue();
      ef1.e(value, "<get-titleContainer>(...)");
      return (ViewGroup)value;
   }

   @Override
   public TextView getTitleView() {
      Object value = this.titleView$delegate.getValue();
      ef1.e(value, "<get-titleView>(...)");
      return (TextView)value;
   }

   /**
    * Supplies horizontal_space via getDimensionPixelSize, which rounds to whole pixels and never
    * turns a non-zero dimen into 0.
    */
   final class HorizontalSpaceProvider extends zk1 implements zy0 {
      HorizontalSpaceProvider() {
         super(0);
      }

      public final int readHorizontalSpace() {
         return CategoriesModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.horizontal_space);
      }

      @Override
      public Object b() {
         return Integer.valueOf(this.readHorizontalSpace());
      }
   }

   /**
    * Same as HorizontalSpaceProvider, but for tile_space.
    */
   final class TileSpaceProvider extends zk1 implements zy0 {
      TileSpaceProvider() {
         super(0);
      }

      public final int readTileSpace() {
         return CategoriesModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.tile_space);
      }

      @Override
      public Object b() {
         return Integer.valueOf(this.readTileSpace());
      }
   }

   public CategoriesModuleHolder(PresenterMethods presenter, ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool, ABTestingManagerApi abTestingManager) {
      ef1.f(presenter, "presenter");
      ef1.f(parent, "parent");
      ef1.f(recycledViewPool, "recycledViewPool");
      ef1.f(abTestingManager, "abTestingManager");
      super(AndroidExtensionsKt.inflate(parent, R.layout.list_item_horizontal_scroll_feed_module, false, 2, null), recycledViewPool, abTestingManager);
      this.presenter = presenter;
      this.adapter = new CategoriesModuleAdapter(presenter);
      // Width comes from a shared singleton. The spacing providers need this holder's itemView
      // resources, so they are created per holder.
      this.holderWidth$delegate = ll1.a(CategoriesModuleHolderScreenWidth.INSTANCE);
      this.tileSpace$delegate = ll1.a(new TileSpaceProvider());
      this.horizontalSpace$delegate = ll1.a(new HorizontalSpaceProvider());
   }
}
