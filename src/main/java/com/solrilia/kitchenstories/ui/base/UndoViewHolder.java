/*
 * Holder for a row with a content layer and an undo layer, of which only one is visible;
 * mIsDeleted records which. bind(boolean) shows the layer that matches the given state and
 * restarts a fade-in of the undo text and button. undoClick brings the content back by sliding it
 * in from the right.
 */
package com.solrilia.kitchenstories.ui.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class UndoViewHolder extends RecyclerView.ViewHolder {

    /**
     * In milliseconds; used both as the fade-in delay and as the slide duration.
     */
    public static final int UNDO_ANIMATION_DURATION = 150;
    @Bind(R.id.swipeable_item)
    public View mContentContainer;
    @Bind(R.id.list_item_undo_layout)
    public View mUndoContainer;
    @Bind(R.id.list_item_undo_btn)
    public View mUndoButton;
    @Bind(R.id.list_item_undo_txt)
    public View mUndoText;

    private boolean mIsDeleted = false;

    public UndoViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields, which bind(boolean) and undoClick rely on.
        ButterKnife.bind(this, itemView);
    }

    public void bind(boolean isDeleted) {
        //set the correct visibilities
        if(isDeleted){
            setDeleted();
        }else{
            setUndeleted();
        }
        //animation
        mUndoText.setAlpha(0f);
        mUndoButton.setAlpha(0f);
        ObjectAnimator animUndoText = ObjectAnimator.ofFloat(mUndoText, "alpha", 0f, 1f).setDuration(100);
        ObjectAnimator animUndoBtn = ObjectAnimator.ofFloat(mUndoButton, "alpha", 0f, 1f).setDuration(100);

        AnimatorSet set = new AnimatorSet();
        set.play(animUndoText).after(UNDO_ANIMATION_DURATION);
        set.play(animUndoBtn).after(UNDO_ANIMATION_DURATION);
        set.start();
    }

    public void setDeleted() {
        mIsDeleted = true;
        ViewHelper.makeGone(mContentContainer);
        ViewHelper.makeVisible(mUndoContainer);
    }

    private void setUndeleted() {
        mIsDeleted = false;
        ViewHelper.makeVisible(mContentContainer);
        ViewHelper.makeGone(mUndoContainer);
    }

    public boolean isDeleted() {
        return mIsDeleted;
    }

    public void undoClick() {
        mIsDeleted = false;
        mUndoContainer.setVisibility(View.GONE);
        mContentContainer.setVisibility(View.VISIBLE);
        //slide the content back in
        mContentContainer.setTranslationX(itemView.getWidth());
        mContentContainer.animate().translationX(0.0f).setDuration(UNDO_ANIMATION_DURATION);
    }
}
