/*
 * Edits a recipe's story in a single text field and reports whether it differs from the story it
 * started with. The arguments hold the baseline, which newInstance sets and updateArguments
 * replaces, while the text itself survives recreation through the saved state. In split screen,
 * each text change between onResume and onPause posts an update event naming this fragment's edit
 * item type.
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

public class RecipeEditStoryFragment extends BaseFragment implements TrackEvent.TrackablePage, RecipeEditSplitableFragment {
    public static final String KEY_STORY = "story";
    private static final String KEY_IS_SPLIT_SCREEN = "isSplittedScreen";
    private boolean mIsSplitScreen;

    @Bind(R.id.edit_recipe_title_edit) EditText mEditStory;

    private AfterTextWatcher mAfterTextWatcher;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_recipe_story, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        mIsSplitScreen = bundle.getBoolean(KEY_IS_SPLIT_SCREEN);

        if (savedInstanceState != null) {
            // Saved text takes precedence over the arguments, so edits made before recreation are
            // kept.
            mEditStory.setText(savedInstanceState.getString(KEY_STORY));
        }
        else {
            mEditStory.setText(bundle.getString(KEY_STORY));
        }
        // Places the cursor after the last character.
        mEditStory.setSelection(mEditStory.getText().length());

        if (mIsSplitScreen) {
            mAfterTextWatcher = new AfterTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Posted as a plain event, unlike the sticky one from the step list, so only
                    // subscribers registered at that moment receive it.
                    mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
                }
            };
        }
    }

    public static RecipeEditStoryFragment newInstance(String title, boolean isSplitScreen) {
        RecipeEditStoryFragment fragment = new RecipeEditStoryFragment();
        Bundle bundle = new Bundle(2);
        bundle.putString(KEY_STORY, title);
        bundle.putBoolean(KEY_IS_SPLIT_SCREEN, isSplitScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mIsSplitScreen) {
            mEditStory.addTextChangedListener(mAfterTextWatcher);
        }
    }

    @Override
    public void onPause() {
        if (mIsSplitScreen) {
            // Paired with the add in onResume, so the same watcher is never attached twice across
            // pause and resume.
            mEditStory.removeTextChangedListener(mAfterTextWatcher);
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString(KEY_STORY, mEditStory.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getEditItemType() {
        return 50;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        String formerStory = getArguments().getString(KEY_STORY);
        String story = getStory();
        // If both the baseline and the trimmed text are empty, the story counts as unchanged;
        // otherwise any difference counts. Examples: a null baseline with text of only spaces
        // gives false, and a baseline "Soup" with text "Soup " trims to equal strings and gives
        // false. isForceClean is not used.
        return !(TextUtils.isEmpty(formerStory) && TextUtils.isEmpty(story)) && !story.equals(formerStory);
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPECREATION_STORY";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    public String getStory() {
        // Trimmed, so leading and trailing whitespace never reaches the returned story or the
        // comparison in isUpdated.
        return mEditStory.getText().toString().trim();
    }

    public void updateArguments(String story) {
        // Sets the baseline that isUpdated compares against.
        getArguments().putString(KEY_STORY, story);
    }
}
