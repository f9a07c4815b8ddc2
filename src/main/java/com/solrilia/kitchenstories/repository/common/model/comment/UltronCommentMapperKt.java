/*
 * Maps API-side Ultron comment models into repository models. toComment copies the scalar fields
 * and maps the author, each image and the recent answers. Answers go through toCommentList, which
 * calls toComment again, so nesting depth follows the data. When the wrapped feed item is a recipe
 * or an article, it is mapped to a FeedItem and attached. The page mappers keep the links and map
 * the page data.
 */
package com.solrilia.kitchenstories.repository.common.model.comment;

import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ArticleMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeMapper;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.ultron.model.article.UltronArticle;
import com.solrilia.kitchenstories.ultron.model.base.PageLinks;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemType;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper;
import com.solrilia.kitchenstories.ultron.model.comment.UltronComment;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentPage;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UltronCommentMapperKt {
    /**
     * Every path returns a Comment built from the same arguments. Only feedItem differs, and it
     * stays null unless the recipe or article branch finds content.
     */
    public static final Comment toComment(UltronComment comment) {
        Intrinsics.checkNotNullParameter(comment, "<this>");
        String id = comment.getId();
        String originalComment = comment.getOriginalComment();
        String originalLanguage = comment.getOriginalLanguage();
        String originalLocation = comment.getOriginalLocation();
        String translatedComment = comment.getTranslatedComment();
        PublicUser publicUser = UserMapper.toPublicUserFromUltron(comment.getAuthor());
        Date date = comment.getCreated();
        int likeCount = comment.getLikeCount();
        int replyCount = comment.getReplyCount();
        Iterable<UltronCommentImage> ultronImages = comment.getImages();
        // collectionSizeOrDefault gives the source size when it is a Collection and 10 otherwise,
        // and that value only sets the initial capacity.
        ArrayList<CommentImage> images = new ArrayList<CommentImage>(CollectionsKt.collectionSizeOrDefault(ultronImages, 10));
        for (UltronCommentImage image : ultronImages)
            images.add(toCommentImage(image));
        List<Comment> recentAnswers = toCommentList(comment.getRecentAnswers());
        String parent = comment.getParent();
        FeedItem feedItem = null;
        UltronFeedItemWrapper wrapper = comment.getFeedItem();
        // A missing wrapper yields a null type. The guard below is needed because a switch on a
        // null enum throws NullPointerException.
        UltronFeedItemType type = (wrapper == null) ? null : wrapper.getType();
        if (type != null)
            switch (type) {
                // Any other feed item type leaves feedItem null and falls through to the final
                // return.
                default:
                    break;
                // A recipe is mapped with toPreviewRecipe. A null recipe still returns a Comment,
                // with feedItem null.
                case recipe:
                    wrapper = comment.getFeedItem();
                    if (wrapper != null) {
                        UltronRecipe recipe = wrapper.getRecipe();
                        if (recipe != null)
                            feedItem = RecipeMapper.toPreviewRecipe(recipe);
                    }
                    return new Comment(id, originalComment, originalLanguage, originalLocation, translatedComment, publicUser, date, likeCount, replyCount, images, recentAnswers, parent, feedItem, new java.util.ArrayList<>());
                // An article is mapped with ArticleMapperKt.fromUltron, and its result is stored
                // as it is.
                case article:
                    wrapper = comment.getFeedItem();
                    if (wrapper != null) {
                        UltronArticle article = wrapper.getArticle();
                        if (article != null)
                            feedItem = ArticleMapperKt.fromUltron(article);
                    }
                    return new Comment(id, originalComment, originalLanguage, originalLocation, translatedComment, publicUser, date, likeCount, replyCount, images, recentAnswers, parent, feedItem, new java.util.ArrayList<>());
            }
        // This is reached when there is no wrapper or type, or when the type is neither recipe nor
        // article. Each call passes a new empty list as the last argument.
        return new Comment(id, originalComment, originalLanguage, originalLocation, translatedComment, publicUser, date, likeCount, replyCount, images, recentAnswers, parent, feedItem, new java.util.ArrayList<>());
    }

    public static final CommentImage toCommentImage(UltronCommentImage image) {
        Intrinsics.checkNotNullParameter(image, "<this>");
        // The URL is taken from the nested image object. The CommentImage constructor rejects a
        // null id, author, date, location or URL.
        return new CommentImage(image.getCommentId(), UserMapper.toPublicUserFromUltron(image.getAuthor()), image.getCreated(), image.getOriginalLocation(), image.getImage().getUrl());
    }

    /**
     * Keeps the page links as they are and converts each entry with toCommentImage, preserving
     * order.
     */
    public static final CommentImagePage toCommentImagePage(UltronCommentImagePage page) {
        Intrinsics.checkNotNullParameter(page, "<this>");
        PageLinks links = page.getLinks();
        Iterable<UltronCommentImage> ultronImages = page.getData();
        ArrayList<CommentImage> images = new ArrayList<CommentImage>(CollectionsKt.collectionSizeOrDefault(ultronImages, 10));
        for (UltronCommentImage image : ultronImages)
            images.add(toCommentImage(image));
        return new CommentImagePage(links, images);
    }

    /**
     * The page data goes through toCommentList, so each comment's answers are mapped recursively
     * too.
     */
    public static final CommentPage toCommentPage(UltronCommentPage page) {
        Intrinsics.checkNotNullParameter(page, "<this>");
        return new CommentPage(page.getLinks(), toCommentList(page.getData()));
    }

    /**
     * The output has one Comment per input element in the same order. An empty input gives an
     * empty list.
     */
    public static final List<Comment> toCommentList(List<UltronComment> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<Comment> comments = new ArrayList<Comment>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UltronComment comment : list)
            comments.add(toComment(comment));
        return comments;
    }
}
