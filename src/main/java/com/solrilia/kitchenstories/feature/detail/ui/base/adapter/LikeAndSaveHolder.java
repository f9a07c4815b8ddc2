/*
 * Row holder for the like and save controls of a detail screen; it keeps no state and reads
 * everything from the presenter. bind shows the presenter's save count and saved state. The like
 * path asks the presenter to toggle the like, and only when that is allowed does it redraw the
 * button and refresh the count. The other click path calls onSaveClicked on the presenter
 * directly.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailLikeAndSaveBinding;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.LikeButton;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseSaveableDetailPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LikeAndSaveHolder extends RecyclerView.ViewHolder {
    
    private final BaseSaveableDetailPresenter presenter;
    private final Lazy<HolderDetailLikeAndSaveBinding> binding$delegate;
    
    public LikeAndSaveHolder(ViewGroup parent, BaseSaveableDetailPresenter presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_detail_like_and_save, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.binding$delegate = LazyKt.lazy(new Function0<HolderDetailLikeAndSaveBinding>() {
            @Override
            public final HolderDetailLikeAndSaveBinding invoke() {
                return HolderDetailLikeAndSaveBinding.bind(itemView);
            }
        });
        final LikeAndSaveHolder holder = this;
        getBinding().saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                onLikeClick(holder, p0);
            }
        });
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p0) {
                onSaveClick(holder, p0);
            }
        });
    }
    
    private static final void onLikeClick(LikeAndSaveHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onLikeRequested();
    }
    
    private static final void onSaveClick(LikeAndSaveHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onSaveRequested();
    }
    
    private final void onSaveRequested() {
        presenter.onSaveClicked();
    }
    
    private final HolderDetailLikeAndSaveBinding getBinding() {
        return binding$delegate.getValue();
    }
    
    private final void updateLikeCount() {
        // The count is the presenter's save count, formatted by NumberHelper.formatCount.
        getBinding().saveButton.setText(NumberHelper.formatCount(presenter.getSaveCount()));
    }
    
    private final void onLikeRequested() {
        // Calls toggleLike with its default argument. A false result means the toggle was refused,
        // and then nothing is redrawn.
        boolean allowed = BaseSaveableDetailPresenter.DefaultImpls.toggleLike(presenter, null, 1, null);
        if (allowed) {
            // The same call as in bind, but with the second flag true; it is used only on this
            // click path.
            getBinding().likeButton.setLiked(presenter.isSaved(), true);
            // The count is refreshed after the toggle, so the text matches the presenter's current
            // save count.
            updateLikeCount();
        }
    }
    
    /**
     * Takes no item, because all state comes from the presenter; each bind shows whatever the
     * presenter holds at that moment.
     */
    public final void bind() {
        updateLikeCount();
        LikeButton likeButton = getBinding().likeButton;
        Intrinsics.checkNotNullExpressionValue(likeButton, "binding.likeButton");
        likeButton.setLiked(presenter.isSaved(), false);
    }
}
