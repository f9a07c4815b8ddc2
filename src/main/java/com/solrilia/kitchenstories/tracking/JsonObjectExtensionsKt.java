/*
 * Fills org.json objects with tracking properties for articles, recipes, users, videos, ads and
 * video events; each method writes into the given object and returns it for chaining. All writes
 * go through putValue or putTrackValue, which skip null values, so a missing field leaves its key
 * absent instead of storing null. Category values are stored as the string of their
 * TrackPropertyValue, while other values keep their own type.
 */
package com.solrilia.kitchenstories.tracking;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExtensionsKt {
    public static final JSONObject addArticleProperties(JSONObject json, Article article) throws JSONException {
        putValue(json, TrackPropertyName.CONTENT_ID, article.getContentId());
        putValue(json, TrackPropertyName.ARTICLE_ID, article.getId());
        putValue(json, TrackPropertyName.ARTICLE_TITLE, article.getTitle());
        putTrackValue(json, TrackPropertyName.TYPE, PropertyValue.ARTICLE);
        // The author and its type are read directly, so the article must carry an author with a
        // type.
        putValue(json, TrackPropertyName.AUTHOR_ID, article.getAuthor().getId());
        putValue(json, TrackPropertyName.AUTHOR_NAME, article.getAuthor().getName());
        putValue(json, TrackPropertyName.AUTHOR_TYPE, article.getAuthor().getType().name());
        return json;
    }

    /**
     * Writes the content id, uid, title and author fields first, then TYPE derived from the recipe
     * type below.
     */
    public static final JSONObject addRecipeProperties(JSONObject json, Recipe recipe) throws JSONException {
        TrackPropertyValue trackPropertyValue;
        putValue(json, TrackPropertyName.CONTENT_ID, recipe.getContentId());
        putValue(json, TrackPropertyName.RECIPE_UID, recipe.getId());
        putValue(json, TrackPropertyName.RECIPE_TITLE, recipe.getTitle());
        putValue(json, TrackPropertyName.AUTHOR_ID, recipe.getAuthor().getId());
        putValue(json, TrackPropertyName.AUTHOR_NAME, recipe.getAuthor().getName());
        putValue(json, TrackPropertyName.AUTHOR_TYPE, recipe.getAuthor().getType().name());
        TrackPropertyName trackPropertyName = TrackPropertyName.TYPE;
        RecipeType type = recipe.getType();
        // external and preview both map to EXTERNAL; a type outside these five cases throws
        // NoWhenBranchMatchedException and writes no TYPE.
        switch (type) {
            case recipe:
                trackPropertyValue = PropertyValue.RECIPE;
                break;
            case external:
            case preview:
                trackPropertyValue = PropertyValue.EXTERNAL;
                break;
            case community:
                trackPropertyValue = PropertyValue.COMMUNITY;
                break;
            case howto:
                trackPropertyValue = PropertyValue.HOW_TO;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        putTrackValue(json, trackPropertyName, trackPropertyValue);
        return json;
    }

    public static final JSONObject addUserProperties(JSONObject json, PublicUser user) throws JSONException {
        putValue(json, TrackPropertyName.USER_ID, user.getId());
        putValue(json, TrackPropertyName.USER_NAME, user.getName());
        putValue(json, TrackPropertyName.USER_TYPE, user.getType().name());
        return json;
    }

    public static final JSONObject addVideoProperties(JSONObject json, Video video) throws JSONException {
        putValue(json, TrackPropertyName.VIDEO_ID, video.getVideoId());
        putValue(json, TrackPropertyName.VIDEO_URL, video.getVideoUrl());
        putValue(json, TrackPropertyName.TITLE, video.getVideoTitle());
        putValue(json, TrackPropertyName.CONTENT_ID, video.getContentId());
        // toVideoTypeValue returns null for types it does not list, and the TYPE key is then left
        // out.
        putTrackValue(json, TrackPropertyName.TYPE, toVideoTypeValue(video.getType()));
        return json;
    }

    private static final TrackPropertyValue toVideoTypeValue(UltronVideoType videoType) {
        PropertyValue value;
        // Only recipe, article, howto and community have a value here; unlike the recipe mapping,
        // any other type gives null instead of throwing.
        switch (videoType) {
            case recipe:
                value = PropertyValue.RECIPE;
                break;
            case article:
                value = PropertyValue.ARTICLE;
                break;
            case howto:
                value = PropertyValue.HOW_TO;
                break;
            case community:
                value = PropertyValue.COMMUNITY;
                break;
            default:
                value = null;
                break;
        }
        return value;
    }

    /**
     * Stores the ad unit id, the advertiser name and the header text; any of them that is null is
     * skipped.
     */
    public static final JSONObject addAdTrackingProperties(JSONObject json, AdTrackingData adTrackingData) throws JSONException {
        putValue(json, TrackPropertyName.AD_UNIT_ID, adTrackingData.getAdUnitId());
        putValue(json, TrackPropertyName.ADVERTISER, adTrackingData.getAdvertiserName());
        putValue(json, TrackPropertyName.HEADLINE, adTrackingData.getAdHeaderText());
        return json;
    }

    public static final JSONObject addVideoEventProperties(JSONObject json, VideoEventData videoEventData) throws JSONException {
        // Writes the video's own properties first; JSONObject.put replaces an existing key, so any
        // later write under the same name would overwrite them.
        addVideoProperties(json, videoEventData.getVideo());
        putValue(json, TrackPropertyName.PERCENTAGE, videoEventData.getPercentage());
        putValue(json, TrackPropertyName.SECONDS, videoEventData.getSeconds());
        putTrackValue(json, TrackPropertyName.PLAYER, videoEventData.getPlayer());
        putTrackValue(json, TrackPropertyName.OPEN_FROM, videoEventData.getOpenFrom());
        // Sound is the inverse of muted: a muted player reports OFF.
        putTrackValue(json, TrackPropertyName.SOUND, videoEventData.getMuted() ? PropertyValue.OFF : PropertyValue.ON);
        return json;
    }

    /**
     * Stores value.toString() under key.toString(); a null value returns the object untouched.
     */
    public static final JSONObject putTrackValue(JSONObject json, TrackPropertyName key, TrackPropertyValue value) throws JSONException {
        if (value != null) {
            return json.put(key.toString(), value.toString());
        }
        return json;
    }

    /**
     * Stores the value with its own type, so a percentage stays numeric; org.json rejects NaN and
     * infinite doubles with JSONException.
     */
    public static final JSONObject putValue(JSONObject json, TrackPropertyName key, Object value) throws JSONException {
        if (value != null) {
            return json.put(key.toString(), value);
        }
        return json;
    }
}
