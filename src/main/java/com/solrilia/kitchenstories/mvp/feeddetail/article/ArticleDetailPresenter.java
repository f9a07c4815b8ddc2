/*
 * Drives an article detail screen: it holds either a loaded article or the activity data needed to
 * fetch one by slug or id, asks UltronService to load it, and reacts on the main thread to bus
 * events that deliver the article, its recommendations or a failure. Presenter state 1 marks a
 * load in flight, so repeated initDataLoading calls send one request until a success or failure
 * event clears it. Once content is present, non-YouTube videos are registered with
 * VideoPlayerService under the "ArticleDetail" key, and the same recorded list is later paused or
 * released. The remaining methods forward user actions (share, like, cookbook move or delete,
 * comments, tag filter) to the view and post tracking events.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import android.content.Context;
import android.view.TextureView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.base.event.RecommendationsLoadedEvent;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogButtonEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailPresenter;
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterActivity;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.article.Content;
import com.solrilia.kitchenstories.ultron.model.article.ContentType;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.Tag;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoService;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ArticleDetailPresenter extends BaseDetailPresenter<ArticleDetailContract.ViewMethods> implements ArticleDetailContract.PresenterMethods<ArticleDetailContract.ViewMethods> {
	UltronService mUltronService;
	VideoPlayerService mVideoPlayerService;

	private Article mArticle = null;
	private ActivityData mActivityData = null;
	private String mOpenFrom = null;
	/**
	 * Null means not loaded yet; loadRecommendations only sends a request while it is null, and
	 * only a RecommendationsLoadedEvent whose source id matches the current article sets it.
	 */
	private List<? extends BaseFeedItem> mRecommendations;
	private String mOpenedFromCookbookId = null;
	/**
	 * Keeps the reach-recommendation event to one post per presenter instance.
	 */
	private boolean mIsRecommendationsTracked = false;
	/**
	 * Created lazily on the first eligible video, so it stays null for articles without one;
	 * hasAutomaticPlayer treats null and empty alike.
	 */
	private List<Video> mRegisteredVideos;

	/**
	 * One of article or activityData should be non-null; if both are null, initDataLoading does
	 * nothing at all.
	 */
	public void setData(Article article, ActivityData activityData, String openFrom) {
		mArticle = article;
		mActivityData = activityData;
		mOpenFrom = openFrom;
	}

	/**
	 * Complete means the article is present with non-empty content; an article handed in without
	 * content still needs the full fetch by id.
	 */
	@Override
	public boolean isDetailComplete() {
		return mArticle != null && !FieldHelper.isEmpty(mArticle.getContent());
	}

	/**
	 * Three cases: with no article, the full loading indicator is shown and the article is fetched
	 * from the activity data; with an article lacking content, a partial indicator is shown and it
	 * is refetched by id; with a complete article, players are registered and the detail is shown
	 * at once.
	 */
	@Override
	public void initDataLoading() {
		if (mArticle == null) {
			if (mActivityData != null) {
				if (getView() != null) {
					getView().showLoadingIndicator();
				}

				// Skips the request while one is pending; the flag is cleared in
				// onSingleArticleLoaded or onSingleArticleLoadedFailed.
				if (!hasPresenterState(1)) {
					setPresenterState(1);

					// sub type 2: the string data holds a slug
					if (mActivityData.mDataSubType == 2) {
						mUltronService.loadSingleArticleBySlug(mActivityData.mStringData);
					} else {
						mUltronService.loadSingleArticleById(mActivityData.mStringData);
					}
				}
			}
		} else if (FieldHelper.isEmpty(mArticle.getContent())) {
			if (getView() != null) {
				getView().showLoadingPartially();
			}
			if (!hasPresenterState(1)) {
				setPresenterState(1);
				mUltronService.loadSingleArticleById(mArticle.getId());
			}
		} else {
			initAutomaticPlayerIfNeeded();
			if (getView() != null) {
				getView().showCompleteDetail();
			}
		}
	}

	@Override
	public Article getArticle() {
		return mArticle;
	}

	@Override
	public void share() {
		if (getView() != null) {
			TrackEvent.event("BUTTON_SHARE")
					.add("OPEN_FROM", "ARTICLE_DETAIL")
					.addArticle(mArticle).post();

			getView().shareArticle(mArticle);
		}
	}

	@Override
	protected boolean isTrackableDetailPageView() {
		return mArticle != null;
	}

	@Override
	protected void trackDetailPageView() {
		TrackEvent.postPage(TrackEvent.pageEvent("PAGE_ARTICLE_DETAIL").add("OPEN_FROM", mOpenFrom).addArticle(mArticle));
	}

	@Override
	public String getOpenFromTrackingName() {
		return "ARTICLE_DETAIL";
	}

	/**
	 * A return value of 0 from openUrl is counted as an internal link; with no view the URL is not
	 * opened and the event is posted without a TYPE.
	 */
	@Override
	public void onClickUrl(String url, boolean fromImage) {
		TrackEventBuilder event = TrackEvent.event("BUTTON_ARTICLE_LINK")
				.add("OPEN_FROM", fromImage ? "IMAGE" : "LINK")
				.add("LINK", url)
				.add("ARTICLE_ID", mArticle.getId());
		if (getView() != null) {
			boolean isInternal = getView().openUrl(url) == 0;
			event.add("TYPE", isInternal ? "INTERNAL" : "EXTERNAL");
		}
		event.post();
	}

	@Override
	public int getLikeCount() {
		return getLikeCount(mArticle);
	}

	/**
	 * Adds one to the item's stored count when the user has liked it, e.g. a stored count of 12
	 * and a like give 13; a null item gives 0.
	 */
	@Override
	public int getLikeCount(BaseFeedItem item) {
		int likeCount = 0;
		if (item != null) {
			likeCount += item.getLikeCount();
			if (isLiked(item)) {
				likeCount++;
			}
			return likeCount;
		}
		return likeCount;
	}


	@Override
	public boolean isLiked() {
		return mArticle != null && mUserContentService.isLikedItem(mArticle.getId());
	}

	/**
	 * Without a view nothing is toggled and false is returned; otherwise any result of the base
	 * toggleLike other than 10 counts as success.
	 */
	@Override
	public boolean toggleLike() {
		boolean success = false;
		if (getView() == null) {
			Timber.w("Recipe Detail view is null");
		} else if (toggleLike(mArticle) != 10) {
			success = true;
		}

		return success;
	}

	@Override
	public void addToCollection() {
		if (mArticle != null && getView() != null) {
			FeedItemTileHelper.addFeedItemToCollection(mArticle, getView(), mUserService.isLoggedIn());
		}
	}

	public void setOpenedFromCookbookId(String openedFromCookbookId) {
		mOpenedFromCookbookId = openedFromCookbookId;
	}

	@Override
	public String getOpenedFromCookbookId() {
		return mOpenedFromCookbookId;
	}

	/**
	 * Only allowed when the screen was opened from a cookbook; logged-out users are sent to login
	 * with the save-to-cookbook case instead.
	 */
	@Override
	public void move2Collection() {
		if (getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
			Timber.w("Recipe Detail view is null or open from cookbook");
			return;
		}

		if (!mUserService.isLoggedIn()) {
			getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SAVE_TO_COOKBOOK);
			return;
		}

		getView().startMove2Collection(mArticle, mOpenedFromCookbookId);
	}

	@Override
	public void deleteFromCookbookValidation() {
		if (getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
			Timber.w("Recipe Detail view is null or open from cookbook");
			return;
		}

		if (!mUserService.isLoggedIn()) {
			getView().startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SAVE_TO_COOKBOOK);
			return;
		}

		getView().showDeleteConfirmation();
		TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK").post();
	}

	/**
	 * The bus delivers every StandardDialogButtonEvent here; only a positive answer to the article
	 * cookbook-delete dialog acts.
	 */
	@Subscribe
	public void onDeleteFromCookbookConfirmed(StandardDialogButtonEvent event) {
		if (event.getDialogType() != StandardDialog.StandardDialogType.ARTICLE_DELETE_COOKBOOK_ITEM) {
			return;
		}

		if (!event.getPositive()) {
			return;
		}

		deleteFromCookbookAfterConfirmation();

		if(getView() != null) {
			getView().showFeedItemDeletedFromCookbookInfo();
		}

	}

	private void deleteFromCookbookAfterConfirmation() {
		if (mArticle == null || getView() == null || FieldHelper.isEmpty(mOpenedFromCookbookId)) {
			Timber.w("article or ArticleDetail view or open from cookbook id is null");
			return;
		}

		mUserContentService.deleteFeedItemFromCookbook(mArticle.getId(), mOpenedFromCookbookId);
		TrackEvent.event("BUTTON_DELETE_RECIPE_FROM_COOKBOOK_CONFIRM").post();

		mOpenedFromCookbookId = null; //after deletion we must not allow any more actions on the old cookbook id
	}

	@Override
	public void showComments(String openFromTrackingType) {
		if (getView() == null || mArticle == null) {
			return;
		}

		TrackEvent.event("BUTTON_SHOW_COMMENTS")
				.add("TYPE", openFromTrackingType)
				.post();

		CommentListActivity.launch((Context) getView(), mArticle);
	}

	@Override
	public void openTagFilter(Tag tag) {
		if (getView() != null) {
			TagFilterActivity.launch((Context) getView(), tag);
		}
	}

	/**
	 * A failed load leaves mRecommendations null, so a later call sends the request again.
	 */
	@Override
	public void loadRecommendations() {
		if (mArticle != null && mRecommendations == null) {
			mUltronService.loadArticleRecommendations(mArticle.getId());
		}
	}

	@Override
	public List<? extends BaseFeedItem> getRecommendations() {
		return mRecommendations;
	}

	@Override
	public void onReachedRecommendations() {
		if (!mIsRecommendationsTracked) {
			TrackEvent.event("NOTIFICATION_REACH_RECOMMENDATION")
					.addArticle(mArticle)
					.post();

			mIsRecommendationsTracked = true;
		}
	}

	/**
	 * The event is accepted when it matches the current article by slug or id, or matches the
	 * pending activity data by slug, search query or id; events for any other article are ignored,
	 * so each open detail screen keeps its own article.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSingleArticleLoaded(FeedArticleLoadedEvent result) {
		Article article = result.mArticle;
		if ((mArticle != null && (FieldHelper.equals(mArticle.getSlug(), article.getSlug()) || FieldHelper.equals(mArticle.getId(), article.getId())))
				|| (mActivityData != null && (ActivityDataHelper.isSlug(mActivityData, article.getSlug())
				|| ActivityDataHelper.isSlug(mActivityData, result.mSearchQuery)
				|| ActivityDataHelper.isId(mActivityData, article.getId())))) {
			clearPresenterState(1);
			mArticle = article;
			initAutomaticPlayerIfNeeded();

			mActivityData = null; //we don't need it anymore

			if (getView() != null) {
				getView().showCompleteDetail();
			}

			tryTrackingPage(2);
		}
	}

	/**
	 * The failure event is not matched to an article, so any failure clears the in-flight flag; a
	 * full error screen appears only when nothing is shown yet, otherwise a snackbar keeps the
	 * current content visible.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSingleArticleLoadedFailed(FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent result) {
		clearPresenterState(1);
		if (getView() != null) {
			if (mArticle == null && mActivityData != null) {
				getView().showLoadingError();
			} else {
				getView().showLoadingErrorAsSnackbar(R.string.error_message_load_article);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRecommendationsLoaded(RecommendationsLoadedEvent result) {
		// Results for a different source id are ignored, as are results arriving with no view.
		if (getView() != null && mArticle != null && FieldHelper.equals(mArticle.getId(), result.mSourceId)) {
			mRecommendations = result.mRecommendations;

			getView().showRecommendations();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRecommendationsLoadedFailed(RecommendationsLoadedEvent.FailedRecommendationsLoadedEvent result) {
		if (getView() != null && mArticle != null && FieldHelper.equals(mArticle.getId(), result.mSourceId)) {
			getView().showRecommendationsLoadedError();
		}
	}

	@Override
	public void trackRecommendationClick(BaseFeedItem feedItem) {
		if (feedItem != null) {
			TrackEvent.event("NOTIFICATION_RECOMMENDATION_CLICK")
					.add("OPEN_FROM", mArticle == null ? "" : mArticle.getContentId())
					.add("OPEN_TO", feedItem.getContentId())
					.add("TYPE", "ARTICLE")
					.post();
		}
	}

	/**
	 * Skips non-video content, entries without a video and YouTube videos; only registrations that
	 * return non-null are recorded for later pause and release.
	 */
	private void initAutomaticPlayerIfNeeded() {
		if (mArticle == null) {
			return;
		}

		for (Content c : mArticle.getContent()) {
			if (c.getType() != ContentType.video || c.getVideo() == null || c.getVideo().getVideo().getService() == VideoService.youtube) {
				continue;
			}

			if (mRegisteredVideos == null) {
				mRegisteredVideos = new ArrayList<>();
			}

			if (mVideoPlayerService.registerPlayer("ArticleDetail", c.getVideo().getVideo(), 7) != null) {
				mRegisteredVideos.add(c.getVideo().getVideo());
			}
		}
	}

	@Override
	public boolean hasAutomaticPlayer() {
		return !FieldHelper.isEmpty(mRegisteredVideos);
	}

	/**
	 * A null video yields null without asking the service.
	 */
	@Override
	public SimpleExoPlayer getPlayer(Video video) {
		return video != null ? mVideoPlayerService.getPlayer(video.getId()) : null;
	}

	@Override
	public Video getCurrentlyPlayingVideo() {
		return mVideoPlayerService.getCurrentlyPlayingVideo();
	}

	/**
	 * A null view detaches the video's surface instead of setting a new one.
	 */
	@Override
	public void updateVideoSurface(Video video, TextureView exoPlayerView) {
		if (exoPlayerView != null) {
			mVideoPlayerService.setVideoSurface(video, exoPlayerView);
		} else {
			mVideoPlayerService.releaseVideoSurface(video);
		}
	}

	@Override
	public void updatePlaybackState(Video video, boolean playIfReady) {
		if (playIfReady) {
			mVideoPlayerService.startPlayWhenReady(video);
		} else {
			mVideoPlayerService.pausePlayer(video);
		}
	}

	@Override
	public void pauseAllPlayer() {
		if (hasAutomaticPlayer()) {
			mVideoPlayerService.pausePlayer(mRegisteredVideos.toArray(new Video[mRegisteredVideos.size()]));
		}
	}

	/**
	 * Surfaces are released before the players, both from an array copy of the registered list
	 * under the same "ArticleDetail" key used at registration.
	 */
	@Override
	public void releaseAllPlayer() {
		if (hasAutomaticPlayer()) {
			Video[] videos = mRegisteredVideos.toArray(new Video[mRegisteredVideos.size()]);
			mVideoPlayerService.releaseVideoSurface(videos);
			mVideoPlayerService.releasePlayer("ArticleDetail", videos);
		}
	}
}
