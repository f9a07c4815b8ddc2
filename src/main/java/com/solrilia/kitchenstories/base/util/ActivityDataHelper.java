/*
 * Turns a deep link, given as its full URI string and its path segments, into an ActivityData
 * whose mDataType, mDataSubType and mStringData say which screen to open and with which slug or
 * id. It then maps that data to an analytics event and to a launch Intent. getActivityData picks
 * the content kind from the first segment, or from the second when the first is a language code,
 * and hands the segments to one set*DeeplinkType method. Those setters read the static
 * accountForLanguage offset, which getActivityData writes just before calling them, so they only
 * give correct results when called from it. trackDeeplink and getLaunchIntentForDeeplink switch on
 * the same mDataType numbers, so a new type needs a case in both.
 */
package com.solrilia.kitchenstories.base.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.content.Context;
import android.content.Intent;

import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailActivity;
import com.solrilia.kitchenstories.mvp.feed.FeedActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.howto.HowToFeedActivity;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchActivity;
import com.solrilia.kitchenstories.mvp.search.SearchActivity;
import com.solrilia.kitchenstories.mvp.user.ProfileActivity;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ActivityDataHelper {
    // 1 when the path starts with a language segment, shifting all following segment indices
    private static int accountForLanguage = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityDataType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityDataSubType {
    }

    /**
     * Returns a fresh ActivityData that stays untouched when dataString is empty, segments is null
     * or empty, or no branch matches. For example, [en] alone is not taken as a language prefix
     * because it is the only segment, and 'en' matches no kind. Another example: [en, recipes, id,
     * 42] sets the offset to 1 and takes 'recipes' as the kind, and the recipe setter then yields
     * type 2, subtype 1, data '42'.
     */
    public static ActivityData getActivityData(String dataString, List<String> segments) {
        ActivityData toReturn = new ActivityData();
        if (!FieldHelper.isEmpty(dataString) && segments != null && segments.size() > 0) {
            String dataTypeSegment = segments.get(0);
            // Both branches assign the offset before any setter runs, so a value left by an
            // earlier call never carries over into this parse.
            if (isLanguageSegment(dataTypeSegment) && segments.size() > 1) {
                dataTypeSegment = segments.get(1);
                accountForLanguage = 1;
            } else {
                accountForLanguage = 0;
            }

            if (isRecipeSegment(dataTypeSegment)) {
                toReturn = setRecipeDeeplinkType(toReturn, segments, false);
            } else if (isArticleSegment(dataTypeSegment)) {
                toReturn = setArticleDeeplinkType(toReturn, segments);
            } else if (isVideoSegment(dataTypeSegment)) {
                toReturn = setVideoDeeplinkType(toReturn, segments);
            } else if (isSearchSegment(dataTypeSegment)) {
                toReturn = setSearchDeeplinkType(toReturn, segments);
            } else if (isShoppingSegment(dataTypeSegment)) {
                toReturn = setShoppingDeeplinkType(toReturn, segments);
            } else if (isMyLikesSegment(dataTypeSegment)) {
                toReturn = setMyLikesDeeplinkType(toReturn, segments);
            } else if (isMyCookbooksSegment(dataTypeSegment)) {
                toReturn = setMyCookbooksDeeplinkType(toReturn, segments);
            }

            // Legacy
            else if (isLegacyRecipeScheme(dataString) && segments.size() == 4) {
                // Reached only when the kind segment matched none of the names above. A legacy
                // host with exactly four segments goes through the normal recipe shape rules, e.g.
                // four plain segments with offset 0 hit the size-four branch and give type 1.
                toReturn = setRecipeDeeplinkType(toReturn, segments, false);
            }
            else if (isUnsolvableLegacyRecipeScheme(dataString) && segments.size() == 2){
                // A two-segment link on the short-link host cannot be resolved to a recipe, so
                // forceFeed makes the recipe setter give type 1 whatever the segments hold.
                toReturn = setRecipeDeeplinkType(toReturn, segments, true); // unsolvable
            }

            // Comments
            else if (isCommentSegment(dataTypeSegment)){
                // This check comes after the legacy host checks, so a 'comments' path on a legacy
                // host with four segments, or on the short-link host with two, is handled as a
                // recipe link instead.
                toReturn = setCommentsDeeplinkType(toReturn, segments);
            }
        }
        return toReturn;
    }

    private static boolean isCommentSegment(String dataTypeSegment){
        return FieldHelper.equals(dataTypeSegment, "comments");
    }

    /**
     * Only these three codes count as a language prefix; any other first segment is taken as the
     * content kind itself.
     */
    private static boolean isLanguageSegment(String dataTypeSegment) {
        return  FieldHelper.equals(dataTypeSegment, "en") ||
                FieldHelper.equals(dataTypeSegment, "de") ||
                FieldHelper.equals(dataTypeSegment, "zh");
    }

    private static boolean isUnsolvableLegacyRecipeScheme(String dataString){
        return dataString.contains("short-link.example");
    }

    /**
     * Matches by substring anywhere in the URI string, so the text may sit in the path or query
     * and still count.
     */
    private static boolean isLegacyRecipeScheme(String dataString) {
        return dataString.contains("community.recipes-app.example") ||
                dataString.contains("recipes-app.example");
    }

    private static boolean isRecipeSegment(String segment) {
        return FieldHelper.equals(segment, "recipe")
                || FieldHelper.equals(segment, "recipes")
                || FieldHelper.equals(segment, "rezepte")
                || FieldHelper.equals(segment, "shi-pu");
    }

    private static boolean isArticleSegment(String segment) {
        return FieldHelper.equals(segment, "article")
                || FieldHelper.equals(segment, "articles")
                || FieldHelper.equals(segment, "stories")
                || FieldHelper.equals(segment, "stories")
                || FieldHelper.equals(segment, "gushi");
    }

    private static boolean isVideoSegment(String segment) {
        return FieldHelper.equals(segment, "video")
                || FieldHelper.equals(segment, "videos")
                || FieldHelper.equals(segment, "videos")
                || FieldHelper.equals(segment, "shi-pin");
    }

    private static boolean isSearchSegment(String segment) {
        return FieldHelper.equals(segment, "search");
    }

    private static boolean isShoppingSegment(String segment) {
        return FieldHelper.equals(segment, "shopping");
    }

    private static boolean isMyLikesSegment(String segment) {
        return FieldHelper.equals(segment, "my-likes");
    }

    private static boolean isMyCookbooksSegment(String segment) {
        return FieldHelper.equals(segment, "my-cookbooks");
    }

    private static boolean isIdSegment(String segment) {
        return FieldHelper.equals(segment, "id");
    }

    private static boolean isKeywordSegment(String segment) {
        return FieldHelper.equals(segment, "keyword");
    }

    /**
     * The number of segments after the offset decides the result. No segment beyond the kind gives
     * type 1. One segment that is not 'id' gives type 2, subtype 2, with that segment as slug,
     * e.g. [recipes, pancakes] stores 'pancakes'. 'id' plus one value gives type 2, subtype 1,
     * with the id. forceFeed, and every other shape, gives type 1.
     */
    private static ActivityData setRecipeDeeplinkType(ActivityData activityData, List<String> segments, boolean forceFeed) {
        if (forceFeed || segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 1;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 2;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 2;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }
        else if(segments.size() == accountForLanguage + 4){
            activityData.mDataType = 1;
        }
        else {
            activityData.mDataType = 1;
        }
        return activityData;
    }

    /**
     * Uses the same shape rules as recipes, with type 3 for a detail. Unlike recipes, an unmatched
     * shape such as [articles, a, b] leaves the data untouched instead of falling back to type 1.
     */
    private static ActivityData setArticleDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 1;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 3;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 3;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }
        return activityData;
    }

    /**
     * A bare video kind yields type 4, the slug and id shapes yield type 5 with subtype 2 or 1,
     * and any other shape leaves the data untouched.
     */
    private static ActivityData setVideoDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 4;
        } else if (segments.size() == accountForLanguage + 2 && !isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 5;
            activityData.mDataSubType = 2;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 5;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }
        return activityData;
    }

    /**
     * Bare 'search' yields type 6. 'id' plus a value yields type 8, subtype 1, and 'keyword' plus
     * a value yields type 7, subtype 3, e.g. [de, search, keyword, pasta] with offset 1 stores
     * 'pasta'. A slug-only shape such as [search, x] sets nothing.
     */
    private static ActivityData setSearchDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() <= accountForLanguage + 1) {
            activityData.mDataType = 6;
        } else if (segments.size() == accountForLanguage + 3 && isIdSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 8;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        } else if (segments.size() == accountForLanguage + 3 && isKeywordSegment(segments.get(accountForLanguage + 1))) {
            activityData.mDataType = 7;
            activityData.mDataSubType = 3;
            activityData.mStringData = segments.get(accountForLanguage + 2);
        }
        return activityData;
    }

    private static ActivityData setShoppingDeeplinkType(ActivityData activityData, List<String> segments) {
        // These three compare against offset + 1, so a language-prefixed path such as [en,
        // shopping] also sets the type.
        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 9;
        }
        return activityData;
    }

    private static ActivityData setMyLikesDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 10;
        }
        return activityData;
    }

    private static ActivityData setMyCookbooksDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() == accountForLanguage + 1) {
            activityData.mDataType = 11;
        }
        return activityData;
    }

    /**
     * Exactly one segment after 'comments' is taken as the id, with type 12 and subtype 1, e.g.
     * [comments, 77] stores '77'. Any other count sets type 1 rather than leaving the data
     * untouched.
     */
    private static ActivityData setCommentsDeeplinkType(ActivityData activityData, List<String> segments) {
        if (segments.size() == accountForLanguage + 2) {
            activityData.mDataType = 12;
            activityData.mDataSubType = 1;
            activityData.mStringData = segments.get(accountForLanguage + 1);
        } else {
            activityData.mDataType = 1;
        }
        return activityData;
    }

    /**
     * Builds a single OPEN_APP event tagged with its source and, when given, the notification
     * channel, then adds OPEN_TO and DEEPLINK_TYPE for the type. post() sits inside each branch,
     * so a type outside 1 to 12 sends no event at all. activityData must be non-null.
     */
    public static void trackDeeplink(ActivityData activityData, boolean isPushNotification, String notificationChannel) {
        TrackEventBuilder builder = TrackEvent.event("OPEN_APP")
                .add("OPEN_FROM", isPushNotification ? "PUSH_NOTIFICATION" : "WEBSITE");

        if (notificationChannel != null) {
            builder.add("CATEGORY", notificationChannel);
        }

        // Types 1 and 4 send a fixed OPEN_TO value. Every other type sends mStringData, which the
        // setters above fill only for the slug, id and keyword shapes.
        if (activityData.mDataType == 1) {
            builder.add("OPEN_TO", "FEED")
                    .add("DEEPLINK_TYPE", "PAGE_RECIPES")
                    .post();
        } else if (activityData.mDataType == 2) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_RECIPE_DETAIL")
                    .post();
        } else if (activityData.mDataType == 3) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_ARTICLE_DETAIL")
                    .post();
        } else if (activityData.mDataType == 4) {
            builder.add("OPEN_TO", "HOW_TO_VIDEO")
                    .add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS")
                    .post();
        } else if (activityData.mDataType == 5) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_HOW-TO_VIDEOS")
                    .post();
        } else if (activityData.mDataType == 6) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_SEARCH")
                    .post();
        } else if (activityData.mDataType == 7) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "SEARCH_TERM")
                    .post();
        } else if (activityData.mDataType == 8) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "CATEGORIES")
                    .post();
        } else if (activityData.mDataType == 9) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_SHOPPING_LIST")
                    .post();
        } else if (activityData.mDataType == 10) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_SOCIAL_FAVORITES")
                    .post();
        } else if (activityData.mDataType == 11) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_SOCIAL_COOKBOOKS")
                    .post();
        } else if (activityData.mDataType == 12) {
            builder.add("OPEN_TO", activityData.mStringData)
                    .add("DEEPLINK_TYPE", "PAGE_COMMENTS")
                    .post();
        }
    }

    /**
     * Posts a shortcut OPEN_APP event only when the intent carries the OPEN_FROM extra with the
     * value SHORTCUT; intent itself must be non-null.
     */
    public static void trackShortcutIfNeeded(Intent intent, String shortcutType) {
        if (FieldHelper.equals(intent.getStringExtra("OPEN_FROM"), "SHORTCUT")) {
            TrackEvent.event("OPEN_APP")
                    .add("OPEN_FROM", "SHORTCUT")
                    .add("TYPE", shortcutType)
                    .post();
        }
    }

    /**
     * A null ActivityData counts as invalid; otherwise ActivityData's own isInvalid decides.
     */
    public static boolean isInvalid(ActivityData activityData) {
        return activityData == null || activityData.isInvalid();
    }

    /**
     * True only for slug-shaped data (subtype 2) whose value equals slug, and an empty slug never
     * matches. isId below does not check its argument for emptiness.
     */
    public static boolean isSlug(ActivityData activityData, String slug) {
        return !FieldHelper.isEmpty(slug) && activityData != null && activityData.mDataSubType == 2 && FieldHelper.equals(activityData.mStringData, slug);
    }

    public static boolean isId(ActivityData activityData, String id) {
        return activityData != null && activityData.mDataSubType == 1 && FieldHelper.equals(activityData.mStringData, id);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the activity as the root of a fresh task and drops the
     * current back stack. The search, profile and detail intents built here lack these flags and
     * stack on top of the caller.
     */
    private static Intent getFeedIntent(Context context) {
        Intent i = new Intent(context, FeedActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return i;
    }

    private static Intent getVideoOverviewIntent(Context context){
        Intent intent = new Intent(context, HowToFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private static Intent getKitchenStoriesIntent(Context context){
        Intent intent = new Intent(context, KitchenStoriesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private static Intent getFeaturedSearchIntent(Context context){
        return new Intent(context, FeaturedSearchActivity.class);
    }

    private static Intent getSearchResultIntent(Context context){
        return new Intent(context, SearchActivity.class);
    }

    private static Intent getProfileIntent(Context context){
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * Chooses the target from mDataType and from which activity is asking. Recipe and article
     * details open directly only from the feed, search or a detail screen; anywhere else the app
     * restarts at the feed, e.g. type 2 requested from ProfileActivity gives a feed intent. Every
     * result, the feed fallback included, carries activityData under the 'deeplink' extra.
     * activityData must be non-null.
     */
    public static Intent getLaunchIntentForDeeplink(Context context, ActivityData activityData) {
        Intent i;

        switch (activityData.mDataType) {
            case 2:
                if (context instanceof FeedActivity || context instanceof SearchActivity || context instanceof RecipeDetailActivity || context instanceof ArticleDetailActivity) {
                    i = new Intent(context, RecipeDetailActivity.class);
                } else {
                    i = getFeedIntent(context);
                }
                break;
            case 3:
                if (context instanceof FeedActivity || context instanceof SearchActivity || context instanceof RecipeDetailActivity || context instanceof ArticleDetailActivity) {
                    i = new Intent(context, ArticleDetailActivity.class);
                } else {
                    i = getFeedIntent(context);
                }
                break;
            case 4:
            case 5:
                i = getVideoOverviewIntent(context);
                break;
            case 6:
            case 8:
                if (context instanceof FeedActivity) {
                    i = getFeaturedSearchIntent(context);
                } else {
                    i = getFeedIntent(context);
                }
                break;
            // Keyword search moves one level per hop: from the feed to featured search, from
            // featured search to the results screen, and from anywhere else back to the feed.
            case 7:
                if (context instanceof FeedActivity) {
                    i = getFeaturedSearchIntent(context);
                } else if (context instanceof FeaturedSearchActivity){
                    i = getSearchResultIntent(context);
                } else {
                    i = getFeedIntent(context);
                }
                break;
            case 9:
                i = getKitchenStoriesIntent(context);
                break;
            case 10:
            case 11:
                i = getProfileIntent(context);
                break;
            case 12:
                i = new Intent(context, CommentDetailActivity.class);
                break;
            // Type 1 and any number not listed above land here.
            default:
                i = getFeedIntent(context);
        }

        i.putExtra("deeplink", activityData);
        return i;
    }
}
