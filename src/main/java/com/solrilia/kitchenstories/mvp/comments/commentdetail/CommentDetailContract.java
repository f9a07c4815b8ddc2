/*
 * Defines the calls between the comment detail screen and its presenter. Beyond the base
 * comment-list contract, the presenter exposes the feed item and the replies added in this
 * session, and it opens the feed item's detail page. The view can open the reply keyboard and show
 * a recipe or an article.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import com.solrilia.kitchenstories.mvp.comments.base.BaseCommentListContract;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

public interface CommentDetailContract
{
	interface PresenterMethods extends BaseCommentListContract.BaseCommentListPresenterMethods<ViewMethods>
	{
		BaseFeedItem getFeedItem();

		/**
		 * The activity reads this value together with getNewestReply when the user leaves the
		 * screen, and it sets a result only when the count is positive.
		 */
		int getNewReplyCount();

		Comment getNewestReply();

		void openFeedDetail();
	}

	interface ViewMethods extends BaseCommentListContract.BaseCommentListViewMethods
	{
		void enterReply(final boolean openKeyboardDelayed);

		void openRecipe(final BaseRecipe recipe);

		void openArticle(final Article article);
	}
}
