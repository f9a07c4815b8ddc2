/*
 * Feeds a RecyclerView with one article as a header row, one row per content block, and a trailing
 * spacer row. getItemViewType maps each position to an int view type: 11 for the header, 12 to 17
 * per content kind, 18 for the spacer and 23 for anything else. onCreateViewHolder turns that type
 * into a holder. onBindViewHolder picks the bind call by holder class and reads the content block
 * at position minus one. Holders that need callbacks share the presenter, and binding the spacer
 * tells the presenter that the article end was reached.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.Content;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailContract;
import com.solrilia.kitchenstories.mvp.base.EmptyHolder;

public class ArticleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArticleDetailContract.Presenter mPresenter;
    private Article mArticle;
    /**
     * Computed once in the constructor from the content size at that moment; later changes to the
     * content list do not change the row count.
     */
    private final int mItemCount;
    /**
     * Pixel width that image rows are sized to: the article_content_width dimension, or the screen
     * width when that dimension is negative.
     */
    private int mContainerWidth;
    /**
     * True when content spans the whole screen; image holders then add the outer side padding
     * themselves.
     */
    private boolean mHasFullScreenWidthContainer;

    public ArticleDetailAdapter(ArticleDetailContract.Presenter presenter, Context ctx, Article article, Point screenSize) {
        super();
        mPresenter = presenter;
        mArticle = article;
        mContainerWidth = ctx.getResources().getDimensionPixelSize(R.dimen.article_content_width);
        // A negative article_content_width means there is no fixed content column, so the screen
        // width is used instead; for example, -1 on a 1080-pixel-wide screen gives 1080.
        mHasFullScreenWidthContainer = mContainerWidth < 0;
        if (mHasFullScreenWidthContainer) {
            mContainerWidth = screenSize.x;
        }

        // Position 0 is the header, positions 1..n are the n content blocks and position n+1 is
        // the spacer, so 5 blocks give 7 rows.
        mItemCount = mArticle.content.size() + 2; // header and footer
        // Ids are the positions themselves (see getItemId), so an id is tied to where an item
        // sits, not to the content it shows.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Cases must match the values returned by getItemViewType; 12 and 13 share TextHolder and
        // differ only in the layout chosen by the headline flag.
        switch (viewType) {
            case 11:
                holder = new AuthorInformationHolder(inflater, parent, mPresenter);
                break;
            case 12:
                holder = new TextHolder(inflater, parent, true, mArticle.id);
                break;
            case 13:
                holder = new TextHolder(inflater, parent, false, mArticle.id);
                break;
            case 14:
                holder = new QuoteHolder(inflater, parent);
                break;
            case 15:
                holder = new ImageHolder(inflater, parent);
                break;
            case 16:
                holder = new RecipeListHolder(inflater, parent, mPresenter);
                break;
            case 17:
                holder = new VideoHolder(inflater, parent, mPresenter);
                break;
            case 18:
                holder = new SpacingViewHolder(inflater, parent);
                break;
            // Catches type 23, used for content kinds with no holder, so such blocks render as an
            // empty row.
            default:
                holder = new EmptyHolder(inflater, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so the header and spacer never reach
        // getContentForHolderPosition, which would be out of range for them.
        if (holder instanceof AuthorInformationHolder) {
            ((AuthorInformationHolder) holder).bindHolder(mArticle);
        } else if (holder instanceof TextHolder) {
            // TextHolder serves both headline and body rows, so the view type decides which field
            // of the block supplies the string.
            int viewType = getItemViewType(position);
            if (viewType == 12) {
                ((TextHolder) holder).bindHolder(getContentForHolderPosition(position).headline.text);
            } else if (viewType == 13) {
                ((TextHolder) holder).bindHolder(getContentForHolderPosition(position).text.text);
            }
        } else if (holder instanceof QuoteHolder) {
            ((QuoteHolder) holder).bindHolder(getContentForHolderPosition(position).quote);
        } else if (holder instanceof ImageHolder) {
            ((ImageHolder) holder).bindHolder(getContentForHolderPosition(position).image_collection, mContainerWidth, mHasFullScreenWidthContainer);
        } else if (holder instanceof RecipeListHolder) {
            ((RecipeListHolder) holder).bindHolder(getContentForHolderPosition(position).recipes, position);
        } else if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bindHolder(getContentForHolderPosition(position).video);
        } else if (holder instanceof SpacingViewHolder) {
            // Runs every time the spacer row is bound, including a rebind after scrolling away and
            // back.
            mPresenter.reachedArticleEnd();
        }
    }

    private Content getContentForHolderPosition(int position) {
        // Shifts by one for the header row, so adapter position 1 reads content index 0; valid
        // only for positions 1..n.
        return mArticle.content.get(position - 1);
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // The header and spacer checks run before any content lookup, so get(position - 1) is
        // never called with -1 or n.
        if (position < 1) {
            itemType = 11;
        } else if (position > mArticle.content.size()) {
            itemType = 18;
        } else {
            switch (getContentForHolderPosition(position).type) {
                case headline:
                    itemType = 12;
                    break;
                case text:
                    itemType = 13;
                    break;
                case quote:
                    itemType = 14;
                    break;
                case image_collection:
                    itemType = 15;
                    break;
                case recipes:
                    itemType = 16;
                    break;
                case video:
                    itemType = 17;
                    break;
                default:
                    // onCreateViewHolder maps this value to an empty holder.
                    itemType = 23;
                    break;
            }
        }
        return itemType;
    }

    /**
     * Empty row inflated from list_item_space at the end of the list; binding it triggers the
     * end-of-article callback.
     */
    public static class SpacingViewHolder extends RecyclerView.ViewHolder {

        public SpacingViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.list_item_space, parent, false));
        }
    }
}
