/*
 * Edits the note for one recipe, stored as a Realm UserSetting with type "note". onCreate reads
 * the recipe UID from the arguments, loads any existing note and chooses dialog or embedded
 * display from a resource flag. The view is pre-filled with that note, and the keyboard is shown
 * after a delay once the fragment resumes. submitNote creates, updates or deletes the record
 * depending on the existing note and the text. onStop posts an abort event unless a save happened
 * first.
 */
package com.solrilia.kitchenstories.ui.note;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.UserSetting;
import com.solrilia.kitchenstories.ui.base.BaseActivity;
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

import io.realm.Realm;

import timber.log.Timber;

/**
 * A fragment to take notes for a recipe. Can be shown as dialog or embedded in an activity
 *
 * @see TakeNoteActivity
 */
public class TakeNoteFragment extends BaseDialogFragment implements View.OnClickListener, TrackEvent.TrackablePage {
    /**
     * Same value as TakeNoteActivity.EXTRA_RECIPE_UID, so the activity's bundle passes the check
     * in onCreate.
     */
    public static final String EXTRA_ARG_RECIPE_UID = "extra_recipe_uid";
    public static final String TAG = TakeNoteFragment.class.getSimpleName();

    private EditText mNoteText;

    private String mUid;

    private InputMethodManager mManager;

    /**
     * Loaded once in onCreate; null means the recipe has no note yet, which submitNote uses to
     * choose between create and update or delete.
     */
    private UserSetting mExistingNote;

    private View mHeaderView;
    private View mFooterView;
    private View mDoneButton;

    private boolean showAsDialog;

    /**
     * Set by submitNote and read in onStop.
     */
    private boolean mNoteWasSaved = false;

    private final Runnable mShowKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            mManager.showSoftInput(mNoteText, InputMethodManager.SHOW_IMPLICIT);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without a UID no note can be loaded or saved, so creation fails at once.
        if (args == null || !args.containsKey(EXTRA_ARG_RECIPE_UID)) {
            throw new IllegalStateException("No uid provided");
        }
        mUid = args.getString(EXTRA_ARG_RECIPE_UID);
        mManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mExistingNote = UserSetting.getExistingNoteFor(getRealm(), mUid);

        showAsDialog = getResources().getBoolean(R.bool.show_note_as_dialog);
        // Decides whether DialogFragment shows its view in a dialog window or inside the host
        // container.
        setShowsDialog(showAsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_take_note, container, false);

        mNoteText = (EditText) root.findViewById(R.id.note_layout_text);
        // Hides the support action bar while text-selection mode is active and shows it again when
        // that mode ends. No custom menu items are added or handled.
        mNoteText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                ActionBar ab = ((BaseActivity) getActivity()).getSupportActionBar();
                if (ab != null) {
                    ab.hide();
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                ActionBar ab = ((BaseActivity) getActivity()).getSupportActionBar();
                if (ab != null) {
                    ab.show();
                }
            }
        });

        if (mExistingNote != null) {
            mNoteText.setText(mExistingNote.getValue());
            // Puts the cursor after the pre-filled text.
            mNoteText.setSelection(mNoteText.getText().length());
        }

        mDoneButton = root.findViewById(R.id.dialog_take_note_button_done);
        mFooterView = root.findViewById(R.id.dialog_take_note_footer);
        mHeaderView = root.findViewById(R.id.dialog_take_note_header);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNoteText.requestFocus()) {
            // The keyboard request is posted only when focus was gained, and onPause removes it if
            // the 700 ms delay has not passed yet.
            mNoteText.postDelayed(mShowKeyboardRunnable, 700);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mNoteText.removeCallbacks(mShowKeyboardRunnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop also runs after a successful save, so the flag keeps an abort event from
        // following a saved note.
        if (!mNoteWasSaved) {
            TrackEvent.event("BUTTON_NOTE_ABORTED").post();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() exists only in dialog mode. Embedded in the activity, the done action comes
        // from the activity's menu instead.
        if (showAsDialog) {
            setUpDialogWindow();
            if (mDoneButton != null) {
                mDoneButton.setOnClickListener(this);
            } else {
                Timber.e("Done button is not on screen!");
            }
        }
    }

    /**
     * Sets up size and position of the dialog window
     */
    private void setUpDialogWindow() {
        Context context = getActivity();
        Window window = getDialog().getWindow();
        Resources resources = getResources();

        int actionBarHeight = ConfigurationUtils.getActionBarHeight(context);

        // Width is five action-bar heights; for example, 56 px gives 280 px.
        int dialogWidth = 5 * actionBarHeight;
        int popupPointerEstimatedHeight = resources.getDimensionPixelOffset(R.dimen.dialog_popup_pointer_estimated_height);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = resources.getDimensionPixelSize(R.dimen.dialog_notes_height);
        wlp.width = dialogWidth;

        ViewGroup.LayoutParams lp = mNoteText.getLayoutParams();
        // The text field gets what remains after the header, footer and pointer estimate; for
        // example, 400 - (60 + 50 + 20) = 270 px. This needs the header and footer layout heights
        // to be fixed pixel values.
        lp.height = wlp.height - (mFooterView.getLayoutParams().height + mHeaderView.getLayoutParams().height + popupPointerEstimatedHeight);
        mNoteText.setLayoutParams(lp);
        window.setGravity(Gravity.CENTER);

        window.setAttributes(wlp);
    }

    public void submitNote() {
        String text = mNoteText.getText().toString();
        // The event carries the note text and is posted even when nothing ends up written.
        TrackEvent.event("BUTTON_NOTE_SAVED").add("TEXT", text).post();
        mNoteWasSaved = true;
        // Existing note with empty text: delete. Existing note with text: update. No note with
        // text: create. No note with empty text: nothing is written.
        if (mExistingNote != null) {
            if (TextUtils.isEmpty(text)) {
                deleteNote(getRealm());
            } else {
                updateNote(getRealm(), text);
            }
        } else {
            if (!TextUtils.isEmpty(text)) {
                createNote(getRealm(), text);
            }
        }
    }

    private void createNote(Realm realm, String note) {
        // Realm writes, including createObject, must happen inside a transaction.
        realm.beginTransaction();
        UserSetting object = realm.createObject(UserSetting.class);
        object.setUid(mUid);
        object.setType("note");
        object.setValue(note);
        realm.commitTransaction();
    }

    private void updateNote(final Realm realm, final String note) {
        // Looks the record up again by uid and type "note" and takes the first match; if none is
        // found it only logs.
        UserSetting setting = realm.where(UserSetting.class).equalTo("uid", mExistingNote.getUid()).equalTo("type", "note").findFirst();
        if (setting == null) {
            Timber.e("No note exists for recipe. Can't perform UpdateNoteOperation");
        } else {
            realm.beginTransaction();
            setting.setValue(note);
            realm.commitTransaction();
        }
    }

    private void deleteNote(final Realm realm) {
        UserSetting note =
                realm.where(UserSetting.class).equalTo("uid", mExistingNote.getUid()).equalTo("type", "note").findFirst();
        if (note == null) {
            Timber.e("No note exists for recipe. Can't perform DeleteNoteOperation");
        } else {
            realm.beginTransaction();
            // Deletes the matched record inside the write transaction.
            note.removeFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Used for dialog: Done button
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_take_note_button_done) {
            submitNote();
            // Closes the dialog once the note has been submitted.
            dismiss();
        }
    }

    @Override
    public String getPageName() {
        return "PAGE_NOTES";
    }

    @Override
    public String getOpenFrom() {
        // This page reports no origin.
        return null;
    }
}
