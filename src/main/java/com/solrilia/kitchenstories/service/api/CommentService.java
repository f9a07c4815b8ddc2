/*
 * Declares the comment operations that screens call: paged loaders for a feed item's comments, its
 * comment images and a comment's answers; lookups and saves returned as RxJava Singles; and
 * handling of local image files from temporary names through upload. The two saveComment overloads
 * differ in how the result comes back: one returns the saved Comment as a Single, and the other
 * returns nothing.
 */
package com.solrilia.kitchenstories.service.api;

import android.graphics.Bitmap;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.PageablePageLoader;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentImagePage;
import com.solrilia.kitchenstories.ultron.model.comment.CommentPage;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/**
 * Comments and comment images of feed items: pages of them, saving comments and uploading their images.
 */
public interface CommentService {
    void uploadRemainingImagesAndCleanUp();

    void deleteCommentImage(String tempFileName);

    ImageInfo getNextTempCommentImageInfo(ImageInfo imageInfo);

    Bitmap getCommentImageBitmap(String path);

    /**
     * Each loader is typed by item and page class, so comments come in CommentPage pages and
     * images in CommentImagePage pages.
     */
    PageablePageLoader<Comment, CommentPage> getCommentsForFeedItem(String feedItemId);

    PageablePageLoader<CommentImage, CommentImagePage> getCommentImagesForFeedItem(String feedItemId);

    PageablePageLoader<Comment, CommentPage> getCommentAnswers(String commentId);

    Single<Comment> getSingleCommentWithFeedItem(String commentId);

    Single<Comment> saveComment(String content, BaseFeedItem parentRecipe, Comment parentComment);

    /** The oldest comment screen's save: posts event/'s CommentSavedEvent (model.ultron's comment) or its failure. */
    void saveComment(String feedItemId, String content);

    Comment getNewestReplyForParent(String id);

    /**
     * Returns an Observable rather than a Single, so the caller subscribes to a stream of
     * CommentImage values for the given comment and image.
     */
    Observable<CommentImage> startImageUpload(Comment comment, ImageInfo imageInfo);

    /**
     * One overload takes a whole Comment. The other takes the remote images, the comment id and
     * the local image names separately. Both return one list of CommentImageUiModel.
     */
    List<CommentImageUiModel> mergeCommentImageListsHelper(Comment comment);

    List<CommentImageUiModel> mergeCommentImageListsHelper(List<CommentImage> images, String commentId, List<String> localImages);

    CommentImageUiModel getLatestImageUiModel(String commentId, String localImage);
}
