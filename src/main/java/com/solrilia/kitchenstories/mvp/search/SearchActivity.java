/*
 * Runs the search screen. A floating search bar sits above a list, typed text goes to the
 * presenter, and the list switches between a suggestions adapter and a results adapter as the
 * presenter calls back. The screen is started for a result with request code 6543. When the caller
 * passes its own search view, the launch uses a shared-element transition. Text the presenter
 * writes into the bar sets a one-shot flag, so the listener does not echo it back as new input.
 * mAdapterState records which adapter is attached, so setAdapter runs only when the adapter
 * actually changes. A scroll listener hides the keyboard when the user starts dragging the list.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.UrlHelper;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.arlib.floatingsearchview.FloatingSearchView;

public class SearchActivity extends BaseRecyclerViewActivity<SearchContract.PresenterMethods> implements SearchContract.ViewMethods {

    /**
     * The search type travels in "extra_search_type" and is read back by createPresenterInstance.
     * With a null searchView the screen starts without a shared-element transition.
     */
    public static void launch(Activity from, FloatingSearchView searchView, int searchType, String searchViewHint) {
        Intent launchIntent = new Intent(from, SearchActivity.class);
        launchIntent.putExtra("extra_search_type", searchType);
        launchIntent.putExtra(EXTRA_SEARCH_VIEW_HINT, searchViewHint);
        if (searchView != null) {
            // Pairs the caller's search view with this screen's view under the shared transition
            // name from the string resource.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(from, searchView, from.getString(R.string.shared_transition_search_bar));
            // Both branches use the same request code 6543, so the caller sees one result code
            // whether or not the transition ran.
            from.startActivityForResult(launchIntent, 6543, options.toBundle());
        } else {
            from.startActivityForResult(launchIntent, 6543);
        }
    }

    /** The plain search (type 0, no shared element). */
    public static void launch(Activity from) {
        launch(from, null, 0, null);
    }

    /**
     * Key for the hint text, which onCreate reads back and puts into the search bar.
     */
    private static final String EXTRA_SEARCH_VIEW_HINT = "extra_search_view_hint";
    @BindView(R.id.floating_search_bar)
    FloatingSearchView mSearchView;
    private SearchSuggestionAdapter mSuggestionsAdapter;
    private SearchResultAdapter mResultAdapter;
    // 0 = no adapter set, 1 = suggestions adapter, 2 = result adapter
    private int mAdapterState = 0;
    /**
     * One-shot flag set by setSearchString. The next query-change callback clears it instead of
     * forwarding the text to the presenter.
     */
    private boolean mIsSetFromPresenter = false;
    private SearchResultScrollListener mSearchResultScrollListener;

    @Override
    public SearchContract.PresenterMethods createPresenterInstance() {
        // A missing type extra falls back to 0. The presenter is injected before it is returned,
        // because its services are injected fields.
        SearchPresenter presenter = new SearchPresenter(getIntent().getIntExtra("extra_search_type", 0));
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same no-motion animation for entering and exiting, so only the shared-element
        // transition is visible.
        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move);

        setContentView(R.layout.activity_search_bar);
        ButterKnife.bind(this);

        Intent startIntent = getIntent();
        // On first creation, init can apply a deep-linked search string. A saved state skips that
        // step.
        getPresenter().init(savedInstanceState,startIntent);

        initPage(2);
        initSearchBar();

        mResultAdapter = new SearchResultAdapter(getPresenter());
        mSuggestionsAdapter = new SearchSuggestionAdapter(getPresenter());

        setNextPageLoadingListener(1);
        mSearchResultScrollListener = new SearchResultScrollListener();
        getRecyclerView().addOnScrollListener(mSearchResultScrollListener);
        // A one-column grid, so each result takes a full row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 1));
        mSearchView.setSearchHint(startIntent.getStringExtra(EXTRA_SEARCH_VIEW_HINT));
    }

    private void initSearchBar() {
        mSearchView.setSearchFocused(true);
        mSearchView.setOnQueryChangeListener((oldString, newString) -> {
            // Swallows exactly one change after a programmatic setSearchString. Every later change
            // goes on to the presenter.
            if (mIsSetFromPresenter) {
                mIsSetFromPresenter = false;
            } else {
                getPresenter().onSearchTextChanged(newString);
            }
        });

        mSearchView.setOnHomeActionClickListener(this::onBackPressed);
        int statusBarHeight = ConfigurationUtils.getStatusBarHeight(this);
        // Moves the bar up by the status bar height. For example, a 24 px status bar gives a
        // translation of -24.
        translateView(mSearchView, -statusBarHeight);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ViewHelper.hideKeyboard(this);
        overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move);
    }

    @Override
    public void onDestroy() {
        // The list or the listener may be null if creation stopped early, so removal happens only
        // when both exist.
        if (getRecyclerView() != null && mSearchResultScrollListener != null) {
            getRecyclerView().removeOnScrollListener(mSearchResultScrollListener);
        }
        super.onDestroy();
    }

    @Override
    public void showSearchResults() {
        mSearchView.hideProgress();
        // The results adapter is attached only when another adapter, or none, is in place.
        // Repeated result events just refresh the data.
        if (mAdapterState != 2) {
            getRecyclerView().setAdapter(mResultAdapter);
            mAdapterState = 2;
        }
        mEmptyStateRecyclerView.hideEmptyViews();
        mResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingState() {
        mSearchView.showProgress();
    }

    @Override
    public void updateSuggestions() {
        mSearchView.hideProgress();
        if (mAdapterState != 1) {
            getRecyclerView().setAdapter(mSuggestionsAdapter);
            mAdapterState = 1;
        }
        mEmptyStateRecyclerView.hideEmptyViews();
        mSuggestionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void startVideo(Video video) {
        final Video finalVideo = video;
        Handler handler = new Handler();
        final SearchActivity activity = this;
        // Starts the player after a 100 ms delay, tagged with the search page as its source.
        handler.postDelayed(() -> {
            if (activity != null && finalVideo != null) {
                VideoPlayerActivity.start(activity, finalVideo, "PAGE_SEARCH");
            }
        }, 100);
    }

    @Override
    public void openArticle(Article article) {
        ArticleDetailActivity.launchArticle(this, article, "PAGE_SEARCH");
    }

    @Override
    public void openRecipe(BaseRecipe recipe) {
        RecipeDetailActivity.launchRecipe(this, recipe, "PAGE_SEARCH");
    }

    @Override
    public void hideOnScreenKeyboard() {
        // Clears focus from the bar and gives it to the list before hiding the keyboard, so the
        // bar does not take focus back.
        mSearchView.setSearchFocused(false);
        mEmptyStateRecyclerView.requestFocus();
        ViewHelper.hideKeyboard(this);
    }

    @Override
    public void openThirdPartyRecipe(String url) {
        UrlHelper.openUrlInChromeCustomTab(this, url);
    }

    @Override
    public void setSearchString(String suggestion) {
        // Writes straight into the bar's inner text field when it exists. Otherwise it falls back
        // to the FloatingSearchView setter.
        EditText textInput= ButterKnife.findById(mSearchView, R.id.search_bar_text);
        // The presenter has already applied this string, so the resulting query-change callback
        // must not start a second search.
        mIsSetFromPresenter = true;
        if (textInput != null) {
            textInput.setText("");
            mIsSetFromPresenter = true;
            textInput.append(suggestion);
        } else {
            mSearchView.setSearchText(suggestion);
        }
        // A chosen suggestion switches the list to results even before any results arrive.
        if (mAdapterState != 2) {
            getRecyclerView().setAdapter(mResultAdapter);
            mAdapterState = 2;
        }
    }

    @Override
    public void showEmptyState() {
        mSearchView.hideProgress();
        // The empty state is shown with the results adapter attached, not the suggestions adapter.
        if (mAdapterState != 2) {
            getRecyclerView().setAdapter(mResultAdapter);
            mAdapterState = 2;
        }
        super.showEmptyState();
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_search;
    }

    @OnClick
    @Optional
    public void onBackgroundClick() {
        // Tapping the background closes the screen the same way the back button does.
        onBackPressed();
    }

    private class SearchResultScrollListener extends RecyclerView.OnScrollListener {

        int mOldScrollState = RecyclerView.SCROLL_STATE_IDLE;

        SearchResultScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fires only on the change from idle to dragging. The keyboard is hidden once per drag
            // start, not again while settling or flinging.
            if (mOldScrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideOnScreenKeyboard();
            }
            mOldScrollState = newState;
        }
    }


}
