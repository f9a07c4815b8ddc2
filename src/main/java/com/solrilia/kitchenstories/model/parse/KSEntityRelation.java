/*
 * Parse-backed model of one EntityRelation row, which links a user to an entityOwner, optionally
 * through a cookbook and a recipe, plus static helpers that query and change these rows in the
 * background. Rows without a recipe serve the follower, following and cookbook-follow queries, and
 * rows with a recipe serve the favorite-recipe queries, so whereExists or whereDoesNotExist on
 * recipe is what separates the two kinds. Each helper runs a ParseQuery and reports through an
 * OnLoadListCallback, a SimpleCallback or an EventBus post. The add, follow, remove and unfollow
 * helpers first query for matching rows and then create or delete rows based on what they find.
 */
package com.solrilia.kitchenstories.model.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.event.ListOfUsersForUserLoadedEvent;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadListCallback;
import com.solrilia.kitchenstories.model.parse.callbacks.SimpleCallback;
import com.parse.DeleteCallback;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@ParseClassName("EntityRelation")
public class KSEntityRelation extends ParseObject {
    KSUser getEntityOwner() {
        return (KSUser) getParseUser("entityOwner");
    }

    void setEntityOwner(@NonNull KSUser user) {
        put("entityOwner", user);
    }

    KSUser getUser() {
        return (KSUser) getParseUser("user");
    }

    void setUser(@NonNull KSUser user) {
        put("user", user);
    }

    /**
     * Parse returns null when the row has no recipe key, which is the case for every row matched
     * by the whereDoesNotExist("recipe") queries below.
     */
    @Nullable
    KSRecipe getRecipe() {
        return (KSRecipe) getParseObject("recipe");
    }

    void setRecipe(@NonNull KSRecipe recipe) {
        put("recipe", recipe);
    }

    /**
     * Read with a plain get and a cast. When the query used include("cookbook"), the returned
     * object already carries its fetched fields.
     */
    @NonNull
    public KSCookbook getCookbook() {
        return (KSCookbook) get("cookbook");
    }

    void setCookbook(@NonNull KSCookbook cookbook) {
        put("cookbook", cookbook);
    }

