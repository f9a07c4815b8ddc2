package com.solrilia.kitchenstories.ui.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

/**
 * A cookbook card of FinestStoriesAdapter (lost; written from the adapter's calls): its owner's picture and name open
 * the owner's profile, the card opens the cookbook, the follow button follows or unfollows it. Clicks go back to the
 * adapter by position.
 */
class StoryHolder extends RecyclerView.ViewHolder {
    private final ImageView mOwnerPicture;
    private final TextView mOwnerName;
    private final ImageView mCookbookImage;
    private final TextView mCookbookTitle;
    private final TextView mFollow;
    private final FinestStoriesAdapter mAdapter;

    StoryHolder(View itemView, FinestStoriesAdapter adapter) {
        super(itemView);
        mAdapter = adapter;
        mOwnerPicture = itemView.findViewById(R.id.user_header_userpic);
        mOwnerName = itemView.findViewById(R.id.user_header_name);
        mCookbookImage = itemView.findViewById(R.id.cookbook_image);
        mCookbookTitle = itemView.findViewById(R.id.cookbook_title);
        mFollow = itemView.findViewById(R.id.btn_follow);
        itemView.setOnClickListener(v -> mAdapter.onCookbookClick(getAdapterPosition()));
        itemView.findViewById(R.id.profile_cookbook_header).setOnClickListener(v -> mAdapter.onAuthorClick(getAdapterPosition()));
        mFollow.setOnClickListener(v -> mAdapter.onFollowClick(getAdapterPosition()));
    }

    /** The cookbook has an owner (the adapter keeps only those). */
    void bind(KSCookbook cookbook) {
        KSUser owner = cookbook.getOwner();
        mCookbookTitle.setText(cookbook.getTitle());
        mOwnerName.setText(owner.getNickname());
        ImageLoaderWrapper.loadUserPictureIfUrlChanged(owner.getProfilePictureUrl(), mOwnerPicture);
        ImageLoaderWrapper.loadCookbookPictureIfUrlChanged(cookbook, mCookbookImage);
        mFollow.setText(mAdapter.isUserFollows(getAdapterPosition()) ? R.string.profile_header_button_following : R.string.profile_header_button_follow);
    }
}
