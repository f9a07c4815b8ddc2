/*
 * Shows the kitchen essentials list and the details of a picked article. onCreate builds
 * EssentialListPresenter and injects it, and onResume registers it and asks it to load. The
 * presenter answers with onItemsReceived, which builds EssentialAdapter, or with showError. On
 * landscape tablets (multipane) the details go into a fragment beside the list, and the saved
 * selection is replayed; on other devices FeedDetailActivity is launched.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.mvp.article.ArticleDetailFragment;
import com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailActivity;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

import javax.inject.Inject;

public class EssentialListFragment extends BaseFragment implements TrackEvent.TrackablePage, EssentialListContract.EssentialListView {
    private static final String SELECTED_POSITION = "selected_position";
    private static final String SAVED_ARTICLE = "saved_article";

    @ForMainActivity @Inject FragmentDispatcher mDispatcher;
    @BindView(R.id.fragment_essentials_recyclerview) EmptyStateRecyclerView mEmptyRecyclerViewWrapper;
    private RecyclerView mRecyclerView;
    private EssentialAdapter mAdapter;

    /**
     * Index of the article whose details are shown; it is saved under SELECTED_POSITION and
     * restored from it, and it defaults to 0.
     */
    private int mCurrentSelectedPosition;
    private EssentialListContract.EssentialListPresenter mPresenter;
    private boolean mIsMultipaneMode;

    public static final String TAG = EssentialListFragment.class.getSimpleName();

    public EssentialListFragment() {}

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mIsMultipaneMode = ConfigurationUtils.isTablet(getContext()) && ConfigurationUtils.isLandscapeOrientation(getContext());
        Article article = null;
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(SELECTED_POSITION);
            article = savedInstanceState.getParcelable(SAVED_ARTICLE);
        }

        mPresenter = new EssentialListPresenter(this);
        // The presenter is built with new, so the graph only fills its UltronService and EventBus
        // fields here; this must happen before onResume uses them.
        mObjectGraph.inject(mPresenter);
        // A tablet that is recreated outside landscape and has a saved article opens that article
        // in FeedDetailActivity.
        if (!mIsMultipaneMode && article != null && ConfigurationUtils.isTablet(getContext())) {
            FeedDetailActivity.launchEssential(getContext(), article);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_essentials, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = mEmptyRecyclerViewWrapper.getRecyclerView();
        // Null items mean nothing has loaded yet, so a spinner shows until onItemsReceived. When
        // items already exist, loadDataIfNeeded will not load again, so a restored fragment builds
        // its adapter here.
        if (mPresenter.getItems() == null) {
            mEmptyRecyclerViewWrapper.showLoadingIndicator();
        } else if (savedInstanceState != null) {
            onCreateAdapter();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Builds the adapter only once; later calls keep it and only invalidate item decorations. In
     * multipane mode it replays a click on mCurrentSelectedPosition, so the details pane and the
     * highlight match the saved selection.
     */
    private void onCreateAdapter() {
        if (mAdapter == null) {
            mAdapter = new EssentialAdapter(mPresenter, mIsMultipaneMode);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mRecyclerView.invalidateItemDecorations();
        }
        if (mIsMultipaneMode) {
            // Example: restored with position 3 in multipane mode. The adapter selection goes from
            // -1 to 3, the presenter calls showDetails(3, article), and the pane gets that
            // article. A repeat call with 3 does nothing, because the adapter returns early.
            mAdapter.onItemClicked(mCurrentSelectedPosition);
        }
    }

    @Override
    public void showDetails(int position, Article article) {
        mCurrentSelectedPosition = position;
        if (mIsMultipaneMode) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.essentials_multipane_details, ArticleDetailFragment.createFragment(article, true), ArticleDetailFragment.TAG)
                    .commit();
        } else {
            FeedDetailActivity.launchEssential(getContext(), article);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SELECTED_POSITION, mCurrentSelectedPosition);
        // The article at mCurrentSelectedPosition is saved only when the list is non-empty.
        if (mPresenter.getItems() != null && mPresenter.getItems().size() > 0) {
            outState.putParcelable(SAVED_ARTICLE, (Parcelable) mPresenter.getItems().get(mCurrentSelectedPosition));
        }
    }

    @Override public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLocaleSpecificUi();
        // Registration comes before loadDataIfNeeded so that the result event finds a subscriber.
        mPresenter.onResume();
        mPresenter.loadDataIfNeeded();
        // mAdapter stays null until the first items arrive, so there is nothing to reattach before
        // that.
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override public void onItemsReceived() {
        hideEmptyViews();
        onCreateAdapter();
    }

    @Override public void hideEmptyViews() {
        mEmptyRecyclerViewWrapper.hideEmptyViews();
    }

    @Override public void showError(ErrorEvent errorEvent) {
        // If errorEvent.hasError(2) is true, the connection-error text is shown; otherwise the
        // retry-later text is shown.
        mEmptyRecyclerViewWrapper.showError(errorEvent.hasError(2) ? R.string.error_connection_error : R.string.error_retry_later, new View.OnClickListener() {
            @Override public void onClick(View v) {
                // A retry does nothing if items exist or a load is already running, yet the
                // spinner still shows.
                mPresenter.loadDataIfNeeded();
                mEmptyRecyclerViewWrapper.showLoadingIndicator();
            }
        });
    }

    @Override protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.navigation_essentials);
    }

    @Override public String getPageName() {
        return "PAGE_KITCHEN_ESSENTIALS_OVERVIEW";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (mParent instanceof NavDrawerActivity) {
            ((NavDrawerActivity) mParent).setNavigationSelection(7);
        }
    }
}
