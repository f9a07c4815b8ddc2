/*
 * Shows one article in a list with a parallax header, plus an optional side list of recommended
 * articles, and hands user actions to an ArticleDetailPresenter. The article arrives in one of
 * three ways: complete in the arguments, as deeplink ActivityData, or without content. In the last
 * case its slug or id becomes ActivityData for the presenter to load, and onArticleLoaded then
 * builds both lists. The loaded article is written to the saved state, so a recreated deeplink
 * screen skips reloading. Videos, recipes, recommendations, login and cookbook choice are handled
 * by starting other activities.
 */
package com.solrilia.kitchenstories.mvp.article;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.article.adapter.ArticleDetailAdapter;
import com.solrilia.kitchenstories.mvp.article.adapter.RecommendationAdapter;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;

/**
 * The list views, mIsFromEssentials and mObjectGraph are not declared here, so they are inherited.
 * mLeftRecyclerView is null when the layout has no recommendation list, which is why
 * recommendation code checks it first.
 */
public class ArticleDetailFragment
        extends FeedDetailFragment<EmptyStateRecyclerView>
        implements ArticleDetailContract.ArticleDetailView {

    public static final String TAG = ArticleDetailFragment.class.getSimpleName();

    private RecommendationAdapter mRecommendationAdapter;

    /**
     * Null until an article with content is known; onViewCreated, the options menu and the saved
     * state all depend on it.
     */
    private Article mArticle;

    private ArticleDetailAdapter mAdapter;

    /**
     * Held between addToCollection and onActivityResult so that the result can raise this recipe's
     * cookbook count.
     */
    private MiniRecipe mRecipeToAdd;

    /**
     * Created in onCreate and null before that, which is why tryTrackingArticle checks it.
     */
    ArticleDetailContract.Presenter mPresenter;

    /**
     * Builds a fragment for an article already in hand. isEssential later removes sharing, drops
     * the menu in landscape, and stops recommendation loading.
     */
    public static ArticleDetailFragment createFragment(
            Article article,
            boolean isEssential) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle(2);
        args.putParcelable("EXTRA_ARTICLE", article);
        args.putBoolean("EXTRA_IS_ESSENTIAL", isEssential);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment for a deeplink; no essential flag is stored, so mIsFromEssentials reads as
     * false.
     */
    public static ArticleDetailFragment createFragmentFromExternal(ActivityData activityData) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle(2);
        args.putParcelable("deeplink", activityData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get arguments
        Bundle args = getArguments();
        ActivityData activityData = null;
        mIsFromEssentials = args.getBoolean("EXTRA_IS_ESSENTIAL", false);

        if (args.containsKey("deeplink")) {
            //opened with deeplink
            if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_ARTICLE_FROM_SLUG")) {
                // Reuses the article that onSaveInstanceState stored. activityData stays null
                // here, so the presenter constructor that takes an article is chosen below.
                mArticle = savedInstanceState.getParcelable("EXTRA_ARTICLE_FROM_SLUG");
            } else {
                mArticle = null;
                activityData = args.getParcelable("deeplink");
            }
        } else {
            //go to the article detail
            mArticle = args.getParcelable("EXTRA_ARTICLE");
            if (mArticle == null) {
                // A fragment built without an article backs out of the screen.
                getActivity().onBackPressed();
            } else if (mArticle.content == null || mArticle.content.isEmpty()) {
                // An article without content has to be fetched. The slug is preferred as the key
                // (subtype 2), with a fallback to the id (subtype 1). Clearing mArticle sends
                // control into the loading branch below.
                activityData = new ActivityData();
                if (FieldHelper.isEmpty(mArticle.slug)) {
                    activityData.mStringData = mArticle.id;
                    activityData.mDataSubType = 1;
                } else {
                    activityData.mStringData = mArticle.slug;
                    activityData.mDataSubType = 2;
                }
                mArticle = null;
            }
        }

        // The presenter is chosen by what is known: with only ActivityData it loads the article
        // itself; otherwise it receives the article, which may be null, and the essentials flag.
        if (mArticle == null && activityData != null) {
            //we don't have an article object -> need to load detail data first
            mPresenter = new ArticleDetailPresenter(this, activityData, savedInstanceState);
        } else {
            mPresenter = new ArticleDetailPresenter(this, mArticle, savedInstanceState, mIsFromEssentials);
        }
        // Injection has to happen before the presenter is first used in the calls below.
        mObjectGraph.inject(mPresenter);
        // The menu is offered only once an article exists; onArticleLoaded turns it on for
        // articles fetched later.
        setHasOptionsMenu(mArticle != null);

        // Recommendations are requested only outside essentials and when the layout has a
        // recommendation list; onResume repeats this same call.
        mPresenter.initDataLoading(!mIsFromEssentials && mLeftRecyclerView != null);

        //update view
        mPresenter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter receives the view first; then loading is retried and the page is tracked
        // with type 1.
        mPresenter.onResume(this);
        mPresenter.initDataLoading(!mIsFromEssentials && mLeftRecyclerView != null);
        tryTrackingArticle(1);

        //just show loading indicator e.g. if app was opened by deeplink and we try loading now
        if (mArticle == null && mPresenter.getActivityData() != null && mRecyclerViewDetail != null) {
            mRecyclerViewDetail.showLoadingIndicator();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //only initialize RecyclerView for real article
        if (mArticle != null) {
            // Without an article both lists stay unset until onArticleLoaded builds them.
            initRecyclerView();
            initRecommendations();
        }
    }

    /**
     * Returns the title's vertical screen position minus the gesture container height, or 0 when
     * no title view is found. For example, a title at y=400 with a 100px container gives 300.
     */
    @Override
    protected float getSwipeGesturePosition() {
        View v = mRecyclerViewDetail.findViewById(R.id.title);
        if (v == null) {
            return 0;
        } else {
            int[] pos = new int[2];
            v.getLocationOnScreen(pos);
            return pos[1] - getResources().getDimensionPixelSize(R.dimen.swipe_gesture_container_height);
        }
    }

    @Override
    protected RecyclerView getBaseRecyclerView() {
        return mRecyclerViewDetail.getRecyclerView();
    }

    /**
     * A null article means the load failed, and the retry button restarts loading and shows the
     * spinner. Otherwise the article is kept and the deeplink is cleared, so onResume stops
     * showing the loading indicator. Then both lists and the menu are rebuilt.
     */
    @Override
    public void onArticleLoaded(Article article) {
        //check if data could be loaded
        if (article == null) {
            mRecyclerViewDetail.showError(R.string.error_retry_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.initDataLoading(mLeftRecyclerView != null);
                    mPresenter.notifyDataSetChanged();
                    mRecyclerViewDetail.showLoadingIndicator();
                }
            });
        } else {
            mArticle = article;
            mPresenter.clearDeeplink();
            mRecyclerViewDetail.hideEmptyViews();
            setHasOptionsMenu(true);
            initRecyclerView();
            initRecommendations();
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * The article is stored under the key onCreate checks on deeplink screens, so a recreated
     * screen skips the reload.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        mPresenter.onSaveInstanceState(outState);
        if (mArticle != null) {
            outState.putParcelable("EXTRA_ARTICLE_FROM_SLUG", mArticle);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Attaches a new recommendation adapter and shows a spinner while it is empty;
     * updateRecommendations later fills it or shows the empty layout.
     */
    private void initRecommendations() {
        if (mLeftRecyclerView != null) {
            RecyclerView recommendationRecycler = mLeftRecyclerView.getRecyclerView();
            mRecommendationAdapter = new RecommendationAdapter(mPresenter);
            recommendationRecycler.setAdapter(mRecommendationAdapter);
            if (mRecommendationAdapter.getItemCount() < 1) {
                mLeftRecyclerView.showLoadingIndicator();
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_feed_detail;
    }

    private void initRecyclerView() {
        // The adapter captures the current article and screen size, so it is built only once an
        // article is set.
        mAdapter = new ArticleDetailAdapter(mPresenter, getContext(), mArticle, ConfigurationUtils.getScreenSize(getActivity()));
        mBaseRecyclerView.setAdapter(mAdapter);
        // Moves the header image down by half the scroll offset: 200px scrolled shifts it 100px.
        // This applies only while the first adapter item is the top visible child.
        mBaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = mBaseRecyclerView.getChildAt(0);
                if (view != null && mBaseRecyclerView.getChildAdapterPosition(view) == 0) {
                    View imgContainer = view.findViewById(R.id.image);
                    if (imgContainer != null) {
                        float parallax = 0.5f;
                        imgContainer.setTranslationY(mBaseRecyclerView.computeVerticalScrollOffset() * parallax);
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is left out only for essentials in landscape; every other case inflates it.
        if (!Screen.isScreenInLandscapeMode() || !mIsFromEssentials) {
            inflater.inflate(R.menu.menu_article_details, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Essentials never offer sharing, even when the menu is inflated in portrait.
        if (mIsFromEssentials) {
            menu.removeItem(R.id.action_share);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_share:
                mPresenter.share();
                handled = true;
                break;
            case R.id.action_feedback:
                mPresenter.feedback();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void startVideo(Video video) {
        // Converts the video to the other Video model class before starting the player, tagged
        // with the ARTICLE_DETAIL source.
        VideoPlayerActivity.start(getActivity(), UltronModels.toUltronModel(video, com.solrilia.kitchenstories.ultron.model.video.Video.class), "ARTICLE_DETAIL");
    }

    @Override
    public void showDetails(MiniRecipe recipe) {
        FeedDetailActivity.launchRecipe(getActivity(), recipe);
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(getActivity(), loginMode, signUpCase);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addToCollection(MiniRecipe recipe) {
        mRecipeToAdd = recipe;
        // Uses request code 4711, the value onActivityResult matches.
        ChooseCookbookActivity.addToCollectionForResult(getActivity(), UltronModels.toUltronModel(mRecipeToAdd, com.solrilia.kitchenstories.ultron.model.recipe.Recipe.class), "RECIPE_TILE", 4711);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request clears the pending recipe. Only RESULT_OK with a recipe
        // still held raises its cookbook count locally.
        if (requestCode == 4711) {
            // the recipe is not kept when the fragment is recreated
            if (resultCode == Activity.RESULT_OK && mRecipeToAdd != null) {
                mRecipeToAdd.cookbook_count += 1;
            }
            mRecipeToAdd = null;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startYouTube(String videoId) {
        // Starts the standalone YouTube player only if some activity resolves the intent;
        // otherwise a snackbar shows an error.
        Intent intent = YouTubeStandalonePlayer.createVideoIntent(getActivity(), "YOUR_YOUTUBE_API_KEY", videoId);
        List<ResolveInfo> resolveInfo = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (FieldHelper.isNotEmpty(resolveInfo)) {
            startActivity(intent);
        } else {
            SnackbarHelper.show(mBaseRecyclerView, R.string.error_message_no_youtube_player);
        }
    }

    /**
     * Does nothing until initRecommendations has created the adapter; an empty list shows the
     * empty-list layout instead of items.
     */
    @Override
    public void updateRecommendations(List<Article> recommendations) {
        if (mRecommendationAdapter != null && mLeftRecyclerView != null) {
            mRecommendationAdapter.updateItems(recommendations);
            if (FieldHelper.isEmpty(recommendations)) {
                mLeftRecyclerView.showEmptyList(R.layout.list_item_empty_list);
            } else {
                mLeftRecyclerView.hideEmptyViews();
            }
        }
    }

    @Override
    public void updateRecommendationsError(ErrorEvent error) {
        // The error is shown only while the list has no items, so recommendations already shown
        // stay visible. hasError(2) selects the connection message; any other error gets the
        // retry-later message.
        if (mLeftRecyclerView != null && mRecommendationAdapter.getItemCount() < 1) {
            mLeftRecyclerView.showError(error.hasError(2) ? R.string.error_connection_error : R.string.error_retry_later, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.initDataLoading(mLeftRecyclerView != null);
                    mPresenter.notifyDataSetChanged();
                    mLeftRecyclerView.showLoadingIndicator();
                }
            });
        }
    }

    @Override
    public void showRecommendation(Article recommendation) {
        FeedDetailActivity.launchArticle(getActivity(), recommendation);
    }

    /**
     * Skips tracking while mPresenter is still null, that is before onCreate has run.
     */
    public void tryTrackingArticle(int type) {
        if (mPresenter != null) {
            mPresenter.tryTrackingPage(type);
        }
    }
}
