/*
 * Wraps the Parse _User row with typed getters and setters over its fields, values derived from
 * them such as age and profile picture URL, and background loads of the user's social numbers,
 * cookbooks, favourites, follow lists and own recipes. The setters only stage values with put, and
 * nothing here saves the user row itself, so callers save after changing fields. The loads report
 * either through callbacks or by posting an event on a given EventBus, and the bus-based ones post
 * nothing when the query fails. Follower and following counts can be overridden in memory by two
 * cached fields, which start at -1 to mean unset.
 */
package com.solrilia.kitchenstories.model.parse;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadItemCallback;
import com.solrilia.kitchenstories.model.parse.callbacks.OnLoadListCallback;
import com.solrilia.kitchenstories.model.parse.callbacks.SimpleCallback;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.ProgressCallback;
import com.parse.SaveCallback;

import com.solrilia.kitchenstories.event.ListOfUsersForUserLoadedEvent;
import com.solrilia.kitchenstories.event.UsersRecipesLoadedEvent;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@ParseClassName("_User")
public class KSUser extends ParseUser {
    /**
     * Seconds in a 365-day year (365 × 24 × 3600); leap days are not counted, which getAge accepts
     * as close enough.
     */
    private static final long YEARS_IN_S = 31536000;

    /**
     * In-memory overrides for the stored counts; -1 means no override, so the getters fall back to
     * the row's field or 0.
     */
    private int mCachedFollowerCount = -1;
    private int mCachedFollowingCount = -1;

    public String getFirstName() {
        return getString("firstName");
    }

    public void setFirstName(String firstName) {
        put("firstName", firstName);
    }

    public String getLastName() {
        return getString("lastName");
    }

    public void setLastName(String lastName) {
        put("lastName", lastName);
    }

    @NonNull
    public String getGender() {
        return getString("gender");
    }

    /**
     * Only "male" or "female" is stored; any other value, null included, is ignored and the
     * earlier gender stays.
     */
    public void setGender(@Nullable String gender) {
        boolean isValid = "male".equals(gender) || "female".equals(gender);

        if (isValid) {
            put("gender", gender);
        }
    }

    /**
     * Whole years since the birthday as a string, or null when no birthday is stored.
     */
    @Nullable
    public String getAge() {
        String output = null;

        final Date birthDate = getBirthday();

        if (birthDate != null) {
            final Calendar c_dob = GregorianCalendar.getInstance();
            c_dob.setTimeInMillis(birthDate.getTime());
            final Calendar now = GregorianCalendar.getInstance();

            // The millisecond difference is divided by seconds-per-year and then by 1000,
            // truncating each time. For example, 30 years of 365 days is 946,080,000,000 ms, which
            // gives 30,000 and then 30, while a day less would give 29.
            output = String.valueOf(((now.getTimeInMillis() - c_dob.getTimeInMillis()) / YEARS_IN_S) / 1000);
        }

        return output;
    }

    public boolean isActivated() {
        // A row without the field counts as not activated.
        return has("isActivated") ? getBoolean("isActivated") : false;
    }

    public boolean isCurrent() {
        final String ownId = getObjectId();
        final ParseUser parseUser = getCurrentUser();

        // An unsaved user has no object id, so it is never the current one; the ids are compared
        // rather than the object references.
        return !FieldHelper.isEmpty(ownId) && parseUser != null && ownId.equals(parseUser.getObjectId());
    }

    public void setActivated(boolean isActivated) {
        put("isActivated", isActivated);
    }

    public String getTestimonial() {
        return getString("testimonial");
    }

    public void setTestimonial(String testimonial) {
        put("testimonial", testimonial);
    }

    public String getNickname() {
        return getString("nickname");
    }

    public void setNickname(String nickname) {
        put("nickname", nickname);
    }

    public String getOccupation() {
        return getString("occupation");
    }

    public void setOccupation(String occupation) {
        put("occupation", occupation);
    }

    public String getLanguage() {
        return getString("language");
    }

