/*
 * Holds the list of comment images behind the gallery and answers the adapter's per-position
 * queries, returning null or "" for positions outside the list or images without comment data.
 * When a feed item is given the list counts as incomplete: on resume it builds a cached observable
 * over the page loader that drops error results and maps comment images to UI models, subscribes
 * onImagesLoaded and asks the loader for a page. onImagesLoaded swaps in the full list, marks it
 * complete and tells the view to rebuild at the index of the image shown before. mCommentService
 * must be injected before any image lookup or load.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerPresenterImpl;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public class CommentGalleryDetailPresenter
  extends BaseRecyclerPresenterImpl<CommentGalleryDetailContract.ViewMethods, CommentImage, CommentImagePage>
  implements CommentGalleryDetailContract.PresenterMethods
{
  CommentService mCommentService;
  private List<CommentImageUiModel> mImageData;
  private boolean mImageDataIsComplete;
  private BaseFeedItem mFeedItem;
  private Observable<List<CommentImageUiModel>> mLoadImagesObservable;

  public CommentGalleryDetailPresenter() {
    // Starts as complete so onResume does not try to load until setPresenterData supplies a feed
    // item.
    mImageDataIsComplete = true;
  }

  public void setPresenterData(List<CommentImageUiModel> imageData, BaseFeedItem feedItem) {
    mImageData = imageData;
    mFeedItem = feedItem;
    mImageDataIsComplete = mFeedItem == null;
  }

  public PageablePageLoader<CommentImage, CommentImagePage> getPageablePageLoaderInstance() {
    // Returns null when there is no feed item, so there is nothing to page through.
    return mFeedItem != null ? mCommentService.getCommentImagesForFeedItem(mFeedItem.getId()) : null;
  }

  public CommentImageUiModel getCommentImageUiModel(int pos) {
    CommentImageUiModel model;
    // An entry with both a sub path and a file name is replaced by the service's latest model for
    // them and stored back into the list; this repeats on each call while the stored model still
    // has both.
    if (FieldHelper.hasPosition(mImageData, pos)) {
      CommentImageUiModel commentImageUiModel = mImageData.get(pos);
      if (!FieldHelper.isEmpty(commentImageUiModel.getSubPath()) && !FieldHelper.isEmpty(commentImageUiModel.getFileName())) {
        mImageData
          .set(pos,
               mCommentService.getLatestImageUiModel(commentImageUiModel.getSubPath(),
                                                     commentImageUiModel.getFileName()));
      }
      model = mImageData.get(pos);
    } else {
      model = null;
    }
    return model;
  }

  public Date getCommentDate(int pos) {
    Date date;
    if (FieldHelper.hasPosition(mImageData, pos)) {
      CommentImage image = mImageData.get(pos).getCommentImage();
      date = image == null ? null : image.getCreated();
    } else {
      date = null;
    }
    return date;
  }

  public String getCommentLocale(int pos) {
    String locale;
    if (FieldHelper.hasPosition(mImageData, pos)) {
      CommentImage image = mImageData.get(pos).getCommentImage();
      // Falls back to "" here, but getOriginalLocation may still yield null; the adapter treats
      // both as "no emoji".
      locale = image == null ? "" : image.getOriginalLocation();
    } else {
      locale = "";
    }
    return locale;
  }

  public String getCommentUsername(int pos) {
    String username;
    if (FieldHelper.hasPosition(mImageData, pos)) {
      CommentImage image = mImageData.get(pos).getCommentImage();
      username = image != null && image.getAuthor() != null ? image.getAuthor().getUsername() : "";
    } else {
      username = "";
    }
    return username;
  }

  public void reportComment(int pos) {
    // Silently does nothing when the view is detached, the position is out of range or the image
    // carries no comment.
    if (getView() != null && FieldHelper.hasPosition(mImageData, pos)) {
      CommentImage commentImage = mImageData.get(pos).getCommentImage();
      if (commentImage != null) {
        getView().reportComment(commentImage.getCommentId());
      }
    }
  }

  @Override
  public void notifyRecyclerViewPositionReached(int position) {}

  public void onResume() {
    // Loads only while data is still partial and no load is already running.
    if (!mImageDataIsComplete && !isLoadingData()) {
      loadFirstPage();
    }
  }

  public boolean isFirstPageLoaded() {
    return mImageData != null && mImageDataIsComplete;
  }

  public void loadFirstPage() {
    if (!isFirstPageLoaded() && mPageablePageLoader != null) {
      // Built once and cached, so a later subscriber such as restoreSubscribersIfNeeded receives
      // the list already delivered instead of requesting it again.
      if (mLoadImagesObservable == null) {
        mLoadImagesObservable = mPageablePageLoader.mObservable
          .filter(result -> result.getError() == null)
          .map(result -> FieldHelper
            .mapList(result.getData(), CommentImageUiModel::new)).cache();
      }
      mLoadImagesObservable.subscribe(this::onImagesLoaded);
      // Subscribing before loadMore lets this request's result reach onImagesLoaded.
      mPageablePageLoader.loadMore();
    }
  }

  private void onImagesLoaded(List<CommentImageUiModel> images) {
    List<CommentImageUiModel> previousData = mImageData;
    mImageData = images;
    mImageDataIsComplete = true;
    if (getView() != null) {
      int currentPagerPosition = getView().getPagerPosition();
      // indexOf matches by equals. For example, if the old list had 3 images, the pager was on 1
      // and that model sits at index 4 in the full list, the pager moves to 4; if the old position
      // is invalid or the model is not found, -1 is passed.
      int newPagerPosition = FieldHelper.hasPosition(previousData, currentPagerPosition) ? mImageData.indexOf(previousData.get(currentPagerPosition)) : -1;
      getView().updateItems(newPagerPosition);
    }
  }

  public int getItemCount() {
    // Zero before any list is set, giving the pager no pages.
    return mImageData != null ? mImageData.size() : 0;
  }

  protected void restoreSubscribersIfNeeded() {
    // Reattaches onImagesLoaded only when a load has been started; the cache replays any list
    // already received.
    if (mLoadImagesObservable != null) {
      mLoadImagesObservable.subscribe(this::onImagesLoaded);
    }
  }
}
