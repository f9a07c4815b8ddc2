/*
 * Keeps an in-memory cache of the current user's social data (Facebook friends with backend
 * accounts, own cookbooks, followed cookbooks and their ids, social stats) and loads it from
 * Facebook's Graph API and Parse queries. Most loaders run asynchronously and either report
 * through a caller's callback or post a result event on the shared EventBus. Follow and unfollow
 * update the cached list, id set and following count only after the server call succeeds. logOut
 * clears every cache, so the next load queries again.
 */
package com.solrilia.kitchenstories.service.social;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solrilia.kitchenstories.event.FacebookFriendsLoadedEvent;
import com.solrilia.kitchenstories.event.FollowingCookbooksLoadedEvent;
import com.solrilia.kitchenstories.event.UserStatsLoadedEvent;
import com.solrilia.kitchenstories.event.UsersCookbooksLoadedEvent;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSEntityRelation;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.parse.SearchResult;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadItemCallback;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadListCallback;
import com.solrilia.kitchenstories.model.parse.callbacks.SimpleCallback;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProfileManager {
    private final EventBus bus;

    /**
     * Null means "not loaded yet"; set only by a successful friends query and reused for later
     * calls.
     */
    private List<KSUser> mCurrentUserFacebookFriends;
    private List<KSCookbook> mCookbooksOfCurrentUser;
    private List<KSCookbook> mFollowingCookbooksOfCurrentUser;
    private KSUser.KSUserSocialData mSocialStats;
    /**
     * Object ids of followed cookbooks for constant-time membership checks; filled alongside
     * mFollowingCookbooksOfCurrentUser and nulled with it, so the two are non-null together.
     */
    private Set<String> mFollowingCookbooksIds;

    /**
     * Reused as a subquery so relations pointing at private cookbooks are filtered out on the
     * server.
     */
    final ParseQuery<KSCookbook> WHERE_COOKBOOK_NOT_PRIVATE_CLAUSE = ParseQuery.getQuery(KSCookbook.class).whereEqualTo("isPrivate", false);

    public ProfileManager(EventBus bus) {
        this.bus = bus;
    }

    /**
     * Dropping each cached value forces the next loader call to hit the network, so a following
     * user never sees the previous user's data.
     */
    public void logOut() {
        mCurrentUserFacebookFriends = null;
        mSocialStats = null;
        mCookbooksOfCurrentUser = null;
        mFollowingCookbooksOfCurrentUser = null;
        mFollowingCookbooksIds = null;

    }

    /**
     * Null until loadFollowingCookbooks has succeeded once after construction or logOut.
     */
    public List<KSCookbook> getFollowingCookbooksOfCurrentUser() {
        return mFollowingCookbooksOfCurrentUser;
    }

    @Nullable
    public List<KSCookbook> getCookbooksOfCurrentUser() {
        return mCookbooksOfCurrentUser;
    }

    /**
     * Linear search by objectId over the cached own cookbooks; returns null both when they are not
     * loaded and when no id matches.
     */
    public KSCookbook getCookbookOfCurrentUser(String cookbookId) {
        KSCookbook result = null;
        if (mCookbooksOfCurrentUser == null) {
            return null;
        }
        for (KSCookbook cookbook: mCookbooksOfCurrentUser) {
            if (cookbook.getObjectId().equals(cookbookId)) {
                result = cookbook;
                break;
            }
        }
        return result;
    }

    /**
     * Loads friends of user from facebook that also have an account in the backend
     * @param user current user
     * @param token Facebook session
     * @param callback where you will receive results
     */
    public void getFacebookFriends(@NonNull final KSUser user, @NonNull final AccessToken token,
                                   @NonNull final OnLoadListCallback<KSUser> callback) {
        // Guards a null user despite the annotation by answering with an empty list instead of
        // querying.
        if (user == null) {
            callback.onLoadList(new ArrayList<>());
            return;
        }

        // Cache hit: only a successful Parse query fills this, so failures are retried on the next
        // call.
        if (mCurrentUserFacebookFriends != null) {
            callback.onLoadList(mCurrentUserFacebookFriends);
            return;
        }

        GraphRequest.newMyFriendsRequest(token, new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                FacebookRequestError error = response.getError();
                if (error != null) {
                    callback.onFailure(new Exception(String.format("Facebook server error: code %d, \nmsg: '%s';", error.getErrorCode(),
                            error.getErrorMessage())));
                    return;
                }

                if (objects == null || objects.length() == 0) {
                    callback.onLoadList(new ArrayList<>());
                    return;
                }

                // Facebook ids arrive as strings and are converted to Long to match the numeric
                // facebookID column; an entry whose "id" cannot be read is logged and skipped
                // rather than failing the whole batch.
                List<Long> idsList = new ArrayList<>();
                for (int i = 0; i < objects.length(); i++) {
                    try {
                        String id = ((JSONObject) objects.get(i)).getString("id");
                        idsList.add(Long.valueOf(id));
                    } catch (JSONException e) {
                        Timber.w(e, "Error getting json array member");
                    }
                }

                // Avoids running a containedIn query with an empty list when no entry produced an
                // id.
                if (idsList.isEmpty()) {
                    callback.onLoadList(new ArrayList<>());
                    return;
                }

                ParseQuery<KSUser> where = ParseQuery.getQuery(KSUser.class).whereContainedIn("facebookID", idsList);
                where.findInBackground(new FindCallback<KSUser>() {
                    public void done(List<KSUser> scoreList, ParseException e) {
                        if (e == null) {
                            mCurrentUserFacebookFriends = scoreList;
                            callback.onLoadList(scoreList);
                        } else {
                            callback.onFailure(e);
                        }
                    }
                });
            }
        }).executeAsync();
    }

    /**
     * A no-op until stats have been loaded for the current user.
     */
    void setFavoriteCount(int stat) {
        if (mSocialStats != null) {
            mSocialStats.setFavoriteCount(stat);
        }
    }

    /**
     * Adds or subtracts in place, e.g. count 5, value 2, isAdding false gives 3; nothing is
     * clamped at zero.
     */
    void changeFavoriteCount(int value, boolean isAdding) {
        if (mSocialStats != null) {
            int newCount = mSocialStats.getFavoriteCount() + (isAdding ? value : -value);
            mSocialStats.setFavoriteCount(newCount);
        }
    }

    public void searchFor(String query, @NonNull final OnLoadListCallback<SearchResult> callback) {
        final List<SearchResult> results = new ArrayList<>();
        // Anything shorter than four characters yields an empty result without a query; the length
        // is checked before trimming, so "  ab" passes and searches for "ab".
        if (TextUtils.isEmpty(query) || query.length() < 4) {
            callback.onLoadList(results);
            return;
        }

        // Wraps the term so it matches anywhere in the nickname, e.g. "pasta" becomes ".*pasta.*",
        // matched case-insensitively via the "i" flag and limited to activated users.
        String regex = String.format(".*%s.*", query.trim());
        ParseQuery<KSUser> queryUser = ParseQuery.getQuery(KSUser.class).whereMatches("nickname", regex, "i").whereEqualTo("isActivated", true);
        queryUser.findInBackground(new FindCallback<KSUser>() {
            @Override
            public void done(List<KSUser> list, ParseException e) {
                if (e != null) {
                    callback.onFailure(e);
                    return;
                }

                for (KSUser user: list) {
                    results.add(new SearchResult(user));
                }
                callback.onLoadList(results);
            }
        });
    }

    /**
     * Loads friends of user from facebook that also have an account in the backend
     * @param user current user
     */
    public void getFacebookFriends(final KSUser user) {
        getFacebookFriends(user, AccessToken.getCurrentAccessToken(), new OnLoadListCallback<KSUser>() {
            @Override
            public void onLoadList(@NonNull List<KSUser> list) {
                bus.post(new FacebookFriendsLoadedEvent(user, list));
            }

            @Override
            public void onFailure(@Nullable Exception e) {
                // ignore
            }
        });
    }

    public void loadUserSocialStats(@NonNull final KSUser user) {
        // Stats are cached only for the current user, so other users always trigger a fresh load.
        if (mSocialStats != null && user.isCurrent()) {
            bus.post(new UserStatsLoadedEvent(user, mSocialStats));
        } else {
            user.getUserSocialData(new OnLoadItemCallback<KSUser.KSUserSocialData>() {
                @Override
                public void onLoadItem(@Nullable KSUser.KSUserSocialData item) {
                    // The event is posted even when the loaded item is null.
                    bus.post(new UserStatsLoadedEvent(user, item));

                    if (user.isCurrent()) {
                        mSocialStats = item;
                    }
                }

                @Override
                public void onFailure(@Nullable Exception e) {
                    // ignore
                }
            });
        }
    }

    /**
     * Same Graph friends lookup as getFacebookFriends, but the ids feed a subquery on cookbook
     * owners; results are not cached.
     */
    public void loadCookbooksOfFacebookFriends(final KSUser user, AccessToken token, final OnLoadListCallback<KSCookbook> callback) {
        if (user == null) {
            callback.onLoadList(new ArrayList<>());
            return;
        }

        GraphRequest.newMyFriendsRequest(token, new GraphRequest.GraphJSONArrayCallback() {
            @Override
            public void onCompleted(JSONArray objects, GraphResponse response) {
                FacebookRequestError error = response.getError();
                if (error != null) {
                    callback.onFailure(new Exception(String.format("Facebook server error: code %d, \nmsg: '%s';", error.getErrorCode(),
                            error.getErrorMessage())));
                    return;
                }

                if (objects == null || objects.length() == 0) {
                    callback.onLoadList(new ArrayList<>());
                    return;
                }

                List<Long> idsList = new ArrayList<>();
                for (int i = 0; i < objects.length(); i++) {
                    try {
                        String id = ((JSONObject) objects.get(i)).getString("id");
                        idsList.add(Long.valueOf(id));
                    } catch (JSONException e) {
                        Timber.w(e, "Error getting json array member");
                    }
                }

                if (idsList.isEmpty()) {
                    callback.onLoadList(new ArrayList<>());
                    return;
                }

                ParseQuery<KSUser> sodQuery = ParseQuery.getQuery(KSUser.class).whereContainedIn("facebookID", idsList);
                // Including "owner" returns each public cookbook with its owner populated, so
                // callers need no second fetch.
                ParseQuery<KSCookbook> where = ParseQuery.getQuery(KSCookbook.class).include("owner")
                        .whereMatchesQuery("owner", sodQuery).whereEqualTo("isPrivate", false);

                where.findInBackground(new FindCallback<KSCookbook>() {
                    public void done(List<KSCookbook> scoreList, ParseException e) {
                        if (e == null) {
                            callback.onLoadList(scoreList);
                        } else {
                            callback.onFailure(e);
                        }
                    }
                });
            }
        }).executeAsync();
    }

    public void loadFollowingCookbooks(@NonNull final KSUser currentUser) {

        // Relations without a recipe are the cookbook-follow relations; the includes pull the
        // cookbook and its owner in the same response.
        ParseQuery.getQuery(KSEntityRelation.class).whereDoesNotExist("recipe")
                .whereEqualTo("user", currentUser).whereMatchesQuery("cookbook", WHERE_COOKBOOK_NOT_PRIVATE_CLAUSE).
                include("entityOwner").include("cookbook").
                include("cookbook.owner").findInBackground(new FindCallback<KSEntityRelation>() {
            @Override
            public void done(List<KSEntityRelation> relations, ParseException e) {
                // On failure nothing is posted and any previously cached list and id set stay as
                // they were.
                if (e == null) {
                    // Fresh collections replace the old ones, so repeated loads do not accumulate
                    // duplicates.
                    mFollowingCookbooksOfCurrentUser = new ArrayList<>();
                    mFollowingCookbooksIds = new HashSet<>();
                    for (KSEntityRelation relation : relations) {
                        mFollowingCookbooksOfCurrentUser.add(relation.getCookbook());
                        mFollowingCookbooksIds.add(relation.getCookbook().getObjectId());
                    }

                    bus.post(new FollowingCookbooksLoadedEvent(currentUser, mFollowingCookbooksOfCurrentUser));
                }
            }
        });
    }

    /**
     * Returns false before the followed cookbooks are loaded, so followCookbook proceeds and
     * unfollowCookbook returns early in that state.
     */
    public boolean isUserFollowsCookbook(@NonNull KSCookbook cookbook) {
        return mFollowingCookbooksIds != null && mFollowingCookbooksIds.contains(cookbook.getObjectId());
    }

    public void followCookbook(final KSUser currentUser, @NonNull final KSCookbook cookbook) {
        if (isUserFollowsCookbook(cookbook)) {
            return;
        }

        currentUser.follow(cookbook, new SimpleCallback() {
            @Override
            public void onSuccess() {
                // Local counts change only after the server confirms the follow.
                if (mSocialStats != null) {
                    mSocialStats.setFollowingCount(mSocialStats.getFollowingCount() + 1);
                }
                // The cookbook is appended only when the list is already loaded; otherwise the
                // next load picks it up from the server.
                if (mFollowingCookbooksOfCurrentUser != null) {
                    mFollowingCookbooksIds.add(cookbook.getObjectId());
                    mFollowingCookbooksOfCurrentUser.add(cookbook);
                }

                bus.post(1);
            }

            @Override
            public void onFailure(@Nullable Exception e) {
                Timber.w(e, "error occurred");
            }
        });
    }

    public void unfollowCookbook(KSUser currentUser, @NonNull final KSCookbook cookbook) {
        if (!isUserFollowsCookbook(cookbook)) {
            return;
        }

        currentUser.unfollow(cookbook, new SimpleCallback() {
            @Override
            public void onSuccess() {
                if (mSocialStats != null) {
                    // Decrements without a lower bound, mirroring the increment in followCookbook.
                    mSocialStats.setFollowingCount(mSocialStats.getFollowingCount() - 1);
                }

                if (mFollowingCookbooksOfCurrentUser != null) {
                    mFollowingCookbooksIds.remove(cookbook.getObjectId());
                    // Removing through the iterator avoids ConcurrentModificationException and
                    // drops every entry with the same objectId, not just the first.
                    for (Iterator<KSCookbook> iter = mFollowingCookbooksOfCurrentUser.iterator(); iter.hasNext(); ) {
                        KSCookbook item = iter.next();
                        if (item.getObjectId().equals(cookbook.getObjectId())) {
                            iter.remove();
                        }
                    }
                }

                bus.post(1);
            }

            @Override
            public void onFailure(@Nullable Exception e) {
            }
        });
    }

    /**
     * Every user's cookbooks are posted as an event, but only the current user's are cached for
     * getCookbookOfCurrentUser and getPictureForMyCookbook.
     */
    public void loadCookbooksOfUser(@NonNull final KSUser user) {
        user.loadUserCookbooks(new OnLoadListCallback<KSCookbook>() {
            @Override
            public void onLoadList(@NonNull List<KSCookbook> list) {
                if (user.isCurrent()) {
                    mCookbooksOfCurrentUser = list;
                }

                bus.post(UsersCookbooksLoadedEvent.forCookbooks(user, list));
            }

            @Override
            public void onFailure(@Nullable Exception e) {
            }
        });
    }

    /**
     * Returns the picture URL of the first cached own cookbook that has one, in list order, or
     * null if none do or the list is not loaded.
     */
    @Nullable
    public String getPictureForMyCookbook() {
        if (mCookbooksOfCurrentUser != null) {
            for (KSCookbook cookbook: mCookbooksOfCurrentUser) {
                String pictureUrl = cookbook.getPictureUrl();
                if (pictureUrl != null) {
                    return pictureUrl;
                }
            }
        }

        return null;
    }

}