    public void setLanguage(String language) {
        put("language", language);
    }

    public String getLocation() {
        return getString("location");
    }

    public void setLocation(String location) {
        put("location", location);
    }

    public String getTimezone() {
        return getString("timezone");
    }

    public void setTimezone(String timezone) {
        put("timezone", timezone);
    }

    public boolean isSignUpByRegistration() {
        return getBoolean("isSignUpByRegistration");
    }

    public void setSignUpByRegistration(boolean isSignUpByRegistration) {
        put("isSignUpByRegistration", isSignUpByRegistration);
    }

    public String getWebsite() {
        return getString("website");
    }

    public void setWebsite(String website) {
        put("website", website);
    }

    public boolean isUserVerifiedEmail() {
        return getBoolean("userVerifiedEmail");
    }

    public boolean isGoogleUser() {
        // Counts as a Google user only when "googleId" holds a non-empty string.
        return has("googleId") && !FieldHelper.isEmpty(getString("googleId"));
    }

    public long getFacebookId() {
        // 0 stands for "no Facebook id", which isFacebookUser and updateFromFacebookInfo rely on.
        return has("facebookID") ? getLong("facebookID") : 0;
    }

    public void setFacebookId(final long id) {
        put("facebookID", id);
    }

    public boolean isFacebookUser() {
        return getFacebookId() != 0;
    }

    /** A user's numbers on the oldest profile; ProfileManager keeps the current user's and changes them as the user acts. */
    public static class KSUserSocialData {
        /**
         * Follower and recipe counts are fixed at construction; following and favourite counts
         * have setters so they can be changed as the user follows or marks favourites.
         */
        private final int mFollowerCount;
        private int mFollowingCount;
        private final int mRecipeCount;
        private int mFavoriteCount;

        KSUserSocialData(int followerCount, int followingCount, int recipeCount, int favoriteCount) {
            mFollowerCount = followerCount;
            mFollowingCount = followingCount;
            mRecipeCount = recipeCount;
            mFavoriteCount = favoriteCount;
        }

        public int getFollowerCount() {
            return mFollowerCount;
        }

        public int getFollowingCount() {
            return mFollowingCount;
        }

        public void setFollowingCount(int followingCount) {
            mFollowingCount = followingCount;
        }

        public int getRecipeCount() {
            return mRecipeCount;
        }

        public int getFavoriteCount() {
            return mFavoriteCount;
        }

        public void setFavoriteCount(int favoriteCount) {
            mFavoriteCount = favoriteCount;
        }
    }

    /**
     * Reads the user's row afresh (follows and recipes) and counts the favourites: the kept recipe uids and the
     * user-generated recipes marked in EntityRelation rows.
     */
    public void getUserSocialData(@NonNull final OnLoadItemCallback<KSUserSocialData> callback) {
        // Queries the server by object id instead of reading this instance's fields, so the counts
        // come from the fetched copy and this instance's cached counts play no part.
        ParseQuery.getQuery(KSUser.class).whereEqualTo("objectId", getObjectId()).getFirstInBackground(new GetCallback<KSUser>() {
            @Override
            public void done(final KSUser user, ParseException e) {
                if (e != null) {
                    callback.onFailure(e);
                    return;
                }
                KSEntityRelation.loadFavoriteRecipesFor(user, new OnLoadListCallback<KSRecipe>() {
                    @Override
                    public void onLoadList(@NonNull List<KSRecipe> ugcFavorites) {
                        // Favourites are the kept app recipe uids plus the user-generated ones,
                        // for example 3 uids and 2 marked recipes give 5; a failure in either
                        // query goes to callback.onFailure.
                        callback.onLoadItem(new KSUserSocialData(user.getFollowerCount(), user.getFollowingCount(),
                                user.getRecipeCount(), user.getFavoriteKSRecipesUidList().size() + ugcFavorites.size()));
                    }

                    @Override
                    public void onFailure(@Nullable Exception e) {
                        callback.onFailure(e);
                    }
                });
            }
        });
    }

