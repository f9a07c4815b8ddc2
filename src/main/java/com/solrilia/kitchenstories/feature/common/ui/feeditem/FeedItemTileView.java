/*
 * Card view that draws one FeedItemTileViewModel and routes taps back to it. The constructor
 * inflates ViewFeedItemTileBinding into the card and wires listeners on the card, the author
 * strip, the likes area and the toolbar menu. Each listener reads the viewModel field set by bind,
 * so taps before the first bind do nothing. bind fills title, image, time text, badge and icons,
 * then hands author, likes and overflow menu to helpers that show or hide their groups. A like tap
 * toggles the model first and refreshes the button and count only when the toggle reports a
 * change.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ViewFeedItemTileBinding;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileOverflowMenuType;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItemTileView extends MaterialCardView {
  /**
   * Latest model passed to bind; null until then, which makes every click handler a no-op.
   */
  private FeedItemTileViewModel viewModel;
  private final ViewFeedItemTileBinding binding;

  public FeedItemTileView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Intrinsics.checkNotNullParameter(context, "context");
    // The true flag adds the inflated layout as children of this card, so the binding's views live
    // inside it.
    ViewFeedItemTileBinding inflate = ViewFeedItemTileBinding.inflate(LayoutInflater.from(getContext()), this, true);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
    binding = inflate;

    FeedItemTileView tileView = this;
    setOnClickListener(view -> onTileClicked(tileView, view));

    binding.topMetaBackground.setOnClickListener(view -> onAuthorClicked(tileView, view));

    binding.statsLayout.setOnClickListener(view -> onLikesClicked(tileView, view));

    binding.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClicked(tileView, item));
  }

  /**
   * The menu is cleared before inflating because inflateMenu appends, and a recycled tile would
   * otherwise hold both menus' items.
   */
  private final void showRecipeDraftMenu() {
    MaterialToolbar toolbar = binding.toolbar;
    toolbar.setVisibility(View.VISIBLE);
    Menu menu = toolbar.getMenu();
    if (menu != null) {
      menu.clear();
    }
    toolbar.inflateMenu(R.menu.c);
  }

  /**
   * Same clear-then-inflate order as showRecipeDraftMenu, with menu R.menu.b.
   */
  private final void showCookbookDetailMenu() {
    MaterialToolbar toolbar = binding.toolbar;
    toolbar.setVisibility(View.VISIBLE);
    Menu menu = toolbar.getMenu();
    if (menu != null) {
      menu.clear();
    }
    toolbar.inflateMenu(R.menu.b);
  }

  private final void refreshLikes() {
    FeedItemTileViewModel feedItemTileViewModel = viewModel;
    if (feedItemTileViewModel == null) {
      return;
    }
    // The model decides first; the button and count are re-read from it only when toggleLike
    // returns something other than NO_OP, so a rejected toggle leaves the view unchanged.
    if (feedItemTileViewModel.toggleLike() != ToggleLikeResult.NO_OP) {
      binding.likeButton.setLiked(feedItemTileViewModel.isLiked(), true);
      binding.likeCount.setText(feedItemTileViewModel.getLikesText());
    }
  }

  /**
   * R.id.a goes to onMenuClick, R.id.b to onDraftClick and R.id.c to onCookbookClick, and all
   * three count as handled even with no model bound; any other id returns false.
   */
  private final boolean onOverflowItemSelected(MenuItem menuItem) {
    boolean handled = false;
    int itemId = menuItem.getItemId();
    if (itemId == R.id.a) {
      handled = true;

      FeedItemTileViewModel feedItemTileViewModel = viewModel;
      if (feedItemTileViewModel != null) {
        feedItemTileViewModel.onMenuClick();
      }
    } else if (itemId == R.id.b) {
      handled = true;

      FeedItemTileViewModel feedItemTileViewModel = viewModel;
      if (feedItemTileViewModel != null) {
        feedItemTileViewModel.onDraftClick();
      }
    } else if (itemId == R.id.c) {
      handled = true;
      FeedItemTileViewModel feedItemTileViewModel = viewModel;
      if (feedItemTileViewModel != null) {
        feedItemTileViewModel.onCookbookClick();
      }
    }

    return handled;
  }

  private static final void onTileClicked(FeedItemTileView tileView, View view) {
    Intrinsics.checkNotNullParameter(tileView, "this$0");
    FeedItemTileViewModel feedItemTileViewModel = tileView.viewModel;
    if (feedItemTileViewModel == null) {
      return;
    }
    feedItemTileViewModel.onTileClick();
  }

  private static final void onAuthorClicked(FeedItemTileView tileView, View view) {
    Intrinsics.checkNotNullParameter(tileView, "this$0");
    FeedItemTileViewModel feedItemTileViewModel = tileView.viewModel;
    if (feedItemTileViewModel == null) {
      return;
    }
    feedItemTileViewModel.onAuthorClick();
  }

  /**
   * Unlike the other taps, a likes tap is not forwarded as a click but toggles through
   * refreshLikes.
   */
  private static final void onLikesClicked(FeedItemTileView tileView, View view) {
    Intrinsics.checkNotNullParameter(tileView, "this$0");
    tileView.refreshLikes();
  }

  private static final boolean onToolbarMenuItemClicked(FeedItemTileView tileView, MenuItem item) {
    Intrinsics.checkNotNullParameter(tileView, "this$0");
    Intrinsics.checkNotNullExpressionValue(item, "item");
    return tileView.onOverflowItemSelected(item);
  }

  /**
   * With no author the whole topMetaGroup is hidden, so a recycled tile keeps no name or avatar
   * from its previous item.
   */
  private final void bindAuthor(FeedItemTileViewModel viewModel) {
    if (viewModel.getAuthor() != null) {
      View feedItemTileAuthorGroup = binding.topMetaGroup;
      Intrinsics.checkNotNullExpressionValue(feedItemTileAuthorGroup, "binding.topMetaGroup");
      feedItemTileAuthorGroup.setVisibility(View.VISIBLE);
      binding.topMetaText.setText(viewModel.getAuthor().getDisplayName());
      binding.profilePicture.setUser(viewModel.getAuthor().getAvatar(), viewModel.getAuthor().getDisplayName());
      return;
    }
    View feedItemTileAuthorGroup = binding.topMetaGroup;
    Intrinsics.checkNotNullExpressionValue(feedItemTileAuthorGroup, "binding.topMetaGroup");
    feedItemTileAuthorGroup.setVisibility(View.GONE);
  }

  /**
   * A null likes text hides the whole stats area; otherwise the button state is set from isLiked
   * with false as its second flag, where refreshLikes passes true.
   */
  private final void bindLikes(FeedItemTileViewModel viewModel) {
    if (viewModel.getLikesText() != null) {
      View feedItemTileLikesContainer = binding.statsLayout;
      Intrinsics.checkNotNullExpressionValue(feedItemTileLikesContainer, "binding.statsLayout");
      feedItemTileLikesContainer.setVisibility(View.VISIBLE);
      binding.likeCount.setText(viewModel.getLikesText());
      LikeButton feedItemTileLikesButton = binding.likeButton;
      Intrinsics.checkNotNullExpressionValue(feedItemTileLikesButton, "binding.likeButton");
      LikeButton.setLikedDefault(feedItemTileLikesButton, viewModel.isLiked(), false, 2, null);
      return;
    }
    View feedItemTileLikesContainer = binding.statsLayout;
    Intrinsics.checkNotNullExpressionValue(feedItemTileLikesContainer, "binding.statsLayout");
    feedItemTileLikesContainer.setVisibility(View.GONE);
  }

  /**
   * Only COOKBOOK_DETAIL and RECIPE_DRAFT show the toolbar, each with its own menu; every other
   * type hides it.
   */
  private final void bindOverflowMenu(FeedItemTileViewModel viewModel) {
    FeedItemTileOverflowMenuType overflowMenuType = viewModel.getOverflowMenuType();
    switch (overflowMenuType) {
      case COOKBOOK_DETAIL:
        showCookbookDetailMenu();
        break;
      case RECIPE_DRAFT:
        showRecipeDraftMenu();
        break;
      default:
        hideOverflowMenu();
        break;
    }
  }

  private final void hideOverflowMenu() {
    binding.toolbar.setVisibility(View.GONE);
  }

  /**
   * FeedItemTileHolder.bindItem calls this to drop a previously loaded image from the tile.
   */
  public final void resetImage() {
    Timber.d("reset imageview");
    ImageView feedItemTileImage = binding.image;
    Intrinsics.checkNotNullExpressionValue(feedItemTileImage, "binding.image");
    ImageViewExtensionsKt.clearImage(feedItemTileImage);
  }

  /**
   * Clone, modify and apply changes only the ratio of R.id.S0 and keeps the other constraints of
   * binding.content; for 1.5f the string is "h,1.5".
   */
  public final void setImageAspectRatio(float ratio) {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(binding.content);
    constraintSet.setDimensionRatio(R.id.S0, Intrinsics.stringPlus("h,", Float.valueOf(ratio)));
    constraintSet.applyTo(binding.content);
  }

  /**
   * The model is stored first so click handlers act on the new item, then each bound part is set
   * or hidden, so a recycled tile shows nothing of its previous item.
   */
  public final void bind(FeedItemTileViewModel viewModel) {
    ImageView imageView;
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    this.viewModel = viewModel;
    binding.tvTitle.setText(viewModel.getTitle());
    // When the placeholder flag is set, the model's image is not loaded at all.
    if (viewModel.getPlaceholderImageVisible()) {
      imageView = binding.image;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
      ImageViewExtensionsKt.loadPlaceholder(imageView);
    } else {
      imageView = binding.image;
      Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
      ImageViewExtensionsKt.loadImage$default(imageView, viewModel.getImage(), 0, null, false, false, 30, null);
    }
    View feedItemTileTimeText = binding.tvDescription;
    Intrinsics.checkNotNullExpressionValue(feedItemTileTimeText, "binding.tvDescription");
    CharSequence timeText = viewModel.getTimeText();
    // Null or zero-length time text gives 8 (View.GONE), and any other text gives 0
    // (View.VISIBLE).
    feedItemTileTimeText.setVisibility(timeText != null && timeText.length() != 0 ? 0 : 8);
    binding.tvDescription.setText(viewModel.getTimeText());
    binding.topBadge.bindPublishingState(viewModel.getPublishingState());
    View feedItemTilePremiumLock = binding.commentIcon;
    Intrinsics.checkNotNullExpressionValue(feedItemTilePremiumLock, "binding.commentIcon");
    feedItemTilePremiumLock.setVisibility(viewModel.getShowLockIcon() ? 0 : 8);
    View feedItemTileVeganLabel = binding.commentCount;
    Intrinsics.checkNotNullExpressionValue(feedItemTileVeganLabel, "binding.commentCount");
    feedItemTileVeganLabel.setVisibility(viewModel.getHasTags() ? 0 : 8);
    bindAuthor(viewModel);
    bindLikes(viewModel);
    bindOverflowMenu(viewModel);
  }

  /**
   * Hides the count text alone, leaving statsLayout and the like button as they are;
   * FeedItemTileHolder.clear calls this.
   */
  public final void hideLikeCount() {
    ViewHelper.hide(binding.likeCount);
  }
}
