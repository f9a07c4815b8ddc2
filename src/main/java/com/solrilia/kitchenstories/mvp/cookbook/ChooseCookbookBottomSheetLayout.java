/*
 * Builds the content of the cookbook picker's sheet: it inflates its layout into itself, fills the
 * recipe title and image from the presenter's feed item, sets up the cookbook list and picks the
 * title by type. The activity drives it during sheet movement through setCollapsingContainerHeight
 * and setHeaderContainerPaddingTop. The presenter's results reach it through showCookbooks,
 * showError and showLoadingIndicator. Taps go back out: the button's to the presenter, the
 * header's as a UiClickedEvent on the default EventBus.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.UiClickedEvent;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.mvp.cookbook.adapter.ChooseCookbookListAdapter;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ViewConstructor")
public class ChooseCookbookBottomSheetLayout extends RelativeLayout {

    @BindView(R.id.choose_cookbook_collapsing_container) View mCollapsingContainer;
    @BindView(R.id.choose_cookbook_header_container) View mHeaderContainer;
    @BindView(R.id.recycler_view) EmptyStateRecyclerView mEmptyStateRecyclerView;
    @BindView(R.id.recipe_title) TextView mRecipeTitle;
    @BindView(R.id.recipe_image) KSImageView mRecipeImageView;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.fab) FloatingActionButton mCreateCookbookButton;

    private ChooseCookbookListAdapter mAdapter;
    private ChooseCookbookContract.Presenter mPresenter;
    /**
     * Captured once in the constructor, so setHeaderContainerPaddingTop adds to a fixed base
     * instead of stacking on padding it set earlier.
     */
    private final int mHeaderContainerInitialPaddingTop;

    public ChooseCookbookBottomSheetLayout(FragmentActivity context, ChooseCookbookContract.Presenter pPresenter) {
        super(context);
        View root = inflate(context, R.layout.bottom_sheet_choose_cookbook, this);
        // Fills the bound fields; they must be set before the padding, recipe data and title below
        // are read or written.
        ButterKnife.bind(root);
        // bottom_sheet_choose_cookbook also holds the current sheet's views: only the older sheets' part shows
        findViewById(R.id.choose_cookbook_current).setVisibility(GONE);
        findViewById(R.id.choose_cookbook_older).setVisibility(VISIBLE);
        mPresenter = pPresenter;
        mHeaderContainerInitialPaddingTop = mHeaderContainer.getPaddingTop();

        // The title and image come from the feed item that the activity read from its intent.
        initRecipeInformation(mPresenter.getFeedItem());
        initCookbookList(context);
        // Type 1 titles the sheet for saving; type 2 titles it for moving and hides the
        // create-cookbook button; any other value aborts construction with an exception.
        switch (mPresenter.getType()) {
            case 1:
                mTitle.setText(R.string.pick_cookbook_title_save);
                break;
            case 2:
                mTitle.setText(R.string.pick_cookbook_title_move);
                mCreateCookbookButton.setVisibility(GONE);
                break;
            default:
                throw new IllegalArgumentException("Invalid SaveToCookbookType");
        }

        ViewCompat.setElevation(this, ViewHelper.getPixelByDensity(context.getResources(), 16));
    }

    private void initRecipeInformation(BaseFeedItem pFeedItem) {
        mRecipeTitle.setText(pFeedItem.getTitle());
        mRecipeImageView.loadUrl(pFeedItem.getImage().getUrl());
    }

    private void initCookbookList(FragmentActivity pContext) {
        // Guarded so the list's layout manager and adapter are set up only once.
        if (mAdapter == null) {
            RecyclerView recyclerView = mEmptyStateRecyclerView.getRecyclerView();
            recyclerView.setLayoutManager(new LinearLayoutManager(pContext, LinearLayoutManager.VERTICAL, false));
            // The adapter reads its cookbooks and reports selections through the presenter.
            mAdapter = new ChooseCookbookListAdapter(mPresenter);
            recyclerView.setAdapter(mAdapter);
        }
    }

    public void setCollapsingContainerHeight(int pHeight) {
        // Changing the params alone does not resize the view; requestLayout makes the new height
        // take effect.
        mCollapsingContainer.getLayoutParams().height = pHeight;
        mCollapsingContainer.requestLayout();
    }

    public void showCookbooks() {
        // Hides any loading or error view before refreshing the list's items.
        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.updateItems();
    }

    public void showError(int pMessageRes) {
        // The retry action reloads the cookbooks through the presenter.
        mEmptyStateRecyclerView.showError(pMessageRes, view -> mPresenter.loadCookbooks());
    }

    public void showLoadingIndicator() {
        mEmptyStateRecyclerView.showLoadingIndicator();
    }

    @OnClick(R.id.fab) public void onClick(View view) {
        mPresenter.onAddCookbookClicked();
    }

    @OnClick(R.id.choose_cookbook_header_container) public void onClickHeaderContainer(View view) {
        // Posted rather than handled here; the activity receives it and expands the sheet if it is
        // peeked.
        EventBus.getDefault().post(new UiClickedEvent(view.getId()));
    }

    @SuppressLint("NewApi") @Override protected void onSizeChanged(int pWidth, int pHeight, int pOldWidth, int pOldHeight) {
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            // A new outline on each size change keeps the shadow rectangle matching the current
            // bounds.
            setOutlineProvider(new ShadowOutline(pWidth, pHeight));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setHeaderContainerPaddingTop(int pExtraPadding) {
        // Example: with an initial top padding of 16 and an extra 40, the header gets 56; passing
        // 0 restores the initial value.
        mHeaderContainer.setPadding(
            mHeaderContainer.getPaddingLeft(),
            mHeaderContainerInitialPaddingTop + pExtraPadding,
            mHeaderContainer.getPaddingRight(),
            mHeaderContainer.getPaddingBottom());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class ShadowOutline extends ViewOutlineProvider {

        int width;
        int height;

        ShadowOutline(int pWidth, int pHeight) {
            this.width = pWidth;
            this.height = pHeight;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, this.width, this.height);
        }
    }
}
