/*
 * Renders one feed card for a recipe, article or featured search item and sends its clicks to the
 * feed presenter. The constructor inflates one of two layouts into this frame and binds its views.
 * Views marked nullable are present only in some layouts, so every use checks them first. bind
 * fills the image, titles, play button, like state and cooking time, and stores the item and its
 * two positions for the click handlers to pass on later. updateSize works apart from bind and
 * sizes the card from the caller's width and ratio.
 */
package com.solrilia.kitchenstories.mvp.feed.adapter;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentItem;
import com.solrilia.kitchenstories.model.ultron.feed.content.FeedModuleContentType;
import com.solrilia.kitchenstories.mvp.feed.FeedContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedContentItemCardView extends FrameLayout {

    /**
     * Supplies like state and like counts, and receives every click; it is set once in the
     * constructor.
     */
    private final FeedContract.PresenterMethods mPresenter;

    @BindView(R.id.card_view) View mContainer;
    @BindView(R.id.image) KSImageView mImage;
    @BindView(R.id.image_container) View mImageContainer;
    @BindView(R.id.title) TextView mTitle;
    /**
     * Nullable bindings are looked up optionally, so they stay null when the inflated layout lacks
     * that view.
     */
    @BindView(R.id.sub_title) @Nullable TextView mSubTitle;
    @Nullable @BindView(R.id.btn_play) ImageView mButtonPlay;

    @Nullable @BindView(R.id.likes_container) View mLikesContainer;
    @Nullable @BindView(R.id.likes_icon) ImageView mLikesIcon;
    @Nullable @BindView(R.id.likes_count) TextView mLikeText;

    @Nullable @BindView(R.id.time) TextView mTimeText;
    /**
     * Item and positions from the last bind call, read later by the click handlers.
     */
    private FeedModuleContentItem mContentItem;
    private int mFeedModulePosition;
    private int mContentItemPosition;
    /**
     * Video of the last bound item, or null; it decides the play button's visibility and is what
     * the play click starts.
     */
    private Video mVideo;


    /**
     * feedItemLayout must be 0 or 1; any other value inflates no layout, so the required views are
     * missing when the views are bound.
     */
    public FeedContentItemCardView(LayoutInflater inflater, FeedContract.PresenterMethods presenter, @FeedItemLayoutType int feedItemLayout) {
        super(inflater.getContext());
        mPresenter = presenter;
        switch (feedItemLayout) {
            // regular content card
            case 0:
                // Attaching to this frame makes the card layout a child of this view, so
                // ButterKnife.bind(this) can find its views.
                inflater.inflate(R.layout.list_item_feed_content_card, this, true);
                break;
            // featured search card
            case 1:
                inflater.inflate(R.layout.list_item_feed_featured_search_card, this, true);
                break;
        }

        // Must run after inflation, because the views are looked up in the inflated children.
        ButterKnife.bind(this);
    }

    /**
     * Positions are stored before the null check, so a null item still updates them but returns
     * early and leaves the views as they were.
     */
    public void bind(FeedModuleContentItem contentItem, int feedModulePosition, int contentItemPosition) {
        mContentItem = contentItem;
        mFeedModulePosition = feedModulePosition;
        mContentItemPosition = contentItemPosition;
        if (mContentItem == null) return;
        mImage.loadUrl(contentItem.getCellImage(), true);
        if (mSubTitle != null) {
            if (!FieldHelper.isEmpty(contentItem.subtitle)) {
                ViewHelper.makeVisible(mSubTitle);
                // The title's line limit comes from one integer resource when a subtitle is shown
                // and another when it is hidden.
                mTitle.setMaxLines(getResources().getInteger(R.integer.max_title_lines_feed_tile_with_subtitle));
                mSubTitle.setText(contentItem.subtitle);
            } else {
                ViewHelper.makeGone(mSubTitle);
                mTitle.setMaxLines(getResources().getInteger(R.integer.max_title_lines_feed_tile_no_subtitle));
            }
        }
        // mVideo must be set before the next line, which shows the play button only when a video
        // was found.
        extractVideoInfo(contentItem);
        if (mButtonPlay != null) mButtonPlay.setVisibility(mVideo == null ? GONE : VISIBLE);

        // Null for featured searches; the like counter and icon are still drawn from the
        // presenter's answer for it.
        BaseFeedItem feedItem = extractFeedItem(contentItem);
        printLikeCounter(feedItem);
        renderFavoriteState(mPresenter.isLiked(feedItem));

        // Cleared first so that a card bound earlier to a recipe keeps no time for non-recipe
        // items or for totals under a minute.
        if (mTimeText != null) mTimeText.setText(null);
        if (mTimeText != null && contentItem.type == FeedModuleContentType.recipe && contentItem.recipe != null) {
            // Times are in seconds and integer division truncates: 900 + 1800 = 2700 s gives 45
            // minutes, and 150 s gives 2.
            int totalTime = contentItem.recipe.preparation_time.intValue() + contentItem.recipe.baking_time.intValue();
            int totalTimeMinutes = totalTime / 60;
            // A total under 60 seconds gives 0 minutes, and the text stays empty.
            if (totalTimeMinutes > 0)
                mTimeText.setText(getResources().getString(R.string.recipe_edit_minutes, totalTimeMinutes));
        }

        mTitle.setText(getContentItemTitle(contentItem));

        // The tag is the id of the nested object, or null when that object is missing; any other
        // content type leaves the tag unchanged.
        switch (contentItem.type) {
            case recipe:
                setTag(contentItem.recipe == null ? null : contentItem.recipe.id);
                break;
            case article:
                setTag(contentItem.article == null ? null : contentItem.article.id);
                break;
            case featured_search:
                setTag(contentItem.featured_search == null ? null : contentItem.featured_search.id);
                break;
        }
    }

    /**
     * An explicit item title wins; when empty, the title of the nested recipe, article or featured
     * search is used, and the result can still be null.
     */
    @Nullable
    public String getContentItemTitle(FeedModuleContentItem contentItem) {
        String title = contentItem.title;
        if (FieldHelper.isEmpty(title)) {
            switch (contentItem.type) {
                case recipe:
                    title = contentItem.recipe == null ? null : contentItem.recipe.title;
                    break;
                case article:
                    title = contentItem.article == null ? null : contentItem.article.title;
                    break;
                case featured_search:
                    title = contentItem.featured_search == null ? null : contentItem.featured_search.title;
                    break;
            }
        }
        return title;
    }

    /**
     * Recipes read the video field directly and articles call getVideo(); any other case resets
     * mVideo so no earlier video stays behind.
     */
    public void extractVideoInfo(FeedModuleContentItem contentItem) {
        if (contentItem.type == FeedModuleContentType.recipe && contentItem.recipe != null) {
            mVideo = contentItem.recipe.video;
        } else if (contentItem.type == FeedModuleContentType.article && contentItem.article != null) {
            mVideo = contentItem.article.getVideo();
        } else {
            mVideo = null;
        }
    }

    /**
     * Height is width times ratio, truncated: a width of 300 and ratio 0.75 give an image height
     * of 225; only the card's width is set, not its height.
     */
    public void updateSize(int targetWidth, float imageRatio) {
        float targetHeight = (float) targetWidth * imageRatio;

        mImageContainer.getLayoutParams().width = targetWidth;
        mImageContainer.getLayoutParams().height = ((int) targetHeight);
        mContainer.getLayoutParams().width = targetWidth;
    }

    /**
     * Filled icon when liked, outline icon otherwise; nothing happens when the layout has no likes
     * icon.
     */
    private void renderFavoriteState(boolean isLiked) {
        if (mLikesIcon != null) {
            if (isLiked) mLikesIcon.setImageResource(R.drawable.ic_like_fc_card_filled);
            else mLikesIcon.setImageResource(R.drawable.ic_like_fc_card);
        }
    }

    /**
     * The count comes from the presenter, not the item, so it reflects toggles made since bind.
     */
    private void printLikeCounter(BaseFeedItem feedItem) {
        if (mLikeText != null)
            mLikeText.setText(NumberHelper.getCountDisplayNumber(mPresenter.getLikeCount(feedItem)));
    }

    /**
     * Only recipes and articles are likeable feed items; every other type gives null.
     */
    @Nullable
    private BaseFeedItem extractFeedItem(FeedModuleContentItem contentItem) {
        return contentItem.type == FeedModuleContentType.recipe ? contentItem.recipe
                : contentItem.type == FeedModuleContentType.article ? contentItem.article
                : null;
    }

    /**
     * Passes the item and positions stored by the last bind call.
     */
    @OnClick(R.id.card_view)
    public void onCardViewClick(View view) {
        mPresenter.showContentItem(mContentItem, mFeedModulePosition, mContentItemPosition);
    }

    @OnClick(R.id.btn_play)
    @Optional
    public void onPlayButtonClick() {
        mPresenter.startVideo(mVideo);
    }

    /**
     * Does nothing before a bind or for items without a likeable feed item.
     */
    @OnClick(R.id.likes_container)
    @Optional
    public void onLikeClicked() {
        if (mContentItem != null && extractFeedItem(mContentItem) != null) {
            int likeResult = mPresenter.toggleLike(extractFeedItem(mContentItem));
            // 10: toggle result that leaves the current state untouched; 1: item is now liked
            if (likeResult != 10) {
                // Any result other than 1 and 10 is drawn as not liked, and the counter is read
                // again from the presenter.
                boolean liked = likeResult == 1;
                renderFavoriteState(liked);
                printLikeCounter(extractFeedItem(mContentItem));
            }
        }
    }
    /**
     * Source-only retention: the annotation only lets lint check that the constructor gets 0 or 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({0, 1})
    public @interface FeedItemLayoutType {
    }

}
