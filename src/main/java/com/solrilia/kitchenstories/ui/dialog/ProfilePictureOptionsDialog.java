/*
 * Offers three profile picture choices: pick from files, take a new picture, or delete the current
 * one. getDialog stores a delete flag in the arguments. onCreateDialog inflates the layout into an
 * AlertDialog and hides the delete row when the flag is off. onOptionChosen posts the matching
 * ProfilePictureOptionsEvent on mEventBus and then dismisses the dialog.
 */
package com.solrilia.kitchenstories.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ProfilePictureOptionsEvent;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class ProfilePictureOptionsDialog extends BaseDialogFragment {

    private static final String EXTRA_SHOW_DELETE = "EXTRA_SHOW_DELETE";
    @BindView(R.id.delete_picture)
    View mDeletePicture;

    /**
     * Use this factory rather than the bare constructor, because the delete flag travels only in
     * the arguments Bundle.
     */
    public static DialogFragment getDialog(boolean showDeleteOption) {
        DialogFragment fragment = new ProfilePictureOptionsDialog();

        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SHOW_DELETE, showDeleteOption);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The parent is null because the AlertDialog supplies the container through setView; this
        // is why the inflate-params lint check is suppressed.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_profile_picture_options, null);
        // Binding happens here rather than in onViewCreated, because the view goes into the
        // AlertDialog instead of being returned from onCreateView.
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // With no arguments, the delete row stays as the layout defines it. With arguments but no
        // stored flag, getBoolean's default of false hides the row.
        if (args != null) {
            boolean showDelete = args.getBoolean(EXTRA_SHOW_DELETE, false);
            if (!showDelete) {
                ViewHelper.makeGone(mDeletePicture);
            }
        }

        return builder.setView(view).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getResources().getDimensionPixelSize(R.dimen.profile_picture_options_dialog_width);
        // Width is fixed from resources while height wraps the content, so hiding the delete row
        // makes the window shorter.
        setUpDialogWindow(width, WindowManager.LayoutParams.WRAP_CONTENT, 0.95f);
    }

    @OnClick({R.id.delete_picture, R.id.choose_from_files, R.id.take_new_picture})
    public void onOptionChosen(View view) {

        // One handler serves all three views, and the clicked view's id picks the event to post;
        // an id outside these cases posts nothing but still dismisses.
        switch (view.getId()) {
            case R.id.choose_from_files:
                mEventBus.post(ProfilePictureOptionsEvent.chooseFromFiles());
                break;
            case R.id.take_new_picture:
                mEventBus.post(ProfilePictureOptionsEvent.takeNewPicture());
                break;
            case R.id.delete_picture:
                mEventBus.post(ProfilePictureOptionsEvent.deletePicture());
                break;
        }

        // Dismissal follows every choice, so the dialog closes after any tap on an option.
        dismiss();
    }
}
