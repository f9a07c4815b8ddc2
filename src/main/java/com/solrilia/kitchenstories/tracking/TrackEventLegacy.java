/*
 * Builds tracking events from a name, a type string and a lazily created JSON property map, then
 * posts the event object itself on the default EventBus. Callers chain the add methods, and each
 * one logs and swallows a JSONException and returns this. A page view goes through pageviewPost,
 * which creates a page-type event from the page's name and lets the page enrich it. It then posts
 * whatever builder the page returns. The content helpers write fixed keys, and a later put under
 * the same key replaces the earlier value.
 */
package com.solrilia.kitchenstories.tracking;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.shopping.UnifiedShoppingList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Represents a tracking event which is posted on the default EventBus.
 * Usage:
 * <pre>
 *     TrackEventLegacy.event("name")
 *          .add("whatWasDone", "master_of_disaster")
 *          .add("howMuchWasDoneInPercent", 17)
 *          .add("wasItGoodForYourHealth",false)
 *          .post();
 * </pre>
 */
@Deprecated
public class TrackEventLegacy implements TrackEventBuilder {

    /**
     * The factories set the type to TYPE_EVENT or TYPE_PAGE, but the public constructor accepts
     * any string.
     */
    public final String mName;
    public final String mType;

    /**
     * Stays null until the first property is added, and toString treats null and empty alike.
     */
    public JSONObject properties;

    @Deprecated
    public TrackEventLegacy(String name, String type) {
        this.mName = name;
        this.mType = type;
    }

    /**
     * Creates a new EventBuilder, which is ready for adding properties
     * @return  a new EventBuilder
     */
    @Deprecated
    public static TrackEventLegacy event(String eventName){
        // Unlike pageEvent, this factory does not validate the name.
        return new TrackEventLegacy(eventName, "TYPE_EVENT");
    }

    /**
     * Creates a new EventBuilder, which represents a page event. Needs a name of the page.
     *
     * @param name  the name of this page
     * @return      a new EventBuilder
     */
    @Deprecated
    public static TrackEventLegacy pageEvent(String name){
        // Page events must be named, so a name that FieldHelper.isEmpty rejects throws here before
        // any event exists.
        if(FieldHelper.isEmpty(name)) throw new IllegalArgumentException("no event name provided for page event");
        return new TrackEventLegacy(name, "TYPE_PAGE");
    }

    /**
     * Posts a page event for the given page, enriched with the page's tracking information.
     */
    @Deprecated
    public static void pageviewPost(TrackablePageLegacy event) {
        // The page name is read first and a page event is built from it. The page's
        // addTrackingInformation may return this event or another builder, and only that result is
        // posted.
        postPage(event.addTrackingInformation(pageEvent(event.getPageName())));
    }