    /**
     * Finds rows without a recipe whose entityOwner is the given user and returns each row's user,
     * fetched in full through include("user"). One entry is added per row, so a user linked to the
     * same owner by several rows, for example through two followed cookbooks of that owner,
     * appears twice. An exception or a null list goes to onFailure with that exception, which is
     * null when only the list was missing.
     */
    static void loadFollowers(@NonNull KSUser user, @NonNull final OnLoadListCallback<KSUser> callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereEqualTo("entityOwner", user)
                .whereDoesNotExist("recipe")
                .include("user")
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null || ksEntityRelations == null) {
                            callback.onFailure(e);
                        } else {
                            // Zero rows gives a fresh empty list, the same result the loop below
                            // would produce.
                            if (ksEntityRelations.size() == 0) {
                                callback.onLoadList(new ArrayList<KSUser>());
                            } else {
                                List<KSUser> followers = new ArrayList<>();
                                for (KSEntityRelation relation : ksEntityRelations) {
                                    KSUser follower = relation.getUser();
                                    followers.add(follower);
                                }
                                callback.onLoadList(followers);
                            }
                        }
                    }
                });
    }

    /**
     * EventBus adapter that posts ListOfUsersForUserLoadedEvent with the loaded users, the queried
     * user and the number 1. loadFollowingUsers posts the same event type with 2, and that number
     * is the only field that differs between the two adapters' events.
     */
    public static void loadFollowers(final KSUser user, final EventBus eventBus) {
        loadFollowers(user, new OnLoadListCallback<KSUser>() {
            @Override
            public void onLoadList(@NonNull List<KSUser> loadedObjects) {
                eventBus.post(new ListOfUsersForUserLoadedEvent(loadedObjects, user, 1));
            }

            @Override
            public void onFailure(@Nullable Exception e) {

            }
        });
    }

    /**
     * Mirror of loadFollowers: it matches rows where the given user fills the user field and
     * returns each row's entityOwner, fetched through include. The result lists the owners this
     * user is linked to, one entry per row.
     */
    static void loadFollowingUsers(@NonNull KSUser user, final OnLoadListCallback<KSUser> callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereEqualTo("user", user)
                .whereDoesNotExist("recipe")
                .include("entityOwner")
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null || ksEntityRelations == null) {
                            callback.onFailure(e);
                        } else {
                            if (ksEntityRelations.size() == 0) {
                                callback.onLoadList(new ArrayList<KSUser>());
                            } else {
                                List<KSUser> followed = new ArrayList<>();
                                for (KSEntityRelation relation : ksEntityRelations) {
                                    KSUser follower = relation.getEntityOwner();
                                    followed.add(follower);
                                }
                                callback.onLoadList(followed);
                            }
                        }
                    }
                });
    }

    /**
     * Same adapter pattern as the public loadFollowers overload, but the event carries the number
     * 2.
     */
    static void loadFollowingUsers(@NonNull final KSUser user, @NonNull final EventBus bus) {
        loadFollowingUsers(user, new OnLoadListCallback<KSUser>() {
            @Override
            public void onLoadList(@NonNull List<KSUser> loadedObjects) {
                bus.post(new ListOfUsersForUserLoadedEvent(loadedObjects, user, 2));
            }

            @Override
            public void onFailure(@Nullable Exception e) {

            }
        });
    }

    /**
     * Loads this user's rows that have a recipe, including the cookbook, recipe and entityOwner in
     * the same request so no further fetches are needed. Unlike the follow loaders, an empty
     * result passes straight through the loop and becomes an empty list.
     */
    static void loadFavoriteRecipesFor(@NonNull KSUser user, @NonNull final OnLoadListCallback<KSRecipe> callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereEqualTo("user", user)
                .whereExists("recipe")
                .include("cookbook")
                .include("recipe")
                .include("entityOwner")
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null || ksEntityRelations == null) {
                            callback.onFailure(e);
                        } else {
                            List<KSRecipe> loadedItems = new ArrayList<>();
                            for (KSEntityRelation relation : ksEntityRelations) {
                                KSRecipe recipe = relation.getRecipe();
                                // A row whose recipe resolves to null is skipped, so the result
                                // can be shorter than the row count.
                                if (recipe != null) {
                                    // The cookbook and owner stored on the relation row are
                                    // written onto the recipe object, so callers read them from
                                    // the recipe without another query. These values are the ones
                                    // saved on the row, not the recipe's own fields.
                                    recipe.setCookbook(relation.getCookbook());
                                    recipe.setOwner(relation.getEntityOwner());
                                    loadedItems.add(recipe);
                                }
                            }
                            callback.onLoadList(loadedItems);
                        }
                    }
                });
    }

    /**
     * Creates a follow row for user and cookbook after checking that none exists. The steps run in
     * order: query, fetch the cookbook if needed so its owner can be read, then save. An error at
     * any step ends the chain in onFailure, and onSuccess fires only after the save completes.
     */
    static void followCookbook(@NonNull final KSUser user, @NonNull final KSCookbook cookbook, @NonNull final SimpleCallback callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereDoesNotExist("recipe")
                .whereEqualTo("user", user)
                .whereEqualTo("cookbook", cookbook)
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null) {
                            callback.onFailure(e);
                        } else if (ksEntityRelations == null || ksEntityRelations.size() != 0) {
                            callback.onFailure(new IllegalStateException("User already follows this cookbook"));
                        } else {
                            final KSEntityRelation relation = new KSEntityRelation();
                            relation.setUser(user);
                            // getOwner is read only after this fetch, because an unfetched
                            // cookbook pointer may not yet hold its fields.
                            cookbook.fetchIfNeededInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject parseObject, ParseException e) {
                                    if (e != null) {
                                        callback.onFailure(e);
                                    } else {
                                        // The cookbook's owner becomes entityOwner, which makes
                                        // this row show up in that owner's loadFollowers results.
                                        relation.setEntityOwner(cookbook.getOwner());
                                        relation.setCookbook(cookbook);
                                        relation.saveInBackground(new SaveCallback() {
                                            @Override
                                            public void done(ParseException e) {
                                                if (e != null) {
                                                    callback.onFailure(e);
                                                } else {
                                                    callback.onSuccess();
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Looks up the follow row for user and cookbook and deletes it. No match, or a null list,
     * fails with IllegalStateException before any delete is attempted.
     */
    static void unfollowCookbook(@NonNull KSUser user, @NonNull KSCookbook cookbook, @NonNull final SimpleCallback callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereDoesNotExist("recipe")
                .whereEqualTo("user", user)
                .whereEqualTo("cookbook", cookbook)
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null) {
                            callback.onFailure(e);
                        } else if (ksEntityRelations == null || ksEntityRelations.size() <= 0) {
                            callback.onFailure(new IllegalStateException("User is not following this cookbook yet"));
                        } else {
                            // Only the first match is deleted; if several rows match, the others
                            // remain.
                            KSEntityRelation ksEntityRelation = ksEntityRelations.get(0);
                            ksEntityRelation.deleteInBackground(new DeleteCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e != null) {
                                        callback.onFailure(e);
                                    } else {
                                        callback.onSuccess();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Deletes every favorite row matching this user and recipe using deleteEventually, which Parse
     * queues and retries when the device is offline. No callback is taken.
     */
    public static void removeRecipeFromFavorites(@NonNull final KSUser currentUser, @NonNull final KSRecipe recipe) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereExists("recipe")
                .whereEqualTo("user", currentUser)
                .whereEqualTo("recipe", recipe)
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e == null && ksEntityRelations != null) {
                            for (KSEntityRelation relation : ksEntityRelations) {
                                relation.deleteEventually();
                            }
                        }
                    }
                });
    }

    /**
     * Adds a favorite row only when the query finds none, and a query error skips the add
     * entirely. The recipe is fetched again before the row is built so its cookbook and owner are
     * current. The row is saved with saveEventually, which Parse queues while offline.
     */
    public static void addRecipeToFavorites(@NonNull final KSUser currentUser, @NonNull final KSRecipe recipe) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereExists("recipe")
                .whereEqualTo("user", currentUser)
                .whereEqualTo("recipe", recipe)
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e == null && (ksEntityRelations == null || ksEntityRelations.size() == 0)) {
                            final KSEntityRelation relation = new KSEntityRelation();
                            // fetchInBackground always reloads from the server, unlike the
                            // fetchIfNeededInBackground call in followCookbook.
                            recipe.fetchInBackground(new GetCallback<ParseObject>() {
                                @Override
                                public void done(ParseObject parseObject, ParseException e) {
                                    // A failed fetch abandons the add without saving anything.
                                    if (e != null) {
                                        return;
                                    }
                                    relation.setCookbook(recipe.getCookbook());
                                    relation.setUser(currentUser);
                                    relation.setEntityOwner(recipe.getOwner());
                                    relation.setRecipe(recipe);
                                    relation.saveEventually();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns the cookbooks behind this user's rows that have no recipe, in row order.
     * include("cookbook.owner") fetches each cookbook's owner in the same request, and the list is
     * empty when no rows match.
     */
    static void loadFollowingCookbooksFor(@NonNull KSUser user, @NonNull final OnLoadListCallback<KSCookbook> callback) {
        ParseQuery.getQuery(KSEntityRelation.class)
                .whereDoesNotExist("recipe")
                .whereEqualTo("user", user)
                .include("cookbook")
                .include("cookbook.owner")
                .findInBackground(new FindCallback<KSEntityRelation>() {
                    @Override
                    public void done(List<KSEntityRelation> ksEntityRelations, ParseException e) {
                        if (e != null) {
                            callback.onFailure(e);
                        } else {
                            List<KSCookbook> cookbooks = new ArrayList<>();
                            for (KSEntityRelation relation : ksEntityRelations) {
                                cookbooks.add(relation.getCookbook());
                            }
                            callback.onLoadList(cookbooks);
                        }
                    }
                });
    }
}
