/*
 * A comment-entry row that shows a user's picture and name, forwards edits of its text field to a
 * presenter, and switches between an add-image button and a strip of images to upload. The
 * constructor wires three listeners. A button click asks the presenter to add an image, gaining
 * focus on the field reports a comment click, and each text change goes through
 * EnterCommentTextChangeListener to setCommentText. All three read the presenter field when they
 * fire, so setPresenter must run before the user interacts; it also passes the same presenter on
 * to the image strip.
 */
package com.solrilia.kitchenstories.feature.rating.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.solrilia.kitchenstories.feature.common.presentation.comment.AddCommentImagePresenterMethods;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.rating.databinding.ViewEnterCommentBinding;
import com.solrilia.kitchenstories.feature.rating.presentation.EnterCommentPresenterInteractionMethods;
import com.solrilia.kitchenstories.repository.common.model.user.PrivateUser;

import java.util.List;

public final class EnterCommentView extends FrameLayout {
    private final ViewEnterCommentBinding binding;
    private EnterCommentPresenterInteractionMethods presenter;

    public EnterCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewEnterCommentBinding inflate = ViewEnterCommentBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding = inflate;

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EnterCommentView.onAddImageButtonClick(EnterCommentView.this, view);
            }
        });
        binding.commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                EnterCommentView.onEditTextFocusChange(EnterCommentView.this, view, hasFocus);
            }
        });
        final EmojiAppCompatEditText emojiAppCompatEditText = binding.commentEditText;
        // The listener keeps this view and reads the presenter on every call through getPresenter,
        // so a presenter set after construction is still used.
        EditTextExtensionsKt.addAfterTextChangedListener(emojiAppCompatEditText, new EnterCommentTextChangeListener(this));
    }

    private static final void onAddImageButtonClick(EnterCommentView enterCommentView, View view) {
        EnterCommentPresenterInteractionMethods presenter = enterCommentView.presenter;
        // This calls addCommentImage through the interface's DefaultImpls helper with the
        // arguments shown, on whichever presenter is set when the click happens.
        AddCommentImagePresenterMethods.DefaultImpls.addCommentImage(presenter, 0, 1, null);
    }

    private static final void onEditTextFocusChange(EnterCommentView enterCommentView, View view, boolean hasFocus) {
        // Only gaining focus is reported; losing focus does nothing.
        if (hasFocus) {
            EnterCommentPresenterInteractionMethods presenter = enterCommentView.presenter;
            presenter.trackCommentClick();
        }
    }

    /**
     * This static accessor lets EnterCommentTextChangeListener read the private presenter field.
     */
    public static final EnterCommentPresenterInteractionMethods getPresenter(EnterCommentView view) {
        return view.presenter;
    }

    public final void showCommentImages(List<String> commentImagesToUpload) {
        // A non-empty list shows the image strip and divider and hides the add button, and an
        // empty list does the reverse. In either case the list is then passed to the strip.
        if (!commentImagesToUpload.isEmpty()) {
            ViewHelper.show(binding.commentImagesToUpload, binding.divider);
            ViewHelper.hide(binding.button);
        } else {
            ViewHelper.hide(binding.commentImagesToUpload, binding.divider);
            ViewHelper.show(binding.button);
        }
        binding.commentImagesToUpload.submitImages(commentImagesToUpload);
    }

    public final void bindUser(PrivateUser user) {
        binding.profilePicture.setUser(user.getUserImage(), user.getName());
        binding.textView.setText(user.getName());
    }

    public final void setPresenter(EnterCommentPresenterInteractionMethods presenter) {
        this.presenter = presenter;
        binding.commentImagesToUpload.setPresenter(presenter);
    }
}
