/*
 * Declares what a comment list presenter offers its view: reading comments by list position,
 * liking, replying, composing and sending comments with attached image URLs, opening related
 * screens, and handling the profile picture tooltip. It extends both the recycler presenter and
 * the add-comment-image presenter contracts, so one implementation serves the list rows and the
 * image attachment controls together.
 */
package com.solrilia.kitchenstories.feature.comment.presentation.base;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.List;

import it.sephiroth.android.library.tooltip.Tooltip;

public interface BaseCommentListPresenterMethods extends BaseRecyclerPresenterMethods, AddCommentImagePresenterMethods {
    /**
     * Takes a Comment rather than a position, unlike getCommentAt and isOwnCommentAt.
     */
    boolean isLastAddedComment(Comment comment);

    void trackProfilePictureTooltipNotification();

    void openAnswers(Comment comment);

    /**
     * getCommentAt and isOwnCommentAt take a list position; getImageUrlId and removeImageUrlAt
     * take an index into getImageUrls.
     */
    Comment getCommentAt(int position);

    int getImageUrlCount();

    long getImageUrlId(int position);

    /**
     * Returns an int rather than a boolean, and isCommentLiked and getLikeCount read the like
     * state separately.
     */
    int toggleLike(Comment comment);

    /**
     * The gravity type comes from the it.sephiroth tooltip library, which this interface imports.
     */
    Tooltip.Gravity getTooltipGravity();

    List<CommentImageUiModel> getCommentImages(Comment comment);

    List<String> getImageUrls();

    int getCurrentPage();
    int getItemCount();

    /**
     * Takes a position and returns an Android Bitmap.
     */
    Bitmap getImageBitmap(int position);

    int getLikeCount(Comment comment);

    Comment getSelectedComment();

    /**
     * hasSeenProfilePictureTooltip and setProfilePictureTooltipSeen read and set the stored flag
     * that the profile picture tooltip was shown.
     */
    boolean hasSeenProfilePictureTooltip();

    void openEditProfile();

    boolean hasHeaderRow();

    boolean isCommentLiked(Comment comment);

    boolean isOwnCommentAt(int position);

    void setProfilePictureTooltipSeen();

    void onReplyClicked(Comment comment);

    void sendComment(String text);

    /**
     * Takes the same images, position and openFrom values that openCommentGalleryDetail stores in
     * its route parameters.
     */
    void openImageGallery(List<CommentImageUiModel> images, int position, TrackPropertyValue openFrom);

    void trackProfilePictureTooltipButton();

    void removeImageUrlAt(int position);

    /**
     * Identifies the comment by its id string, whereas the other comment actions take a whole
     * Comment.
     */
    void openReportAbuse(String commentId);

    /**
     * setImageUrls, removeImageUrlAt and resetImageUrls act on the URL list that getImageUrls,
     * getImageUrlCount and getImageUrlId read.
     */
    void setImageUrls(List<String> urls);

    void setLoading(boolean loading);

    /**
     * sendComment takes the text as an argument, while submitComment takes no arguments.
     */
    void submitComment();

    Comment getMostRecentAnswer(Comment comment);

    /**
     * Takes a PublicUser, the same type that formatAuthorName turns into a display name.
     */
    void openUserProfile(PublicUser publicUser);

    PrivateUser getUserData();

    void resetImageUrls();
}
