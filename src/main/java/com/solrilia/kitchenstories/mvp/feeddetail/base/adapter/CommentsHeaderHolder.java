/*
 * Binds the comments header row of a detail screen: a line of picture and comment counts, and a
 * button whose label depends on whether comments exist. The labels and format patterns are read
 * from resources once in the constructor, and bind fills them in from a feed item. Clicks on the
 * button or on the whole container go to the presenter with a tag naming the source.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.Locale;

public class CommentsHeaderHolder extends RecyclerView.ViewHolder {

    private final BaseDetailContract.BaseCommentableDetailPresenter mPresenter;
    private final String mCommentsString;
    private final String mPicturesString;
    private final String mReadString;
    private final String mWriteString;
    @BindView(R.id.comments_header_counts)
    TextView mCounts;
    @BindView(R.id.comments_header_open_button)
    Button mButton;

    public CommentsHeaderHolder(LayoutInflater inflater, ViewGroup parent,
            BaseDetailContract.BaseCommentableDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_comments_header, parent, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        Context ctx = parent.getContext();
        mCommentsString = ctx.getString(R.string.feed_detail_comments_header_comment_count);
        mPicturesString = ctx.getString(R.string.feed_detail_comments_header_picture_count);
        mReadString = ctx.getString(R.string.btn_comment_read);
        mWriteString = ctx.getString(R.string.btn_comment_write);
    }

    public void bind(BaseFeedItem feedItem) {
        // Zero or a negative count shows the write label; any positive count shows the read label.
        mButton.setText(feedItem.getCommentsCount() <= 0 ? mWriteString : mReadString);
        // Puts the pictures part first and the comments part second, joined by a dash. Each count
        // is first formatted by NumberHelper and then placed into its localized pattern using the
        // default locale.
        mCounts.setText(String.format("%s - %s",
                String.format(Locale.getDefault(), mPicturesString,
                        NumberHelper.formatCount(feedItem.getCommentImagesCount())),
                String.format(Locale.getDefault(), mCommentsString,
                        NumberHelper.formatCount(feedItem.getCommentsCount()))
        ));
    }

    @OnClick({R.id.comments_header_open_button, R.id.container})
    public void showCommentsSection(View view) {
        // The tag tells the presenter where the tap came from: HEADLINE for the container, BUTTON
        // for the open button.
        mPresenter.showComments(view.getId() == R.id.container ? "HEADLINE" : "BUTTON");
    }
}
