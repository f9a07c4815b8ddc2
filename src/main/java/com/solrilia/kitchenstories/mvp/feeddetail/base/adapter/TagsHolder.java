/*
 * Shows an item's tags as a cloud of clickable text views, and each view opens that tag's filter
 * through the presenter. bind rebuilds the cloud from scratch on every call, and a null list hides
 * the whole row.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.feature.detail.ui.view.TagCloudLayout;
import com.solrilia.kitchenstories.ultron.model.base.Tag;

import java.util.List;

public class TagsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_container) TagCloudLayout mTagContainer;
    /**
     * Receives the tag clicks from every tag view.
     */
    private BaseDetailContract.BaseTaggedDetailPresenter mPresenter;

    public TagsHolder(LayoutInflater inflater, ViewGroup container, BaseDetailContract.BaseTaggedDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_tags, container, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(List<Tag> tags) {
        // Null hides the row, while an empty list keeps it visible with an empty cloud.
        if (tags == null) {
            ViewHelper.makeGone(itemView);
        } else {
            ViewHelper.makeVisible(itemView);
            // Clearing first stops a recycled holder from piling new tags onto old ones.
            mTagContainer.removeAllViews();
            for (Tag tag : tags) {
                // Tags whose title FieldHelper reports as empty are skipped, so a list of only
                // such tags also leaves an empty but visible cloud.
                if (!FieldHelper.isEmpty(tag.getTitle())) {
                    final TextView tagView = (TextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_tag_cloud, mTagContainer, false);
                    // The title is shown through the single_tag_name format string rather than
                    // raw.
                    tagView.setText(mTagContainer.getContext().getString(R.string.single_tag_name, tag.getTitle()));
                    // Each listener captures its own loop tag.
                    tagView.setOnClickListener(v -> mPresenter.openTagFilter(tag));
                    mTagContainer.addView(tagView);
                }
            }
        }
    }
}