    /** The cookbooks this user owns, with their owner. */
    public void loadUserCookbooks(@NonNull final OnLoadListCallback<KSCookbook> callback) {
        // Include "owner" so each cookbook's owner pointer arrives filled in rather than as a bare
        // reference.
        ParseQuery.getQuery(KSCookbook.class).whereEqualTo("owner", this).include("owner").findInBackground(new FindCallback<KSCookbook>() {
            @Override
            public void done(List<KSCookbook> cookbooks, ParseException e) {
                if (e == null) {
                    callback.onLoadList(cookbooks);
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * Follow and unfollow only forward to KSEntityRelation, which records the relation and reports
     * through the callback.
     */
    public void follow(@NonNull KSCookbook cookbook, @NonNull SimpleCallback callback) {
        KSEntityRelation.followCookbook(this, cookbook, callback);
    }

    public void unfollow(@NonNull KSCookbook cookbook, @NonNull SimpleCallback callback) {
        KSEntityRelation.unfollowCookbook(this, cookbook, callback);
    }

    /**
     * The user's favourites: the app's recipes whose uids the user keeps (looked up in realm, before the callback
     * may close it) and the user-generated recipes marked in EntityRelation rows.
     */
    public void loadFavoriteRecipes(@NonNull Realm realm, @NonNull final OnLoadListCallback<RecipeWrapper> callback) {
        final List<RecipeWrapper> favorites = new ArrayList<>();
        for (String uid : getFavoriteKSRecipesUidList()) {
            // A uid with no matching Recipe in realm is skipped silently, so the result can hold
            // fewer app recipes than there are uids.
            Recipe recipe = realm.where(Recipe.class).equalTo("uid", uid).findFirst();
            if (recipe != null) {
                favorites.add(new RecipeWrapper(recipe));
            }
        }
        // App recipes come first in the list and user-generated ones follow; if the relation query
        // fails, the app recipes already found are dropped and only the failure is reported.
        KSEntityRelation.loadFavoriteRecipesFor(this, new OnLoadListCallback<KSRecipe>() {
            @Override
            public void onLoadList(@NonNull List<KSRecipe> ugcFavorites) {
                for (KSRecipe recipe : ugcFavorites) {
                    favorites.add(new RecipeWrapper(recipe));
                }
                callback.onLoadList(favorites);
            }

            @Override
            public void onFailure(@Nullable Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /** The uids of the app's recipes the user marked as favourites; a copy, empty when none are kept. */
    @NonNull
    public List<String> getFavoriteKSRecipesUidList() {
        List<String> uids = getList("favoriteKSRecipes");
        // Because a copy is returned, edits to it don't change the row; write them back with
        // setFavoriteKSRecipesUidList.
        return uids == null ? new ArrayList<String>() : new ArrayList<>(uids);
    }

    public void setFavoriteKSRecipesUidList(@NonNull List<String> uids) {
        put("favoriteKSRecipes", uids);
    }

    public int getFollowerCount() {
        // A cached value of 0 or more wins over the stored field; with neither set the result is
        // 0.
        return mCachedFollowerCount > -1 ? mCachedFollowerCount : has("followerCount") ? getInt("followerCount") : 0;
    }

    @SuppressWarnings("unused")
    public void setFollowerCount(int mCachedFollowerCount) {
        this.mCachedFollowerCount = mCachedFollowerCount;
    }

    public int getFollowingCount() {
        return mCachedFollowingCount > -1 ? mCachedFollowingCount : has("followingCount") ? getInt("followingCount") : 0;
    }

    /**
     * Like setFollowerCount, this changes only the cached value that getFollowingCount returns,
     * not the stored field.
     */
    public void setFollowingCount(int mCachedFollowingCount) {
        this.mCachedFollowingCount = mCachedFollowingCount;
    }

    public int getRecipeCount() {
        return has("recipeCount") ? getInt("recipeCount") : 0;
    }

    /**
     * Picks the first source present: an uploaded picture file, then a stored URL, then the
     * Facebook Graph picture for the Facebook id; null when none applies.
     */
    @Nullable
    public String getProfilePictureUrl() {
        String url;

        if (has("picture")) {
            ParseFile file = getParseFile("picture");
            url = file.getUrl();
        } else if (has("pictureUrl")) {
            url = getString("pictureUrl");
        } else if (isFacebookUser()) {
            url = "https://graph.facebook.com/" + getFacebookId() + "/picture?type=large";
        } else {
            url = null;
        }

        return url;
    }

    /**
     * Encodes the bitmap as PNG, uploads it as a new ParseFile and, once the upload ends, puts the
     * file in "picture" and passes any error (null on success) to _saveCallback. The user row is
     * not saved here. PNG is lossless, so the quality argument of 1 is ignored by the encoder.
     */
    public void setPicture(Bitmap _newImage, final SaveCallback _saveCallback, final ProgressCallback _progressCallback) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        _newImage.compress(Bitmap.CompressFormat.PNG, 1, stream);
        byte[] image = stream.toByteArray();

        final ParseFile file = new ParseFile("file", image);

        SaveCallback sc = new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (file != null) {
                    setPicture(file);
                    _saveCallback.done(e);
                }
            }
        };

        file.saveInBackground(sc, _progressCallback);
    }

    public void setPicture(@Nullable ParseFile pictureFile) {
        put("picture", pictureFile);
    }

    public ParseFile getPicture() {
        return getParseFile("picture");
    }

    /**
     * Files a ReportedUser row naming the logged-in user as reporter and this user as the one
     * reported. The checks run in order (logged in, this user saved, not the same user), and the
     * first that fails ends the call with an IllegalStateException given to callback.onFailure.
     */
    public void reportAbuse(@NonNull String reason, @Nullable String note, @NonNull final SimpleCallback callback) {
        ParseUser reporter = getCurrentUser();

        if (reporter == null || reporter.getObjectId() == null) {
            callback.onFailure(new IllegalStateException("user is not logged in"));
        } else if (FieldHelper.isEmpty(getObjectId())) {
            callback.onFailure(new IllegalStateException("illegal state: reported user not exists"));
        } else if (reporter.getObjectId().equals(getObjectId())) {
            callback.onFailure(new IllegalStateException("caller can not report himself!"));
        } else {
            // Pointer-only objects built from the ids make the report reference both users without
            // carrying their field data.
            KSUser reporterUser = ParseObject.createWithoutData(KSUser.class, reporter.getObjectId());
            KSUser reportedUser = ParseObject.createWithoutData(KSUser.class, getObjectId());

            KSReportedUser report = new KSReportedUser();
            report.setReason(reason);
            // A null note is stored as an empty string so KSReportedUser's fields are always set.
            report.setNote(note == null ? "" : note);
            report.setReporter(reporterUser);
            report.setViolator(reportedUser);

            report.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e == null) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(e);
                    }
                }
            });
        }
    }

    /**
     * With andIsLoggedIn, true only when this user has an object id equal to the current user's;
     * otherwise true whenever it has an object id at all.
     */
    private boolean checkUserExist(boolean andIsLoggedIn) {
        boolean done;

        if (andIsLoggedIn) {
            done = !FieldHelper.isEmpty(getObjectId()) && getCurrentUser() != null && getObjectId().equals(getCurrentUser().getObjectId());
        } else {
            done = !FieldHelper.isEmpty(getObjectId());
        }

        return done;
    }

    /**
     * Fills profile fields from a Facebook user JSON object, writing each field only where the
     * user's own value is empty; a key missing from the JSON yields an empty string. The changes
     * are staged, not saved.
     */
    public void updateFromFacebookInfo(@NonNull JSONObject userObject) {
        String userEmail = getJsonValueOrEmpty("email", userObject);
        String firstName = getJsonValueOrEmpty("first_name", userObject);
        String lastName = getJsonValueOrEmpty("last_name", userObject);
        String userAboutMe = getJsonValueOrEmpty("about", userObject);

        if (FieldHelper.isEmpty(getEmail()))
            setEmail(userEmail);

        if (FieldHelper.isEmpty(getFirstName()))
            setFirstName(firstName);

        if (FieldHelper.isEmpty(getLastName()))
            setLastName(lastName);

        if (FieldHelper.isEmpty(getTestimonial())) {
            setTestimonial(userAboutMe);
        }

        if (FieldHelper.isEmpty(getNickname())) {
            if (!FieldHelper.isEmpty(userEmail)) {
                try {
                    setNickname(userEmail.substring(0, userEmail.indexOf("@")));
                } catch (IndexOutOfBoundsException e) {
                    setNickname(String.format("%s%s", firstName, lastName));
                }
            } else {
                setNickname(String.format("%s%s", firstName, lastName));
            }
        }

        if (getFacebookId() == 0) {
            String fbID = getJsonValueOrEmpty("id", userObject);

            if (!FieldHelper.isEmpty(fbID)) {
                // Long.valueOf throws NumberFormatException if the id is not a plain number;
                // nothing here catches it.
                setFacebookId(Long.valueOf(fbID));
            }
        }

        // The username is always set to the email, even when the email was already set and not
        // taken from Facebook.
        setUsername(getEmail());
    }

    public Date getBirthday() {
        return getDate("birthday");
    }

    public void setBirthday(Date date) {
        put("birthday", date);
    }

    /** Loads the users following this user (FollowUser rows whose "user" is this one) and posts them on the bus. */
    public void loadFollowers(final EventBus bus) {
        loadFollowUsers("user", "follower", ListOfUsersForUserLoadedEvent.FOLLOWERS, bus);
    }

    /** Loads the users this user follows (FollowUser rows whose "follower" is this one) and posts them on the bus. */
    public void loadFollowingUsers(final EventBus bus) {
        loadFollowUsers("follower", "user", ListOfUsersForUserLoadedEvent.FOLLOWING, bus);
    }

    /**
     * ownKey is the FollowUser field that must point at this user and otherKey the field whose
     * user is collected; otherKey is included so those users arrive with their fields. Rows whose
     * other user is null are skipped, and on error the failure is only logged and no event is
     * posted.
     */
    private void loadFollowUsers(String ownKey, final String otherKey, final int mode, final EventBus bus) {
        ParseQuery<KSFollowUser> query = ParseQuery.getQuery(KSFollowUser.class);
        query.whereEqualTo(ownKey, this);
        query.include(otherKey);
        query.findInBackground((rows, e) -> {
            if (e != null) {
                Timber.e(e, "error loading the users of %s", getObjectId());
                return;
            }
            List<KSUser> users = new ArrayList<>();
            for (KSFollowUser row : rows) {
                if (row.get(otherKey) != null) {
                    users.add((KSUser) row.get(otherKey));
                }
            }
            // Inside the lambda, this is the enclosing KSUser, which the event carries as the user
            // the list belongs to.
            bus.post(new ListOfUsersForUserLoadedEvent(users, this, mode));
        });
    }

    @NonNull
    private String getJsonValueOrEmpty(final String key, final JSONObject jsonObject) {
        String result = "";

        try {
            result = jsonObject.getString(key);
        } catch (JSONException ignored) {
        }
        return result;
    }


    /** Loads the recipes this user created, with their owner and cookbook, and posts them as a UsersRecipesLoadedEvent. */
    public void loadUserGeneratedRecipes(final EventBus bus) {
        // Include "owner" and "cookbook" so both pointers come back filled in; on a query error
        // nothing is posted, so listeners get no event at all.
        ParseQuery.getQuery(KSRecipe.class).whereEqualTo("owner", this).include("owner").include("cookbook")
                .findInBackground(new FindCallback<KSRecipe>() {
                    @Override
                    public void done(List<KSRecipe> recipes, ParseException e) {
                        if (e == null) {
                            bus.post(new UsersRecipesLoadedEvent(recipes, KSUser.this));
                        }
                    }
                });
    }
}
