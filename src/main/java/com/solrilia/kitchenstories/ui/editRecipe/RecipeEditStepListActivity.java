/*
 * Screen hosting the step-list fragment, started for a result with a recipe id and its list of
 * steps. onCreate creates the fragment from the intent extras only when none is already attached
 * to the container. On back it asks the fragment whether anything changed and, if so, returns the
 * fragment's steps for saving under "steps".
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import java.util.ArrayList;

public class RecipeEditStepListActivity extends NavDrawerActivity {

    /**
     * Used in onBackPressed to collect the edited steps.
     */
    private RecipeEditStepListFragment mFragment;

    public static void startEditForResult(Activity activity, int requestCode, String recipeId, ArrayList<RecipeStep> steps) {
        Intent intent = new Intent(activity, RecipeEditStepListActivity.class);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("steps", steps);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);

        setContentView(R.layout.activity_empty_with_toolbar);
        ButterKnife.bind(this);

        initPage(2, R.string.recipe_edit_step_list_activity_title);

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so a new one is
        // created only on first launch, which avoids a duplicate and keeps the user's edits.
        mFragment = (RecipeEditStepListFragment) fm.findFragmentById(R.id.container);
        if (mFragment == null) {
            Intent intent = getIntent();
            mFragment = RecipeEditStepListFragment.newInstance(
                    intent.getStringExtra("recipeId"),
                    intent.<RecipeStep>getParcelableArrayListExtra("steps"), false);
            fm.beginTransaction().replace(R.id.container, mFragment, RecipeEditStepListFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // When the fragment reports no change, no result is set and the caller receives the
        // default cancelled result.
        if (mFragment.isUpdated(true)) {
            Intent intent = new Intent();
            intent.putExtra("steps", mFragment.getStepsForSave());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
        // The exit animation mirrors the entry animation set in onCreate.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
