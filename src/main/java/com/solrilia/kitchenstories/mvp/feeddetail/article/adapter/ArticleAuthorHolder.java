/*
 * Holds one article-author row: it inflates the author layout, binds the three views by id, and
 * fills them from a User with a profile image that falls back to a default drawable, a name and an
 * occupation.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.user.User;

class ArticleAuthorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.details_author_image) KSImageView mAuthorImage;

    @BindView(R.id.details_author_name) TextView mAuthorName;

    @BindView(R.id.details_author_occupation) TextView mAuthorOccupation;

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     * Binding has to come after super, because itemView is only set there.
     */
    public ArticleAuthorHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_holder_article_author, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The author must not be null, since every line dereferences it. The adapter calls this only
     * when the presenter already has an article.
     */
    public void bind(User author) {
        mAuthorImage.loadUrl(author.getUserImage(), R.drawable.ic_profile_image_default, false);
        mAuthorName.setText(author.getUsername());
        mAuthorOccupation.setText(author.getOccupation());
    }
}
