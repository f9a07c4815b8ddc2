/*
 * Builds the row list of an article detail screen in two stages and maps each row's view type to a
 * holder. getInitialItemList gives the rows shown before the detail is complete. Once the
 * presenter reports the detail complete, tryInflateDetailCompletely keeps exactly that prefix,
 * removes everything after it and appends content, comments, tags and recommendations rows.
 * mAdapterType decides which groups appear: every value except 2 gets the top image and content
 * rows, and every value except 1 gets like/save, comments and tags. onCreateViewHolder and
 * onBindViewHolder switch on the same type numbers, so both must stay in step.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.AdapterItems;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.CommentsHeaderHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.CommentsPreviewHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.FullLineHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.LikeAndSaveHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.LineSeparationHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.RecommendationsHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.SpacingViewHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.TagsHolder;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.TopImageHolder;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.article.Content;
import com.solrilia.kitchenstories.ultron.model.article.ContentHeadline;
import com.solrilia.kitchenstories.ultron.model.article.ContentText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for Article Detail
 */

public class ArticleDetailAdapter extends BaseDetailAdapter<ArticleDetailContract.PresenterMethods> {
    /**
     * Layout measurements given by the caller and used only at bind time. The container width
     * sizes recipe lists, images and separators, the full-screen flag decides image side padding,
     * and the top image height goes to the top image holder.
     */
    private boolean mHasFullScreenWidthContainer;
    private int mContainerWidth, mTopImageHeight;

    /**
     * Only stores the measurements and hands the presenter and display mode to the base class; no
     * rows are built here.
     */
    public ArticleDetailAdapter(ArticleDetailContract.PresenterMethods presenter, int displayMode, int containerWidth, boolean hasFullScreenWidthContainer, int topImageHeight) {
        super(presenter, displayMode);
        mTopImageHeight = topImageHeight;
        mContainerWidth = containerWidth;
        mHasFullScreenWidthContainer = hasFullScreenWidthContainer;
    }

    @Override
    protected List<AdapterItems.BaseAdapterItem> getInitialItemList() {//this list will be used at the beginning when only the top of the detail has been inflated
        // The number of rows added here must match the skip count in tryInflateDetailCompletely.
        // Worked counts: type 0 gives [0, 120, spacing, 11, 181, 15, 181], which is 7 rows. Type 1
        // gives [0, 120, 181], which is 3. Type 2 gives [spacing, 11, 181], which is also 3.
        List<AdapterItems.BaseAdapterItem> items = new ArrayList<>();
        if (mAdapterType != 2) {
            items.add(new AdapterItems.BaseAdapterItem(0));

            items.add(new AdapterItems.BaseAdapterItem(120));

            if (mAdapterType == 1)
                items.add(new AdapterItems.BaseAdapterItem(181));
        }

        if (mAdapterType != 1) {
            // The 180 case of onBindViewHolder reads the height dimension back from such a
            // SpacingItem.
            items.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_double));

