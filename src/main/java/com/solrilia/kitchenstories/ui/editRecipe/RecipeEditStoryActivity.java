/*
 * Hosts the story editor full screen and hands the edited story back to the caller.
 * startEditForResult passes the current story as an extra, and onCreate builds the fragment from
 * it. onBackPressed returns the trimmed story with RESULT_OK only when the fragment reports a
 * change.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditStoryActivity extends NavDrawerActivity {
    private RecipeEditStoryFragment mFragment;

    public static void startEditForResult(Activity activity, int requestCode, String story) {
        Intent intent = new Intent(activity, RecipeEditStoryActivity.class);
        intent.putExtra(RecipeEditStoryFragment.KEY_STORY, story);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_empty_with_toolbar);
        ButterKnife.bind(this);
        initPage(2, R.string.recipe_edit_story_activity_title);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // made only when the container is empty. It is created with split screen off, so it posts
        // no update events.
        mFragment = (RecipeEditStoryFragment) fm.findFragmentById(R.id.container);
        if (mFragment == null) {
            mFragment = RecipeEditStoryFragment.newInstance(getIntent().getStringExtra(RecipeEditStoryFragment.KEY_STORY), false);
            fm.beginTransaction().replace(R.id.container, mFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, no result is set and the caller receives the default cancelled
        // result.
        if (mFragment.isUpdated(false)) {
            Intent intent = new Intent();
            intent.putExtra(RecipeEditStoryFragment.KEY_STORY, mFragment.getStory());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
