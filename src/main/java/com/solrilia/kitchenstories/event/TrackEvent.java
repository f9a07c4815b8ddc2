/*
 * Builds analytics records, each made of a name, a page-or-event type and a lazily created JSON
 * property map, and publishes them on the default EventBus. The event and pageEvent factories
 * create instances, and the add methods fill properties from recipes, articles, cookbooks and
 * videos, each returning the builder for chaining. post then publishes plain events, and postPage
 * publishes page views. postPage also pushes the page name into the shared static pages list,
 * which is mirrored to Crashlytics as crash context. The pageviewPost overloads combine creation
 * with postPage, and postOrientation keeps the last orientation in static state so it reports only
 * changes.
 */
package com.solrilia.kitchenstories.event;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.PartnerTag;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.solrilia.kitchenstories.model.ultron.user.Cookbook;
import com.solrilia.kitchenstories.common.util.FieldHelper;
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
     * A screen that can describe its own page view: it supplies the page name and can add extra
     * properties to the builder.
     */
    public interface TrackablePage {
        String getPageName();

        /** Where the page was opened from; the oldest screens give it instead of their own information. */
        default String getOpenFrom() {
            return null;
        }

        /**
         * By default this only adds OPEN_FROM, and because getOpenFrom returns null here,
         * addOpenFrom leaves no OPEN_FROM key unless a page overrides one of them.
         */
        default TrackEventBuilder addTrackingInformation(TrackEvent builder) {
            return builder.addOpenFrom(getOpenFrom());
        }
    }

    /**
     * Pages that have been posted
     */
    public static final LinkedList<String> pages = new LinkedList<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface Page {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Property {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface NextVideoOpenType {}

    /**
     * The event name, also the value recorded in the crash-log page list when the event is posted
     * as a page.
     */
    public final String mName;
    /**
     * Either TYPE_PAGE or TYPE_EVENT, fixed by the factory used, and checked by the assert in post
     * and postPage.
     */
    public final String mType;
    /**
     * Stays null until the first add call goes through checkAndGetProperties, so an event with no
     * properties never allocates a JSONObject.
     */
    public JSONObject properties;

    /**
     * Unlike pageEvent, this applies no check on the name.
     */
    public static TrackEvent event(@Event String name) {
        return new TrackEvent(name, TYPE_EVENT);
    }

    /**
     * Page views need a name because postPage records it in the crash-log list, so a name that
     * FieldHelper.isEmpty reports empty throws IllegalArgumentException.
     */
    public static TrackEvent pageEvent(@Page String name) {
        if (FieldHelper.isEmpty(name)) {
            throw new IllegalArgumentException("no event name provided for page event");
        }
        return new TrackEvent(name, TYPE_PAGE);
    }

    public static void pageviewPost(@Page String pageName) {
        postPage(pageEvent(pageName));
    }

    /**
     * The page supplies both its name and its extra properties, then the result goes through the
     * null-safe postPage.
     */
    public static void pageviewPost(TrackablePage page) {
        postPage(page.addTrackingInformation(pageEvent(page.getPageName())));
    }

    /** A social page of one user: the user's id and whether the user is the viewer. */
    public static void pageviewPost(@Page String pageName, String userId, boolean isSelf) {
        // The USER and IS_SELF properties are added before posting, so both appear on the same
        // page view.
        TrackEvent event = pageEvent(pageName);
        event.add("USER", userId);
        postPage(event.addIsSelf(isSelf));
    }

    public static void pageviewPost(TrackEventBuilder event) {
        postPage(event);
    }

    /** The oldest recipe screen's page view: the recipe and the screen it was opened from. */
    public static void pageViewPostForRecipeDetails(com.solrilia.kitchenstories.model.UnifiedRecipe recipe, String openFrom) {
        postPage(pageEvent("PAGE_RECIPE_DETAIL").addRecipe(recipe).add("OPEN_FROM", openFrom));
    }

    /**
     * Passing a null builder does nothing, which lets callers hand over a builder that may be
     * missing.
     */
    public static void postPage(final TrackEventBuilder event) {
        if (event != null) {
            event.postPage();
        }
    }

    public static void trackPageToCrashLog(final String pageName) {
        // Keeps at most 10 names, newest first: removing the oldest before adding keeps the size
        // at 10, so after 11 page posts the list holds the 11th through the 2nd.
        if (pages.size() >= 10) {
            pages.removeLast();
        }
        pages.addFirst(pageName);

        // The list is updated even when Fabric is not initialized, so earlier pages still appear
        // once Crashlytics starts and a later page triggers setString.
        if (Fabric.isInitialized()) {
            Crashlytics.setString("PAGES", pages.toString());
        }
    }

    // general static definitions:
    private static int lastOrientation = -1;

    /**
     * lastOrientation starts at -1, so the first call always posts, and repeated calls with the
     * same value post nothing. For example, portrait, portrait, landscape posts PORTRAIT once and
     * then LANDSCAPE.
     */
    public static void postOrientation(final int orientation) {
        if (lastOrientation != orientation) {
            lastOrientation = orientation;
            // Any value other than portrait, including undefined, is reported as landscape.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                event("NOTIFICATION_PORTRAIT").post();
            } else {
                event("NOTIFICATION_LANDSCAPE").post();
            }
        }
    }

    // EVENT_TYPES
    private static final String TYPE_PAGE = "TYPE_PAGE";
    private static final String TYPE_EVENT = "TYPE_EVENT";

    /**
     * The factories are the only callers, which ties each name to a valid type.
     */
    private TrackEvent(String name, String type) {
        this.mName = name;
        this.mType = type;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TrackEvent " + mName + " {");
        // With no properties the output is just "TrackEvent NAME {}"; otherwise each key goes on
        // its own tab-indented line.
        if (properties != null && properties.length() > 0) {
            builder.append("\n");
            final JSONArray names = properties.names();
            for (int i = 0; i < properties.length(); i++) {
                // A key that cannot be read is skipped and the rest are still printed.
                try {
                    final String name = names.getString(i);
                    builder.append("\t").append(name).append(": ").append(properties.get(name).toString()).append("\n");
                } catch (final JSONException jsonError) {
                    // ignore
                }
            }
        }
        builder.append("}");
        return builder.toString();
    }

    @Override
    @SuppressLint("Assert")
    public void post() {
        assert this.mType.equals(TYPE_EVENT);
        // Subscribers on the default bus receive the TrackEvent object itself and read mName,
        // mType and properties from it.
        EventBus.getDefault().post(this);
    }

    @Override
    @SuppressLint("Assert")
    public void postPage() {
        assert this.mType.equals(TYPE_PAGE);
        // The page is recorded in the crash-log list before posting, so it is already in place if
        // a subscriber crashes while handling it.
        trackPageToCrashLog(this.getEventName());
        EventBus.getDefault().post(this);
    }

    @Override
    public TrackEventBuilder add(String property, String value) {
        // A failed put is logged and the builder is still returned, so a chain never breaks. A
        // null value removes the key under Android's org.json, so add("OPEN_FROM", null) leaves no
        // OPEN_FROM.
        try {
            checkAndGetProperties().put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder add(String property, int value) {
        try {
            checkAndGetProperties().put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder add(String property, boolean value) {
        try {
            checkAndGetProperties().put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder add(String property, float value) {
        // The float widens to a double, so NaN or an infinite value makes put throw JSONException,
        // which is logged, and that property is simply missing.
        try {
            checkAndGetProperties().put(property, value);
        } catch (JSONException e) {
            Timber.e(e, "cannot add property to event");
        }
        return this;
    }

    public TrackEventBuilder addIsSelf(boolean isSelf) {
        return add("IS_SELF", isSelf);
    }

    /**
     * A null openFrom, such as the default from TrackablePage, removes any OPEN_FROM already set
     * instead of storing null.
     */
    public TrackEventBuilder addOpenFrom(@Event String openFrom) {
        try {
            checkAndGetProperties().put("OPEN_FROM", openFrom);
        } catch (JSONException e) {
            Timber.e(e, "cannot add openFrom to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder addRecipe(MiniRecipe recipe) {
        // A null recipe leaves the builder unchanged.
        if (recipe != null) {
            try {
                JSONObject properties = checkAndGetProperties();
                properties.put("CONTENT_ID", recipe.content_id);
                properties.put("RECIPE_UID", recipe.id);
                properties.put("RECIPE_TITLE", recipe.title);
                // True only when a video object exists and its URL is non-empty; a video with an
                // empty URL counts as no video.
                properties.put("VIDEO_RECIPE", recipe.video != null && !FieldHelper.isEmpty(recipe.video.video_url));
                // Only RecipeType.howto maps to HOW_TO; every other type, including null, is
                // recorded as RECIPE.
                properties.put("TYPE", recipe.type == RecipeType.howto ? "HOW_TO" : "RECIPE");
                // DIFFICULTY exists only on the full Recipe subtype, so a MiniRecipe never gets
                // this key.
                if (recipe instanceof Recipe && ((Recipe) recipe).difficulty != null) {
                    properties.put("DIFFICULTY", ((Recipe) recipe).difficulty.mValue);
                }

                if (recipe.owner != null) {
                    properties.put("USER_UID", recipe.owner.id);
                    properties.put("USER_TITLE", recipe.owner.username);
                }
                // Each partner adds its own flag key. For example, slugs "a" and "b" add P_a=true
                // and P_b=true, and duplicate slugs collapse into one key.
                if (recipe.partners != null) {
                    for (PartnerTag tag : recipe.partners) {
                        properties.put("P_" + tag.slug, true);
                    }
                }
            } catch (JSONException e) {
                Timber.e(e, "cannot add recipe properties to event");
            }
        }
        return this;
    }

    @Override
    public TrackEventBuilder addRecipe(com.solrilia.kitchenstories.model.UnifiedRecipe recipe) {
        if (recipe != null) {
            // A JSONException part way through keeps the keys already put, so an event can carry a
            // partial set of recipe properties.
            try {
                JSONObject properties = checkAndGetProperties();
                properties.put("RECIPE_UID", recipe.getUid());
                properties.put("RECIPE_TITLE", recipe.getTitle());
                properties.put("VIDEO_RECIPE", !FieldHelper.isEmpty(recipe.getVideoLink()));
                // This recipe form has no type information, so TYPE is always RECIPE here.
                properties.put("TYPE", "RECIPE");
            } catch (JSONException e) {
                Timber.e(e, "cannot add recipe properties to event");
            }
        }
        return this;
    }

    @Override
    public TrackEventBuilder addFeedItem(BaseFeedItem recipe) {
        // A null item or one of any other subtype fails both instanceof checks and leaves the
        // builder unchanged.
        if (recipe instanceof Article) {
            return addArticle((Article) recipe);
        } else if (recipe instanceof MiniRecipe) {
            return addRecipe((MiniRecipe) recipe);
        } else return this;
    }

    @Override
    public TrackEventBuilder addCookbook(com.solrilia.kitchenstories.model.UnifiedCookbook cookbook) {
        // There is no null check here, so cookbook must be non-null.
        try {
            JSONObject properties = checkAndGetProperties();
            properties.put("COOKBOOK_UID", cookbook.getObjectId());
            properties.put("COOKBOOK_TITLE", cookbook.getTitle());
            // A cookbook with an empty id is reported as the default one, so an empty id gives
            // DEFAULT_COOKBOOK=true.
            properties.put("DEFAULT_COOKBOOK", FieldHelper.isEmpty(cookbook.getObjectId()));
        } catch (JSONException e) {
            Timber.e(e, "cannot add cookbook properties to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder addCookbook(Cookbook cookbook) {
        // The same as the form above, but reads the id and title fields directly; cookbook must be
        // non-null.
        try {
            JSONObject properties = checkAndGetProperties();
            properties.put("COOKBOOK_UID", cookbook.id);
            properties.put("COOKBOOK_TITLE", cookbook.title);
            properties.put("DEFAULT_COOKBOOK", FieldHelper.isEmpty(cookbook.id));
        } catch (JSONException e) {
            Timber.e(e, "cannot add cookbook properties to event");
        }
        return this;
    }

    @Override
    public TrackEventBuilder addArticle(Article article) {
        // A null article leaves the builder unchanged; otherwise TYPE is set to ARTICLE, the
        // author is added only when present, and partner flags work as in addRecipe.
        if (article != null) {
            try {
                JSONObject properties = checkAndGetProperties();
                properties.put("CONTENT_ID", article.content_id);
                properties.put("ARTICLE_ID", article.id);
                properties.put("ARTICLE_TITLE", article.title);
                properties.put("TYPE", "ARTICLE");
                if (article.author != null) {
                    properties.put("ARTICLE_AUTHOR", article.author.username);
                }
                if (article.partners != null) {
                    for (PartnerTag tag : article.partners) {
                        properties.put("P_" + tag.slug, true);
                    }
                }
            } catch (JSONException e) {
                Timber.e(e, "cannot add cookbook properties to event");
            }
        }
        return this;
    }

    /**
     * This lazy creation is the only place properties is assigned inside the class, so every add
     * method shares one map per event.
     */
    private JSONObject checkAndGetProperties() {
        if (properties == null) {
            properties = new JSONObject();
        }
        return properties;
    }

    public TrackEventBuilder addVideo(Video video) {
        if (video != null) {
            try {
                JSONObject properties = checkAndGetProperties();
                properties.put("CONTENT_ID", video.content_id);
                properties.put("VIDEO_ID", video.id);
                properties.put("VIDEO_URL", video.video_url);
                // The three optional keys are added only when their values are non-empty, so an
                // empty title, remote id or slug leaves no key at all.
                if (!TextUtils.isEmpty(video.video_title)) {
                    properties.put("TITLE", video.video_title);
                }
                if (!TextUtils.isEmpty(video.remote_id)) {
                    properties.put("VIDEO_REMOTE_ID", video.remote_id);
                }
                if (!TextUtils.isEmpty(video.slug)) {
                    properties.put("VIDEO_SLUG", video.slug);
                }
            } catch (JSONException e) {
                Timber.e(e, "cannot add video to event");
            }
        }
        return this;
    }

    /**
     * Returns mName, the same value postPage puts into the crash-log page list.
     */
    public String getEventName() {
        return mName;
    }
}
