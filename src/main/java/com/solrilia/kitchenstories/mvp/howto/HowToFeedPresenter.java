/*
 * Drives the how-to feed. On resume it either shows an already loaded feed again, fetches a single
 * deeplinked video, or asks UltronService for the first page of each of four video tags. Results
 * come back asynchronously as EventBus events handled on the main thread. Those handlers store the
 * tag-to-page map or start the video, then update the view. The adapter reads rows through
 * getItemCount, getItem and getHowToTypeNameForPosition, whose positions index HOW_TO_TYPE_ORDER.
 * It also reports each row's horizontal scroll offset so the offset can be restored. mActivityData
 * holds the pending deeplink: the activity sets it, and it is cleared once the video starts or its
 * load fails.
 */
package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.FeedVideoLoadedEvent;
import com.solrilia.kitchenstories.base.event.HowToFeedLoadedEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BasePresenterImpl;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;
import com.solrilia.kitchenstories.ultron.model.video.VideoTag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Presenter for {@link HowToFeedActivity}
 */
public class HowToFeedPresenter extends BasePresenterImpl<HowToFeedContract.HowToView>
    implements HowToFeedContract.PresenterMethods {

  /**
   * Fixes the row order: position 0 is cutting, 1 baking, 2 basics and 3 homemade. Row titles, row
   * data and the feed request all use this order.
   */
  static final VideoTag[] HOW_TO_TYPE_ORDER = new VideoTag[]{VideoTag.cutting, VideoTag.baking, VideoTag.basics, VideoTag.homemade};

  UltronService mUltronService;

  /**
   * Map from tag to first page, replaced wholesale by each HowToFeedLoadedEvent.
   */
  protected Map<VideoTag, VideoPage> mVideoMap;
  protected ActivityData mActivityData = null;
  /**
   * Horizontal scroll offset per row, created lazily on the first save.
   */
  private List<Integer> mModuleScrollPositions;

  @Override
  public void setSingleVideoToBeLoaded(ActivityData activityData) {
    mActivityData = activityData;
  }




  /**
   * A map already holding every tag is simply shown again. Otherwise, a pending deeplink with data
   * type 5 takes priority over loading the feed.
   */
  @Override
  public void onResume() {
    if (isFirstPageLoaded()) {
      getView().showItems();
    } else if (mActivityData != null && mActivityData.mDataType == 5) {
      // there is a deeplink so we need to handle which view to show
      loadDeeplinkVideo();
    } else
      loadFirstPage();
    }

  private void loadDeeplinkVideo() {
    if (mActivityData != null && mActivityData.mDataType == 5) {
      // Sub type 2 treats mStringData as a slug and sub type 1 as an id. Any other sub type
      // requests nothing.
      if (mActivityData.mDataSubType == 2) {
        mUltronService.loadSingleVideoBySlug(mActivityData.mStringData);
      } else if (mActivityData.mDataSubType == 1) {
        mUltronService.loadSingleVideoById(mActivityData.mStringData);
      }
    }
  }

  @Override
  public boolean isLoadingData() {
    return mUltronService.isLoadingHowToFeed();
  }

  @Override
  public boolean isMoreDataAvailable() {
    return false;
  }


  /**
   * The feed counts as loaded only when the map exists and FieldHelper.containsKeys accepts all
   * four tags in HOW_TO_TYPE_ORDER.
   */
  public boolean isFirstPageLoaded() {
    return mVideoMap != null && FieldHelper.containsKeys(mVideoMap, (Object[]) HOW_TO_TYPE_ORDER);
  }

  @Override
  public void loadFirstPage() {
    if (getView() == null) {
      Timber.w("view is null in reloadFeed");
    } else {
      getView().showLoadingState();

      // The loading state is always shown, but a new request is skipped while one is already in
      // flight, so resuming twice does not fetch twice.
      if(!mUltronService.isLoadingHowToFeed()){
        mUltronService.loadFirstHowToPages(HOW_TO_TYPE_ORDER);
      }
    }
  }

  @Override
  public void loadNextPage() {
     // we have no paging so this should not happen
  }

  @Override
  public void notifyRecyclerViewPositionReached(int position) {
  }

  @Override
  public void startVideo(Video video) {
    if (getView() == null) {
      Timber.w("view is null in start video");
    } else if (video == null || FieldHelper.isEmpty(video.getVideoUrl())) {
      Timber.w("no video was available");
    } else {
      getView().startVideo(video);
      TrackEvent.event("BUTTON_VIDEO_PLAY")
              .addVideo(video)
              .add("OPEN_FROM", "HOW_TO_OVERVIEW")
                .post();
    }
  }

  @Override
  public List<Video> getItem(int position) {
    List<Video> videos = null;
    // Positions at or past the four tags return null, as does any call before the feed is fully
    // loaded.
    if (isFirstPageLoaded() && position < HOW_TO_TYPE_ORDER.length) {
      final VideoTag type = HOW_TO_TYPE_ORDER[position];
      if (mVideoMap.containsKey(type) && mVideoMap.get(type) != null) {
        videos = mVideoMap.get(type).getData();
        // A page of 10 videos yields its first 7, and a page of exactly 7 is returned whole. The
        // capped result is a subList view of the page's list.
        if (videos.size() >= 8) {
          videos = videos.subList(0, 7);
        }
      }
    }
    return videos;
  }

  @Override
  public int getItemCount() {
    // Counts the entries in the map rather than HOW_TO_TYPE_ORDER, and returns 0 before any load.
    return mVideoMap != null ? mVideoMap.values().size() : 0;
  }

  @Override
  public int getHowToTypeNameForPosition(int position) {
    // Out-of-range positions return 0 instead of a resource id.
    if (position >= HOW_TO_TYPE_ORDER.length) {
      return 0;
    }
    switch (HOW_TO_TYPE_ORDER[position]) {
      case cutting:
        return R.string.howto_cutting;
      case baking:
        return R.string.howto_baking;
      case basics:
        return R.string.howto_basics;
      case homemade:
        return R.string.howto_homemade;
    }
    return 0;
  }

  @Override
  public int getModuleScrollPosition(int modulePosition) {
    Integer position = null;
    // A missing list or an out-of-range module index both yield 0, the start of the row.
    try {
      if (mModuleScrollPositions != null) {
        position = mModuleScrollPositions.get(modulePosition);
      }
    } catch (IndexOutOfBoundsException e) {
    }

    return position == null ? 0 : position;
  }

  @Override
  public void setModuleScrollPosition(int modulePosition, int scrollPosition, int lastFullyVisibleItemPosition) {
    // The list is built from the current row count on first use and filled with zeros, so set()
    // has a slot to overwrite.
    if (mModuleScrollPositions == null) {
      initScrollPositions(getItemCount());
    }
    mModuleScrollPositions.set(modulePosition, scrollPosition);
  }

  @Override
  public void trackSearchBarClick() {
    TrackEvent.event("SEARCHBAR_CLICK")
        .add("OPEN_FROM", "HOW_TO")
        .post();
  }

  private void initScrollPositions(int numberOfModules) {
    mModuleScrollPositions = new ArrayList<>(numberOfModules);
    for (int i = 0; i <= numberOfModules; i++) {
        mModuleScrollPositions.add(0);
    }
  }

  @Override
  public void showCompleteModule(int modulePosition) {
    if (getView() != null) {
      getView().showCompleteModule(getHowToTypeNameForPosition(modulePosition), mVideoMap.get(HOW_TO_TYPE_ORDER[modulePosition]));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHowTosChanged(HowToFeedLoadedEvent event) {
    if (event != null) {
      // The map is stored even when it lacks some tags. In that case the view shows the empty
      // state instead of the items.
      mVideoMap = event.mHowToFeed;
      if (getView() != null) {
        if(!isFirstPageLoaded()){
          getView().showEmptyState();
        }else {
        getView().showItems();
      }
    }
  }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHowTosError(HowToFeedLoadedEvent.HowToFeedChangedErrorEvent event) {
    if (getView() != null) {
      getView().showErrorState(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSingleVideoLoaded(FeedVideoLoadedEvent event){
    // Acts only when the loaded video matches the pending deeplink by id or by slug. Clearing
    // mActivityData afterwards makes the next resume load the feed.
    if(ActivityDataHelper.isId(mActivityData,event.mVideo.getId()) || ActivityDataHelper.isSlug(mActivityData,event.mVideo.getSlug())){
      startVideo(event.mVideo);
      mActivityData = null;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSingleVideoFailed(FeedVideoLoadedEvent.FailedFeedVideoLoadedEvent event){
    // A failed single-video load drops the deeplink and falls back to the normal feed.
    mActivityData = null;
    loadFirstPage();
  }

}
