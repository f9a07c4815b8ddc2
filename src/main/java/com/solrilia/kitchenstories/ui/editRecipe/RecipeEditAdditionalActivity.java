/*
 * Shows a recipe's two optional extras, utensils and an enjoy-with tip, as checkable rows and lets
 * the user edit each one in its own activity. The texts arrive through intent extras from
 * startEditForResult, or from saved state after recreation. Each row shows either its text or a
 * default hint, with the checkbox ticked only when text is present. Results from the child
 * screens, keyed by request codes 70 and 80, replace the text, refresh the row and set
 * mNeedsUpdate. On back, the texts are returned with RESULT_OK only if something changed.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

public class RecipeEditAdditionalActivity extends NavDrawerActivity
    implements TrackEvent.TrackablePage {

  /**
   * The caller receives both texts in onActivityResult under requestCode, but only when the user
   * changed something on this screen.
   */
  public static void startEditForResult(Activity activity, int requestCode, String wineTipText,
      String utilsText) {
    Intent intent = new Intent(activity, RecipeEditAdditionalActivity.class);
    intent.putExtra(RecipeEditConstants.EXTRA_ENJOY_WITH, wineTipText);
    intent.putExtra(RecipeEditConstants.EXTRA_UTENSILS, utilsText);
    activity.startActivityForResult(intent, requestCode);
  }

  @Bind(R.id.activity_additional_utensils) View mUtensils;
  @Bind(R.id.activity_additional_enjoy_with) View mEnjoyWith;

  /**
   * The current texts; null or empty means the extra is not set.
   */
  String mUtilsText;
  String mEnjoyWithText;

  /**
   * Set once a child screen returns a result. It decides whether onBackPressed sends a result and
   * is kept across recreation.
   */
  boolean mNeedsUpdate;
  /**
   * The key under which mNeedsUpdate is saved in the instance state.
   */
  String EXTRA_NEEDS_UPDATE = "BUNDLE_EXTRA_NEEDS_UPDATE";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left);
    setContentView(R.layout.activity_edit_recipe_additional);
    // Must run after setContentView so that mUtensils and mEnjoyWith exist for the code below.
    ButterKnife.bind(this);
    initPage(1, R.string.recipe_edit_additional_activity_title);

    Intent startIntent = getIntent();
    // On first launch the texts come from the intent. After recreation the saved state is used
    // instead, because it holds edits made before the activity was destroyed, and mNeedsUpdate is
    // restored only on this path.
    if (savedInstanceState == null) {
      mEnjoyWithText = startIntent.getStringExtra(RecipeEditConstants.EXTRA_ENJOY_WITH);
      mUtilsText = startIntent.getStringExtra(RecipeEditConstants.EXTRA_UTENSILS);
    } else {
      mUtilsText = savedInstanceState.getString(RecipeEditConstants.EXTRA_UTENSILS);
      mEnjoyWithText = savedInstanceState.getString(RecipeEditConstants.EXTRA_ENJOY_WITH);
      mNeedsUpdate = savedInstanceState.getBoolean(EXTRA_NEEDS_UPDATE, false);
    }

    setItemData(mUtensils, R.string.recipe_step_title_utensils, mUtilsText,
        R.string.recipe_edit_additional_utensils_sub);
    setItemData(mEnjoyWith, R.string.recipe_step_title_enjoy_with, mEnjoyWithText,
        R.string.recipe_edit_additional_enjoy_with_sub);

    // Clicks on the inner row_item view open the same screens as clicks on the outer views bound
    // by ButterKnife.
    mUtensils.findViewById(R.id.row_item).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        gotoUtensils();
      }
    });
    mEnjoyWith.findViewById(R.id.row_item).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        gotoWineTip();
      }
    });
  }

  @OnClick(R.id.activity_additional_utensils) public void gotoUtensils() {
    // 70 is the request code that onActivityResult checks for the utensils text, just as 80 is for
    // the enjoy-with text.
    RecipeEditUtensilsActivity.startEditForResult(this, 70, mUtilsText);
  }

  @OnClick(R.id.activity_additional_enjoy_with) public void gotoWineTip() {
    RecipeEditEnjoyWithActivity.startForEdit(this, 80, mEnjoyWithText);
  }

  private void setItemData(View view, int headerTextResId, String recipeAttrValue, int defaultText) {
    TextView header = ButterKnife.findById(view, R.id.row_title);
    header.setText(headerTextResId);
    updateItemData(view, recipeAttrValue, defaultText);
  }

  /**
   * For example, a null or empty value shows the defaultText resource and unticks the box, while
   * "Whisk" is shown as is and ticks it.
   */
  private void updateItemData(View view, String recipeAttrValue, int defaultText) {
    boolean valueIsSet = !TextUtils.isEmpty(recipeAttrValue);
    TextView text = ButterKnife.findById(view, R.id.row_description);
    if (!valueIsSet) {
      text.setText(defaultText);
    } else {
      text.setText(recipeAttrValue);
    }
    CheckBox box = ButterKnife.findById(view, R.id.row_checkbox);
    box.setChecked(valueIsSet);
  }

  @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
    outState.putString(RecipeEditConstants.EXTRA_ENJOY_WITH, mEnjoyWithText);
    outState.putString(RecipeEditConstants.EXTRA_UTENSILS, mUtilsText);
    outState.putBoolean(EXTRA_NEEDS_UPDATE, mNeedsUpdate);
    super.onSaveInstanceState(outState);
  }

  @Override public void onBackPressed() {
    // With no change, no result is set, so the caller gets Android's default RESULT_CANCELED.
    if (mNeedsUpdate) {
      Intent result = new Intent();
      result.putExtra(RecipeEditConstants.EXTRA_ENJOY_WITH, mEnjoyWithText);
      result.putExtra(RecipeEditConstants.EXTRA_UTENSILS, mUtilsText);
      setResult(Activity.RESULT_OK, result);
    }
    super.onBackPressed();
    // The reverse of the slide used in onCreate.
    overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // data is read only on RESULT_OK. Each request code updates only its own text and row, and
    // either one marks the screen as changed.
    if (Activity.RESULT_OK == resultCode) {
      if (requestCode == 80) {
        mEnjoyWithText = data.getStringExtra(RecipeEditConstants.EXTRA_ENJOY_WITH);
        updateItemData(mEnjoyWith, mEnjoyWithText,
            R.string.recipe_edit_additional_enjoy_with_sub);
        mNeedsUpdate = true;
      }
      if (requestCode == 70) {
        mUtilsText = data.getStringExtra(RecipeEditConstants.EXTRA_UTENSILS);
        updateItemData(mUtensils, mUtilsText,
            R.string.recipe_edit_additional_utensils_sub);
        mNeedsUpdate = true;
      }
    }
  }

  /**
   * The fixed name this page reports for tracking.
   */
  @Override public String getPageName() {
    return "PAGE_RECIPECREATION_ADDITIONALS";
  }

  @Override public String getOpenFrom() {
    // This page reports no origin for tracking.
    return null;
  }
}
