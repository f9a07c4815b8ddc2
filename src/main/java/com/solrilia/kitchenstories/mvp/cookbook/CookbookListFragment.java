/*
 * Shows a grid of cookbooks, or an empty-state layout with a create button and an animation when
 * there are none. The rows and count come from the presenter. The presenter decides which state to
 * show and calls showCookbookList, showEmptyState or showErrorState. Both list and empty calls
 * report the empty flag back through the presenter. The animation view is looked up on demand and
 * cached; the cache is cleared whenever a new view is created. On pause the animation is rewound
 * so it starts from its first frame next time.
 */
package com.solrilia.kitchenstories.mvp.cookbook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewFragment;
import com.solrilia.kitchenstories.mvp.cookbook.adapter.CookbookListAdapter;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.user.Cookbook;

public class CookbookListFragment extends BaseRecyclerViewFragment<CookbookListContract.PresenterMethods> implements CookbookListContract.CookbookListViewMethods {

    public static final String TAG = CookbookListFragment.class.getSimpleName();

    private CookbookListAdapter mAdapter;
    private LottieAnimationView mEmptyStateAnim;

    @Override
    public CookbookListContract.PresenterMethods createPresenterInstance() {
        // The presenter must be injected before it is used, because its onResume and isLoadingData
        // call the injected user content service.
        CookbookListPresenter presenter = new CookbookListPresenter();
        getBaseFragmentComponent().inject(presenter);
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_recyclerview_container, container, false);
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the cached animation view so findEmptyStateAnim searches the newly created view
        // tree instead of returning a view from an earlier one.
        mEmptyStateAnim = null;
        mEmptyStateRecyclerView.setBackgroundResource(android.R.color.white);

        // Padding comes from a dimension resource and is converted to whole pixels before being
        // applied.
        mEmptyStateRecyclerView.updateRecyclerViewPadding(getResources().getDimensionPixelSize(R.dimen.cookbook_list_recycler_view_padding));
    }

    @Override
    public void showCookbookList() {
        // The adapter is built once per recycler view and then reused. Later calls only refresh it,
        // and it reads its rows and count from the presenter each time.
        if (mAdapter == null || getRecyclerView().getAdapter() != mAdapter) {
            // The column count is read from an integer resource, so it can differ by device
            // configuration.
            getRecyclerView().setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.number_how_to_cookbook_grid_columns)));
            mAdapter = new CookbookListAdapter(getPresenter());
            getRecyclerView().setAdapter(mAdapter);
        }

        // Reports a non-empty list before hiding the empty views; the presenter posts this flag on
        // the event bus.
        getPresenter().setCookbookListIsEmptyInActivity(false);
        mEmptyStateRecyclerView.hideEmptyViews();

        // Rebinds every row. The adapter keeps no copy of the data, so this is how a changed
        // presenter list reaches the grid.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // Reports the empty flag after the base class has handled its part of the empty state.
        getPresenter().setCookbookListIsEmptyInActivity(true);

        Button createFirstCookbookButton = (Button) mEmptyStateRecyclerView.findViewById(R.id.create_first_cookbook_button);
        // The create button is looked up in the current container and may be absent, so its
        // listener is only set when it is found.
        if (createFirstCookbookButton != null) {
            createFirstCookbookButton.setOnClickListener(view -> {
                // Starts cookbook creation, passing a fixed source label.
                CookbookEditActivity.startCreateCookbook(getActivity(), "cookbooklist_list_empty_button");
            });
        }

        playEmptyStateAnimation();
    }

    private void playEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        if (emptyStateAnim != null) {
            emptyStateAnim.playAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rewinding on pause means the next showEmptyState plays the animation from the beginning.
        resetEmptyStateAnimation();
    }

    private void resetEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        if (emptyStateAnim != null) {
            // Only a visible animation is paused and set back to progress 0; a hidden one is left
            // alone.
            if (ViewHelper.isVisible(emptyStateAnim)) {
                emptyStateAnim.pauseAnimation();
                emptyStateAnim.setProgress(0);
            }
        }
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent) {
        // Every error event shows the same message resource for failed loads of the user's
        // cookbooks.
        showErrorState(errorEvent, R.string.error_message_load_users_cookbooks);
    }

    @Override
    public int getEmptyStateLayout() {
        // The empty-state layout id used by the base class. The button and animation lookups in
        // this class search for ids inside it and skip their work when the views are absent.
        return R.layout.list_item_cookbooklist_empty_state;
    }

    @Override
    public void showCookbookDetails(Cookbook cookbook) {
        // Opens the detail screen for the tapped cookbook with a fixed source label.
        CookbookDetailActivity.launchActivity(getContext(), cookbook, "COOKBOOK_TILE");
    }

    /**
     * Searches the empty-state container only while the cache is null. A null result leaves the
     * cache empty, so the next call searches again.
     */
    private LottieAnimationView findEmptyStateAnim() {
        if (mEmptyStateAnim == null) {
            mEmptyStateAnim = (LottieAnimationView) mEmptyStateRecyclerView.findViewById(R.id.cookbooks_empty_state_anim);
        }
        return mEmptyStateAnim;
    }
}