    @Deprecated
    public static void postPage(TrackEventBuilder builder) {
        // A page that returns null from addTrackingInformation posts nothing.
        if (builder != null) {
            builder.postPage();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder= new StringBuilder("TrackEventLegacy " + mName + " {");

        // With no properties the output is just "TrackEventLegacy name {}". Otherwise each
        // key/value pair gets its own tab-indented line.
        if(properties != null && properties.length() > 0){
            builder.append("\n");
            JSONArray keys = properties.names();
            // names() returns one entry per key, so properties.length() bounds the keys array
            // exactly.
            for (int i = 0; i < properties.length(); i++) {
                try {
                    String key = keys.getString(i);
                    // An exception here is ignored, so a key that fails to read only drops its own
                    // line.
                    builder.append("\t").append(key).append(": ").append(properties.get(key).toString()).append("\n");
                } catch (JSONException e) { /*Ignore*/ }
            }
        }
        return builder.append("}").toString();
    }

    /**
     * Posts this event on the default EventBus.
     */
    @Deprecated
    @SuppressLint("Assert")
    public void post() {
        // Subscribers receive this TrackEventLegacy instance itself, not a copy of its data.
        EventBus.getDefault().post(this);
    }

    @Deprecated
    @SuppressLint("Assert")
    @Override
    public void postPage() {
        // Behaves exactly like post(); this is the TrackEventBuilder entry point used by postPage.
        EventBus.getDefault().post(this);
    }

    /**
     * Adds a String property to this event
     */
    @Deprecated
    public TrackEventLegacy add(String key, String value){
        try {
            // The property map is created on first use, and a repeated key overwrites its value.
            checkAndGetProperties().put(key, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }

        return this;
    }

    /**
     * Adds a int property to this event
     */
    @Deprecated
    public TrackEventLegacy add(String key, int value){
        try {
            checkAndGetProperties().put(key, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }

        return this;
    }
    /**
     * Adds a boolean property to this event
     */
    @Deprecated
    public TrackEventLegacy add(String key, boolean value){
        try {
            checkAndGetProperties().put(key, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }

        return this;
    }

    public TrackEventLegacy addOpenFrom(String openFrom) {
        try {
            // Stored under the fixed key OPEN_FROM, which replaces any earlier value.
            checkAndGetProperties().put("OPEN_FROM", openFrom);
        } catch (JSONException e) {
            Timber.e(e, "cannot add openFrom to event");
        }
        return this;
    }

    public TrackEventLegacy addRecipe(Recipe recipe) {
        // A null recipe leaves the event unchanged.
        if (recipe == null) return this;
        try {
            JSONObject props = checkAndGetProperties();
            // CONTENT_ID is also written by addArticle and addRecipeInfo, so on a shared event the
            // last call wins.
            props.put("CONTENT_ID", recipe.getContentId());
            props.put("RECIPE_UID", recipe.getId());
            props.put("RECIPE_TITLE", recipe.getTitle());
            // True only when a video object exists and its URL is non-empty.
            props.put("VIDEO_RECIPE", recipe.getVideo() != null && !FieldHelper.isEmpty(recipe.getVideo().getVideoUrl()));
            // Recipe types other than the three listed leave any existing TYPE value untouched.
            switch (recipe.getType()) {
                case community:
                    props.put("TYPE", "COMMUNITY");
                    break;
                case howto:
                    props.put("TYPE", "HOW_TO");
                    break;
                case recipe:
                    props.put("TYPE", "RECIPE");
                    break;
                default:
                    break;
            }
            // The difficulty is recorded by its enum constant name.
            props.put("DIFFICULTY", recipe.getDifficulty().name());
        } catch (JSONException e) {
            Timber.e(e, "cannot add recipe properties to event");
        }
        return this;
    }

    public TrackEventLegacy addFeedItem(FeedItem newValue) {
        // Dispatches on the runtime type. Null and any other FeedItem subtype fail both checks and
        // return the event unchanged.
        if (newValue instanceof Article) return addArticle((Article) newValue);
        else if (newValue instanceof Recipe) return addRecipe((Recipe) newValue);
        else return this;
    }

    public TrackEventLegacy addArticle(Article article) {
        if (article == null) return this;
        try {
            JSONObject props = checkAndGetProperties();
            // Article events use their own ID and title keys but share CONTENT_ID and TYPE with
            // recipes.
            props.put("CONTENT_ID", article.getContentId());
            props.put("ARTICLE_ID", article.getId());
            props.put("ARTICLE_TITLE", article.getTitle());
            props.put("TYPE", "ARTICLE");
            props.put("ARTICLE_AUTHOR", article.getAuthor().getName());
        } catch (JSONException e) {
            Timber.e(e, "cannot add cookbook properties to event");
        }
        return this;
    }

    /**
     * Creates the map once and returns the same instance on every later call, so all add methods
     * write into one object.
     */
    public final JSONObject checkAndGetProperties() {
        if(properties == null){
            properties = new JSONObject();
        }
        return properties;
    }

    public TrackEventLegacy addRecipeInfo(UnifiedShoppingList shoppingList) {
        if (shoppingList == null) return this;
        try {
            JSONObject props = checkAndGetProperties();
            props.put("RECIPE_TITLE", shoppingList.getRecipeTitle());
            props.put("RECIPE_UID", shoppingList.getRecipeUid());
            // CONTENT_ID is written only when non-empty, so a value set earlier survives an empty
            // one here.
            if (!FieldHelper.isEmpty(shoppingList.getRecipeContentId())) {
                props.put("CONTENT_ID", shoppingList.getRecipeContentId());
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot add shopping list recipe info to track event");
        }
        return this;
    }

    public TrackEventLegacy addIngredientsInfo(UnifiedShoppingList shoppingList) {
        if (shoppingList == null) return this;
        try {
            JSONObject props = checkAndGetProperties();
            // For a list of 10 ingredients with 3 unchecked, this records 3 here and 10 as the
            // total.
            props.put("MISSING_INGREDIENTS", shoppingList.countUncheckedIngredients());
            props.put("TOTAL_INGREDIENTS", shoppingList.getIngredients().size());
        } catch (JSONException e) {
            Timber.e(e, "cannot add shopping list recipe info to track event");
        }
        return this;
    }


    /**
     * A page that can be tracked names itself and adds its own properties to the page event built
     * for it.
     */
    public interface TrackablePageLegacy {
        /**
         * This string is used as the name passed to {@link #pageEvent(String)}.
         */
        String getPageName();

        /**
         * Returns the builder to post, which may be the given event. Returning null suppresses
         * posting.
         */
        TrackEventBuilder addTrackingInformation(TrackEventLegacy event);
    }

    /**
     * These annotations have source retention only, so they are gone after compilation and serve
     * purely as markers.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Property {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Page {}
}
