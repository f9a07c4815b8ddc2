/*
 * Hosts RecipeEditDetailsFragment in one of two modes. startCreation opens mode 1 with the title
 * and cover selection from the cover step. startEditForResult opens mode 2 with servings, minutes
 * and difficulty and expects a result back. Back in mode 2 returns the edited values only when the
 * fragment reports a change; back in mode 1 reopens the cover step.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditDetailsActivity extends NavDrawerActivity {

    private RecipeEditDetailsFragment mFragment;
    private int mMode;

    public static void startCreation(Activity activity, String title, int selectionType) {
        Intent intent = new Intent(activity, RecipeEditDetailsActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("title", title);
        intent.putExtra("defaultImage", selectionType);
        activity.startActivity(intent);
    }

    public static void startEditForResult(Activity activity, int requestCode, int serving, int cooking, int baking, int resting, int difficulty) {
        Intent intent = new Intent(activity, RecipeEditDetailsActivity.class);
        intent.putExtra("mode", 2);
        intent.putExtra("servingsCount", serving);
        intent.putExtra("preparationMinutes", cooking);
        intent.putExtra("bakingMinutes", baking);
        intent.putExtra("restingMinutes", resting);
        intent.putExtra("difficulty", difficulty);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_empty_with_toolbar);
        Intent startIntent = getIntent();
        // A missing extra falls back to mode 2.
        mMode = startIntent.getIntExtra("mode", 2);
        boolean isSplit = getResources().getBoolean(R.bool.recipe_edit_split_screen);
        initPage(isSplit ? 1 : 2, R.string.recipe_edit_details_activity_title);
        if(isSplit) {
            setTimerPosition(false);
        }
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment, so a new one is built
        // only when the container is empty.
        mFragment = (RecipeEditDetailsFragment) fm.findFragmentById(R.id.container);
        if (mFragment == null) {
            mFragment = RecipeEditDetailsFragment.newInstance(mMode,
                    startIntent.getIntExtra("servingsCount", 0),
                    startIntent.getIntExtra("preparationMinutes", 0),
                    startIntent.getIntExtra("bakingMinutes", 0),
                    startIntent.getIntExtra("restingMinutes", 0),
                    startIntent.getIntExtra("difficulty", 0),
                    false);
            fm.beginTransaction().replace(R.id.container, mFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mMode == 2) {
            // Without setResult the caller gets Activity.RESULT_CANCELED and no data.
            if(mFragment.isUpdated(false)) {
                Intent data = new Intent();
                data.putExtra("servingsCount", mFragment.getServing());
                data.putExtra("preparationMinutes", mFragment.getPreparation());
                data.putExtra("bakingMinutes", mFragment.getBaking());
                data.putExtra("restingMinutes", mFragment.getResting());
                data.putExtra("difficulty", mFragment.getDifficulty());
                setResult(RESULT_OK, data);
            }
            super.onBackPressed();
        } else {
            finish();
            // Passes back the title and selection it was started with (1 if the extra is missing),
            // so the cover step can show the earlier choice.
            RecipeEditCoverActivity.startForCreate(this, getIntent().getStringExtra("title".trim()),
                    getIntent().getIntExtra("defaultImage", 1), true);
        }
        // Reverses the slide animation from onCreate.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
