/*
 * Shows a recipe step's title and text in a dialog, plus a preview of the step's video when there
 * is one. getDialog stores the three values in the arguments. onCreateView binds the views with
 * ButterKnife, fills them, and hides the video area when the video is null. startVideo reads the
 * video from the arguments again and opens VideoPlayerActivity. The binding is released in
 * onDestroyView.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.video.Video;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A recipe step's bubble: its title, text and, when it has one, its video (a tap plays it).
 */
public class StepBubbleDialog extends BaseDialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_TEXT = "text";
    private static final String ARG_VIDEO = "video";

    /**
     * Package-private view fields, read in onCreateView right after ButterKnife.bind.
     */
    KSImageView mVideoImage;
    TextView mTitle;
    TextView mText;
    View mVideoContainer;
    private Unbinder mUnbinder;

    public static StepBubbleDialog getDialog(String title, String text, Video video) {
        StepBubbleDialog dialog = new StepBubbleDialog();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TITLE, title);
        arguments.putString(ARG_TEXT, text);
        // The video may be null; the argument then reads back as null, and onCreateView hides the
        // video area.
        arguments.putParcelable(ARG_VIDEO, video);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bubble, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTitle.setText(getArguments().getString(ARG_TITLE));
        mText.setText(getArguments().getString(ARG_TEXT));
        Video video = getArguments().getParcelable(ARG_VIDEO);
        // GONE rather than INVISIBLE, so a step without video leaves no empty space in the layout.
        mVideoContainer.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video != null) {
            mVideoImage.loadUrl(video.getPreviewImage());
        }
        return view;
    }

    void startVideo() {
        Video video = getArguments().getParcelable(ARG_VIDEO);
        if (video != null) {
            // Does nothing when there is no video. "PAGE_BUBBLE" is passed as the source page, and
            // requireActivity throws if the dialog is detached.
            VideoPlayerActivity.start(requireActivity(), video, "PAGE_BUBBLE");
        }
    }

    void onClickBack() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Releases the binding before super, while the views still exist.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
