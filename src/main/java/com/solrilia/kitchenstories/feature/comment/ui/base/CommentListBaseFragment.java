package com.solrilia.kitchenstories.feature.comment.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.databinding.FragmentCommentListBinding;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

/**
 * Base of the comment list and comment thread screens: the comment list (FragmentCommentListBinding's
 * empty-state list), the comment field with its add-image and send buttons, and the loading animation.
 * Subclasses name their layout through getItemCount, their presenter and their adapter.
 */
public abstract class CommentListBaseFragment extends BaseFragment implements BaseCommentListViewMethods {
    private FragmentCommentListBinding binding;
    private CommentListBaseAdapter adapter;

    public CommentListBaseFragment() {
        super(0);
    }

    public abstract BaseCommentListPresenterMethods getBasePresenter();

    protected abstract CommentListBaseAdapter createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getItemCount(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentCommentListBinding.bind(view);
        binding.firstButton.setOnClickListener(v -> getBasePresenter().addCommentImage(0));
        binding.secondButton.setOnClickListener(v -> {
            String text = binding.commentInput.getText() == null ? "" : binding.commentInput.getText().toString();
            getBasePresenter().sendComment(text);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        adapter = null;
    }

    public EditText getCommentEditText() {
        return binding.commentInput;
    }

    /** Joins the comment list to the subclass's adapter. */
    protected void setupImageList() {
        adapter = createAdapter();
        binding.emptyStateList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        binding.emptyStateList.getRecyclerView().setAdapter(adapter);
    }

    private void refreshList() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public String getImagePath(Intent intent, ImageInfo imageInfo) {
        Context context = getContext();
        return context == null ? null : ImageHelper.getResultImageName(intent, context, imageInfo);
    }

    /** The list's rows changed (loaded, added or removed). */
    @Override
    public void hideLoading() {
        if (binding == null) return;
        ViewHelper.hide(binding.loadingAnimation);
        binding.emptyStateList.updateVisibility();
        refreshList();
    }

    /** The comment could not be saved: the message's string resource. */
    @Override
    public void showSaveCommentError(int messageRes) {
        if (binding != null) Snackbar.make(binding.coordinatorContainer, messageRes, Snackbar.LENGTH_LONG).show();
        showSendButton(true);
    }

    /** Sending is possible once images are attached (or while loading more is off). */
    @Override
    public void updateSendButton(boolean enabled) {
        if (binding != null) binding.secondButton.setEnabled(enabled || binding.commentInput.length() > 0);
    }

    /** The comment was saved: the field is emptied and the list shows it at the position it is put in. */
    @Override
    public void showSavedComment(boolean hasImages, int position) {
        if (binding == null) return;
        binding.commentInput.setText("");
        showSendButton(true);
        if (adapter != null) adapter.notifyItemInserted(position);
        binding.emptyStateList.getRecyclerView().scrollToPosition(position);
    }

    /** The images attached to the comment changed. */
    @Override
    public void onAttachedImagesChanged() {
        refreshList();
    }

    /** No further image can be attached. */
    @Override
    public void showImageLimitReached() {
        if (binding != null) Snackbar.make(binding.coordinatorContainer, R.string.comment_image_limit_reached, Snackbar.LENGTH_LONG).show();
    }

    /** The comment is being saved. */
    @Override
    public void showCommentSaving() {
        showSendButton(false);
    }

    private void showSendButton(boolean enabled) {
        if (binding != null) binding.secondButton.setEnabled(enabled);
    }

    @Override
    public void showProgress() {
        if (binding != null) ViewHelper.show(binding.loadingAnimation);
    }

    @Override
    public void hideProgress() {
        if (binding != null) ViewHelper.hide(binding.loadingAnimation);
    }

    @Override
    public void showPageError(PageLoadingError pageLoadingError) {
        if (binding == null) return;
        ViewHelper.hide(binding.loadingAnimation);
        binding.emptyStateList.showErrorRes(pageLoadingError.getErrorMessage(), null);
    }
}
