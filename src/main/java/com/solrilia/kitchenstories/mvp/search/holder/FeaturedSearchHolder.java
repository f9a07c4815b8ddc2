/*
 * Shows one featured search entry as a title and an image, and hands the last bound item to the
 * presenter when the row is clicked. The bind step stores that item so the click handler can pass
 * it on.
 */
package com.solrilia.kitchenstories.mvp.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

public class FeaturedSearchHolder extends RecyclerView.ViewHolder {

    //region Fields
    @BindView(R.id.image)
    KSImageView mImage;
    @BindView(R.id.title)
    TextView mTitle;

    private final FeaturedSearchContract.Presenter mPresenter;

    private FeaturedSearchItem mItem;
    //endregion

    public FeaturedSearchHolder(ViewGroup root, FeaturedSearchContract.Presenter presenter) {
        // Inflates the row without attaching it to the parent, then binds the annotated views to
        // it.
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.list_item_featured_search, root, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(FeaturedSearchItem item) {
        // A null item leaves the row with its previous title, image and stored item.
        if (item != null) {
            mItem = item;
            mTitle.setText(item.getTitle());
            // Without an image, loadUrl is not called and the image view is cleared.
            if (item.getImage() != null) {
                mImage.loadUrl(item.getImage().getUrl());
            } else {
                mImage.reset();
            }
        }
    }

    @OnClick
    public void onClick() {
        // This passes the item from the last non-null bind, or null if no bind has set one.
        mPresenter.open(mItem);
    }
}
