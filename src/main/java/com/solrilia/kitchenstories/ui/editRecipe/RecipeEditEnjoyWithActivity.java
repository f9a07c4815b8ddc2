/*
 * Hosts the enjoy-with fragment as a standalone screen started for a result, and returns the
 * edited text only if it changed. startForEdit passes the current text under "enjoyWith". onCreate
 * reuses the fragment already in the container or adds a new one with split screen off. On back, a
 * changed text is returned with RESULT_OK, and the slide transitions are reversed.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditEnjoyWithActivity extends NavDrawerActivity {
    private RecipeEditEnjoyWithFragment mFragment;

    public static void startForEdit(Activity activity, int requestCode,
                                    String currentEnjoyWith) {
        Intent intent = new Intent(activity, RecipeEditEnjoyWithActivity.class);
        intent.putExtra("enjoyWith", currentEnjoyWith);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_empty_with_toolbar);
        ButterKnife.bind(this);
        initPage(2, R.string.recipe_edit_enjoy_with_activity_title);
        Intent intent = getIntent();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second one.
        mFragment = (RecipeEditEnjoyWithFragment) fm.findFragmentById(R.id.container);
        if(mFragment == null) {
            mFragment = RecipeEditEnjoyWithFragment.newInstance(intent.getStringExtra("enjoyWith"), false);
            fm.beginTransaction().replace(R.id.container, mFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity; without a change the
        // caller gets the default canceled result.
        if(mFragment.isUpdated(false)) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("enjoyWith", mFragment.getEnjoyWithForSave());
            setResult(Activity.RESULT_OK, returnIntent);
        }
        super.onBackPressed();
        // Mirrors the transition from onCreate in the opposite direction.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
