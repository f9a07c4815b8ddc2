/*
 * Shows a horizontal carousel of author cards as one feed module, built on
 * BaseHorizontalScrollContainerHolder, which reads its layout values through the overridden
 * getters. Each view and dimension is a Lazy, resolved on first use from the shared view binding
 * or from resources. The container width is the screen width, taken from ScreenWidthFunction. bind
 * first runs the base bind with the presenter. It then shows the status bar spacer only for the
 * module at position 0. Finally it fills the title, page dots and author items through
 * bindCarousel.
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
import com.solrilia.kitchenstories.feature.feed.presentation.AuthorCarouselModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.ui.adapter.AuthorCarouselAdapter;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorCarousel;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AuthorCarouselModuleHolder extends BaseHorizontalScrollContainerHolder<FeedModuleAuthorItem> {
   private final Lazy binding$delegate;
   private final AuthorCarouselAdapter carouselAdapter;
   private final Lazy dotsLayout$delegate;
   private final Lazy titleContainer$delegate;
   private final Lazy horizontalSpace$delegate;
   /**
    * Alpha for cards outside the active position, handed to the base class through
    * getItemMinAlpha.
    */
   private final float inactiveItemAlpha;
   private final float itemActiveAlpha;
   private final Lazy tileSpace$delegate;
   private final Lazy holderWidth$delegate;
   private final PresenterMethods presenter;
   private final Lazy recyclerView$delegate;
   private final Lazy showMoreButton$delegate;
   private final Lazy titleView$delegate;

   public AuthorCarouselModuleHolder(ViewGroup parent, PresenterMethods presenter, RecyclerView.RecycledViewPool recycledViewPool, ABTestingManagerApi abTestingManager) {
      // Java requires super first, so the layout is inflated and handed to the base holder, with
      // the pool and AB testing manager, before the null checks below run.
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_horizontal_scroll_feed_module, false), recycledViewPool, abTestingManager);
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(presenter, "presenter");
      Intrinsics.checkNotNullParameter(recycledViewPool, "recycledViewPool");
      Intrinsics.checkNotNullParameter(abTestingManager, "abTestingManager");
      this.presenter = presenter;
      // Every other view Lazy goes through getBinding, so they all share this one bound instance.
      this.binding$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final ListItemHorizontalScrollFeedModuleBinding invoke() {
            return ListItemHorizontalScrollFeedModuleBinding.bind(AuthorCarouselModuleHolder.this.itemView);
         }
      }));
      this.recyclerView$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final HorizontalScrollContainerRecyclerView invoke() {
            HorizontalScrollContainerRecyclerView recyclerView = AuthorCarouselModuleHolder.this.getBinding().horizontalScrollRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.horizontalScrollRecyclerView");
            return recyclerView;
         }
      }));
      this.titleView$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final EmojiAppCompatTextView invoke() {
            return AuthorCarouselModuleHolder.this.getBinding().feedModuleTitleContainer.title;
         }
      }));
      this.showMoreButton$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final TextView invoke() {
            TextView showMore = AuthorCarouselModuleHolder.this.getBinding().feedModuleTitleContainer.showMore;
            Intrinsics.checkNotNullExpressionValue(showMore, "binding.feedModuleTitleContainer.showMore");
            return showMore;
         }
      }));
      this.titleContainer$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final LinearLayout invoke() {
            return AuthorCarouselModuleHolder.this.getBinding().feedModuleTitleContainer.getRoot();
         }
      }));
      // One adapter per holder, given the same presenter this holder passes to the base bind.
      this.carouselAdapter = new AuthorCarouselAdapter(presenter);
      // The screen width is read on the first getContainerWidth and then cached by the Lazy for
      // the rest of this holder's life.
      this.holderWidth$delegate = LazyKt.lazy((Function0)ScreenWidthFunction.INSTANCE);
      this.tileSpace$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final Integer invoke() {
            return Integer.valueOf(AuthorCarouselModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.author_carousel_tile_space));
         }
      }));
      this.horizontalSpace$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final Integer invoke() {
            return Integer.valueOf(AuthorCarouselModuleHolder.this.itemView.getResources().getDimensionPixelSize(R.dimen.author_carousel_horizontal_space));
         }
      }));
      this.dotsLayout$delegate = LazyKt.lazy((Function0)(new Function0() {
         public final LinearLayout invoke() {
            LinearLayout pageIndicator = AuthorCarouselModuleHolder.this.getBinding().pageIndicator;
            Intrinsics.checkNotNullExpressionValue(pageIndicator, "binding.pageIndicator");
            return pageIndicator;
         }
      }));
      // Cards outside the active position are drawn at 0.3 alpha and the active one at full alpha.
      this.inactiveItemAlpha = 0.3F;
      this.itemActiveAlpha = 1.0F;
   }

   /**
    * The show-more button is always disabled for author carousels. The dots match the author
    * count, so five authors give setUpDotsLayout(5, position, false) before the items are set.
    */
   private final void bindCarousel(FeedModuleAuthorCarousel carousel, int position) {
      this.setTitle(carousel.getTitle());
      this.setShowMoreEnabled(false);
      this.setUpDotsLayout(carousel.getAuthors().size(), position, false);
      this.setItems(carousel.getAuthors());
   }

   private final ListItemHorizontalScrollFeedModuleBinding getBinding() {
      ListItemHorizontalScrollFeedModuleBinding binding = (ListItemHorizontalScrollFeedModuleBinding)this.binding$delegate.getValue();
      return binding;
   }

   public final void bind(AuthorCarouselModuleUiModel authorCarouselModule, int position) {
      Intrinsics.checkNotNullParameter(authorCarouselModule, "authorCarouselModule");
      super.bind(this.presenter, position);
      View statusBarSpacing = this.getBinding().statusBarSpacing;
      Intrinsics.checkNotNullExpressionValue(statusBarSpacing, "binding.statusBarSpacing");
      byte isFirstModule;
      // The status bar spacer is shown only when this module is the first in the feed.
      if(position == 0) {
         isFirstModule = 1;
      } else {
         isFirstModule = 0;
      }

      byte visibility;
      if(isFirstModule != 0) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      statusBarSpacing.setVisibility(visibility);
      // The module's list position is passed to the adapter as its scroll position before the
      // items are set.
      this.getAdapter().setScrollPosition(position);
      this.bindCarousel(authorCarouselModule.getAuthors(), position);
   }

   @Override
   protected AuthorCarouselAdapter getAdapter() {
      return this.carouselAdapter;
   }

   @Override
   public LinearLayout getDotsLayout() {
      return (LinearLayout)this.dotsLayout$delegate.getValue();
   }

   @Override
   protected int getContainerWidth() {
      return ((Number)this.holderWidth$delegate.getValue()).intValue();
   }

   @Override
   public ViewGroup getContainerView() {
      return (ViewGroup)this.titleContainer$delegate.getValue();
   }

   @Override
   protected int getHorizontalPadding() {
      return ((Number)this.horizontalSpace$delegate.getValue()).intValue();
   }

   /**
    * Same table as the categories carousel: phone portrait 0.75, phone landscape or tablet
    * portrait 0.4, tablet landscape 0.3.
    */
   @Override
   protected float getVisibleFraction() {
      // Example: a phone in landscape fails the first test because it is landscape, then fails the
      // tablet-and-landscape test, so it gets 0.4.
      return !this.isTablet() && !this.isLandscape()?0.75F:(this.isTablet() && this.isLandscape()?0.3F:0.4F);
   }

   /**
    * Author cards keep their own size: no scaling.
    */
   @Override
   protected float getScaleFactor() {
      return 1.0F;
   }

   protected float getItemActiveAlpha() {
      return this.itemActiveAlpha;
   }

   @Override
   protected int getItemMargin() {
      // The item margin is the author_carousel_tile_space dimension in pixels.
      return ((Number)this.tileSpace$delegate.getValue()).intValue();
   }

   protected float getItemMinAlpha() {
      return this.inactiveItemAlpha;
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
   public TextView getTitleView() {
      return (TextView)this.titleView$delegate.getValue();
   }
}
