/*
 * Fills the comments section of a detail screen from a feed item. With comments, it shows the
 * count headline and either up to four comment images with their own button or, when there are no
 * images, a button beside the headline. With no comments, it shows the no-comments headline, a
 * description and a write button. Both buttons and the container view ask the presenter to show
 * the comments.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.comment.CommentImage;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.NumberHelper;

import java.util.List;

import static com.solrilia.kitchenstories.ui.util.ViewHelper.makeGone;
import static com.solrilia.kitchenstories.ui.util.ViewHelper.makeVisible;

public class CommentsHolder extends RecyclerView.ViewHolder
{

	@BindView (R.id.comment_headline_count)
	TextView mCommentCountHeadline;
	@BindView (R.id.no_comment_headline)
	TextView mNoCommentHeadline;
	@BindView (R.id.comment_images)
	LinearLayout mCommentImagesContainer;
	@BindView (R.id.no_comment_desc)
	TextView mNoCommentsDesc;
	@BindView (R.id.btn_comments_aligned_headline)
	Button mButtonOpenCommentsHeadlineAligned;
	@BindView (R.id.btn_comments_aligned_pics)
	Button mButtonOpenCommentsPicsAligned;
	@BindViews ({R.id.comment_image_1, R.id.comment_image_2, R.id.comment_image_3, R.id.comment_image_4})
	KSImageView[] mCommentImages;
	private final BaseDetailContract.BaseCommentableDetailPresenter mPresenter;

	/**
	 * Label read once from resources and appended, after a space, to the formatted comment count.
	 */
	private final String mCommentsString;

	public CommentsHolder(final LayoutInflater inflater, final ViewGroup container, BaseDetailContract.BaseCommentableDetailPresenter presenter)
	{
		super(inflater.inflate(R.layout.details_holder_comments, container, false));
		ButterKnife.bind(this, itemView);
		mPresenter = presenter;
		mCommentsString = container.getContext().getString(R.string.comments_text);
	}

	public void bind(BaseFeedItem baseFeedItem)
	{
		// Negative counts take the no-comments branch as well as zero.
		if(baseFeedItem.comments_count > 0)
		{
			makeVisible(mCommentCountHeadline);
			makeGone(mNoCommentHeadline);
			mCommentCountHeadline.setText(String.format("%s %s", NumberHelper.getCountDisplayNumber(baseFeedItem.comments_count), mCommentsString));
			mButtonOpenCommentsHeadlineAligned.setText(R.string.btn_comment_read);

			mNoCommentsDesc.setVisibility(View.GONE);

			List<CommentImage> commentImageList = baseFeedItem.images;
			// When FieldHelper reports the image list empty, the image row and its button are
			// hidden and the headline button carries the read label instead.
			if(FieldHelper.isEmpty(baseFeedItem.images))
			{
				mButtonOpenCommentsHeadlineAligned.setText(R.string.btn_comment_read);
				makeVisible(mButtonOpenCommentsHeadlineAligned);
				makeGone(mCommentImagesContainer, mButtonOpenCommentsPicsAligned);
			}
			else
			{
				makeVisible(mCommentImagesContainer, mButtonOpenCommentsPicsAligned);
				makeGone(mButtonOpenCommentsHeadlineAligned);


				// Each of the four slots shows the matching image if the list is long enough and
				// is hidden otherwise. With two images, slots 0 and 1 load and slots 2 and 3 go
				// gone; with six, only the first four show. Hiding unused slots matters because a
				// recycled holder may still hold images from an earlier item.
				for(int i = 0; i < mCommentImages.length; i++)
				{
					if(commentImageList.size() > i)
					{
						mCommentImages[i].loadUrl(commentImageList.get(i).image);
						mCommentImages[i].setVisibility(View.VISIBLE);
					}
					else
					{
						mCommentImages[i].setVisibility(View.GONE);
					}
				}
			}
		}
		else
		{
			makeVisible(mNoCommentHeadline);
			makeGone(mCommentCountHeadline);
			// Images are not reset here, because hiding their container is enough.
			mButtonOpenCommentsHeadlineAligned.setText(R.string.btn_comment_write);
			mNoCommentsDesc.setVisibility(View.VISIBLE);
			makeVisible(mButtonOpenCommentsHeadlineAligned);
			makeGone(mButtonOpenCommentsPicsAligned, mCommentImagesContainer);
		}
	}

	@OnClick ({R.id.btn_comments_aligned_headline, R.id.btn_comments_aligned_pics, R.id.container})
	public void showCommentsSection()
	{
		mPresenter.showComments();
	}
}
