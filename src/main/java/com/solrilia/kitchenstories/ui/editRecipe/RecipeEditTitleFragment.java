/*
 * Lets the user edit a recipe title of at most 30 trimmed characters. newInstance stores the mode,
 * starting title and split-screen flag as arguments, and onViewCreated reads them and restores the
 * text from saved state or arguments. Each edit made while the fragment is resumed sets mIsChanged
 * and reruns checkLength. checkLength updates the remaining-character counter and then either
 * posts an update event (mode 2 in split screen) or enables or disables the done footer. isUpdated
 * compares the trimmed title with the argument title, and updateArguments moves that baseline.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;
import com.solrilia.kitchenstories.util.APILevelHelper;

public class RecipeEditTitleFragment extends BaseFragment implements TrackEvent.TrackablePage, RecipeEditSplitableFragment {

    @Bind(R.id.footer_button_layout)View mFooterButtonLayout;
    @Bind(R.id.edit_recipe_title_edit)EditText mEditTitle;
    @Bind(R.id.btn_done)TextView mDone;
    @Bind(R.id.edit_recipe_title_count)TextView mTitleCount;

    private TextWatcher mTextWatcher;
    /**
     * Mode 2 hides the footer and makes checkLength post update events; any other value drives the
     * done footer instead.
     */
    private int mMode;
    private boolean mIsSplittedScreen;
    /**
     * Set by the text watcher, kept across recreation through onSaveInstanceState, and cleared
     * only by updateArguments.
     */
    private boolean mIsChanged = false;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_recipe_title, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        final Bundle arguments = getArguments();
        mMode = arguments.getInt("mode");
        mIsSplittedScreen = arguments.getBoolean("isSplittedScreen");

        // The text set here does not mark the title as changed, because the watcher is only added
        // later in onResume.
        if (savedInstanceState == null) {
            mEditTitle.setText(arguments.getString("title"));
        } else {
            mEditTitle.setText(savedInstanceState.getString("title"));
            mIsChanged = savedInstanceState.getBoolean("isChanged");
        }
        // Moves the cursor to the end of the restored text.
        mEditTitle.setSelection(mEditTitle.getText().length());

        mTextWatcher = new AfterTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                mIsChanged = true;
                checkLength();
            }
        };

        if (mMode == 2) {
            mFooterButtonLayout.setVisibility(View.GONE);
        }

        // Runs once so the counter and footer state match the starting text before any edit.
        checkLength();
    }

    @SuppressLint("NewApi")
    private void checkLength() {
        // Counts the trimmed title, so "Pasta " gives 30 - 5 = 25, and a 32-character title gives
        // -2.
        final int restNumber = 30 - getTitle().length();
        mTitleCount.setText(getResources().getQuantityString(R.plurals.recipe_edit_title_count, restNumber, restNumber));
        if (mMode == 2) {
            if (mIsSplittedScreen) {
                // In split screen an event is posted only while isUpdated holds, so typing back to
                // the original title stops further events.
                if (isUpdated(false)){
                    mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
                }
            }
        } else if (restNumber >= 0 && restNumber <= 29){
            mFooterButtonLayout.setEnabled(true);
            // View elevation is only available from Lollipop, so older devices keep a flat footer.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                mFooterButtonLayout.setElevation(ViewHelper.getPixelByDensity(getResources(), 8));
            }
            mDone.setTextColor(ContextCompat.getColor(getContext(), R.color.honey_melon));
        } else {
            mFooterButtonLayout.setEnabled(false);
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                mFooterButtonLayout.setElevation(0);
            }
            mDone.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The watcher is only attached while the fragment is resumed, and onPause removes it
        // again.
        mEditTitle.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();

        mEditTitle.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        // The untrimmed text is saved, so trailing spaces survive recreation.
        savedInstanceState.putString("title", mEditTitle.getText().toString());
        savedInstanceState.putBoolean("isChanged", mIsChanged);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * If this is called while resumed, setText fires the watcher, which sets mIsChanged. When
     * paused, only the counter is refreshed.
     */
    public void setTitle(final String title) {
        mEditTitle.setText(title);
        mEditTitle.setSelection(mEditTitle.getText().length());

        checkLength();
    }

    @OnClick(R.id.btn_done)
    void onNextClicked() {
        final String title = getTitle();
        // Uses the same 1..30 bound as checkLength, so a tap on a disabled-looking footer with an
        // invalid title does nothing.
        if (title.length() > 0 && title.length() <= 30) {
            RecipeEditCoverActivity.startForCreate(getActivity(), title, 0, false);
            getActivity().finish();
        }
    }

    public static RecipeEditTitleFragment newInstance(int mode, String title, boolean isSplittedScreen) {
        final RecipeEditTitleFragment fragment = new RecipeEditTitleFragment();
        final Bundle bundle = new Bundle(3);
        bundle.putInt("mode", mode);
        bundle.putString("title", title);
        bundle.putBoolean("isSplittedScreen", isSplittedScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public String getTitle() {
        return mEditTitle.getText().toString().trim();
    }

    @Override
    public String getPageName() {
        // Mode 2 reports the plain title page; every other mode reports the assistant page.
        return mMode == 2 ? "PAGE_RECIPECREATION_TITLE" : "PAGE_RECIPECREATION_ASSISTANT_TITLE";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override
    public int getEditItemType() {
        return 0;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        // isForceClean is ignored. An edit only counts if the trimmed text differs from the
        // argument title, so changing "Soup" to "Soup " reports no update.
        return mIsChanged && !getTitle().equals(getArguments().getString("title"));
    }

    /**
     * Makes the given title the new baseline for isUpdated and clears the changed flag.
     */
    public void updateArguments(final String title) {
        getArguments().putString("title", title);
        mIsChanged = false;
    }
}
