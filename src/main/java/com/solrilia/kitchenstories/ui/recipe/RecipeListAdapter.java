/*
 * Shows Realm recipe results as a staggered grid of tiles followed by one full-width footer, and
 * narrows them with a text search. setItems replaces the base results and search filters them.
 * Both go through updateRealmResults, which swaps mCurrentItems and redraws everything. Tile taps
 * come back through RecipeClickCallback to open details or a video. Liking and saving to a
 * collection need a logged-in user and otherwise open the login screen. Realm change callbacks,
 * bracketed by startChangeListening and stopChangeListening, also redraw the whole list.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.module.ForDelayedThumbnailsOptions;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class RecipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecipeClickCallback, RealmChangeListener {
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int STARTED_FROM_RECIPES_LIST = 1;
    private static final int STARTED_FROM_FAVORITES_LIST = 2;

    @Inject
    KitchenPreferences mPrefs;
    @Inject
    @ForDelayedThumbnailsOptions
    DisplayImageOptions mOptionsForThumbnails;
    @Inject
    RecipeService mRecipeService;
    @Inject
    RecipeCache mRecipeCache;
    @Inject
    UserService mUserService;
    @Inject
    KitchenPreferences mKitchenPreferences;

    /**
     * The list actually displayed: either mOriginalResults or the latest filtered subset of it.
     */
    private RealmResults<Recipe> mCurrentItems;
    /**
     * Base results from the constructor or setItems; every search filters these, so a shorter
     * query widens the match again.
     */
    private RealmResults<Recipe> mOriginalResults;

    //results of the last search query
    private RealmResults<Recipe> mFilteredResults;

    private final FragmentActivity mActivity;
    private final Realm mRealm;

    /**
     * Height-to-width ratios parsed from R.array.aspectRatio, indexed by a recipe's image height
     * value in getHeightRatio.
     */
    private final double[] mAspectRatios;
    /**
     * Last query that was applied or remembered, or null when no filter is active; it is forwarded
     * to the detail screen.
     */
    private String mSearchQuery;


    private DataObserver mDataObserver;

    public RecipeListAdapter(FragmentActivity activity, Realm realm, RealmResults<Recipe> recipes) {
        // Injection runs first so the injected services and preferences are set before any other
        // method can use them.
        KitchenStoriesApp.get(activity).createScopedModules(new BaseAdapterModule()).inject(this);
        mActivity = activity;
        mRealm = realm;
        mCurrentItems = recipes;
        mOriginalResults = recipes;
        final String[] aspectRatioStrings = activity.getResources().getStringArray(R.array.aspectRatio);
        mAspectRatios = new double[aspectRatioStrings.length];
        for (int i = 0; i < aspectRatioStrings.length; i++) {
            // A resource entry that is not a number makes parseDouble throw NumberFormatException
            // here, failing construction.
            mAspectRatios[i] = Double.parseDouble(aspectRatioStrings[i]);
        }
        // With stable ids, RecyclerView takes getItemId as each row's identity, so recipe sort
        // values must not repeat.
        setHasStableIds(true);
    }

    @Override public void onChange() {
        notifyDataSetChanged();
    }

    /**
     * Query must be non-null. With 3-character minimum (non-CJK) and previous "pasta": "pa" resets
     * to the original results and clears mSearchQuery; "pas" filters again; a first query "ab"
     * only keeps mSearchQuery null without filtering; "" after null changes nothing.
     * isFilterUpdate skips these rules and always filters.
     */
    public void search(final String query, boolean isFilterUpdate) {
        final boolean queryLengthDecreased = !TextUtils.isEmpty(mSearchQuery) && query.length() < mSearchQuery.length();

        final boolean queryNotChangedOrEmptyStringAfterNullString = query.equals(mSearchQuery)
                || TextUtils.isEmpty(query) && mSearchQuery == null;

        final boolean queryLengthTooLowForNonCJKLanguage = query.length() < 3 && !isCJK();

        if (isFilterUpdate) {
            performSearch(query);
        } else if (queryLengthDecreased && queryLengthTooLowForNonCJKLanguage) {
            updateRealmResults(mOriginalResults);
            mSearchQuery = null;
        } else if (queryNotChangedOrEmptyStringAfterNullString) {
            //remember query without searching again
            mSearchQuery = queryLengthTooLowForNonCJKLanguage ? null : query;
        } else {
            if (queryLengthTooLowForNonCJKLanguage) {
                mSearchQuery = null;
            } else {
                performSearch(query);
            }
        }
    }

    /**
     * Always filters mOriginalResults, not the previous filtered set, against searchField using
     * the query lowercased in the default locale.
     */
    private void performSearch(String query) {
        //filter the original results by the query
        mFilteredResults = mOriginalResults
                .where().
                        contains("searchField", query.toLowerCase(Locale.getDefault()), false)
                .findAll();
        updateRealmResults(mFilteredResults);
        mSearchQuery = query;
    }

    /**
     * Resets the filter but keeps mSearchQuery, so a later search compares against the old query.
     */
    public void setItems(RealmResults<Recipe> recipes) {
        //remove potential existing filters
        mFilteredResults = null;
        mOriginalResults = recipes;
        updateRealmResults(mOriginalResults);
    }

    public void updateRealmResults(RealmResults<Recipe> results) {
        mCurrentItems = results;
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        // One extra slot for the footer, so 4 recipes give 5 rows and null results give only the
        // footer.
        return mCurrentItems == null ? 1 : mCurrentItems.size() + 1;
    }

    @Override public int getItemViewType(final int position) {
        return isFooterPosition(position) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            holder = new RecipeListViewHolder(LayoutInflater.from(parent.getContext())
                                                      .inflate(R.layout.list_item_recipe_grid, parent, false), this, this);
        } else if (VIEW_TYPE_FOOTER == viewType) {
            holder = new RecipeListFooterItemHolder(LayoutInflater.from(parent.getContext())
                                                            .inflate(R.layout.fragment_recipes_grid_footer, parent, false));
        } else {
            throw new IllegalStateException("viewType not supported");
        }
        return holder;
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        if (VIEW_TYPE_ITEM == viewType) {
            final RecipeListViewHolder recipeViewHolder = (RecipeListViewHolder) holder;
            final Recipe recipe = mCurrentItems.get(position);
            // Looks up the recipe's package on every bind; a missing package shows an empty title.
            final RecipePackage pack = mRealm.where(RecipePackage.class).equalTo("uid", recipe.getPackageUid()).findFirst();
            final String packageTitle = pack == null ? "" : pack.getTitle();
            // When map returns null nothing is bound to this holder.
            UnifiedRecipe unifiedRecipe = UnifiedRecipe.map(recipe);
            if (unifiedRecipe != null) {
                // Cached like and cookbook counts, when present, replace the counts mapped from
                // the recipe.
                RecipeLikeAndCookbookCount recipeLikeAndCookbookCount = mRecipeCache.getLikeAndCookbookCount(recipe.getUid());
                if (recipeLikeAndCookbookCount != null) {
                    unifiedRecipe.setLikeCount(recipeLikeAndCookbookCount.getLikeCount());
                    unifiedRecipe.setCookbookCount(recipeLikeAndCookbookCount.getCookbookCount());
                }
                recipeViewHolder.bind(mOptionsForThumbnails, unifiedRecipe, packageTitle, getHeightRatio(recipe));
            }
        } else if (VIEW_TYPE_FOOTER == viewType) {
            final View headerView = holder.itemView;
            // Cast assumes a StaggeredGridLayoutManager; full span stretches the footer across all
            // columns.
            final StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) headerView.getLayoutParams();
            layoutParams.setFullSpan(true);
            TextView header = (TextView) headerView.findViewById(R.id.text_recipes_grid_footer);
            if (header != null) {
                // Empty results while the database is empty get a blank footer. Empty results
                // otherwise mean the search found nothing. Any results show the more-recipes text.
                if ((mCurrentItems == null || mCurrentItems.size() == 0) && mKitchenPreferences.isDbEmpty()) {
                    header.setText("");
                } else {
                    if (mCurrentItems == null || mCurrentItems.size() == 0) {
                        header.setText(R.string.search_no_result_message);
                    } else {
                        header.setText(R.string.more_recipes);
                    }
                }
            }
        }
    }

    /**
     * An out-of-range height value, for example 5 with three ratios, logs an error and uses ratio
     * index 0.
     */
    private double getHeightRatio(final Recipe pRecipe) {
        final int heightIndex = pRecipe.getRecipeImageHeight();
        final int index;
        if (heightIndex >= mAspectRatios.length || heightIndex < 0) {
            Timber.e("recipe image height is unsupported, falling back to default");
            index = 0;
        } else {
            index = heightIndex;
        }
        return mAspectRatios[index];
    }

    /**
     * Only the latest observer is kept in mDataObserver, so unregisterObservers can remove only
     * that one.
     */
    public void registerDataSizeObserver(ResultSetSizeObserver listener) {
        mDataObserver = new DataObserver(this, listener);
        registerAdapterDataObserver(mDataObserver);
    }


    public void unregisterObservers() {
        if (mDataObserver != null) {
            unregisterAdapterDataObserver(mDataObserver);
            mDataObserver.invalidate();
        }
    }

    /**
     * Determines whether short search queries are allowed, which is the case for CJK languages.
     *
     * @return true for Japanese, Korean, Chinese, false otherwise
     */
    private boolean isCJK() {
        // Maps the preferred locale's language code to the app's own Locale enum, then compares
        // against the three CJK values.
        final com.solrilia.kitchenstories.model.realm.Locale preferedLocale = com.solrilia.kitchenstories.model.realm.Locale.from(mPrefs.getPreferredLocale().getLanguage());
        return preferedLocale == com.solrilia.kitchenstories.model.realm.Locale.JA
                || preferedLocale == com.solrilia.kitchenstories.model.realm.Locale.KO
                || preferedLocale == com.solrilia.kitchenstories.model.realm.Locale.ZH;
    }

    @Override public long getItemId(int position) {
        if (isFooterPosition(position)) {
            // The footer gets a fixed id of -1; recipe rows use their sort value.
            return -1;
        } else {
            return mCurrentItems.get(position).getSort();
        }
    }

    private boolean isFooterPosition(final int position) {
        // With null results every position counts as footer; otherwise only the position equal to
        // the result size does.
        return mCurrentItems == null || mCurrentItems.size() == position;
    }

    @Override public void provideDetails(final String recipeUid) {
        // Passes the active search query, possibly null, along with the recipe uid.
        RecipeDetailActivity.launchFromRecipesScreen(mActivity, recipeUid, mSearchQuery);
    }

    @Override public void showVideo(final String videoUrl, final String sourceId) {
        // The first argument is forwarded to the player and also logged as the tracked VIDEO_ID.
        VideoPlayerActivity.start(mActivity, videoUrl, sourceId, "PAGE_RECIPES");
        TrackEvent.event("BUTTON_VIDEO_PLAY")
                .add("VIDEO_ID", videoUrl)
                .add("SOURCE_ID", sourceId)
                .add("OPEN_FROM", "RECIPE_TILE")
                .post();
    }

    /**
     * Redraws immediately so changes made while no listener was attached are shown.
     */
    public void startChangeListening() {
        mRealm.addChangeListener(this);
        notifyDataSetChanged();
    }

    public void stopChangeListening() {
        mRealm.removeChangeListener(this);
    }

    public boolean isUserFavoriteRecipe(String recipeId) {
        // Logged-out users never count as having liked a recipe, and the like service is not
        // consulted for them.
        return mUserService.isLoggedIn() && mRecipeService.isLikedByCurrentUser(mUserService.getUser(), recipeId);
    }

    /**
     * When logged in, a null recipe does nothing and a non-null one flips its like through the
     * service. When logged out, the login screen opens with the like prompt.
     */
    public void toggleFavoriteStatus(final UnifiedRecipe pRecipe) {
        if (pRecipe != null && mUserService.isLoggedIn()) {
            KSUser user = mUserService.getUser();
            if (mRecipeService.isLikedByCurrentUser(user, pRecipe.getUid())) {
                mRecipeService.removeFromCurrentUserLikes(user, pRecipe);
            } else {
                mRecipeService.addToCurrentUserLikes(user, pRecipe);
            }
            // Redraws every tile so like state and counts reflect the change.
            notifyDataSetChanged();
            final String actionName;
            // The tracked action is read from the recipe's favorite flag after the toggle has run.
            if (pRecipe.isFavorite()) {
                actionName = "ADD_FAVORITE";
            } else {
                actionName = "REMOVE_FAVORITE";
            }
            TrackEvent.event("LIKE_RECIPE_BUTTON")
                    .addRecipe(pRecipe)
                    .add("OPEN_FROM", "RECIPE_TILE")
                    .add("ACTION", actionName)
                    .post();
        } else if (!mUserService.isLoggedIn()) {
            LoginActivity.start(mActivity, LoginActivity.LOGIN_MODE, R.string.sign_in_message_like_recipe);
        }
    }

    /**
     * A null recipe while logged in does nothing. Otherwise the cookbook chooser opens with a
     * result request code, so the activity receives the outcome.
     */
    public void addRecipeToCollection(final UnifiedRecipe pRecipe) {
        if (pRecipe != null && mUserService.isLoggedIn()) {
            // A logged-out user gets the same login fallback as liking.
            ChooseCookbookActivity.saveToCollectionForResult(mActivity, pRecipe, "RECIPE_TILE", ChooseCookbookActivity.REQUEST_CODE_CHOOSE_COOKBOOK);
        } else if (!mUserService.isLoggedIn()) {
            LoginActivity.start(mActivity, LoginActivity.LOGIN_MODE, R.string.sign_in_message_add_to_collection);
        }
    }

}
