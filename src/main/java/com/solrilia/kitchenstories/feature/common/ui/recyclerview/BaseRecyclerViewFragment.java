/*
 * Base fragment for list screens backed by a presenter. It keeps the list's scroll position across
 * view recreation and saved state, wires a scroll listener that asks the presenter for further
 * pages, and turns progress, empty and error callbacks into states of the EmptyStateRecyclerView
 * container. Subclasses supply the layout manager, presenter, container and snackbar anchor. The
 * position lives in scrollPosition: saveLayoutState fills it, onViewCreated replaces it with the
 * saved-state copy when there is one, and restoreLayoutState hands it back to the layout manager.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.listener.LoadNextPageScrollListener;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewContract;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.BaseRecyclerViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.recyclerview.PageLoadingError;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.repository.common.event.ErrorEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRecyclerViewFragment<P extends BaseRecyclerPresenterMethods> extends BaseFragment implements BaseRecyclerViewMethods {
   private LoadNextPageScrollListener loadNextPageListener;
   /**
    * Layout manager state from the last saveLayoutState or saved instance state;
    * restoreLayoutState does nothing while it is null.
    */
   private Parcelable scrollPosition;

   public BaseRecyclerViewFragment(int layoutResId) {
      super(layoutResId);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      LinearLayoutManager layoutManager = this.getLayoutManager();
      if(layoutManager != null) {
         // Stored under extra_position, the key onViewCreated reads back; with no layout manager
         // nothing is stored.
         outState.putParcelable("extra_position", layoutManager.onSaveInstanceState());
      }

      super.onSaveInstanceState(outState);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Parcelable parcelable;
      if(savedInstanceState == null) {
         parcelable = null;
      } else {
         parcelable = savedInstanceState.getParcelable("extra_position");
      }

      // A position from saved state wins; without one, a position kept by an earlier
      // saveLayoutState on this instance stays.
      this.scrollPosition = parcelable == null ? this.scrollPosition : parcelable;
   }

   public abstract LinearLayoutManager getLayoutManager();

   public abstract P getPresenter();

   protected final RecyclerView getRecyclerView() {
      return this.getRecyclerContainer().getRecyclerView();
   }

   protected abstract View getSnackbarAnchor();

   protected final void saveLayoutState() {
      // The next-page listener is removed before the snapshot, so paging resumes only after
      // initLoadNextPageListener adds a new one.
      LoadNextPageScrollListener listener = this.loadNextPageListener;
      if(listener != null) {
         this.getRecyclerView().removeOnScrollListener(listener);
      }

      LinearLayoutManager layoutManager = this.getLayoutManager();
      // A null layout manager clears the stored position rather than keeping the old one.
      this.scrollPosition = layoutManager == null ? null : layoutManager.onSaveInstanceState();
   }

   protected final void restoreLayoutState() {
      if(this.scrollPosition != null) {
         LinearLayoutManager layoutManager = this.getLayoutManager();
         if(layoutManager != null) {
            layoutManager.onRestoreInstanceState(this.scrollPosition);
         }
      }

   }

   /**
    * Each call adds another listener and keeps only the newest in the field, so saveLayoutState
    * removes just that one; threshold goes to LoadNextPageScrollListener unchanged.
    */
   public void initLoadNextPageListener(int threshold) {
      LoadNextPageScrollListener listener = new LoadNextPageScrollListener(this.getPresenter(), threshold);
      this.getRecyclerView().addOnScrollListener(listener);
      this.loadNextPageListener = listener;
   }

   @Override
   public void hideProgress() {
      // Hiding progress delegates to the container's updateVisibility instead of hiding a loading
      // view directly.
      this.getRecyclerContainer().updateVisibility();
   }

   @Override
   public void showProgress() {
      this.getRecyclerContainer().showLoading();
   }

   @Override
   public void showPageError(PageLoadingError error) {
      Intrinsics.checkNotNullParameter(error, "error");
      // A first-page error replaces the whole list with an error view whose retry calls refresh. A
      // later-page error keeps the list and shows a snackbar whose retry calls loadNextPage, and
      // without a snackbar anchor it is not shown at all.
      if(error.isFirstPageError()) {
         this.getRecyclerContainer().showErrorRes(error.getErrorMessage(), new BaseRecyclerViewFragment$showErrorState$1(this.getPresenter()));
      } else {
         View anchor = this.getSnackbarAnchor();
         if(anchor != null) {
            SnackbarHelperKt.showSnackbarFromResource$default(anchor, error.getErrorMessage(), -2, R.string.retry, new BaseRecyclerViewFragment$showErrorState$2(this.getPresenter()), 0, 16, null);
         }
      }

   }

   protected abstract EmptyStateRecyclerView getRecyclerContainer();

   /**
    * The number of rows the list's adapter holds, 0 before it has one.
    */
   @Override
   public int getItemCount() {
      RecyclerView.Adapter<?> adapter = this.getRecyclerView().getAdapter();
      return adapter == null ? 0 : adapter.getItemCount();
   }

   /**
    * The empty state of the list screens on BaseRecyclerViewContract: the layout they name in
    * getEmptyStateLayout.
    */
   public void showEmptyState() {
      // The cast requires the subclass to also implement
      // BaseRecyclerViewContract.BaseRecyclerViewMethods; otherwise it throws ClassCastException.
      this.getRecyclerContainer().inflateEmptyView(((BaseRecyclerViewContract.BaseRecyclerViewMethods) this).getEmptyStateLayout());
   }

   public void showLoadingState() {
      this.getRecyclerContainer().showLoading();
   }

   /**
    * nextPageTextResource is used only as the snackbar message for a failed next page, and without
    * an anchor nothing is shown.
    */
   public void showErrorState(ErrorEvent errorEvent, int nextPageTextResource) {
      // flag 8: loading the next page failed; the list stays and a snackbar offers to load it
      // again. Any other error replaces the list with an error view whose retry loads the first
      // page (flag 2: connection error).
      if(errorEvent.hasFlags(8)) {
         View anchor = this.getSnackbarAnchor();
         if(anchor != null) {
            SnackbarHelperKt.showSnackbarFromResource$default(anchor, nextPageTextResource, -2, R.string.network_error_retry, new BaseRecyclerViewFragment$showErrorState$2(this.getPresenter()), 0, 16, null);
         }
      } else {
         this.getRecyclerContainer().showErrorRes(errorEvent.hasFlags(2) ? R.string.error_connection_error : R.string.error_retry_later, new BaseRecyclerViewFragment$showErrorState$1(this.getPresenter()));
      }
   }
}
