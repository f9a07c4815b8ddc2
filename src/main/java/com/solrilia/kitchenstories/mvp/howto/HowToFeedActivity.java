/*
 * Hosts the how-to video feed: a vertical list whose rows come from the presenter, with the search
 * bar and navigation drawer supplied by the base class. onCreate passes any deeplink to the
 * presenter before it builds the list. The presenter uses that deeplink to choose between opening
 * a single video and loading the whole feed. It then calls back through showItems, startVideo and
 * showCompleteModule to refresh the list, open the player or open a full category page.
 */
package com.solrilia.kitchenstories.mvp.howto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.howto.adapter.HowToFeedAdapter;
import com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

/**
 * Shows 1-7 items for each course.
 */
public class HowToFeedActivity extends BaseSearchBarRecyclerViewActivity<HowToFeedContract.PresenterMethods> implements TrackEvent.TrackablePage, HowToFeedContract.HowToView {

  /**
   * ButterKnife binding created in onCreate and released in onDestroy.
   */
  private Unbinder mUnbinder;

  LinearLayoutManager mLayoutManager;

  /**
   * Starts the feed as the root of a fresh task and clears whatever task existed. The OPEN_FROM
   * value "NAV" is read back in addTrackingInformation.
   */
  public static void launchFromNavDrawer(Context activity) {
    Intent intent = new Intent(activity, HowToFeedActivity.class);
    intent.putExtra("OPEN_FROM", "NAV");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }


  /**
   * Injects the presenter through the activity component so that its injected fields, such as the
   * service, are set before any lifecycle call reaches it.
   */
  @Override
  public HowToFeedContract.PresenterMethods createPresenterInstance() {
    HowToFeedPresenter presenter = new HowToFeedPresenter();
    getBaseActivityComponent().inject(presenter);
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list_with_search_bar);
    mUnbinder = ButterKnife.bind(this);

    initPage(3, R.string.navigation_cooking_tips);

    // On a fresh start the deeplink comes from the launch intent. After recreation it is read from
    // the saved state under the same key. A null result is ignored by initHowToVideoFromDeeplink.
    if (savedInstanceState == null) {
      if (getIntent().hasExtra("deeplink")) {
        ActivityData activityData = getIntent().getParcelableExtra("deeplink");
        initHowToVideoFromDeeplink(activityData);
      }
    } else {
      ActivityData activityData = savedInstanceState.getParcelable("deeplink");
      initHowToVideoFromDeeplink(activityData);
    }

    initHowToList();

    mEmptyStateRecyclerView.enableVerticalScrollEventPassThrough();
    setNavigationSelection(3);
  }

  /**
   * Stores the deeplink in the presenter and shows a loading indicator. On resume, the presenter
   * uses the stored data to load the single video instead of the feed.
   */
  private void initHowToVideoFromDeeplink(ActivityData activityData) {
    if (activityData != null) {
      mEmptyStateRecyclerView.showLoadingIndicator();
      getPresenter().setSingleVideoToBeLoaded(activityData);
    }
  }

  private void initHowToList() {
    HowToFeedAdapter adapter = new HowToFeedAdapter(getPresenter());
    setAdapter(adapter);
    getRecyclerView().addOnScrollListener(new PauseOnScrollListener(false, false, 50.0F));
    mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    getRecyclerView().setLayoutManager(mLayoutManager);
  }



  @Override
  public void onBackPressed() {
    // Back first closes an open drawer. With the drawer closed it selects drawer item 2 instead of
    // leaving the screen. The default back handling runs only when there is no drawer.
    if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
      mNavigationDrawerFragment.closeDrawer();
    } else if (mNavigationDrawerFragment != null) {
      mNavigationDrawerFragment.selectItem(2, true);
    } else {
      super.onBackPressed();
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer gets the first chance to consume the menu item, and the base class handles
    // anything it declines.
    return mNavigationDrawerFragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  public void onDestroy() {
    // The layout manager is dropped and the views are unbound before super.onDestroy runs.
    mLayoutManager = null;
    mUnbinder.unbind();
    super.onDestroy();
  }

  @Override
  public void showItems() {
    mEmptyStateRecyclerView.hideEmptyViews();
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void startVideo(Video video) {
    // The page name is passed to the player along with the video.
    VideoPlayerActivity.start(this, video, getPageName());
  }

  @Override
  public void showCompleteModule(final int categoryTitle, final VideoPage firstPage) {
    HowToCategoryActivity.launch(HowToFeedActivity.this, categoryTitle, firstPage);
  }


  @Override
  public int getEmptyStateLayout() {
    return R.layout.list_item_empty_list;
  }

  @Override
  public String getPageName() {
    return "PAGE_HOW-TO_VIDEOS";
  }

  /**
   * Tags tracking events with the OPEN_FROM extra. That is "NAV" when the screen was started
   * through launchFromNavDrawer, and null when the intent lacks the extra.
   */
  @Override
  public TrackEventBuilder addTrackingInformation(TrackEvent event) {
    return event.addOpenFrom(getIntent().getStringExtra("OPEN_FROM"));
  }

  @Override
  protected int getSearchType() {
    return 1;
  }

  @Override
  protected String getSearchViewPlaceHolderString() {
    return getString(R.string.search_bar_placeholder_how_tos);
  }
}
