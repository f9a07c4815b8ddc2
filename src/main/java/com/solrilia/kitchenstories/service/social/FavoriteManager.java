/*
 * Keeps an in-memory cache of favorite recipes, as a list of wrappers plus a set of their UIDs. A
 * load fills it from local Realm recipes flagged as favorite or, when a user is logged in, from
 * that user's remote favorites. Adds and removes first change a store, then update the set, the
 * list and the profile's favorite count, and post a FavoritesLoadedEvent with the current list.
 */
package com.solrilia.kitchenstories.service.social;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.SyncFavoritesEvent;
import com.solrilia.kitchenstories.model.parse.KSEntityRelation;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.parse.RecipeWrapper;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadListCallback;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.UserSetting;
import com.solrilia.kitchenstories.service.api.UserService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

@SuppressWarnings({"ConstantConditions", "unused"})
public class FavoriteManager {

    // Replaced as a whole on each load and mutated in place by add and remove; getFavorites hands
    // out this same list object.
    private List<RecipeWrapper> mFavorites = new ArrayList<>();
    // Backs the isFavoriteRecipe lookups: loads and additions put UIDs in, and removals take them
    // out.
    private final Set<String> mUidOfFavorites;

    private final EventBus mBus;
    private final UserService mUserService;
    private final ProfileManager mProfileManager;
    private final Context mContext;

    public FavoriteManager(final Context context, final UserService userService,
                           final ProfileManager profileManager, final EventBus bus) {

        mContext = context;
        mUserService = userService;
        mProfileManager = profileManager;
        mUidOfFavorites = new HashSet<>();
        mBus = bus;
        // Registering here lets the bus deliver SyncFavoritesEvent to the subscribed method below.
        bus.register(this);
    }

    // Fills the cache without a callback, so no event is posted.
    public void init() {
        loadFavorites(null);
    }

    public void loadFavorites(@Nullable final OnLoadListCallback<RecipeWrapper> callback) {

        // The instance is closed on every path, but in the logged-in branch only inside the async
        // callbacks, because the load keeps using it until then.
        final Realm realm = Realm.getInstance(mContext);
        if (!mUserService.isLoggedIn()) {
            // When logged out, this reads the Realm recipes whose isFavorite flag is set, stores
            // the result, and does not call the callback in this branch.
            mFavorites = loadLocalFavorites(realm);

            for (RecipeWrapper recipe : mFavorites) {
                mUidOfFavorites.add(recipe.getUid());
            }

            realm.close();
        } else {
            KSUser currentUser = mUserService.getUser();
            assert currentUser != null;
            currentUser.loadFavoriteRecipes(realm, new OnLoadListCallback<RecipeWrapper>() {
                @Override
                public void onLoadList(@NonNull List<RecipeWrapper> loadedObjects) {
                    mFavorites = loadedObjects;

                    for (RecipeWrapper recipe : loadedObjects) {
                        mUidOfFavorites.add(recipe.getUid());
                    }

                    if (callback != null) {
                        callback.onLoadList(loadedObjects);
                    }
                    realm.close();
                }

                @Override
                public void onFailure(@Nullable Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    realm.close();
                }
            });
        }
    }

    // On success, posts a FavoritesLoadedEvent with the loaded list and drops failures. The
    // logged-out path never calls back, so no event follows it.
    public void loadFavorites() {
        loadFavorites(new OnLoadListCallback<RecipeWrapper>() {
            @Override
            public void onLoadList(@NonNull List<RecipeWrapper> loadedObjects) {
                mBus.post(new FavoritesLoadedEvent(loadedObjects));
            }

            @Override
            public void onFailure(@Nullable Exception e) {
            }
        });
    }

    /**
     * We need to choose the first recipe from list which has image because
     * it's possible that the first on the list does not have image.
     */
    @Nullable
    public String getThumbnailForFavoriteCookbook() {
        // Returns the first non-null URL in list order, or null when the list is empty or no
        // wrapper has a URL. For example, URLs null, "b", "c" give "b".
        String thumbnailPictureUrl = null;
        for (RecipeWrapper wrapper : mFavorites) {
            thumbnailPictureUrl = wrapper.getThumbnailPictureUrl();
            if (thumbnailPictureUrl != null) {
                break;
            }
        }

        return thumbnailPictureUrl;
    }

    @Nullable
    public List<RecipeWrapper> getFavorites() {
        return mFavorites;
    }

    @NonNull
    private List<RecipeWrapper> loadLocalFavorites(Realm realm) {
        RealmResults<Recipe> favorites = realm.where(Recipe.class)
                .equalTo("isFavorite", true)
                .findAll();

        List<RecipeWrapper> localWrappers = new ArrayList<>();
        for (Recipe recipe : favorites) {
            localWrappers.add(new RecipeWrapper(recipe));
        }

        return localWrappers;
    }

    public void addToFavorite(@NonNull final Recipe recipe) {
        // Skips objects that Realm reports as invalid, with no change and no event.
        if (!recipe.isValid()) {
            return;
        }

        RecipeWrapper wrapper = new RecipeWrapper(recipe);
        addToFavorite(wrapper);
    }

    public void addToFavorite(@NonNull final KSRecipe recipe) {
        // A Parse recipe without an object id has no UID to store, so nothing happens.
        if (recipe.getObjectId() == null) {
            return;
        }

        RecipeWrapper wrapper = new RecipeWrapper(recipe);
        addToFavorite(wrapper);
    }

