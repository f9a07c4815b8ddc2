/*
 * Hosts a non-split RecipeEditUtensilsFragment to edit a comma-joined utensils string passed in as
 * an extra. On back, the edited string is returned as the activity result only when the fragment
 * reports a change. Slide animations run on entry and exit.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditUtensilsActivity extends NavDrawerActivity {

    private RecipeEditUtensilsFragment mFragment;


    /**
     * The caller receives the result in onActivityResult under requestCode, with the edited string
     * in the "utensils" extra.
     */
    public static void startEditForResult(final Activity activity, final int requestCode, String utensils) {
        final Intent intent = new Intent(activity, RecipeEditUtensilsActivity.class);

        intent.putExtra("utensils", utensils);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);

        setContentView(R.layout.activity_empty_with_toolbar);

        ButterKnife.bind(this);

        initPage(2, R.string.recipe_edit_utensils_activity_title);

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the FragmentManager has already restored the fragment into the
        // container; reusing it avoids a second copy and keeps its saved list.
        mFragment = (RecipeEditUtensilsFragment)fragmentManager.findFragmentById(R.id.container);
        if (mFragment == null) {
            mFragment = RecipeEditUtensilsFragment.newInstance(getIntent().getStringExtra("utensils"), false);

            fragmentManager.beginTransaction().replace(R.id.container, mFragment, RecipeEditUtensilsFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // isUpdated(true) first removes marked items from the list. With no change, no result is
        // set, so the caller gets the default RESULT_CANCELED.
        if (mFragment.isUpdated(true)) {
            final Intent intent = new Intent();

            intent.putExtra("utensils", mFragment.getUtensilsForSave());

            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();
        // Called after super.onBackPressed starts finishing, so the reverse slide replaces the
        // default exit animation.
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
