/*
 * Header row of the article list, showing the title, subtitle, header image, the author's picture,
 * name and occupation, and the publish date. The constructor sets the header image frame height
 * once from the presenter. bindHolder fills texts and images from the Article and skips the author
 * and date parts when those fields are null.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.widget.CircleImageView;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.text.DateFormat;
import java.util.Locale;

public class AuthorInformationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image_bg)
    FrameLayout mImageFrame;
    @BindView(R.id.parallax_image)
    KSImageView mParallaxImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sub_title)
    TextView mSubTitle;
    @BindView(R.id.author_image)
    CircleImageView mAuthorImage;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.date)
    TextView mDate;

    public AuthorInformationHolder(LayoutInflater inflater, ViewGroup parent, ArticleDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_article_author_info, parent, false));
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = mImageFrame.getLayoutParams();
        // The height is fixed per holder, so every bind uses the same header size; the params are
        // changed in place before the first layout.
        layoutParams.height = presenter.getHeaderImageHeight();
    }

    public void bindHolder(Article article) {
        mTitle.setText(article.title);
        mParallaxImage.loadUrl(article.detail_image);
        // With no author, neither the name nor the picture is set, so those views keep whatever
        // they showed before.
        if (article.author != null) {
            if (!FieldHelper.isEmpty(article.author.user_image)) {
                // An empty user image leaves the picture untouched; otherwise the url is loaded
                // and the default profile drawable is passed alongside it.
                mAuthorImage.loadUrl(article.author.user_image, R.drawable.ic_profile_image_default, false);
            }

            // Without an occupation only the username shows; with one, the name reads like
            // "cook42, Baker".
            if (FieldHelper.isEmpty(article.author.occupation)) {
                mName.setText(String.format("%s", article.author.username));
            } else {
                mName.setText(String.format("%s, %s", article.author.username, article.author.occupation));
            }
        }

        // The date is formatted at medium length in the device's default locale and placed into
        // the article_posted_on string; with no publish date the view keeps its previous text.
        if (article.published_at != null) {
            mDate.setText(
                    String.format(itemView.getResources().getString(R.string.article_posted_on),
                            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(article.published_at)));
        }
        mSubTitle.setText(article.subtitle);
    }
}
