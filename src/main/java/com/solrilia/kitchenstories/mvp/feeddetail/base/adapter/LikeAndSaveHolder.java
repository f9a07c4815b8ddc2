/*
 * Binds the like and save row of a detail screen: an icon and a counter reflect the presenter's
 * like state, and taps either toggle the like or add the item to a collection through the
 * presenter. The presenter holds all the state, and the holder only reads isLiked and getLikeCount
 * to redraw.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;

public class LikeAndSaveHolder extends RecyclerView.ViewHolder {

    private final BaseDetailContract.BaseSaveableDetailPresenter mPresenter;
    @BindView(R.id.favorite_counter)
    TextView mFavoriteCounter;
    @BindView(R.id.favorite_status_recipe_detail)
    ImageView mFavoriteStatus;

    public LikeAndSaveHolder(LayoutInflater inflater, ViewGroup parent,
            BaseDetailContract.BaseSaveableDetailPresenter presenter) {
        super(inflater.inflate(R.layout.details_holder_like_and_save, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads everything from the presenter, so bind takes no arguments and can be called again to
     * refresh the row.
     */
    public void bind() {
        setCounter();
        renderFavoriteState();
    }

    private void setCounter() {
        mFavoriteStatus.setImageResource(mPresenter.isLiked() ?
                R.drawable.ic_li_like_selected : R.drawable.ic_li_like);
        printLikeCounter();
    }

    @OnClick(R.id.favorite_layout)
    public void toggleFavoriteStatus() {
        // The icon and the counter are redrawn only when toggleLike returns true; if it returns
        // false, the views keep their previous state.
        if (mPresenter.toggleLike()) {
            renderFavoriteState();
            printLikeCounter();
        }
    }

    @OnClick(R.id.cookbook_layout)
    public void addRecipeToCollection() {
        mPresenter.addToCollection();
    }

    private void renderFavoriteState() {
        if (mPresenter.isLiked()) {
            mFavoriteStatus.setImageResource(R.drawable.ic_li_like_selected);
        } else {
            mFavoriteStatus.setImageResource(R.drawable.ic_li_like);
        }
    }

    private void printLikeCounter() {
        mFavoriteCounter.setText(NumberHelper.formatCount(mPresenter.getLikeCount()));
    }
}
