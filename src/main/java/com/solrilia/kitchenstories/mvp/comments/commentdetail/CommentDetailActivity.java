/*
 * Shows one parent comment together with its replies, and returns any new replies to the screen
 * that opened it. launchForResult puts the parent comment, the feed item and a reply-immediately
 * flag into intent extras. createPresenterInstance reads these extras back to build the presenter.
 * onResume can open the keyboard once when the flag is set. onBackPressed reads the presenter's
 * new reply count and newest reply, and hands them back to the caller as the activity result.
 */
package com.solrilia.kitchenstories.mvp.comments.commentdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBaseActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

public class CommentDetailActivity extends CommentListBaseActivity<CommentDetailContract.PresenterMethods, CommentDetailAdapter> implements CommentDetailContract.ViewMethods
{
	public static void launchForResult(final Activity activity, Comment parentComment, final BaseFeedItem feedItem, boolean replyImmediately)
	{
		final Intent i = new Intent(activity, CommentDetailActivity.class);
		i.putExtra("EXTRA_PARENT_COMMENT", parentComment);
		i.putExtra("extra_feed_item", feedItem);
		i.putExtra("EXTRA_REPLY_IMMEDIATELY", replyImmediately);
		// The caller must check for this request code in onActivityResult to receive the
		// EXTRA_NEW_REPLY and EXTRA_NEW_REPLY_COUNT result.
		activity.startActivityForResult(i, 3176);
	}

	@Override
	public CommentDetailContract.PresenterMethods createPresenterInstance()
	{
		final Intent i = getIntent();
		// The deeplink extra is never set by launchForResult, so it is null on that path. All
		// three extras are read with getParcelableExtra.
		final CommentDetailPresenter presenter =
				new CommentDetailPresenter((Comment) i.getParcelableExtra("EXTRA_PARENT_COMMENT"),
						(ActivityData) i.getParcelableExtra("deeplink"),
						(BaseFeedItem) i.getParcelableExtra("extra_feed_item"));
		// Dependencies are injected before the presenter is returned, so they are already present
		// when the base activity starts using it.
		getBaseActivityComponent().inject(presenter);
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The screen slides in from the right. onBackPressed plays the reverse animation when
		// leaving.
		overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);

		setContentView(R.layout.activity_comment_list);
		ButterKnife.bind(this);
		initPage(2, R.string.comment_detail_title);
		initNewCommentImagesAdapter();
		mEditCommentText.setHint(R.string.hint_leave_answer);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (getIntent().getBooleanExtra("EXTRA_REPLY_IMMEDIATELY", false))
		{
			// The flag is reset on the intent itself. A later onResume, for example after
			// returning from a recipe, then does not open the keyboard again.
			getIntent().putExtra("EXTRA_REPLY_IMMEDIATELY", false);
			enterReply(true);
		}
	}

	@Override
	public void onBackPressed()
	{
		ViewHelper.hideKeyboard(this);
		final int replyCount = getPresenter().getNewReplyCount();
		// When the count is zero, no result is set, so the caller receives the default cancelled
		// result without data.
		if (replyCount > 0)
		{
			final Intent replyIntent = new Intent();
			replyIntent.putExtra("EXTRA_NEW_REPLY", getPresenter().getNewestReply());
			replyIntent.putExtra("EXTRA_NEW_REPLY_COUNT", replyCount);
			// The result must be set before super.onBackPressed finishes the activity, because the
			// result is delivered when the activity finishes.
			setResult(Activity.RESULT_OK, replyIntent);
		}
		super.onBackPressed();
		overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
	}

	@Override
	public void enterReply(final boolean openKeyboardDelayed)
	{
		ViewHelper.showKeyboardForEditText(this, mEditCommentText, openKeyboardDelayed);
	}

	@Override
	public void openRecipe(BaseRecipe recipe)
	{
		RecipeDetailActivity.launchRecipe(this, recipe, "PAGE_COMMENTS");
	}

	@Override
	public void openArticle(Article article)
	{
		ArticleDetailActivity.launchArticle(this, article, "PAGE_COMMENTS");
	}

	@Override
	public int getEmptyStateLayout()
	{
		return R.layout.list_item_empty_comments;
	}

	@Override
	protected CommentDetailAdapter getAdapter()
	{
		return new CommentDetailAdapter(getPresenter());
	}
}
