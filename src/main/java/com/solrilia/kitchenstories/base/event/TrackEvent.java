/*
 * Builds analytics tracking events and posts them on the default EventBus for subscribers to
 * handle. Each event has a name and a lazily created JSON property map. Static factories create
 * plain or page events. The add methods fill the map from strings, numbers or content models and
 * return the same event, so calls chain before post or postPage. Page posts also push the page
 * name onto a shared static list of the ten most recent pages, which is copied into the
 * Crashlytics crash log once Fabric is initialised. Orientation changes become events only when
 * they differ from the last value seen.
 */
package com.solrilia.kitchenstories.base.event;

import android.annotation.SuppressLint;
import android.content.res.Configuration;

import com.solrilia.kitchenstories.base.model.shopping.UnifiedShoppingList;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.base.PartnerTag;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TrackEvent implements TrackEventBuilder {

    /**
     * Holds page names with the most recent first, capped at ten by trackPageToCrashLog, and is
     * shared by every event.
     */
    public static final LinkedList<String> pages = new LinkedList<>();
    /**
     * Starts at -1, which matches no Configuration orientation constant, so the first
     * postOrientation call always posts.
     */
    private static int lastOrientation = -1;
    public final String mName;
    public final String mType;
    /**
     * Stays null until the first add call creates it through checkAndGetProperties. A later put
     * with an existing key overwrites the earlier value, so addArticle after addRecipe replaces
     * TYPE and CONTENT_ID.
     */
    public JSONObject properties;

    private TrackEvent(String name, @Event String type) {
        mName = name;
        mType = type;
    }

    public static TrackEvent event(String eventName) {
        return new TrackEvent(eventName, Event.TYPE_EVENT);
    }

    public static TrackEvent pageEvent(String eventName) {
        // Empty names are rejected for page events, while event() accepts any name.
        if (FieldHelper.isEmpty(eventName)) {
            throw new IllegalArgumentException("no event name provided for page event");
        } else {
            return new TrackEvent(eventName, Event.TYPE_PAGE);
        }
    }

    public static void pageviewPost(String pageEventName) {
        postPage(pageEvent(pageEventName));
    }

    public static void pageviewPost(TrackablePage page) {
        // The page decorates the new event with its own properties. Its return value may be null,
        // which postPage ignores.
        postPage(page.addTrackingInformation(pageEvent(page.getPageName())));
    }

    public static void postPage(TrackEventBuilder pageEvent) {
        if (pageEvent != null) {
            pageEvent.postPage();
        }
    }

    public static void trackPageToCrashLog(String pageName) {
        // Evicts the oldest entry before adding, so the list never exceeds ten. With ten names
        // stored, an eleventh drops the last one and goes to the front.
        if (pages.size() >= 10) {
            pages.removeLast();
        }
        pages.addFirst(pageName);
        // The local list is updated either way, but Crashlytics.setString is only called once
        // Fabric is initialised.
        if (Fabric.isInitialized()) {
            Crashlytics.setString("PAGES", pages.toString());
        }
    }

    public static void postOrientation(int orientation) {
        if (lastOrientation != orientation) {
            lastOrientation = orientation;
            // Any value other than portrait, including undefined or square, is reported as
            // landscape.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                TrackEvent.event("NOTIFICATION_PORTRAIT").post();
            } else {
                TrackEvent.event("NOTIFICATION_LANDSCAPE").post();
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder retval = new StringBuilder("TrackEvent " + mName + " {");
        // Prints one tab-indented key: value line per property. A key that fails to read is
        // skipped rather than aborting the string.
        if (properties != null && properties.length() > 0) {
            retval.append("\n");
            JSONArray keys = properties.names();
            for (int i = 0; i < properties.length(); i++) {
                try {
                    String key = keys.getString(i);
                    retval.append("\t")
                            .append(key)
                            .append(": ")
                            .append(properties.get(key).toString())
                            .append("\n");
                } catch (JSONException ignored) {
                }
            }
        }
        retval.append("}");
        return retval.toString();
    }

    @SuppressLint("Assert")
    public void post() {
        EventBus.getDefault().post(this);
    }

    @SuppressLint("Assert")
    public void postPage() {
        // Records the page before posting, so the crash log already lists it when subscribers run.
        trackPageToCrashLog(getEventName());
        EventBus.getDefault().post(this);
    }

    /**
     * Every add variant creates the map lazily, logs and swallows JSONException, and returns this,
     * so chaining continues even after a failed put.
     */
    public TrackEventBuilder add(String property, String value) {
        try {
            JSONObject p = checkAndGetProperties();
            p.put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    public TrackEventBuilder add(String property, int value) {
        try {
            JSONObject p = checkAndGetProperties();
            p.put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    public TrackEventBuilder add(String property, boolean value) {
        try {
            JSONObject p = checkAndGetProperties();
            p.put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    public TrackEventBuilder add(String property, float value) {
        try {
            JSONObject p = checkAndGetProperties();
            // The float is widened to double for JSONObject, which rejects NaN and infinite values
            // with a JSONException that is logged here.
            p.put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    public TrackEventBuilder addOpenFrom(String openFrom) {
        try {
            JSONObject p = checkAndGetProperties();
            p.put("OPEN_FROM", openFrom);
        } catch (JSONException e) {
            Timber.e(e, "cannot add openFrom to event");
        }
        return this;
    }

    public TrackEventBuilder addRecipe(BaseRecipe recipe) {
        if (recipe == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            p.put("CONTENT_ID", recipe.getContentId());
            p.put("RECIPE_UID", recipe.getId());
            p.put("RECIPE_TITLE", recipe.getTitle());
            // True only when the recipe has a video whose URL is not empty.
            p.put("VIDEO_RECIPE", recipe.getVideo() != null && !FieldHelper.isEmpty(recipe.getVideo().getVideoUrl()));
            // Types other than these three leave TYPE unset.
            switch (recipe.getType()) {
                case recipe:
                    p.put("TYPE", "RECIPE");
                    break;
                case community:
                    p.put("TYPE", "COMMUNITY");
                    break;
                case howto:
                    p.put("TYPE", "HOW_TO");
                    break;
            }
            if (recipe instanceof Recipe) {
                p.put("DIFFICULTY", ((Recipe) recipe).getDifficulty().name());
            }
            // Each partner becomes its own boolean flag, e.g. a slug of x gives key P_x set to
            // true.
            for (PartnerTag partner : recipe.getPartners()) {
                p.put("P_" + partner.getSlug(), true);
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot add recipe properties to event");
        }
        return this;
    }

    public TrackEventBuilder addFeedItem(BaseFeedItem item) {
        // Dispatches on runtime type, so null or any other feed item leaves the event unchanged.
        if (item instanceof Article) {
            return addArticle((Article) item);
        } else if (item instanceof BaseRecipe) {
            return addRecipe((BaseRecipe) item);
        }
        return this;
    }

    public TrackEventBuilder addCookbook(Cookbook cookbook) {
        if (cookbook == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            p.put("COOKBOOK_UID", cookbook.id);
            p.put("COOKBOOK_TITLE", cookbook.title);
            // A cookbook without an id is reported as the default cookbook.
            p.put("DEFAULT_COOKBOOK", FieldHelper.isEmpty(cookbook.id));
        } catch (JSONException e) {
            Timber.e(e, "cannot add cookbook properties to event");
        }
        return this;
    }

    public TrackEventBuilder addArticle(Article article) {
        if (article == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            p.put("CONTENT_ID", article.getContentId());
            p.put("ARTICLE_ID", article.getId());
            p.put("ARTICLE_TITLE", article.getTitle());
            p.put("TYPE", "ARTICLE");
            p.put("ARTICLE_AUTHOR", article.getAuthor().getUsername());
            for (PartnerTag partner : article.getPartners()) {
                p.put("P_" + partner.getSlug(), true);
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot add cookbook properties to event");
        }
        return this;
    }

    /**
     * Single place where the property map is created, shared by all add methods.
     */
    private JSONObject checkAndGetProperties() {
        if (properties == null) {
            properties = new JSONObject();
        }
        return properties;
    }

    public TrackEventBuilder addVideo(Video video) {
        if (video == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            p.put("VIDEO_ID", video.getId());
            p.put("VIDEO_URL", video.getVideoUrl());
            p.put("TITLE", video.getVideoTitle());
            p.put("VIDEO_REMOTE_ID", video.getRemoteId());
            // Content id and slug are written only when FieldHelper reports them non-empty;
            // otherwise a CONTENT_ID set by an earlier add call is kept.
            if (!FieldHelper.isEmpty(video.getContentId())) {
                p.put("CONTENT_ID", video.getContentId());
            }
            if (!FieldHelper.isEmpty(video.getSlug())) {
                p.put("VIDEO_SLUG", video.getSlug());
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot add video to event");
        }
        return this;
    }

    public TrackEventBuilder addRecipeInfo(UnifiedShoppingList shoppingList) {
        if (shoppingList == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            p.put("RECIPE_TITLE", shoppingList.getRecipeTitle());
            p.put("RECIPE_UID", shoppingList.getRecipeUid());
            if (!FieldHelper.isEmpty(shoppingList.getRecipeContentId())) {
                p.put("CONTENT_ID", shoppingList.getRecipeContentId());
            }
        } catch (JSONException e) {
            Timber.e(e, "cannot add shopping list recipe info to track event");
        }
        return this;
    }

    public TrackEventBuilder addIngredientsInfo(UnifiedShoppingList shoppingList) {
        if (shoppingList == null) {
            return this;
        }
        try {
            JSONObject p = checkAndGetProperties();
            // The missing count is the unchecked ingredients, and the total is the size of the
            // full ingredient list.
            p.put("MISSING_INGREDIENTS", shoppingList.getUncheckedIngredientsCount());
            p.put("TOTAL_INGREDIENTS", shoppingList.getIngredients().size());
        } catch (JSONException e) {
            Timber.e(e, "cannot add shopping list recipe info to track event");
        }
        return this;
    }

    public String getEventName() {
        return mName;
    }

    /**
     * Source-only constants for the constructor's type argument, one of which is stored in mType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
        String TYPE_PAGE = "TYPE_PAGE";
        String TYPE_EVENT = "TYPE_EVENT";
    }

    /**
     * These are source-retained marker annotations with no members, so they carry nothing into
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Page {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Property {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NextVideoOpenType {
    }

    /**
     * Implemented by screens passed to pageviewPost. getPageName names the page event and
     * addTrackingInformation adds the page's properties to it.
     */
    public interface TrackablePage {

        TrackEventBuilder addTrackingInformation(TrackEvent event);

        String getPageName();
    }

}
