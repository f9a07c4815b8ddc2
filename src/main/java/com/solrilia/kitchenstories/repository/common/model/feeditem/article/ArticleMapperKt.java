/*
 * Converts article records from Algolia search results and from the Ultron API into Article
 * objects. The Algolia path fills only the summary fields: content, tags, comment counts and URL
 * stay empty, and publishing values are fixed. The Ultron path also maps each content block
 * through toContentItem, which dispatches on block type to one small converter per kind. It
 * returns null for an article with no publishing date. A block with a missing payload is dropped
 * instead of failing the whole article.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle;
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.repository.common.model.video.UltronVideoMapperKt;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentHeadline;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentImage;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentImageCollection;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentItem;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentQuote;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentRecipes;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentText;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentType;
import com.solrilia.kitchenstories.ultron.model.article.UltronContentVideo;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.base.UltronTag;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleMapperKt {
    public static final Article fromAlgolia(AlgoliaArticle algoliaArticle) {
        Intrinsics.checkNotNullParameter(algoliaArticle, "<this>");
        String contentId = algoliaArticle.getContentId();
        String algoliaId = algoliaArticle.getId();
        String title = algoliaArticle.getTitle();
        AlgoliaImage algoliaImage = algoliaArticle.getImage();
        // The image is optional; a missing Algolia image gives an article with a null image, not
        // an error.
        Image image = algoliaImage == null ? null : ImageMapperKt.mapAlgoliaImage(algoliaImage);
        PublicUser publicUserFromAlgolia = UserMapper.toPublicUserFromAlgolia(algoliaArticle.getAuthor());
        String subtitle = algoliaArticle.getSubtitle();
        // Only the like count comes from the reactions; both comment counts are passed as 0. The
        // publication date is the epoch, new Date(0), and the state is live, whatever the record
        // holds.
        int footer = algoliaArticle.getUserReactions().getLikeCount();
        // 30624 is the mask of constructor parameters left at their defaults
        return new Article(algoliaId, title, publicUserFromAlgolia, image, subtitle, kotlin.collections.CollectionsKt.emptyList(), footer, 0, 0, kotlin.collections.CollectionsKt.emptyList(), "", contentId, "", new java.util.Date(0), com.solrilia.kitchenstories.ultron.model.base.PublishingState.live);
    }

    public static final Article fromUltron(UltronArticle ultronArticle) {
        Intrinsics.checkNotNullParameter(ultronArticle, "<this>");
        String id = ultronArticle.getId();
        String contentId = ultronArticle.getContentId();
        String title = ultronArticle.getTitle();
        UltronImage image = ultronArticle.getImage();
        // Same optional-image rule as fromAlgolia.
        Image articleImage = image == null ? null : ImageMapperKt.mapUltronImage(image);
        PublicUser publicUserFromUltron = UserMapper.toPublicUserFromUltron(ultronArticle.getAuthor());
        String subtitle = ultronArticle.getSubtitle();
        List<UltronContentItem> content = ultronArticle.getContent();
        // Content keeps its source order; any item toContentItem maps to null is left out, so an
        // article whose blocks all lack payloads ends with an empty list.
        ArrayList contentItems = new ArrayList();
        for (UltronContentItem ultronContentItem : content) {
            ContentItem contentItem = toContentItem(ultronContentItem);
            if (contentItem != null) {
                contentItems.add(contentItem);
            }
        }
        // Unlike fromAlgolia, all three reaction counts are copied.
        int likeCount = ultronArticle.getUserReactions().getLikeCount();
        int commentsCount = ultronArticle.getUserReactions().getCommentsCount();
        int commentImagesCount = ultronArticle.getUserReactions().getCommentImagesCount();
        List<UltronTag> tags = ultronArticle.getTags();
        // collectionSizeOrDefault presizes the list to tags.size() when tags is a Collection, else
        // to 10; tags keep their order.
        ArrayList articleTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (UltronTag ultronTag : tags) {
            articleTags.add(BaseMapperKt.toTag(ultronTag));
        }
        String url = ultronArticle.getUrl();
        // Content and tags are mapped before this check, so an exception from their mapping
        // surfaces even for an undated article.
        Date published = ultronArticle.getPublishing().getPublished();
        // Articles without a publishing date are skipped
        if (published == null) {
            // Callers must handle null; FeedItemMapperKt turns it into IllegalArgumentException.
            return null;
        }
        PublishingState state = ultronArticle.getPublishing().getState();
        // The Ultron id and contentId go into the same argument positions that fromAlgolia uses
        // for the Algolia id and contentId.
        return new Article(id, title, publicUserFromUltron, articleImage, subtitle, contentItems, likeCount, commentsCount, commentImagesCount, articleTags, url, contentId, "", published, state);
    }

    private static final ContentHeadline toContentHeadline(UltronContentHeadline ultronContentHeadline) {
        return new ContentHeadline(ultronContentHeadline.getLevel(), ultronContentHeadline.getText());
    }

    private static final ContentImage toContentImage(UltronContentImage ultronContentImage) {
        // The same UltronImage feeds both the mapped Image and the raw source value, so getImage()
        // must be non-null here.
        return new ContentImage(ImageMapperKt.mapUltronImage(ultronContentImage.getImage()), ultronContentImage.getImage().getSource(), ultronContentImage.getSubtitle(), ultronContentImage.getLink());
    }

    private static final ContentImageCollection toContentImageCollection(UltronContentImageCollection ultronContentImageCollection) {
        List<UltronContentImage> images = ultronContentImageCollection.getImages();
        // Images keep their order, each converted by toContentImage.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator<UltronContentImage> it = images.iterator();
        while (it.hasNext()) {
            arrayList.add(toContentImage(it.next()));
        }
        return new ContentImageCollection(arrayList);
    }

    /**
     * Each type reads only its own payload getter; a null payload returns null, and fromUltron
     * then drops the block.
     */
    private static final ContentItem toContentItem(UltronContentItem ultronContentItem) {
        UltronContentType type = ultronContentItem.getType();
        // A null type throws NullPointerException from the enum switch; a constant with no case
        // throws NoWhenBranchMatchedException.
        switch (type) {
            case text: {
                UltronContentText text = ultronContentItem.getText();
                if (text == null) {
                    return null;
                }
                return toContentText(text);
            }
            case headline: {
                UltronContentHeadline headline = ultronContentItem.getHeadline();
                if (headline == null) {
                    return null;
                }
                return toContentHeadline(headline);
            }
            case video: {
                UltronContentVideo video = ultronContentItem.getVideo();
                if (video == null) {
                    return null;
                }
                return toContentVideo(video);
            }
            case quote: {
                UltronContentQuote quote = ultronContentItem.getQuote();
                if (quote == null) {
                    return null;
                }
                return toContentQuote(quote);
            }
            case image_collection: {
                UltronContentImageCollection imageCollection = ultronContentItem.getImageCollection();
                if (imageCollection == null) {
                    return null;
                }
                return toContentImageCollection(imageCollection);
            }
            case recipes: {
                UltronContentRecipes recipes = ultronContentItem.getRecipes();
                if (recipes == null) {
                    return null;
                }
                return toContentRecipes(recipes);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final ContentQuote toContentQuote(UltronContentQuote ultronContentQuote) {
        return new ContentQuote(ultronContentQuote.getText(), ultronContentQuote.getAuthor());
    }

    private static final ContentRecipes toContentRecipes(UltronContentRecipes ultronContentRecipes) {
        List<UltronRecipe> recipes = ultronContentRecipes.getRecipes();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipes, 10));
        Iterator<UltronRecipe> it = recipes.iterator();
        while (it.hasNext()) {
            // Embedded recipes are mapped as previews, not full recipes, so no exclusive-access
            // flag applies.
            arrayList.add(RecipeMapper.toPreviewRecipe(it.next()));
        }
        return new ContentRecipes(arrayList);
    }

    private static final ContentText toContentText(UltronContentText ultronContentText) {
        return new ContentText(ultronContentText.getText());
    }

    private static final ContentVideo toContentVideo(UltronContentVideo ultronContentVideo) {
        // The video goes to UltronVideoMapperKt, and the block's own subtitle is kept alongside
        // it.
        return new ContentVideo(UltronVideoMapperKt.toVideo(ultronContentVideo.getVideo()), ultronContentVideo.getSubtitle());
    }
}
