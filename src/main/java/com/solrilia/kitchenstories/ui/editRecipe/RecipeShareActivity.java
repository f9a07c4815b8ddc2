/*
 * Screen that shows a recipe's image and shares the recipe on request. start passes the image URL,
 * default image index and recipe id as extras, and onCreate inflates the share layout into a view
 * stub and loads the image. The first tap on share asks RecipeService to load the recipe. The
 * RecipeLoadedEvent that comes back is received on the main thread while the screen is started,
 * and it caches the recipe and shares it; later taps share the cached recipe directly.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import javax.inject.Inject;

public class RecipeShareActivity extends NavDrawerActivity {

    @Inject RecipeService mRecipeService;
    @Inject ShareManager mShareManager;
    @Inject EventBus mEventBus;
    private UnifiedRecipe mRecipe;
    @Bind(R.id.image) ImageView mImageView;
    @Bind(R.id.toolbar_layout) public Toolbar toolbar;

    public static void start(FragmentActivity activity, String imageUrl, int defaultImage, String recipeId) {
        Intent starter = new Intent(activity, RecipeShareActivity.class);
        starter.putExtra("imageUrl", imageUrl);
        starter.putExtra("defaultImage", defaultImage);
        starter.putExtra("recipeId", recipeId);
        activity.startActivity(starter);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObjectGraph.inject(this);
        // Enters from the bottom; onBackPressed and onActivityResult leave with the matching
        // disappear_to_bottom.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        setContentView(R.layout.activity_empty_with_toolbar_viewstub);
        ViewStub stub = (ViewStub) findViewById(R.id.viewstub);
        stub.setLayoutResource(R.layout.viewstub_recipe_edit_share);
        // The stub must be inflated before ButterKnife.bind, or the image, toolbar and share views
        // could not be found.
        stub.inflate();
        ButterKnife.bind(this);
        //view is already inflated
        initPage(1, R.string.recipe_edit_share_title);
        toolbar.setNavigationIcon(R.drawable.ic_cancel);
        initContent();
    }

    @Override protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a load that finishes while the screen is
        // stopped is not delivered to it.
        mEventBus.register(this);
    }

    @Override protected void onStop() {
        mEventBus.unregister(this);
        super.onStop();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nav_drawer, menu);
        // Inflating and then clearing leaves the menu with no items.
        menu.clear();
        return super.onCreateOptionsMenu(menu);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    private void initContent() {
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("imageUrl");
        // Falls back to default image 1 when the extra is missing.
        int defaultImage = intent.getIntExtra("defaultImage", 1);
        ImageLoaderWrapper.loadRecipeImage(mImageView,imageUrl,defaultImage);
    }

    @OnClick(R.id.share) public void onShareClick(View view) {
        // The recipe is loaded only on the first tap, and recipeLoaded shares it once it arrives.
        if (mRecipe == null) {
            String id = getIntent().getStringExtra("recipeId");
            mRecipeService.loadRecipe(id, true);
        } else {
            shareRecipe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void recipeLoaded(RecipeLoadedEvent event) {
        mRecipe = event.mRecipe;
        shareRecipe();
    }

    private void shareRecipe() {
        // mRecipe is set on both paths that reach here: by the loaded event, or by the earlier
        // check in onShareClick.
        TrackEvent.event("BUTTON_RECIPECREATION_SHARE").addRecipe(mRecipe).post();
        mShareManager.shareRecipe(mRecipe, mRecipe.getServingsCount());
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is passed on to the superclass.
        if (requestCode == 815) {
            //finish from share activity
            finish();
            overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
        } else //post back to super
            super.onActivityResult(requestCode, resultCode, data);
    }
}
