/*
 * Feeds the comment image row: one CommentImageToUploadHolder per image path, then a single
 * add-image button holder as the last item. updateImages diffs the new paths against the current
 * list, sends the changes to the RecyclerView, then replaces the list contents. Both holder kinds
 * share the presenter given to the constructor.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenterInteractionMethods;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter which is used in a recycler view to display the comment images to upload
 */
public final class CommentImagesToUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EnterCommentPresenterInteractionMethods presenter;
    /**
     * The same list instance is kept for the adapter's lifetime and refilled in place by
     * updateImages.
     */
    private List<String> imagesToUpload = new ArrayList<>();

    public CommentImagesToUploadAdapter(EnterCommentPresenterInteractionMethods presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the image count are images (type 0) and the one extra position is the
        // button (type 1): with 2 images, positions 0 and 1 are images and position 2 is the
        // button.
        return position < imagesToUpload.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new CommentImageToUploadHolder(parent, presenter);
                break;
            case 1:
                // The same presenter object is passed to both holder kinds, so it must satisfy
                // both presenter interfaces.
                holder = new AddCommentImageButtonHolder(parent, presenter);
                break;
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The button holder has nothing to bind, so only image holders receive a path.
        if (holder instanceof CommentImageToUploadHolder) {
            ((CommentImageToUploadHolder) holder).bindImage(imagesToUpload.get(position));
        }
    }

    public final void updateImages(List<String> items) {
        // The diff reads imagesToUpload itself as the old list, so it must run before the clear
        // below; the button is outside both lists and stays at the end.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new InnerDiffCallback(imagesToUpload, items));
        result.dispatchUpdatesTo(this);
        // Contents are copied in rather than the reference kept, so later changes to the caller's
        // list do not reach the adapter.
        imagesToUpload.clear();
        imagesToUpload.addAll(items);
    }

    @Override
    public int getItemCount() {
        //A view holder for the add image button is added to the list
        return FieldHelper.size(imagesToUpload) + 1;
    }

    /**
     * Compares image paths by string equality, both for identity and content, so a changed path
     * counts as a removal plus an insertion; positions cover only the images, not the button.
     */
    private final class InnerDiffCallback extends DiffUtil.Callback {

        private final List<String> oldItems;
        private final List<String> newItems;

        public InnerDiffCallback(List<String> oldItems, List<String> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }

}
