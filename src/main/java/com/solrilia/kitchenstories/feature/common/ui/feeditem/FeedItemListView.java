/*
 * Turns an EmptyStateRecyclerView into a paginated grid of feed items whose setup follows a host
 * Lifecycle. A caller first passes observeLifecycle the lifecycle and a load-next-page action. On
 * ON_CREATE a PaginatedListScrollListener built from that action is attached. On ON_DESTROY the
 * listener is removed and the grid's scroll state is stashed in savedLayoutState. setItems builds
 * the adapter and GridLayoutManager on its first call, reapplies any stashed state, then submits
 * the list, while showError offers the same action as a retry; both lifecycle callbacks and
 * showError throw if observeLifecycle never ran.
 */
package com.solrilia.kitchenstories.feature.common.ui.feeditem;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.listener.PaginatedListScrollListener;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemListItem;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.recyclerview.LoadingIndicatorSpanSizeLookUp;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleObserver;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class FeedItemListView extends EmptyStateRecyclerView implements LifecycleObserver {
  /**
   * Created by the first setItems call and dropped on ON_DESTROY, so the next setItems builds a
   * fresh adapter and layout manager.
   */
  private FeedItemListAdapter adapter;
  /**
   * Set only by observeLifecycle; serves as both the scroll listener's page loader and the retry
   * action in each branch of showError.
   */
  private Function0<Unit> loadNextPageAction;
  private PaginatedListScrollListener scrollListener;
  private GridLayoutManager layoutManager;
  /**
   * Grid scroll state carried across teardown: written on ON_DESTROY or taken from a restored
   * Bundle, and applied when setItems next creates a layout manager.
   */
  private Parcelable savedLayoutState;
  /**
   * Optional snackbar anchor; when null, showError uses the hosting BaseActivity's content view
   * instead.
   */
  private View snackbarAnchorView;
  /**
   * Handed to the adapter only when setItems creates it, so a callback set after that does not
   * reach the current adapter.
   */
  private Function1<? super Integer, Unit> onBindFeedItemPositionCallback;
  private final Lazy columnCountLazy;
  private final Lazy shouldHideLikeCountLazy;

  public FeedItemListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    columnCountLazy = LazyKt.lazy(new FeedItemListView$columnCount$2(this));

    shouldHideLikeCountLazy = LazyKt.lazy(new FeedItemListView$shouldHideLikeCountForSmallResolutions$2(this));
  }

  private final int getColumnCount() {
    return ((Number) columnCountLazy.getValue()).intValue();
  }

  private final boolean getShouldHideLikeCountForSmallResolutions() {
    return (Boolean) shouldHideLikeCountLazy.getValue();
  }

  public final Function1<Integer, Unit> getOnBindFeedItemPositionCallback() {
    return (Function1<Integer, Unit>) onBindFeedItemPositionCallback;
  }

  /**
   * Returns -1 while no layout manager exists, which is before the first setItems and after
   * ON_DESTROY.
   */
  public final int getFirstVisiblePosition() {
    GridLayoutManager gridLayoutManager = layoutManager;
    if (gridLayoutManager == null) {
      return -1;
    } else {
      return gridLayoutManager.findFirstVisibleItemPosition();
    }
  }

  public final void observeLifecycle(Lifecycle lifecycle, Function0<Unit> loadNextPageCall, View snackbarAnchorView) {
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(loadNextPageCall, "loadNextPageCall");
    // Both values are stored before addObserver, because registering on a lifecycle already past
    // CREATED delivers ON_CREATE at once, and onLifecycleCreate reads loadNextPageAction.
    loadNextPageAction = loadNextPageCall;
    this.snackbarAnchorView = snackbarAnchorView;
    lifecycle.addObserver((LifecycleObserver) this);
  }

  /**
   * Bit 4 of mask marks the anchor as omitted: it becomes null, and showError then falls back to
   * the activity content view.
   */
  public static void observeLifecycle$default(FeedItemListView feedItemListView, Lifecycle lifecycle, Function0 loadNextPageCall, View snackbarAnchorView, int mask, Object ignored) {
    if ((mask & 4) != 0) {
      snackbarAnchorView = null;
    }
    feedItemListView.observeLifecycle(lifecycle, loadNextPageCall, snackbarAnchorView);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void onLifecycleCreate() {
    Function0<Unit> loadNextPage = loadNextPageAction;
    if (loadNextPage == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadNextPageAction");
      throw null;
    }
    // The listener's second argument grows with the grid width, three times the column count plus
    // one; for example, 2 columns give 7.
    PaginatedListScrollListener paginatedListScrollListener = new PaginatedListScrollListener(loadNextPage, (3 * getColumnCount()) + 1);
    getRecyclerView().addOnScrollListener(paginatedListScrollListener);
    scrollListener = paginatedListScrollListener;
    super.setContentPadding(getResources().getDimensionPixelSize(R.dimen.q));
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void onLifecycleDestroy() {
    // The listener added on ON_CREATE is removed here, and a later ON_CREATE attaches a new one.
    PaginatedListScrollListener paginatedListScrollListener = scrollListener;
    if (paginatedListScrollListener != null) {
      getRecyclerView().removeOnScrollListener(paginatedListScrollListener);
    }
    scrollListener = null;
    GridLayoutManager gridLayoutManager = layoutManager;
    // The scroll state is captured before the layout manager is dropped, so the rebuild in the
    // next setItems can restore the position.
    savedLayoutState = gridLayoutManager == null ? null : gridLayoutManager.onSaveInstanceState();
    layoutManager = null;
    adapter = null;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Only a Bundle, the shape onSaveInstanceState writes, is handled; any other state returns
    // early.
    Bundle bundle = state instanceof Bundle ? (Bundle) state : null;
    if (bundle == null) {
      return;
    }
    super.onRestoreInstanceState(bundle.getParcelable("EXTRA_BASE_VIEW_STATE"));
    // A saved grid state wins; if the bundle holds none because no layout manager existed at save
    // time, the value stashed on ON_DESTROY is kept.
    Parcelable parcelable = bundle.getParcelable("extra_position");
    if (parcelable == null) {
      parcelable = savedLayoutState;
    }
    savedLayoutState = parcelable;
  }

  @Override
  protected Bundle onSaveInstanceState() {
    // The grid entry is null before the first setItems, and onRestoreInstanceState reads that null
    // as missing.
    GridLayoutManager gridLayoutManager = layoutManager;
    return BundleKt.bundleOf(new Pair[]{
        TuplesKt.to("EXTRA_BASE_VIEW_STATE", super.onSaveInstanceState()),
        TuplesKt.to("extra_position", gridLayoutManager == null ? null : gridLayoutManager.onSaveInstanceState())
    });
  }

  /**
   * Three displays are tried in order, each with loadNextPageAction as retry: inline in the view
   * when shouldDisplayInline is true, else a snackbar on snackbarAnchorView, else a snackbar on
   * the BaseActivity's content view.
   */
  public final void showError(int messageResId, boolean shouldDisplayInline) {
    if (shouldDisplayInline) {
      Function0<Unit> loadNextPage = loadNextPageAction;
      if (loadNextPage != null) {
        super.showErrorRes(messageResId, loadNextPage);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("loadNextPageAction");
        throw null;
      }
    } else if (snackbarAnchorView != null) {
      View anchorView = snackbarAnchorView;
      int retryTextResId = R.string.u0;
      Function0<Unit> retryAction = loadNextPageAction;
      if (retryAction != null) {
        SnackbarHelperKt.showSnackbarFromResource$default(anchorView, messageResId, -2, retryTextResId, retryAction, 0, 16, null);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("loadNextPageAction");
        throw null;
      }
    } else {
      Context context = getContext();
      BaseActivity baseActivity = null;
      // If the context yields no BaseActivity, the error is not shown at all.
      Activity activity = context == null ? null : AndroidExtensionsKt.findActivity(context, 5);
      if (activity instanceof BaseActivity) {
        baseActivity = (BaseActivity) activity;
      }
      if (baseActivity == null) {
        return;
      }
      int retryTextResId = R.string.u0;
      Function0<Unit> retryAction = loadNextPageAction;
      if (retryAction != null) {
        SnackbarHelperKt.showSnackbarFromResource$default(baseActivity.findViewById(android.R.id.content), messageResId, -2, retryTextResId, retryAction, 0, 16, null);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("loadNextPageAction");
        throw null;
      }
    }
  }

  /**
   * The first call wires the adapter, grid and span lookup and reapplies savedLayoutState; later
   * calls only refresh visibility and submit the list.
   */
  public final void setItems(List<? extends FeedItemListItem> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    if (adapter == null) {
      // The resource flag is fixed into the adapter at construction.
      FeedItemListAdapter feedItemListAdapter = new FeedItemListAdapter(getShouldHideLikeCountForSmallResolutions());
      adapter = feedItemListAdapter;
      Function1<? super Integer, Unit> callback = getOnBindFeedItemPositionCallback();
      if (callback != null) {
        feedItemListAdapter.setOnItemBoundListener(callback);
      }
      // The same column count sizes both the grid and LoadingIndicatorSpanSizeLookUp, so their
      // span totals agree.
      layoutManager = new GridLayoutManager(getContext(), getColumnCount());
      GridLayoutManager gridLayoutManager = layoutManager;
      if (gridLayoutManager != null) {
        gridLayoutManager.setSpanSizeLookup(new LoadingIndicatorSpanSizeLookUp(adapter, getColumnCount()));
      }
      getRecyclerView().setLayoutManager(layoutManager);
      getRecyclerView().setAdapter(adapter);
      // Applying the stashed state to the new layout manager brings back the scroll position saved
      // on ON_DESTROY or restored from instance state.
      Parcelable parcelable = savedLayoutState;
      if (parcelable != null) {
        GridLayoutManager currentLayoutManager = layoutManager;
        if (currentLayoutManager != null) {
          currentLayoutManager.onRestoreInstanceState(parcelable);
        }
      }
    }
    super.updateVisibility();
    FeedItemListAdapter currentAdapter = adapter;
    if (currentAdapter == null) {
      return;
    }
    currentAdapter.submitList((List<FeedItemListItem>) items);
  }

  /**
   * Reaches only an adapter created after this call; see setItems.
   */
  public final void setOnBindFeedItemPositionCallback(Function1<? super Integer, Unit> callback) {
    onBindFeedItemPositionCallback = callback;
  }
}
