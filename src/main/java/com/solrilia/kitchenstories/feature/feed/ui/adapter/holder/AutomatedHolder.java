/*
 * Binds one automated feed module as a horizontally scrolling row of content tiles with a title, a
 * show-more button and a page indicator. The views come from one view binding of the inflated item
 * layout, created on first use and exposed through lazy accessors that the base holder's getters
 * return. On each bind the holder shows the status bar spacer only at feed position 0, passes the
 * position to its adapter, records whether the module holds a how-to recipe, and then runs the
 * base bind before it sets the title and items. The how-to flag changes the tile scale factor. The
 * screen width and two dimension resources, each read once, supply the other sizing inputs.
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
import com.solrilia.kitchenstories.feature.feed.presentation.AutomatedModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.ui.adapter.FeedModuleAdapter;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAutomated;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleRecipeItem;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AutomatedHolder extends BaseHorizontalScrollContainerHolder<FeedModuleContentItem> {
   private final PresenterMethods presenter;
   /**
    * Binds the already inflated itemView once, on the first getValue, and caches it; every view
    * accessor below resolves through this binding.
    */
   private final Lazy binding$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final ListItemHorizontalScrollFeedModuleBinding invoke() {
         return ListItemHorizontalScrollFeedModuleBinding.bind(AutomatedHolder.this.itemView);
      }
   });
   private final Lazy recyclerView$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final HorizontalScrollContainerRecyclerView invoke() {
         HorizontalScrollContainerRecyclerView recyclerView = AutomatedHolder.access$getBinding$p(AutomatedHolder.this).horizontalScrollRecyclerView;
         // Throws NullPointerException if the binding field is null, so a missing view fails at
         // first access rather than later during layout.
         Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.horizontalScrollRecyclerView");
         return recyclerView;
      }
   });
   private final Lazy titleView$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final EmojiAppCompatTextView invoke() {
         // The title is returned here without a check; getTitleView applies the null check each
         // time it reads it.
         return AutomatedHolder.access$getBinding$p(AutomatedHolder.this).feedModuleTitleContainer.title;
      }
   });
   private final Lazy dotsLayout$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final LinearLayout invoke() {
         LinearLayout pageIndicator = AutomatedHolder.access$getBinding$p(AutomatedHolder.this).pageIndicator;
         Intrinsics.checkNotNullExpressionValue(pageIndicator, "binding.pageIndicator");
         return pageIndicator;
      }
   });
   private final Lazy showMoreButton$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final TextView invoke() {
         TextView showMore = AutomatedHolder.access$getBinding$p(AutomatedHolder.this).feedModuleTitleContainer.showMore;
         Intrinsics.checkNotNullExpressionValue(showMore, "binding.feedModuleTitleContainer.showMore");
         return showMore;
      }
   });
   private final Lazy titleContainer$delegate = LazyKt.lazy(new Function0() {
      @Override
      public final LinearLayout invoke() {
         return AutomatedHolder.access$getBinding$p(AutomatedHolder.this).feedModuleTitleContainer.getRoot();
      }
   });
   private final FeedModuleAdapter adapter;
   /**
    * Set in the constructor: the screen width and the tile_space and horizontal_space pixel sizes,
    * each computed at most once per holder.
    */
   private final Lazy holderWidth$delegate;
   private final Lazy tileSpace$delegate;
   private final Lazy horizontalSpace$delegate;
   // 1 if the module contains a how-to recipe, otherwise 0
   private int howToFlag;

   /**
    * Static accessor that lets the anonymous lazy initializers above reach the private getBinding.
    */
   public static final ListItemHorizontalScrollFeedModuleBinding access$getBinding$p(AutomatedHolder holder) {
      return holder.getBinding();
   }

   /**
    * Scans the content in order and stops at the first FeedModuleRecipeItem whose recipe type is
    * howto; it skips items that are not recipes. Example: for [article, howto recipe, other
    * recipe] it stops at index 1 and stores 1. An empty list, or one with no how-to recipe, stores
    * 0. The field is overwritten on every call, so a reused holder never keeps an earlier module's
    * flag.
    */
   private final void updateHowToFlag(FeedModuleAutomated module) {
      List<FeedModuleContentItem> content = module.getContent();
      int flag = 0;
      boolean hasHowTo;
      if(content instanceof Collection && ((Collection)content).isEmpty()) {
         hasHowTo = false;
      } else {
         Iterator<FeedModuleContentItem> iterator = content.iterator();
         hasHowTo = false;

         // The !hasHowTo test ends the loop at the first match.
         while(!hasHowTo && iterator.hasNext()) {
            FeedModuleContentItem item = iterator.next();
            hasHowTo = item instanceof FeedModuleRecipeItem && ((FeedModuleRecipeItem)item).getRecipe().getType() == RecipeType.howto;
         }
      }

      if(hasHowTo) {
         flag = 1;
      }

      this.howToFlag = flag;
   }

   private final ListItemHorizontalScrollFeedModuleBinding getBinding() {
      return (ListItemHorizontalScrollFeedModuleBinding)this.binding$delegate.getValue();
   }

   /**
    * Turns the show-more button on, then sets the title and the content items from the module.
    */
   private final void bindContent(FeedModuleAutomated module) {
      this.setShowMoreEnabled(true);
      this.setTitle(module.getTitle());
      this.setItems(module.getContent());
   }

   /**
    * itemPosition is this row's feed position. It decides whether the status bar spacer shows and
    * also becomes the inner adapter's scroll position.
    */
   public final void bind(AutomatedModuleUiModel automatedModule, int itemPosition) {
      Intrinsics.checkNotNullParameter(automatedModule, "automatedModule");
      boolean isFirstItem;
      if(itemPosition == 0) {
         isFirstItem = true;
      } else {
         isFirstItem = false;
      }

      View statusBarSpacing = this.getBinding().statusBarSpacing;
      Intrinsics.checkNotNullExpressionValue(statusBarSpacing, "binding.statusBarSpacing");
      byte visibility;
      // 0 is View.VISIBLE and 8 is View.GONE. Only the row at position 0 reserves space for the
      // status bar. Holders are reused at other positions, so GONE must be set explicitly to
      // remove that space again.
      if(isFirstItem) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      statusBarSpacing.setVisibility(visibility);
      this.getAdapter().setScrollPosition(itemPosition);
      FeedModuleAutomated module = automatedModule.getAutomated();
      // Must run before super.bind and bindContent, so that getScaleFactor and getVisibleFraction,
      // if read during those calls, use this module's flag rather than the one left by the
      // previous bind.
      this.updateHowToFlag(module);
      super.bind(this.presenter, itemPosition);
      this.bindContent(module);
   }

   /**
    * One FeedModuleAdapter, built in the constructor and reused across binds.
    */
   @Override
   protected FeedModuleAdapter getAdapter() {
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
    * Example: a module with a how-to recipe gives 0.75 in any orientation. Without one, a phone in
    * landscape gives 0.8, and every other case, tablets included, gives 1.25.
    */
   @Override
   protected float getScaleFactor() {
      return this.howToFlag == 0?(this.isLandscape() && !this.isTablet()?0.8F:1.25F):0.75F;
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

   /**
    * Both flag branches map device and orientation the same way: phone portrait gives 0.75, tablet
    * landscape gives 0.3, and tablet portrait or phone landscape gives 0.4. A flag other than 0 or
    * 1 falls through to 0.75, but updateHowToFlag only stores 0 or 1.
    */
   @Override
   protected float getVisibleFraction() {
      boolean defaultTabletLandscape = false;
      boolean howToTabletLandscape = false;
      float fraction = 0.75F;
      int flag = this.howToFlag;
      boolean isTabletOrLandscape;
      if(flag != 0) {
         if(flag == 1) {
            // A tablet counts as wide in either orientation; a phone counts as wide only in
            // landscape.
            if(!this.isTablet()) {
               isTabletOrLandscape = this.isLandscape();
            } else {
               isTabletOrLandscape = true;
            }

            if(!isTabletOrLandscape) {
               return 0.75F;
            } else {
               // Example: a tablet in portrait passes the wide check but not this one, so it gets
               // 0.4.
               if(this.isTablet() && this.isLandscape()) {
                  howToTabletLandscape = true;
               }

               if(!howToTabletLandscape) {
                  fraction = 0.4F;
               } else {
                  fraction = 0.3F;
               }

               return fraction;
            }
         }
      } else {
         if(!this.isTablet()) {
            isTabletOrLandscape = this.isLandscape();
         } else {
            isTabletOrLandscape = true;
         }

         if(!isTabletOrLandscape) {
            return fraction;
         }

         if(this.isTablet() && this.isLandscape()) {
            defaultTabletLandscape = true;
         }

         if(!defaultTabletLandscape) {
            fraction = 0.4F;
         } else {
            fraction = 0.3F;
         }

         return fraction;
      }

      return 0.75F;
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
    * Lazy initializer for horizontal_space. getDimensionPixelSize rounds it to whole pixels, and
    * the value is boxed because Lazy holds objects; getHorizontalPadding unboxes it.
    */
   final class HorizontalSpaceProvider extends Lambda implements Function0 {
      HorizontalSpaceProvider() {
         super(0);
      }

      public final int readHorizontalSpace() {
         return AutomatedHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.horizontal_space);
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
         return AutomatedHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.tile_space);
      }

      @Override
      public Object invoke() {
         return Integer.valueOf(this.readTileSpace());
      }
   }

   /**
    * Inflates the feed module layout against parent and hands it, the shared recycled view pool
    * and the A/B testing manager to the base holder. Java requires the super call first, so the
    * parameter null checks can only follow it.
    */
   public AutomatedHolder(PresenterMethods presenter, ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool, ABTestingManagerApi abTestingManager) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_horizontal_scroll_feed_module, false), recycledViewPool, abTestingManager);
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(recycledViewPool, "recycledViewPool");
      Intrinsics.checkNotNullParameter(abTestingManager, "abTestingManager");
      this.presenter = presenter;
      // Each holder owns its own adapter, built with the same presenter that bind later passes to
      // super.bind.
      this.adapter = new FeedModuleAdapter(presenter);
      // The width comes from a stateless shared singleton. The two dimension providers are inner
      // classes because they need this holder's itemView resources.
      this.holderWidth$delegate = LazyKt.lazy(AutomatedHolderScreenWidth.INSTANCE);
      this.tileSpace$delegate = LazyKt.lazy(new TileSpaceProvider());
      this.horizontalSpace$delegate = LazyKt.lazy(new HorizontalSpaceProvider());
   }
}