            items.add(new AdapterItems.BaseAdapterItem(11));
            items.add(new AdapterItems.BaseAdapterItem(181));
            if (mAdapterType == 0) {
                items.add(new AdapterItems.BaseAdapterItem(15));
                items.add(new AdapterItems.BaseAdapterItem(181));
            }
        }

        return items;
    }


    @Override
    public void tryInflateDetailCompletely() {
        // Does nothing until the presenter reports the detail complete, so calling it early leaves
        // the initial rows alone.
        if (mPresenter.isDetailComplete()) {
            Iterator<AdapterItems.BaseAdapterItem> iterator = mItems.iterator();
            // Skips exactly as many rows as getInitialItemList added for the same mAdapterType: 2
            // or 3 here, then 3 or 5 below. For type 0 that is 2 + 3 + 2 = 7 skips, matching its 7
            // initial rows. If the two methods drift apart, top rows get removed or stale rows
            // stay, and a list shorter than the skip count makes next() throw
            // NoSuchElementException.
            if (mAdapterType != 2) {
                iterator.next();
                iterator.next();
                if (mAdapterType == 1)
                    iterator.next();
            }


            if (mAdapterType != 1) {
                iterator.next();
                iterator.next();
                iterator.next();
                if (mAdapterType == 0) {
                    iterator.next();
                    iterator.next();
                }
            }

            // Everything after the prefix is removed before appending. This way a second call
            // rebuilds the tail instead of adding it a second time.
            while (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }

            // Now add the rest of the items
            if (mAdapterType != 2) {
                // A 121 row holds the publish date, then each Content entry becomes its own row.
                // onBindViewHolder reads that Content back through getContentItem, and the row's
                // view type comes from the item.
                mItems.add(new AdapterItems.BaseAdapterItem(121));

                for (Content c : mPresenter.getArticle().getContent()) {
                    mItems.add(new AdapterItems.ArticleAdapterContentItem(c));
                }
            }

            // The final list for type 0 is [prefix of 7, 121, contents, 181, 100, 105, 181, 55,
            // 182, 110, spacing]. For type 1 it is [0, 120, 181, 121, contents, 182, 110,
            // spacing]. For type 2 it is [spacing, 11, 181, 100, 105, 181, 15, 181, 55, spacing].
            // Type 2 thus gets the author row only here, while type 0 already had it in the
            // prefix.
            if (mAdapterType != 1) {
                if (mAdapterType == 0)
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                mItems.add(new AdapterItems.BaseAdapterItem(100));
                mItems.add(new AdapterItems.BaseAdapterItem(105));
                mItems.add(new AdapterItems.BaseAdapterItem(181));
                if (mAdapterType == 2) {
                    mItems.add(new AdapterItems.BaseAdapterItem(15));
                    mItems.add(new AdapterItems.BaseAdapterItem(181));
                }
                mItems.add(new AdapterItems.BaseAdapterItem(55));
            }


            if (mAdapterType != 2) {
                mItems.add(new AdapterItems.BaseAdapterItem(182));
                mItems.add(new AdapterItems.BaseAdapterItem(110));
            }
            // Every type ends with a quadruple-height spacing row.
            mItems.add(new AdapterItems.SpacingItem(R.dimen.holder_top_space_quadruple));
        }

    }

    /**
     * Types 120 and 122 both build a TextHolder with argument 0, 123 uses 1 and 130 uses -1. Any
     * type not listed gets an EmptyHolder. Such a type must also be in the do-nothing list of
     * onBindViewHolder, or binding it throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 181:
                viewHolder = new LineSeparationHolder(inflater, parent);
                break;
            case 120:
                viewHolder = new TextHolder(inflater, parent, 0, mPresenter);
                break;
            case 121:
                viewHolder = new PublishedAtHolder(inflater, parent);
                break;
            case 15:
                viewHolder = new ArticleAuthorHolder(inflater, parent);
                break;
            case 180:
                viewHolder = new SpacingViewHolder(inflater, parent);
                break;
            case 122:
                viewHolder = new TextHolder(inflater, parent, 0, mPresenter);
                break;
            case 123:
                viewHolder = new TextHolder(inflater, parent, 1, mPresenter);
                break;
            case 130:
                viewHolder = new TextHolder(inflater, parent, -1, mPresenter);
                break;
            case 160:
                viewHolder = new RecipeListHolder(inflater, parent, mPresenter);
                break;
            case 182:
                viewHolder = new FullLineHolder(inflater, parent);
                break;
            case 140:
                viewHolder = new QuoteHolder(inflater, parent);
                break;
            case 150:
                viewHolder = new ImageHolder(inflater, parent, mPresenter);
                break;
            case 170:
                viewHolder = new VideoHolder(inflater, parent, mPresenter);
                break;
            case 11:
                viewHolder = new LikeAndSaveHolder(inflater, parent, mPresenter);
                break;
            case 55:
                viewHolder = new TagsHolder(inflater, parent, mPresenter);
                break;
            case 100:
                viewHolder = new CommentsHeaderHolder(inflater, parent, mPresenter);
                break;
            case 105:
                viewHolder = new CommentsPreviewHolder(inflater, parent, mPresenter);
                break;
            case 0:
                viewHolder = new TopImageHolder(inflater, parent, mPresenter);
                break;
            case 110:
                viewHolder = new RecommendationsHolder(inflater, parent, mPresenter);
                break;
            default:
                // unknown view types get an empty holder
                viewHolder = new EmptyHolder(inflater, parent);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class onCreateViewHolder built for the same type.
        // Changing a holder class in one switch without the other causes a ClassCastException.
        int type = getItemViewType(position);
        switch (type) {
            // The subtitle is bound only once an article exists. Centre gravity is still applied
            // on every bind.
            case 120:
                TextHolder subTitle = (TextHolder) holder;
                if (mPresenter.getArticle() != null) {
                    subTitle.bind(mPresenter.getArticle().getSubtitle());
                }
                subTitle.setTextGravity(Gravity.CENTER);
                break;
            case 122:
            // Both headline types read the headline from the row's Content. When that Content has
            // no headline, nothing is bound.
            case 123:
                Content subHeadlineContentItem = getContentItem(position);
                ContentHeadline subHeadline = subHeadlineContentItem.getHeadline();
                if (subHeadline != null) {
                    TextHolder subHeadlineHolder = (TextHolder) holder;
                    subHeadlineHolder.bind((subHeadline.getText()));
                }
                break;
            case 130:
                Content textContentItem = getContentItem(position);
                ContentText contentText = textContentItem.getText();
                if (contentText != null) {
                    TextHolder textHolder = (TextHolder) holder;
                    textHolder.bind(contentText.getText());
                }
                break;
            case 160:
                RecipeListHolder recipeListHolder = (RecipeListHolder) holder;
                // The position is passed along with the recipes and container width, so the recipe
                // list holder gets the row's adapter position.
                recipeListHolder.bind(getContentItem(position).getRecipes(), position, mContainerWidth);
                break;
            case 0:
                // The top image needs a loaded article. It also receives the presenter's current
                // loading flag, so rebinding while loading and after loading can give different
                // results.
                Article article = mPresenter.getArticle();
                if (article != null) {
                    TopImageHolder topImageHolder = (TopImageHolder) holder;
                    topImageHolder.bind(article.getTitle(), article.getImage().getUrl(), mTopImageHeight, article.getVideo(),
                        mPresenter.isLoadingDetail());
                }
                break;
            case 140:
                QuoteHolder quoteHolder = (QuoteHolder) holder;
                quoteHolder.bind(getContentItem(position).getQuote());
                break;
            case 150:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.bind(getContentItem(position).getImageCollection(), mContainerWidth, mHasFullScreenWidthContainer);
                break;
            case 170:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.bind(getContentItem(position).getVideo());
                break;
            case 55:
                TagsHolder tagsHolder = (TagsHolder) holder;
                tagsHolder.bind(mPresenter.getArticle().getTags());
                break;
            case 100:
                CommentsHeaderHolder commentsHeaderHolder = (CommentsHeaderHolder) holder;
                if (mPresenter.getArticle() != null) {
                    commentsHeaderHolder.bind(mPresenter.getArticle());
                }
                break;
            case 105:
                CommentsPreviewHolder commentsPreviewHolder = (CommentsPreviewHolder) holder;
                // The comments preview is bound only after the detail is complete. Before that,
                // its holder is left as inflated.
                if (mPresenter.isDetailComplete()) {
                    commentsPreviewHolder.bind(mPresenter.getArticle());
                }
                break;
            case 181:
                // The separator width is set from the container width for every type except 2. For
                // type 2 the separator keeps its inflated size.
                if (mAdapterType != 2) {
                    LineSeparationHolder withMarginsHolder = (LineSeparationHolder) holder;
                    withMarginsHolder.bind(mContainerWidth);
                }
                break;
            case 15:
                ArticleAuthorHolder author = (ArticleAuthorHolder) holder;
                if (mPresenter.getArticle() != null) {
                    author.bind(mPresenter.getArticle().getAuthor());
                }
                break;
            case 110:
                RecommendationsHolder recommendationsHolder = (RecommendationsHolder) holder;
                recommendationsHolder.bind(mPresenter.getRecommendations());
                // The presenter is told the recommendations were reached on every bind of this
                // row. Scrolling the row back into view calls it again.
                mPresenter.onReachedRecommendations();
                break;
            case 11:
                ((LikeAndSaveHolder) holder).bind();
                break;
            case 121:
                ((PublishedAtHolder) holder).bind(mPresenter.getArticle().getPublishedAt());
                break;
            // These types carry no data. Most of them are not built by onCreateViewHolder and so
            // arrive as an EmptyHolder. Listing them here keeps the default case from throwing for
            // them.
            case 10:
            case 16:
            case 17:
            case 50:
            case 60:
            case 70:
            case 80:
            case 90:
            case 95:
            case 97:
            case 103:
            case 182:
            case 990:
                //nothing to bind here
                break;
            case 180:
                SpacingViewHolder spacingViewHolder = (SpacingViewHolder) holder;
                // The row at this position must be a SpacingItem. Its stored dimension resource id
                // decides the height.
                spacingViewHolder.bind(((AdapterItems.SpacingItem) mItems.get(position)).mHeightDimen);
                break;
            default:
                // Any type not handled above fails here. A new view type needs a case in this
                // switch as well as in onCreateViewHolder.
                throw new IllegalArgumentException("Not such type");
        }
    }

    /**
     * Casts the row at the position to a content row. It is called only from content view types;
     * any other row would throw ClassCastException.
     */
    private Content getContentItem(int position) {
        AdapterItems.ArticleAdapterContentItem contentObject = (AdapterItems.ArticleAdapterContentItem) mItems.get(position);
        return contentObject.mContentItem;
    }

    /**
     * Both parallax getters return the fixed value -1, whatever rows the list holds.
     */
    @Override
    public int getBottomParallaxImagePosition() {
        return -1;
    }

    @Override
    public float getBottomParallaxImageHeight() {
        return -1;
    }
}
