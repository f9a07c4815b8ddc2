/*
 * Edits the free-text "enjoy with" note for a recipe. The text is seeded from the arguments on
 * first creation and from saved state after recreation. isUpdated compares the trimmed text with
 * the "enjoyWith" argument, which updateArguments can replace after a save. In split screen a
 * watcher attached between onResume and onPause posts RecipeEditFragmentUpdatedEvent on every text
 * change.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;

public class RecipeEditEnjoyWithFragment extends BaseFragment implements TrackEvent.TrackablePage,
RecipeEditSplitableFragment {
    @Bind(R.id.edit_recipe_enjoy_with_edit)
    EditText mEditEnjoyWith;
    private AfterTextWatcher mAfterTextWatcher;
    private boolean mIsSplitScreen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_recipe_enjoy_with, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle args = getArguments();
        mIsSplitScreen = args.getBoolean("isSplittedScreen");
        if(savedInstanceState == null) {
            mEditEnjoyWith.setText(args.getString("enjoyWith"));
        }
        else {
            // Restores the untrimmed text saved in onSaveInstanceState rather than the argument,
            // so unsaved edits survive recreation.
            mEditEnjoyWith.setText(savedInstanceState.getString("enjoyWith"));
        }
        // Puts the cursor after the last character.
        mEditEnjoyWith.setSelection(mEditEnjoyWith.getText().length());
        if(mIsSplitScreen) {
            mAfterTextWatcher = new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Posts on every change without checking isUpdated.
                    mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
                }
            };
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mIsSplitScreen) {
            mEditEnjoyWith.addTextChangedListener(mAfterTextWatcher);
        }
    }

    @Override
    public void onPause() {
        if(mIsSplitScreen) {
            mEditEnjoyWith.removeTextChangedListener(mAfterTextWatcher);
        }
        super.onPause();
    }

    public static RecipeEditEnjoyWithFragment newInstance(String enjoyWith, boolean isSplitScreen) {
        RecipeEditEnjoyWithFragment fragment = new RecipeEditEnjoyWithFragment();
        Bundle args = new Bundle(2);
        args.putString("enjoyWith", enjoyWith);
        args.putBoolean("isSplittedScreen", isSplitScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getEditItemType() {
        // Fixed id for this section, carried by the update events.
        return 80;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        String enjoyWithEdit = getEnjoyWithForSave();
        String enjoyWithArgument = getArguments().getString("enjoyWith");
        // The edit side is never null, because it comes from toString().trim(). Both empty or null
        // gives false; argument null and text "salad" gives true; argument "salad" and text "
        // salad " trims to equal and gives false.
        return (!TextUtils.isEmpty(enjoyWithEdit) || !TextUtils.isEmpty(enjoyWithArgument)) && !enjoyWithEdit.equals(enjoyWithArgument);
    }

    @NonNull
    public String getEnjoyWithForSave() {
        return mEditEnjoyWith.getText().toString().trim();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The raw text is saved, so leading and trailing spaces survive recreation.
        outState.putString("enjoyWith", mEditEnjoyWith.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPECREATION_ADDITIONALS_ENJOYWITH";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    public void updateArguments(String enjoyWithFromData) {
        Bundle args = getArguments();
        // Replaces the baseline that isUpdated compares against.
        args.putString("enjoyWith", enjoyWithFromData);
    }
}