    // UGC recipes are saved as a remote relation, and only while logged in; when logged out,
    // success stays false and nothing changes. Other recipes flip the local Realm flag, so pass
    // only recipes not yet marked favorite, and when logged in they are also mirrored to the
    // user's UID list.
    public void addToFavorite(@NonNull final RecipeWrapper recipe) {
        boolean success = false;
        boolean isLoggedIn = mUserService.isLoggedIn();

        if (recipe.isUgcRecipe()) {
            if (isLoggedIn) {
                // Builds a pointer-only Parse object whose object id is the wrapper's UID, so
                // nothing needs to be fetched first.
                KSRecipe ugcRecipe = KSRecipe.createWithoutData(KSRecipe.class, recipe.getUid());
                KSUser currentUser = mUserService.getUser();
                assert currentUser != null;
                KSEntityRelation.addRecipeToFavorites(currentUser, ugcRecipe);
                success = true;
            }
        } else {
            toggleFavoriteStatus(recipe.getUid());
            success = true;
            if (isLoggedIn) {
                pushLocalFavoriteUpdate(recipe.getUid(), false);
            }
        }

        // The cache, the count and the event are updated only after a store has taken the change.
        if (success) {
            mUidOfFavorites.add(recipe.getUid());
            mFavorites.add(recipe);
            mProfileManager.changeFavoriteCount(1, true);
            mBus.post(new FavoritesLoadedEvent(mFavorites));
        }
    }

    public void removeFromFavorite(@NonNull final Recipe recipe) {
        if (!recipe.isValid()) {
            return;
        }

        RecipeWrapper wrapper = new RecipeWrapper(recipe);
        removeFromFavorite(wrapper);
    }

    public void removeFromFavorite(@NonNull final KSRecipe recipe) {
        if (recipe.getObjectId() == null) {
            return;
        }

        RecipeWrapper wrapper = new RecipeWrapper(recipe);
        removeFromFavorite(wrapper);
    }

    // Mirrors addToFavorite with the same branching, but sets the delete flag when pushing the UID
    // list and passes false instead of true to the count change.
    public void removeFromFavorite(@NonNull final RecipeWrapper recipe) {
        boolean success = false;

        boolean isLoggedIn = mUserService.isLoggedIn();

        if (recipe.isUgcRecipe()) {
            if (isLoggedIn) {
                KSRecipe ugcRecipe = KSRecipe.createWithoutData(KSRecipe.class, recipe.getUid());
                KSUser currentUser = mUserService.getUser();
                assert currentUser != null;
                KSEntityRelation.removeRecipeFromFavorites(currentUser, ugcRecipe);
                success = true;
            }
        } else {
            toggleFavoriteStatus(recipe.getUid());
            success = true;
            if (isLoggedIn) {
                pushLocalFavoriteUpdate(recipe.getUid(), true);
            }
        }

        if (success) {
            mUidOfFavorites.remove(recipe.getUid());

            mProfileManager.changeFavoriteCount(1, false);

            // List.remove drops the first element equal to this wrapper, so the match depends on
            // RecipeWrapper equality rather than on object identity.
            mFavorites.remove(recipe);
            mBus.post(new FavoritesLoadedEvent(mFavorites));
        }
    }

    // Inverts the Realm favorite flag for one UID and makes the "favorite" UserSetting rows agree
    // with the new flag.
    private void toggleFavoriteStatus(final String recipeUid) {
        Realm realm = Realm.getInstance(mContext);
        if (TextUtils.isEmpty(recipeUid)) {
            Timber.e("Empty uid for UpdateFavoriteStatus operation");
            realm.close();
        } else {

            RealmResults<UserSetting> all = realm.where(UserSetting.class)
                    .equalTo("type", "favorite")
                    .equalTo("uid", recipeUid)
                    .findAll();


            Recipe recipe = realm.where(Recipe.class).equalTo("uid", recipeUid).findFirst();

            if (recipe == null) {
                Timber.e("No recipe for uid: cancel UpdateFavoriteStatus operation");
                realm.close();
            } else {
                realm.beginTransaction();
                // Deletes every matching setting row before possibly adding one back, which leaves
                // at most one row per UID. Flag false with two stale rows ends as one new row and
                // flag true; flag true ends with zero rows and flag false.
                all.clear();
                if (!recipe.isFavorite()) {
                    UserSetting object = realm.createObject(UserSetting.class);
                    object.setType("favorite");
                    object.setUid(recipe.getUid());
                    recipe.setFavorite(true);
                } else {
                    recipe.setFavorite(false);
                }
                realm.commitTransaction();
                Timber.i("Operation executed: %s", getClass().getSimpleName());
                realm.close();
            }
        }
    }

    // Looks up the Parse object id in the same UID set, since addToFavorite also uses a wrapper's
    // UID as the Parse object id.
    public boolean isFavoriteRecipe(@NonNull final KSRecipe recipe) {
        return isFavoriteInternal(recipe.getObjectId());
    }

    public boolean isFavoriteRecipe(@NonNull final RecipeWrapper recipe) {
        return isFavoriteInternal(recipe.getUid());
    }

    private boolean isFavoriteInternal(final String uid) {
        return mUidOfFavorites.contains(uid);
    }

    @Subscribe
    public void syncFavorites(SyncFavoritesEvent event) {
    }

    // Edits the logged-in user's list of favorite UIDs and saves it with saveEventually, which
    // holds the write until the server can be reached. List.remove drops only the first matching
    // entry, and add appends even when the UID is already present.
    private void pushLocalFavoriteUpdate(String uid, boolean isDeleteOperation) {
        KSUser currentUser = mUserService.getUser();
        assert currentUser != null;

        List<String> favoriteKSRecipesUidList = currentUser.getFavoriteKSRecipesUidList();
        if (isDeleteOperation) {
            favoriteKSRecipesUidList.remove(uid);
        } else {
            favoriteKSRecipesUidList.add(uid);
        }

        currentUser.setFavoriteKSRecipesUidList(favoriteKSRecipesUidList);
        currentUser.saveEventually();
    }
}
