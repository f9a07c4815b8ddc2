/*
 * Shows the recipe being filed (image, title, author) above a list of the user's cookbooks, and
 * lets the user pick one, or start creating a new one, for publishing, saving or moving that
 * recipe. The constructor inflates and binds the views, fills the recipe header, creates the list
 * adapter and sets the title from the mode. The list shows a loading row until setCookbooks passes
 * the cookbooks to the adapter. The adapter posts the picked cookbook on the injected EventBus,
 * the fab starts CookbookEditActivity for a result, and on Lollipop and later each size change
 * installs a rectangular shadow outline.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.UiClickedEvent;
import com.solrilia.kitchenstories.model.UnifiedCookbook;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.util.APILevelHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * This view will show a list of the users cookbooks to let him choose a cookbook to use for saving/moving/publishing a recipe.
 */
@SuppressLint("ViewConstructor")
public class ChooseCookbookBottomSheetLayout extends RelativeLayout {
    /**
     * Elevation in dp, converted to pixels with the screen density before the constructor applies
     * it.
     */
    public static final int ELEVATION = 16;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.collapsing_toolbar)
    View mCollapsingToolbar;
    @Bind(R.id.recipe_title)
    TextView mRecipeTitle;
    @Bind(R.id.user_header_name)
    TextView mRecipeOwnerName;

    @Bind(R.id.recipe_image)
    ImageView mRecipeImageView;

    @Bind(R.id.title)
    TextView mTitle;

    private final EventBus mEventBus;

    private final FragmentActivity mContext;

    private final UnifiedRecipe mRecipe;

    private ChooseCookbookListAdapter mAdapter;

    /**
     * One of the three ChooseCookbookActivity TYPE_ constants; any other value makes both the
     * constructor and onClick throw.
     */
    private final int mSaveToCookbookType;


    public ChooseCookbookBottomSheetLayout(FragmentActivity context, EventBus eventBus, UnifiedRecipe recipe, int saveToCookbookType) {
        //init layout
        super(context);

        final View root = inflate(context, R.layout.bottom_sheet_choose_cookbook, this);
        // View.inflate with a non-null root returns that root, so root is this layout and the
        // binder fills its fields; this has to run before any bound field is used below.
        ButterKnife.bind(root);

        //init member
        mContext = context;
        mEventBus = eventBus;
        mRecipe = recipe;
        mSaveToCookbookType = saveToCookbookType;

        //init view
        ImageLoaderWrapper.loadRecipeImage(mRecipeImageView, mRecipe.getRecipeImage(), recipe.getDefaultImage());

        // Both calls depend on the bound views, and initCookbookList must run before setCookbooks,
        // which uses mAdapter without a null check.
        initRecipeInformation();
        initCookbookList();

        // Maps the mode to the header text, e.g. TYPE_MOVE_TO_COOKBOOK shows
        // pick_cookbook_title_move; any other value throws before the constructor can return.
        switch (saveToCookbookType) {

            case ChooseCookbookActivity.TYPE_PUBLISH_RECIPE:
                mTitle.setText(R.string.pick_cookbook_title_publish);
                break;
            case ChooseCookbookActivity.TYPE_SAVE_TO_COOKBOOK:
                mTitle.setText(R.string.pick_cookbook_title_save);
                break;
            case ChooseCookbookActivity.TYPE_MOVE_TO_COOKBOOK:
                mTitle.setText(R.string.pick_cookbook_title_move);
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }

        // ViewCompat.setElevation has no effect below Lollipop, which matches the API guard in
        // onSizeChanged.
        ViewCompat.setElevation(this, ViewHelper.getPixelByDensity(context.getResources(), ELEVATION));
    }

    private void initRecipeInformation() {
        mRecipeTitle.setText(mRecipe.getTitle());

        mRecipeOwnerName.setText(mRecipe.getAuthorName());
    }

    private void initCookbookList() {
        // The null check keeps a repeated call from replacing the adapter and dropping items
        // already set.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            mAdapter = new ChooseCookbookListAdapter(mEventBus);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Height is in pixels; requestLayout is needed because changing the layout params object in
     * place does not start a new layout pass.
     */
    public void setAppBarHeight(int height) {
        mCollapsingToolbar.getLayoutParams().height = height;
        mCollapsingToolbar.requestLayout();
    }

    /**
     * The adapter leaves its loading state even when the list is empty.
     */
    public void setCookbooks(List<UnifiedCookbook> cookbookList) {

        mAdapter.setItems(cookbookList);

    }

    /**
     * Each mode maps to a CookbookEditActivity source tag, e.g. TYPE_SAVE_TO_COOKBOOK sends
     * SOCIAL_TO_COLLECTION; starting with ChooseCookbookActivity.REQUEST_CODE routes the result
     * back to the hosting activity.
     */
    @OnClick(R.id.fab)
    public void onClick(View view) {
        String source;
        switch (mSaveToCookbookType){

            case ChooseCookbookActivity.TYPE_PUBLISH_RECIPE:
                source = CookbookEditActivity.CREATE_RECIPE;
                break;
            case ChooseCookbookActivity.TYPE_SAVE_TO_COOKBOOK:
                source = CookbookEditActivity.SOCIAL_TO_COLLECTION;
                break;
            case ChooseCookbookActivity.TYPE_MOVE_TO_COOKBOOK:
                source = CookbookEditActivity.SOCIAL_MOVE_COLLECTION;
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }
        //intercept click on create cookbook
        CookbookEditActivity.startCreateCookbook(mContext, source, ChooseCookbookActivity.REQUEST_CODE);
    }

    /**
     * Posts on EventBus.getDefault() rather than on the injected mEventBus, so only subscribers of
     * the default bus receive the clicked view's id.
     */
    @OnClick(R.id.info_bar)
    public void onClickInfoBar(View view) {
        EventBus.getDefault().post(new UiClickedEvent(view.getId()));
    }

    /**
     * A new outline is created for each size so the shadow rectangle tracks the current width and
     * height; NewApi is suppressed because setOutlineProvider is only reached behind the Lollipop
     * check.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            setOutlineProvider(new ShadowOutline(w, h));
        }
    }

    /**
     * Reports a rectangle from the origin to the size captured when it was built, e.g. 1080 by 600
     * after a resize to that size, instead of reading the view's current bounds.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class ShadowOutline extends ViewOutlineProvider {
        int width;
        int height;

        ShadowOutline(int w, int h) {
            width = w;
            height = h;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, width, height);
        }
    }
}
