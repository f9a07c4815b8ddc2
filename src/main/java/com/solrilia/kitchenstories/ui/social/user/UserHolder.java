/*
 * Holds the views of one user row in a recycler list and fills them from a KSUser. The constructor
 * binds the four views once per holder. bind then runs for each user shown: it loads the profile
 * picture through the image loader wrapper and writes the nickname into nameAndAge.
 */
package com.solrilia.kitchenstories.ui.social.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class UserHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.profile_user_item_image)
    ImageView image;
    @Bind(R.id.profile_user_item_nameAndAge)
    TextView nameAndAge;
    @Bind(R.id.profile_user_item_occupation)
    TextView ocupation;
    @Bind(R.id.profile_user_item_location)
    TextView location;

    public UserHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    void bind(KSUser user, DisplayImageOptions opts) {
        ImageLoaderWrapper.loadUserPictureIfUrlChanged(user.getProfilePictureUrl(), opts, image);
        nameAndAge.setText(user.getNickname());
    }
}
