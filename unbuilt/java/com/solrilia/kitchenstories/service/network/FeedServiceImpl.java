/*
 * Loads a paginated feed of tiles, single recipes, single articles and article recommendations
 * through the Retrofit interface Feed. Each request runs as a Command on a BackgroundHandler, and
 * every outcome is announced on the EventBus. The loaded feed lives in mPage: the first-page
 * command replaces it, the next-page command appends the following page's tiles, and getFeed
 * exposes it to receivers of FeedChangedEvent. mIsCurrentlyLoadingPage is set on the calling side
 * when a page load is queued and cleared by the command once its request returns, so loadNextPage
 * skips requests while one is pending.
 */
package com.solrilia.kitchenstories.service.network;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ArticleRecommendationEvent;
import com.solrilia.kitchenstories.event.FeedArticleLoadedEvent;
import com.solrilia.kitchenstories.event.FeedChangedEvent;
import com.solrilia.kitchenstories.event.FeedRecipeLoadedEvent;
import com.solrilia.kitchenstories.model.feed.Tile;
import com.solrilia.kitchenstories.model.feed.TileData;
import com.solrilia.kitchenstories.model.feed.TilePage;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.model.feed.article.ArticlePage;
import com.solrilia.kitchenstories.model.feed.recipe.Recipe;
import com.solrilia.kitchenstories.service.api.FeedService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.service.base.Command;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Url;

import timber.log.Timber;

public class FeedServiceImpl implements FeedService {
    final EventBus mEventBus;
    /**
     * The accumulated feed: all tiles loaded so far plus the links of the most recent page. It is
     * null before the first load succeeds and after a first load fails.
     */
    TilePage mPage;
    /**
     * Besides the page commands, LoadSingleRecipe and LoadSingleArticle also clear this once their
     * request ends, while LoadRecommendation clears it only on an IOException.
     */
    boolean mIsCurrentlyLoadingPage;
    final Feed mFeed;
    private final BackgroundHandler mBackgroundHandler;

    public FeedServiceImpl(BackgroundHandler backgroundHandler, EventBus eventBus, Retrofit retrofit) {
        mBackgroundHandler = backgroundHandler;
        mEventBus = eventBus;
        // Retrofit builds the Feed implementation; relative paths in its annotations resolve
        // against the base URL configured on the given Retrofit.
        mFeed = retrofit.create(Feed.class);
    }

    @Override
    public void loadFirstPage() {
        // Set before queuing, so a loadNextPage call that arrives while the first page is still
        // pending is ignored.
        mIsCurrentlyLoadingPage = true;
        mBackgroundHandler.sendMessage(new FirstPageCommand(), this);
    }

    @Override
    public void loadNextPage() {
        // When a load is pending, the call does nothing and posts no event.
        if (!mIsCurrentlyLoadingPage) {
            // Paging needs a loaded page that carries a next link; without one, only a warning is
            // logged and no event is posted.
            if (mPage == null || mPage.links == null || mPage.links.next == null) {
                Timber.w("cannot load next page, because it is missing");
            } else {
                mIsCurrentlyLoadingPage = true;
                // The next link is passed on unchanged and used as the full request URL.
                mBackgroundHandler.sendMessage(new LoadNextPage(mPage.links.next), this);
            }
        }
    }

    @Override
    public void loadSingleRecipe(String recipeId) {
        // Single-item loads neither check nor set the page flag before queuing.
        mBackgroundHandler.sendMessage(new LoadSingleRecipe(recipeId), this);
    }

    @Override
    public void loadRecommendations(Article article) {
        mBackgroundHandler.sendMessage(new LoadRecommendation(article), this);
    }

    @Override
    public void loadSingleArticle(String articleSlug) {
        mBackgroundHandler.sendMessage(new LoadSingleArticle(articleSlug), this);
    }

    @Override
    public boolean isLoading() {
        return mIsCurrentlyLoadingPage;
    }

