/*
 * Wraps a list in a frame that can instead show a loading, error or empty view, and switches among
 * these four states by showing one group of views and hiding the rest. The loading, error and
 * empty views are created on the first call that needs them and kept in fields. Later calls only
 * show them again, so a layout resource passed on a later call has no effect. Every non-list state
 * shows the scroll view and hides the list, and updateVisibility switches back to the list.
 */
package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.EmptyStateRecyclerViewBinding;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class EmptyStateRecyclerView extends FrameLayout {
  private EmptyStateRecyclerViewBinding binding;
  private View loadingView;
  private View errorView;
  private View emptyView;

  public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    View rootView =
        AndroidExtensionsKt.inflate(this, R.layout.empty_state_recycler_view, true);

    binding = EmptyStateRecyclerViewBinding.bind(rootView);

    // Starts in the list state before any of the state views exist.
    updateVisibility();
  }

  /**
   * Turns on the list's interception mode; this class never calls it itself.
   */
  public void enableRecyclerView() {
    binding.recyclerView.enableInterception();
  }

  public void updateVisibility() {
    ViewHelper.hide(loadingView, errorView, emptyView, binding.scrollView);
    ViewHelper.show(binding.recyclerView);
  }

  /**
   * Inflates the specified layout and displays it as the empty view.
   *
   * @param layoutRes layout resource id
   */
  public View inflateEmptyView(int layoutRes) {
    // The first call inflates without attaching and then adds the view to contentLayout once;
    // later calls reuse that view and ignore a different layoutRes.
    if (emptyView == null) {
      emptyView =
          AndroidExtensionsKt.inflate(binding.contentLayout, layoutRes, false);
      binding.contentLayout.addView(emptyView);
    } else {
      ViewHelper.show(emptyView);
    }
    ViewHelper.show(binding.scrollView);
    ViewHelper.hide(loadingView, errorView, binding.recyclerView);
    return emptyView;
  }

  public void showErrorLayout(
      int layoutRes,
      int retryButtonResId,
      int messageResId,
      String errorMessage,
      final Function0<Unit> onRetry) {
    // A ViewStub can be inflated only once, so the view is kept and later calls just show it again
    // with the first layoutRes.
    if (errorView == null) {
      binding.emptyStub.setLayoutResource(layoutRes);
      errorView = binding.emptyStub.inflate();
    } else {
      ViewHelper.show(errorView);
    }
    // If the layout lacks messageResId, the message is left unset instead of failing.
    TextView messageView = errorView != null ? (TextView) errorView.findViewById(messageResId) : null;

    if (messageView != null) {
      messageView.setText(errorMessage);
    }
    View retryButton = errorView.findViewById(retryButtonResId);

    // A null callback hides the retry button; otherwise a new listener replaces any earlier one,
    // so only the latest onRetry runs.
    if (onRetry == null) {
      retryButton.setVisibility(View.GONE);
    } else {
      retryButton.setVisibility(View.VISIBLE);
      retryButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onRetry.invoke();
            }
          });
    }
    ViewHelper.show(binding.scrollView);
    ViewHelper.hide(loadingView, emptyView, binding.recyclerView);
  }

  /**
   * Shows the error layout with the string resource passed as a parameter.
   *
   * @param onRetry Callback to be executed on retry button click.
   * @param errorMessage String resource to display.
   */
  public void showErrorRes(int errorMessage, final Function0<Unit> onRetry) {
    // Resolves the resource to text here and reuses the default error layout and ids.
    showErrorLayout(
        R.layout.empty_state_error_layout,
        R.id.retry_button,
        R.id.error_message,
        getResources().getString(errorMessage),
        onRetry);
  }

  /**
   * Shows the error layout with the message passed as a parameter.
   *
   * @param onRetry Callback to be executed on retry button click.
   * @param errorMessage Message to display.
   */
  public void showErrorMessage(String errorMessage, final Function0<Unit> onRetry) {
    showErrorLayout(
        R.layout.empty_state_error_layout,
        R.id.retry_button,
        R.id.error_message,
        errorMessage,
        onRetry);
  }

  /**
   * Shows loading layout.
   */
  public void showLoading() {
    // Like the error stub, the loading stub can inflate only once, so its view is kept for reuse.
    if (loadingView == null) {
      loadingView = binding.loadingStub.inflate();
    } else {
      ViewHelper.show(loadingView);
    }
    ViewHelper.show(binding.scrollView);
    ViewHelper.hide(errorView, emptyView, binding.recyclerView);
  }

  public void setContentPadding(int padding) {
    setContentPadding(padding, padding, padding, padding);
  }

  public void setContentPadding(int start, int top, int end, int bottom) {
    // Lets items scroll through the padding area instead of being clipped at it.
    binding.recyclerView.setClipToPadding(false);
    // Adds to the current padding rather than replacing it: with 8 already set,
    // setContentPadding(16) gives 24 on each side, and a second call gives 40.
    binding.recyclerView.setPadding(
        binding.recyclerView.getPaddingLeft() + start,
        binding.recyclerView.getPaddingTop() + top,
        binding.recyclerView.getPaddingRight() + end,
        binding.recyclerView.getPaddingBottom() + bottom);
  }

  public RecyclerView getRecyclerView() {
    return binding.recyclerView;
  }
}
