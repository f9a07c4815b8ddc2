/*
 * Turns a list of KSUser into recycler rows. Each holder is inflated from the user item layout. On
 * binding, it gets the user at its position along with the shared thumbnail display options from
 * the base adapter.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;

import java.util.List;

public class UserItemsAdapter extends BaseItemAdapter<KSUser, UserHolder> {


    public UserItemsAdapter(List<KSUser> mItems) {
        super(mItems);
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view adds the row to the parent itself.
        return new UserHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.profile_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        holder.bind(getItem(position), mOptionsForThumbnails);
    }

    void showUserProfile(int position) {
        if (isNotAuthorized()) return;
    }
}
