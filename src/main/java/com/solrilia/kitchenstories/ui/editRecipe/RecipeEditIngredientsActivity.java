/*
 * Hosts the ingredient editing fragment on a screen that is started for a result. The caller
 * passes the ingredient list as a parcelable extra under "ingredients", and onCreate hands it to a
 * new fragment in single-pane mode. On back, the fragment's edited list is returned under the same
 * key, but only when the fragment reports changes.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import java.util.ArrayList;

public class RecipeEditIngredientsActivity extends NavDrawerActivity {

    private RecipeEditIngredientsFragment mFragment;

    /**
     * The list must hold Parcelable ingredients, since onCreate reads it back with
     * getParcelableArrayListExtra.
     */
    public static void startEditForResult(Activity from, int requestCode, ArrayList<Ingredient> ingredientsList) {
        Intent intent = new Intent(from, RecipeEditIngredientsActivity.class);
        intent.putExtra("ingredients", ingredientsList);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
        setContentView(R.layout.activity_empty_with_toolbar);
        ButterKnife.bind(this);
        initPage(2, R.string.recipe_edit_ingredients_activity_title);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment itself, so a new one built
        // from the original extras is created only when the container is empty.
        mFragment = (RecipeEditIngredientsFragment) fm.findFragmentById(R.id.container);

        if (mFragment == null) {
            mFragment = RecipeEditIngredientsFragment.newInstance(getIntent().<Ingredient>getParcelableArrayListExtra("ingredients"), false);
            fm.beginTransaction().replace(R.id.container, mFragment, RecipeEditIngredientsFragment.TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // With no changes, no result is set, so the caller receives RESULT_CANCELED and keeps its
        // own list.
        if (mFragment.isUpdated(true)) {
            Intent result = new Intent();
            result.putExtra("ingredients", mFragment.getIngredientsForSave());
            setResult(RESULT_OK, result);
        }

        // Overriding the transition after finishing plays the reverse of the slide set in
        // onCreate.
        super.onBackPressed();
        overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
    }
}
