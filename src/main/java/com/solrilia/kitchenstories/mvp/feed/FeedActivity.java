/*
 * Hosts the main recipe feed screen: it builds the feed presenter, shows the presenter's modules
 * in a vertical list with video autoplay, and turns presenter calls into navigation to detail
 * pages, video players, login and dialogs. The list is built on the first showFeed call. Its
 * scroll state travels through the saved bundle into the intent extra "extra_position", so the new
 * layout manager can restore it. onPause pauses the players, onPostResume restarts autoplay and
 * onDestroy detaches the autoplay scroll listener.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.base.util.VideoAutoPlayHelper;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.feed.automated.FeedAutomatedDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchDetailActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.dialog.FeedbackRequestDialog;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.VideoAutoPlayScrollListener;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;
import com.solrilia.kitchenstories.ultron.model.search.SearchFilterQuery;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public class FeedActivity extends BaseSearchBarRecyclerViewActivity<FeedContract.PresenterMethods>
        implements TrackEvent.TrackablePage,
        FeedContract.ViewMethods {

    /**
     * Created together with the adapter in initRecipeList, so it stays null until the feed is
     * first shown; onSaveInstanceState and the autoplay helpers receive it as it is.
     */
    LinearLayoutManager mLayoutManager;
    /**
     * Autoplay listener registered on the list; onDestroy hands it to the autoplay helper for
     * teardown and then clears it.
     */
    private VideoAutoPlayScrollListener mVideoAutoPlayScrollListener;

    /**
     * Posts an OPEN_APP tracking event that records the spoken query as its target. It then starts
     * the feed as the only activity of a fresh task, passing the query as "extra_search_string".
     */
    public static void launchFromVoiceSearch(Activity activity, String searchString) {
        TrackEvent.event("OPEN_APP").add("OPEN_FROM", "OTHER").add("OPEN_TO", searchString).post();
        Intent intent = new Intent(activity, FeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_search_string", searchString);
        activity.startActivity(intent);
    }

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, FeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Builds a launcher-style intent for notifications; request code 0 with FLAG_UPDATE_CURRENT
     * means repeated calls reuse one PendingIntent and update its extras.
     */
    public static PendingIntent getNotificationIntent(Context context) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public FeedContract.PresenterMethods createPresenterInstance() {
        FeedPresenter presenter = new FeedPresenter();
        // Dependencies are injected before the presenter is handed to the base activity.
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_search_bar);
        ButterKnife.bind(this);
        initPage(3);
        setNavigationSelection(2);
        Intent intent = getIntent();
        // A deep link is handled only on a fresh start, so recreating the activity does not replay
        // it. After recreation, the saved list state is copied into the intent, where
        // initRecipeList looks for it.
        if (savedInstanceState == null) {

            if (intent.hasExtra("deeplink")) {
                getPresenter().handleExternal(this, (ActivityData) intent.getParcelableExtra("deeplink"));
            }
        } else {
            getIntent().putExtra("extra_position", (Parcelable) savedInstanceState.getParcelable("extra_position"));
        }
        mEmptyStateRecyclerView.enableVerticalScrollEventPassThrough();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Before the first showFeed there is no layout manager, so no position is saved.
        if (mLayoutManager != null) {
            outState.putParcelable("extra_position", mLayoutManager.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;
        // The drawer toggle gets the first chance to consume the item, then the search action,
        // then the base class.
        if (mNavigationDrawerFragment.onOptionsItemSelected(item)) {
            result = true;
        } else if (item.getItemId() == R.id.action_search) {
            launchSearchWithAnimation();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        VideoAutoPlayHelper.onPostResumeAutoPlayActivity(mEmptyStateRecyclerView, getPresenter(), mLayoutManager, mVideoAutoPlayScrollListener);
    }

    @Override
    public void onPause() {
        getPresenter().pauseAllPlayer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        VideoAutoPlayHelper.onDestroyAutoPlayActivity(getPresenter(), mVideoAutoPlayScrollListener);
        mVideoAutoPlayScrollListener = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles a cookbook result that carries a message: request code 4711, RESULT_OK and the
        // message extra must all be present. The feedback dialog follows only for users who are
        // past the first-time feed and have not seen it yet; any other result goes straight to the
        // base class.
        if (requestCode == 4711 && resultCode == RESULT_OK && data.hasExtra("activity_result_cookbook_message")) {
            SnackbarHelper.show(this, data.getStringExtra("activity_result_cookbook_message"));
            if (!mKitchenPreferences.needsFirstTimeFeed() && !mKitchenPreferences.getHasSeenFeedbackRequest()) {
                super.onActivityResult(requestCode, resultCode, data);
                showFeedbackRequest();
            }

        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showFeed() {
        // The adapter, layout manager and autoplay listener are built only on the first call;
        // later calls only refresh the items.
        if (mAdapter == null) {
            initRecipeList();
        }

        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.updateItemsEfficiently();
    }

    private void initRecipeList() {
        setAdapter(new FeedAdapter(getPresenter()));
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Restores the scroll position that onSaveInstanceState saved and onCreate copied into the
        // intent; it is absent on a first start.
        Parcelable linearLayoutManagerState = getIntent().getParcelableExtra("extra_position");
        if (linearLayoutManagerState != null) {
            mLayoutManager.onRestoreInstanceState(linearLayoutManagerState);
        }
        getRecyclerView().setLayoutManager(mLayoutManager);

        if (mLayoutManager != null) {
            // Registered only after the layout manager is attached, because the helper is given
            // that manager.
            mVideoAutoPlayScrollListener = VideoAutoPlayHelper.registerScrollListener(getRecyclerView(), getPresenter(), mLayoutManager);
        }
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        View sharedImage = null;
        View sharedGradient = null;
        // Shared element transitions need Lollipop. On older versions, or when the tapped row is
        // not on screen, launchDetail receives null views.
        if (APILevelHelper.isAPILevelMinimal(android.os.Build.VERSION_CODES.LOLLIPOP)) {
            if (feedItem != null) {
                // Looks up the visible row that is tagged with the item's id.
                View feedView = mEmptyStateRecyclerView.findViewWithTag(feedItem.getId());
                if (feedView != null) {
                    sharedImage = ButterKnife.findById(feedView, R.id.image);
                    sharedGradient = ButterKnife.findById(feedView, R.id.image_gradient);
                }
            }
        }
        BaseDetailActivity.launchDetail(this, feedItem, "FEED", null, sharedImage, sharedGradient);
    }

    @Override
    public void showDetails(FeaturedSearchItem featuredSearchItem) {
        FeaturedSearchDetailActivity.launch(this, featuredSearchItem);
    }

    @Override
    public void showAutomatedDetail(String title, SearchFilterQuery q) {
        FeedAutomatedDetailActivity.launch(this, title, q);
    }

    @Override
    public void showFeaturedSearchCategories() {
        mNavigationDrawerFragment.selectItem(4, false);
    }

    @Override
    protected int getSearchType() {
        return 0;
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent) {
        showErrorState(errorEvent, R.string.error_message_could_not_load_next_feed);
    }

    @Override
    protected String getSearchViewPlaceHolderString() {
        return getString(R.string.search_bar_placeholder_feed);
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_filtered_feed;
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPES";
    }

    @Override
    public void showFeedbackRequest() {
        FeedbackRequestDialog feedbackRequestDialog = new FeedbackRequestDialog();
        feedbackRequestDialog.show(getSupportFragmentManager(), "FeedbackRequestDialog");
        // Marked as seen right away, so onActivityResult will not show the dialog again.
        mKitchenPreferences.setHasSeenFeedbackRequest(true);
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        // Adds the feed type (first-time or normal) and the preferred language to each tracking
        // event for this page.
        return event.add("TYPE", mKitchenPreferences.needsFirstTimeFeed() ? "FIRST_TIME_FEED" : "NORMAL_FEED").add("LANGUAGE", mKitchenPreferences.getPreferredLocale().getLanguage());
    }

    @Override
    public void startVideo(Video video) {
        boolean fromAutomatedPlayer = getPresenter().hasAutomaticPlayer();
        View sharedVideoView = null;

        // Only the automatic player has an on-screen video view to share; otherwise the player
        // opens with no shared view and the page name as its origin.
        if (fromAutomatedPlayer) {
            View viewToAnimate = mEmptyStateRecyclerView.findViewWithTag(video.getId());
            if (viewToAnimate != null) {
                sharedVideoView = viewToAnimate.findViewById(R.id.exo_player_view);
            }
        }
        VideoPlayerActivity.startWithSharedVideo(this, video, fromAutomatedPlayer ? "AUTOMATIC_PLAYER" : "PAGE_RECIPES", sharedVideoView);
    }

    @Override
    public void startYouTube(String youtubeId) {
        FeedItemTileHelper.startYouTubeIntent(youtubeId, this, mEmptyStateRecyclerView);
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(this, loginMode, signUpCase);
    }
}
