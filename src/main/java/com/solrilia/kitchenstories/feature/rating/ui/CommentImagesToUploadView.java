/*
 * Shows the comment images waiting for upload in a horizontal RecyclerView that is inflated into
 * this FrameLayout. The constructor inflates the layout and sets the layout manager, but the
 * adapter exists only after setPresenter runs. setPresenter builds the adapter around the
 * presenter and attaches it, and submitImages then hands each new list of image strings to that
 * adapter. For this reason setPresenter must be called before the first submitImages.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.rating.databinding.ViewCommentImagesToUploadBinding;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenterInteractionMethods;

import java.util.List;

public final class CommentImagesToUploadView extends FrameLayout {
    private final ViewCommentImagesToUploadBinding binding;
    private CommentImagesToUploadAdapter adapter;
    private EnterCommentPresenterInteractionMethods presenter;

    public CommentImagesToUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewCommentImagesToUploadBinding inflate = ViewCommentImagesToUploadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;

        setupRecyclerView(context);
    }

    private final void setupRecyclerView(Context context) {
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false);
        // With stack-from-end set, items are laid out anchored to the end of the row, so the end
        // stays in view as the list grows.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void submitImages(List<String> commentImagesToUpload) {
        CommentImagesToUploadAdapter commentImagesToUploadAdapter = adapter;
        commentImagesToUploadAdapter.updateImages(commentImagesToUpload);
    }

    public final void setPresenter(EnterCommentPresenterInteractionMethods presenter) {
        this.presenter = presenter;
        adapter = new CommentImagesToUploadAdapter(presenter);
        binding.recyclerView.setAdapter(adapter);
    }
}