    @Override
    public TilePage getFeed() {
        return mPage;
    }

    private class FirstPageCommand extends Command {
        public FirstPageCommand() {
            super(R.id.cmd_load_first_feed_page);
        }

        @Override
        public void doInBackground() {
            try {
                Call<TilePage> call = mFeed.feed();
                Response<TilePage> response = call.execute();
                // Cleared right after the call returns and before the status check, so both
                // success and error responses leave it false.
                mIsCurrentlyLoadingPage = false;
                if (response.isSuccess()) {
                    mPage = response.body();
                    // The first-page command posts true here and the next-page command posts
                    // false, so the flag tells the two loads apart.
                    mEventBus.post(new FeedChangedEvent(true));
                } else {
                    Timber.w("get status %d for url: %s", response.code(), response.raw().request().urlString());
                    // Dropping the old page makes getFeed return null, and loadNextPage refuses
                    // until a first page loads again.
                    mPage = null;
                    mEventBus.post(FeedChangedEvent.FeedChangedErrorEvent.errorLoadingFirstPage());
                }
            } catch (IOException e) {
                Timber.e(e, "cannot load first feed page");
                mIsCurrentlyLoadingPage = false;
                mEventBus.post(FeedChangedEvent.FeedChangedErrorEvent.errorLoadingFirstPage());
                mPage = null;
            }
        }
    }

    private class LoadNextPage extends Command {
        private final String mNextPage;

        public LoadNextPage(String nextPage) {
            super(R.id.cmd_load_next_feed_page);
            mNextPage = nextPage;
        }

        @Override
        public void doInBackground() {
            try {
                Call<TilePage> call = mFeed.feedPaginate(mNextPage);
                Response<TilePage> response = call.execute();
                mIsCurrentlyLoadingPage = false;
                if (response.isSuccess()) {
                    TilePage nextPage = response.body();
                    // Capacity is the sum of both tile counts: 20 loaded tiles plus 10 new ones
                    // gives 30, with the old tiles first and the new ones appended after them.
                    ArrayList<Tile> tiles = new ArrayList<>(getTilesSize(nextPage) + getTilesSize(mPage));
                    addAll(tiles, mPage);
                    addAll(tiles, nextPage);
                    // The top banner is carried over from the existing page, so any banner in the
                    // next page is dropped.
                    TileData tileData = new TileData(tiles, mPage.data.top_banner);
                    // Taking the new page's links means the following loadNextPage call requests
                    // the page after this one.
                    mPage = new TilePage(nextPage.links, tileData);
                    mEventBus.post(new FeedChangedEvent(false));
                } else {
                    Timber.w("get status %d for url: %s", response.code(), response.raw().request().urlString());
                    // On failure mPage stays unchanged, so calling loadNextPage again retries the
                    // same next link.
                    mEventBus.post(FeedChangedEvent.FeedChangedErrorEvent.errorLoadingNextPage());
                }
            } catch (IOException e) {
                Timber.e(e, "cannot load next feed page");
                mIsCurrentlyLoadingPage = false;
                mEventBus.post(FeedChangedEvent.FeedChangedErrorEvent.errorLoadingNextPage());
            }
        }

        /**
         * A missing page, data or tile list is treated as empty rather than failing.
         */
        private void addAll(ArrayList<Tile> tiles, TilePage page) {
            if (page != null && page.data != null && page.data.tiles != null) {
                tiles.addAll(page.data.tiles);
            }
        }

        /**
         * Returns 0 for the same missing cases that addAll skips, keeping the capacity consistent
         * with what is copied.
         */
        private int getTilesSize(TilePage page) {
            if (page != null && page.data != null && page.data.tiles != null) {
                return page.data.tiles.size();
            }
            return 0;
        }
    }

    private class LoadSingleRecipe extends Command {
        private String mRecipeId;

        public LoadSingleRecipe(String recipeId) {
            super(R.id.cmd_load_single_recipe);
            mRecipeId = recipeId;
        }

