/*
 * Opens the comment screens from whichever activity getActivity() returns, and does nothing when
 * that is null. Each method packs its inputs into a Bundle or Intent under fixed string keys that
 * the receiving screens read. It then either starts EmptyContainerActivity with a fragment tag and
 * argument bundle, swaps the fragment in the current activity through changeFragment, or starts a
 * dedicated activity.
 */
package com.solrilia.kitchenstories.feature.comment.navigation

import android.content.Intent
import android.os.Bundle

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo
import com.solrilia.kitchenstories.feature.comment.ui.gallerydetail.CommentGalleryDetailActivity
import com.solrilia.kitchenstories.feature.comment.ui.report.ReportCommentActivity
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.navigation.feature.CommentNavigatorMethods
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem
import com.solrilia.kitchenstories.ultron.model.comment.Comment

import java.util.ArrayList

interface CommentNavigator : NavigatorMethods, CommentNavigatorMethods {

    /**
     * Always starts a new EmptyContainerActivity; the image and origin keys are written only when
     * non-null, so the comment list sees them as absent rather than null.
     */
    override fun showCommentList(baseFeedItem: BaseFeedItem, imageInfo: ImageInfo?, openFrom: String?) {
        getActivity()?.run {

            val arguments = Bundle(2).apply {

                putParcelable("extra_feed_item", baseFeedItem)
                if(imageInfo != null) {
                    putParcelable("EXTRA_ADDED_IMAGE", imageInfo)
                }

                if(openFrom != null) {
                    putString("extra_open_from", openFrom)
                }
            }

            val intent = Intent(this, EmptyContainerActivity::class.java).apply {
                putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_COMMENT_LIST_TAG)
                putExtra("EXTRA_FRAGMENT_ARGUMENTS", arguments)
            }

            startActivity(intent)
        }
    }

    /**
     * Stays in the current activity, handing the arguments to changeFragment with addToBackStack
     * set; a null baseFeedItem is stored as a null value under its key.
     */
    fun showCommentDetail(baseFeedItem: BaseFeedItem?, parentComment: Comment, replyImmediately: Boolean) {
        getActivity()?.run {
            val arguments = Bundle(3).apply {
                putParcelable("extra_feed_item", baseFeedItem)
                putParcelable("EXTRA_PARENT_COMMENT", parentComment)
                putBoolean("EXTRA_REPLY_IMMEDIATELY", replyImmediately)
            }
            changeFragment(FragmentTag.FRAGMENT_COMMENT_DETAIL_TAG, arguments, addToBackStack = true)
        }
    }

    /**
     * Reporting runs in its own activity, which gets the comment id under the generic item id key
     * together with the origin.
     */
    fun showReportComment(commentId: String, openFrom: String) {
        getActivity()?.run {
            val intent = Intent(this, ReportCommentActivity::class.java).apply {
                putExtra("extra_item_id", commentId)
                putExtra("extra_open_from", openFrom)
            }
            startActivity(intent)
        }
    }

    override fun showCommentGallery(baseFeedItem: BaseFeedItem, openFrom: String, commentImages: List<CommentImageUiModel>?) {
        getActivity()?.run {
            val args = Bundle(3).apply {
                putParcelable("extra_feed_item", baseFeedItem)
                putString("extra_open_from", openFrom)
                // When commentImages is null the key is left out entirely, rather than being
                // stored as an empty list.
                if (commentImages != null) {
                    // The images are copied into an ArrayList, since the bundle requires one.
                    putParcelableArrayList("EXTRA_LOADED_IMAGES", ArrayList<CommentImageUiModel>(commentImages))
                }
            }
            // Inside an EmptyContainerActivity the gallery replaces the current fragment instead
            // of stacking a second container; from any other activity it starts one with the same
            // tag-and-arguments pair as showCommentList.
            if (this is EmptyContainerActivity) {
                changeFragment(FragmentTag.FRAGMENT_COMMENT_GALLERY_TAG, args, addToBackStack = true)
            } else {
                val intent = Intent(this, EmptyContainerActivity::class.java).apply {
                    putExtra("EXTRA_FRAGMENT_TAG", FragmentTag.FRAGMENT_COMMENT_GALLERY_TAG)
                    putExtra("EXTRA_FRAGMENT_ARGUMENTS", args)
                }

                startActivity(intent)
            }
        }
    }

    /**
     * Opens the gallery detail at galleryPosition; resultCode serves as the request code, so only
     * a non-null value makes the caller receive an activity result.
     */
    override fun showCommentGalleryDetail(
        images: List<CommentImageUiModel>,
        galleryPosition: Int,
        openFrom: String,
        feedItem: BaseFeedItem?,
        resultCode: Int?
    ) {
        getActivity()?.run {
            val intent = Intent(this, CommentGalleryDetailActivity::class.java).apply {
                putExtra("extra_position", galleryPosition)
                putExtra("extra_open_from", openFrom)
                putExtra("extra_feed_item", feedItem)
                // images are copied into an ArrayList in the same way.
                putParcelableArrayListExtra("EXTRA_IMAGE_DATA", ArrayList<CommentImageUiModel>(images))
            }
            if (resultCode != null) {
                startActivityForResult(intent, resultCode)
            } else {
                startActivity(intent)
            }
        }
    }

}
