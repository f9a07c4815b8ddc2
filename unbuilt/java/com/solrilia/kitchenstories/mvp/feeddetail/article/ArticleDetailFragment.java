/*
 * Shows an article detail screen as a fragment that hands its logic to an ArticleDetailPresenter
 * and implements the view callbacks that presenter calls. The arguments set by one of the two
 * factory methods decide whether the presenter gets a parcelled article or a slug to load. In the
 * slug case the article list is built later, in notifyDataSetChanged, once the presenter has the
 * article. The optional recommendation list is set up only when the layout contains it, and
 * whether it exists is passed to the presenter on each resume. The OPEN_FROM argument returns its
 * real value once and is then rewritten to SWIPE.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.model.feed.base.MiniRecipe;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailFragment;
import com.solrilia.kitchenstories.mvp.feeddetail.article.adapter.ArticleDetailAdapter;
import com.solrilia.kitchenstories.mvp.feeddetail.article.adapter.RecommendationAdapter;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;

public class ArticleDetailFragment extends FeedDetailFragment implements
		ArticleDetailContract.ArticleDetailView {

	private static final String EXTRA_ARTICLE = "EXTRA_ARTICLE";
	private static final String EXTRA_SINGLE = "EXTRA_SINGLE";
	/**
	 * This key is present only in fragments built from a deep link, and onCreate checks it before
	 * the parcelled article.
	 */
	private static final String EXTRA_ARTICLE_SLUG = "EXTRA_ARTICLE_SLUG";

	private ArticleDetailAdapter mAdapter;

    /**
     * Null when the layout lacks this view. On API 21 and up its top padding is increased by the
     * status bar height.
     */
    @Nullable
	@Bind(R.id.recommendation_container)
    View mRecommendationLayout;

	@Nullable
	@Bind(R.id.recommendation)
	EmptyStateRecyclerView mRecommendationContainer;
	/**
	 * The inner list of mRecommendationContainer, assigned in initRecommendations.
	 */
	private RecyclerView mRecommendation;
	private RecommendationAdapter mRecommendationAdapter;
	/**
	 * The slug from a deep link. It stays null when an article was parcelled instead.
	 */
	private String mArticleToLoad;
	private Article mArticle;
	private ArticleDetailContract.Presenter mPresenter;

	/**
	 * When createStack is false, the open source is recorded as SWIPE and openFrom is ignored. The
	 * bundle size of 3 is only an initial capacity.
	 */
	public static ArticleDetailFragment createFragment(Article article, boolean single, String openFrom, boolean createStack) {
		ArticleDetailFragment fragment = new ArticleDetailFragment();
		Bundle args = new Bundle(3);
		args.putParcelable(EXTRA_ARTICLE, article);
		args.putBoolean(EXTRA_SINGLE, single);
		if(createStack){
			args.putString("OPEN_FROM", openFrom);
		} else {
			args.putString("OPEN_FROM", "SWIPE");
		}
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Marks the fragment as single, so onPrepareOptionsMenu hides the next action.
	 */
	public static ArticleDetailFragment createFragmentFromDeeplink(String slug) {
		ArticleDetailFragment fragment = new ArticleDetailFragment();
		Bundle args = new Bundle(3);
		args.putString(EXTRA_ARTICLE_SLUG, slug);
		args.putBoolean(EXTRA_SINGLE, true);
		args.putString("OPEN_FROM", "DEEPLINK");
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments.containsKey(EXTRA_ARTICLE_SLUG)) {
			mArticle = null;
			mArticleToLoad = getArguments().getString(EXTRA_ARTICLE_SLUG);
		} else {
			mArticle = getArguments().getParcelable(EXTRA_ARTICLE);
		}
		// If the slug key is present but its value is empty, this branch is skipped and the
		// presenter is built with a null article.
		if (mArticle == null && !TextUtils.isEmpty(mArticleToLoad)) {
			mPresenter = new ArticleDetailPresenter(this, mArticleToLoad, savedInstanceState);
		} else {
			mPresenter = new ArticleDetailPresenter(this, mArticle, savedInstanceState);
		}
		// Dependencies are injected into the presenter here, before onResume or any view callback
		// can use it.
		mObjectGraph.inject(mPresenter);
		setHasOptionsMenu(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The second argument tells the presenter whether this layout has a recommendation list.
		mPresenter.onResume(this, mRecommendationContainer != null);
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View detailView = super.onCreateView(inflater, container, savedInstanceState);
		// With only a slug, nothing is set up here; notifyDataSetChanged builds the article list
		// once the presenter has loaded the article.
		if (mArticle != null) {
			initRecyclerView();
			initRecommendations();
		}
		return detailView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Presenter state goes into the same bundle that onCreate later passes back to the
		// presenter constructor.
		mPresenter.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	private void initRecommendations() {
		// Adds the status bar height to the existing top padding, so a top padding of 16px plus a
		// 24px status bar gives 40px.
		if(mRecommendationLayout != null && APILevelHelper.isAPILevelMinimal(21)){
			int sizeId = ConfigurationUtils.getStatusBarHeight(getContext());
			mRecommendationLayout.setPadding(mRecommendationLayout.getPaddingLeft(), mRecommendationLayout.getPaddingTop() + sizeId, mRecommendationLayout.getPaddingRight(), mRecommendationLayout.getPaddingBottom());
		}
		if (mRecommendationContainer != null) {
			mRecommendation = mRecommendationContainer.getRecyclerView();
			LinearLayoutManager mgr = new LinearLayoutManager(getContext());
			mRecommendation.setLayoutManager(mgr);
			mRecommendationAdapter = new RecommendationAdapter(mPresenter);
			mRecommendation.setAdapter(mRecommendationAdapter);
			mRecommendationContainer.enableRefreshing(false);
			// If the new adapter has no items, the loading indicator stays visible until
			// updateRecommendations supplies items.
			if(mRecommendationAdapter.getItemCount() < 1){
				mRecommendationContainer.showLoadingIndicator();
			}
		}
	}

    @Override
	@LayoutRes
	protected int getFragmentLayout() {
		return R.layout.fragment_article_detail;
	}

	private void initRecyclerView() {
		mAdapter = new ArticleDetailAdapter(mPresenter, getContext(), mArticle, ConfigurationUtils.getScreenSize(getActivity()));
		mRecyclerView.setAdapter(mAdapter);
		// Gives the header image a parallax effect: it moves down by half the scroll offset, so it
		// scrolls at half speed. For example, an offset of 200 gives a translation of 100.
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				View topView = mRecyclerView.getChildAt(0);
				// The header image is moved only while adapter position 0 is the top visible
				// child.
				if (topView != null && mRecyclerView.getChildAdapterPosition(topView) == 0) {
					View imageView = topView.findViewById(R.id.image);
					if (imageView != null) {
						float scrollY = mRecyclerView.computeVerticalScrollOffset();
						imageView.setTranslationY(scrollY * 0.5f);
					}
				}
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_article_details, menu);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.action_next);
		if (item != null) {
			// Next is hidden for single-item screens, meaning deep links and createFragment called
			// with single set to true.
			boolean hide = getArguments().getBoolean(EXTRA_SINGLE, false);
			item.setVisible(!hide);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue;
		switch (item.getItemId()) {
			case R.id.action_share:
				mPresenter.share();
				retValue = true;
				break;
			case R.id.action_next:
				mPresenter.randomNextItem();
				retValue = true;
				break;
			case R.id.action_feedback:
				mPresenter.feedback();
				retValue = true;
				break;
			default:
				retValue = super.onOptionsItemSelected(item);
				break;
		}
		return retValue;
	}

	@Override
	public void startVideo(String videoUrl, String recipeId) {
		VideoPlayerActivity.start(getActivity(), videoUrl, recipeId, "ARTICLE_DETAIL");
	}

	@Override
	public void showDetails(MiniRecipe recipe) {
		FeedDetailActivity.launchSingleRecipe(getActivity(), recipe, "RECIPE_TILE");
	}

	@Override
	public void startLogin(int trackingSource, @StringRes int message) {
		LoginActivity.start(getActivity(), trackingSource, message);
	}

	@Override
	public void notifyDataSetChanged() {
		// A null adapter means the article came from a slug and had not loaded yet. The first
		// change therefore builds the list from the presenter's article.
		if (mAdapter == null) {
			mArticle = mPresenter.getArticle();
			initRecyclerView();
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void addToCollection(MiniRecipe recipe) {
		ChooseCookbookActivity.addToCollectionForResult(getActivity(), recipe.craft_id, false, "RECIPE_TILE", 4711);
	}

	@Override
	public void startYouTube(String videoId) {
		Intent youtubePlayer = YouTubeStandalonePlayer.createVideoIntent(getActivity(), "YOUR_YOUTUBE_API_KEY", videoId);
		PackageManager manager = getActivity().getPackageManager();
		// The player is started only if some installed activity can handle the intent; otherwise a
		// snackbar reports that no player is installed.
		List<ResolveInfo> infos = manager.queryIntentActivities(youtubePlayer, PackageManager.MATCH_DEFAULT_ONLY);
		if (FieldHelper.isNotEmpty(infos)) {
			startActivity(youtubePlayer);
		} else {
			SnackbarHelper.show(mRecyclerView, "No YouTube Player installed");
		}
	}

	@Override
	public void updateRecommendations(List<Article> mItems) {
		// The call is ignored when the layout has no recommendation list or the list has not been
		// set up yet.
		if (mRecommendationAdapter != null && mRecommendationContainer != null) {
			mRecommendationAdapter.updateItems(mItems);
			mRecommendationContainer.setRefreshing(false);
			// An empty result replaces the list with an empty-state row and clears the loading
			// state set in initRecommendations.
			if (FieldHelper.isEmpty(mItems)) {
				mRecommendationContainer.showEmptyList(R.layout.list_item_empty_list);
			} else {
				mRecommendationContainer.hideEmptyViews();
			}
		}
	}

	@Override
	public void showRecommendation(@NonNull Article article) {
		FeedDetailActivity.launchSingleArticle(getActivity(), article, "RECOMMENDATION");
	}

	@Override
	public String getOpenFromAndReplace() {
		//returns openFrom, but replaces it with SWIPE for followup swipes
		Bundle arguments = getArguments();
		// The finally block rewrites the argument after the value is read. The first call returns
		// the real source, and every later call returns SWIPE.
		try{
			return arguments.getString("OPEN_FROM");
		} finally {
			arguments.putString("OPEN_FROM", "SWIPE");
		}
	}

	public String getArticleId() {
		// Returns an empty string while the presenter has no article, for example before a slug
		// has loaded.
		return (mPresenter.getArticle() == null) ? "" : mPresenter.getArticle().id;
	}

	public void tryTrackingRecipe(int resultCollectionDone) {
		// Passes the result value on to the presenter unchanged.
		mPresenter.tryTrackingPage(resultCollectionDone);
	}

}