        @Override
        public void doInBackground() {
            try {
                Call<Recipe> call = mFeed.recipe(mRecipeId);
                Response<Recipe> response = call.execute();
                mIsCurrentlyLoadingPage = false;
                if (response.isSuccess()) {
                    Recipe recipe = response.body();
                    mEventBus.post(new FeedRecipeLoadedEvent(recipe));
                } else {
                    Timber.w("get status %d for url: %s", response.code(), response.raw().request().urlString());
                    mEventBus.post(new FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent());
                }
            } catch (IOException e) {
                Timber.e(e, "cannot load single recipe");
                mIsCurrentlyLoadingPage = false;
                mEventBus.post(new FeedRecipeLoadedEvent.FailedFeedRecipeLoadedEvent());
            }
        }

    }

    private class LoadRecommendation extends Command {
        private final Article mArticle;

        public LoadRecommendation(Article article) {
            super(R.id.cmd_load_single_recipe);
            mArticle = article;
        }

        @Override
        public void doInBackground() {
            try {
                // Recommendations are requested by the article's id, not its slug.
                Call<ArticlePage> call = mFeed.articleRecommendation(mArticle.id);
                Response<ArticlePage> response = call.execute();

                if (response.isSuccess()) {
                    ArticlePage articlePage = response.body();
                    // The article id travels with both the success and error events, so receivers
                    // can tell which article the recommendations belong to.
                    mEventBus.post(new ArticleRecommendationEvent(mArticle.id, articlePage.data));
                } else {
                    Timber.w("get status %d for url: %s", response.code(), response.raw().request().urlString());
                    mEventBus.post(new ArticleRecommendationEvent.ArticleRecommendationErrorEvent(mArticle.id));
                }
            } catch (IOException e) {
                Timber.e(e, "cannot load single recipe");
                mIsCurrentlyLoadingPage = false;
                mEventBus.post(new ArticleRecommendationEvent.ArticleRecommendationErrorEvent(mArticle.id));
            }
        }

    }

    private class LoadSingleArticle extends Command {
        private String mArticleSlug;

        public LoadSingleArticle(String articleSlug) {
            super(R.id.cmd_load_single_article);
            mArticleSlug = articleSlug;
        }

        @Override
        public void doInBackground() {
            try {
                // The slug is sent in the articleId path slot of the Feed interface.
                Call<Article> call = mFeed.article(mArticleSlug);
                Response<Article> response = call.execute();
                mIsCurrentlyLoadingPage = false;
                if (response.isSuccess()) {
                    Article article = response.body();
                    mEventBus.post(new FeedArticleLoadedEvent(article));
                } else {
                    Timber.w("get status %d for url: %s", response.code(), response.raw().request().urlString());
                    mEventBus.post(new FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent());
                }
            } catch (IOException e) {
                Timber.e(e, "cannot load single recipe");
                mIsCurrentlyLoadingPage = false;
                mEventBus.post(new FeedArticleLoadedEvent.FailedFeedArticleLoadedEvent());
            }
        }
    }

    public interface Feed {
        @Headers({"Accept:application/vnd.ajns.kitchenstories+json"})
        @GET("feed/")
        Call<TilePage> feed();

        @Headers({"Accept:application/vnd.ajns.kitchenstories+json"})
        @GET
        Call<TilePage> feedPaginate(@Url String nextPage);

        @Headers({"Accept:application/vnd.ajns.kitchenstories+json"})
        @GET("recipes/{recipeId}/")
        Call<Recipe> recipe(@Path("recipeId") String recipeId);

        @Headers({"Accept:application/vnd.ajns.kitchenstories+json"})
        @GET("articles/{articleId}/")
        Call<Article> article(@Path("articleId") String articleId);

        @Headers({"Accept:application/vnd.ajns.kitchenstories+json"})
        @GET("articles/{articleId}/recommendations/")
        Call<ArticlePage> articleRecommendation(@Path("articleId") String articleId);
    }
}
