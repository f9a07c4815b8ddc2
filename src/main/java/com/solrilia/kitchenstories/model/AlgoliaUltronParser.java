/*
 * Converts parsed search hits into the app's feed models. getFeedItemList sends each hit by its
 * sub type to getArticle or getMiniRecipe. Both first copy the shared identity, title, image,
 * count and partner fields through readBaseFeedItemValues, then add their own fields. getVideo
 * turns a nested video hit into a Video, and getAlgoliaTagFilter builds the filter string used to
 * query by tag.
 */
package com.solrilia.kitchenstories.model;

import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.Image;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Tag;
import com.solrilia.kitchenstories.model.ultron.base.User;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.solrilia.kitchenstories.service.network.adapter.VideoServiceAdapter;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This class consist all necessary parsing methods which are used to parse Algolia responses to
 * known Models.
 *
 * @see SearchResultItem
 */
public class AlgoliaUltronParser {
    public static List<BaseFeedItem> getFeedItemList(List<SearchResultItem> results) {
        // The capacity is guarded against null so the size call cannot throw, and a null or empty
        // input yields this empty list rather than null.
        List<BaseFeedItem> parsedList = new ArrayList<>(results == null ? 0 : results.size());
        if (FieldHelper.isEmpty(results)) {
            return parsedList;
        }

        for (SearchResultItem searchResultItem : results) {
            // Only "article" and "recipe" produce items. Any other sub type is logged and dropped,
            // so the result can be shorter than the input. A null element would fail here when its
            // field is read.
            if (FieldHelper.equals(searchResultItem.mSubType, "article")) {
                parsedList.add(getArticle(searchResultItem));
                continue;
            }

            if (FieldHelper.equals(searchResultItem.mSubType, "recipe")) {
                parsedList.add(getMiniRecipe(searchResultItem));
                continue;
            }

            Timber.e("AlgoliaUltronParser - unknown sub type");
        }

        return parsedList;
    }

    /**
     * Create a {@link Article} from the {@link SearchResultItem} representation of a content item
     */
    public static Article getArticle(SearchResultItem result) {
        // The video is built first because Article takes it in its constructor. When the hit has
        // no nested video, getVideo returns null and the article gets none.
        Article article = new Article(getVideo(result.mVideo));
        readBaseFeedItemValues(article, result);
        article.subtitle = result.mSubtitle;
        article.author = User.createUserWithUsername(result.mAuthorName);

        // add data for author
        article.author.user_image = new Image(result.mAuthorImage);
        article.author.occupation = result.mAuthorOccupation;

        return article;
    }

    /**
     * Create a {@link MiniRecipe} from the {@link SearchResultItem} representation of a content item
     */
    public static MiniRecipe getMiniRecipe(SearchResultItem result) {
        MiniRecipe miniRecipe = new MiniRecipe();
        readBaseFeedItemValues(miniRecipe, result);

        miniRecipe.video = getVideo(result.mVideo);

        // The boxed rating stays null when the hit had none; otherwise it is narrowed from double
        // to float, so 4.5 becomes 4.5f. rating_count is copied as a possibly null Integer.
        miniRecipe.rating = result.mRating != null ? result.mRating.floatValue() : null;
        miniRecipe.rating_count = result.mRatingCount;

        miniRecipe.preparation_time = result.mPrepTime;
        miniRecipe.baking_time = result.mBakingTime;
        miniRecipe.resting_time = result.mRestingTime;

        // The raw string is matched against the enum constant names. Any other value leaves type
        // as the MiniRecipe constructor set it.
        if (FieldHelper.equals(result.mRecipeType, RecipeType.howto.name())) {
            miniRecipe.type = RecipeType.howto;
        } else if (FieldHelper.equals(result.mRecipeType, RecipeType.recipe.name())) {
            miniRecipe.type = RecipeType.recipe;
        }

        return miniRecipe;
    }

    /**
     * Both item kinds share this step so that id, slug, content id, title, cell image, like and
     * cookbook counts and partners are filled the same way. The cell image is always a new Image,
     * even over an empty URL.
     */
    private static void readBaseFeedItemValues(BaseFeedItem feedItem, SearchResultItem result) {
        feedItem.id = result.mId;
        feedItem.slug = result.mSlug;
        feedItem.content_id = result.mContentId;

        feedItem.title = result.mTitle;
        feedItem.cell_image = new Image(result.mImage);

        feedItem.like_count = result.mLikeCount;
        feedItem.cookbook_count = result.mCookbookCount;

        feedItem.partners = result.mPartners;
    }

    /**
     * Creates an Video Object from a {@link SearchResultItem} representation of a video
     */
    public static Video getVideo(SearchResultItem searchItemVideo) {
        // A null nested hit gives a null Video. The long duration is cast to int, and the
        // arguments the search data has no value for are passed as null.
        return searchItemVideo != null ? new Video(searchItemVideo.mId, searchItemVideo.mContentId,
                VideoServiceAdapter.fromJson(searchItemVideo.mService), searchItemVideo.mRemoteId, (int) searchItemVideo.mDurationTime,
                searchItemVideo.mTitle, null, new Image(searchItemVideo.mImage), searchItemVideo.mViewCount, searchItemVideo.mUrl,
                null, null, null) : null;
    }

    /**
     * Helper method to create the search string which searches for a specific type and slug of the
     * provided Tag Object
     */
    public static String getAlgoliaTagFilter(Tag tag) {
        // A tag of type "category" and slug "dessert" yields "tags.category.slugs:dessert".
        return "tags" + '.' + tag.type + ".slugs" + ':' + tag.slug;
    }
}
