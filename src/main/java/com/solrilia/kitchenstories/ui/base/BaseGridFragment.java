/*
 * An abstract fragment that shows BaseItem rows in one RecyclerView, laid out as a staggered grid
 * with a column count from resources or as a vertical list. onCreate reads the span count and
 * builds a GridItemDecoration. onCreateView inflates and binds the view and sets up an empty grid.
 * Later initGrid or initList calls either create the adapter through the subclass's createAdapter
 * or replace the items in the adapter already attached. The layout manager is chosen only when no
 * adapter exists yet.
 */
package com.solrilia.kitchenstories.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.module.BaseFragmentModule;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.widget.decoration.GridItemDecoration;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseGridFragment<T extends BaseItem, VH extends BaseViewHolder> extends BaseFragment {
	@ForMainActivity
	@Inject
	protected FragmentDispatcher mDispatcher;
	@Inject
	protected UserService mUserService;

	@Bind(R.id.recycler_view)
	protected RecyclerView mGrid;

	private GridItemDecoration mDecoration;
	private int mSpanCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// One resource value drives both the staggered layout's span count and the decoration, so
		// the two stay in step.
		mSpanCount = getResources().getInteger(R.integer.numberGridColumns);
		int mItemDecorationMargin = getResources().getDimensionPixelOffset(R.dimen.social_items_spacing);
		mDecoration = new GridItemDecoration(mSpanCount, mItemDecorationMargin, mItemDecorationMargin);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.profile_grid_container, container, false);
		ButterKnife.bind(this, view);
		// createAdapter gets null here, so the adapter starts with its single EMPTY row. Because
		// an adapter now exists, later initGrid or initList calls on this view only replace items
		// and never change the layout manager.
		initGrid(null);
		return view;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object[] getModules() {
		return new Object[] {new BaseFragmentModule()};
	}

	protected void initGrid(List<T> items) {
		initGridOrList(items, true, 0);
	}

	protected void initGrid(List<T> items, boolean isCompleteList) {
		initGridOrList(items, true, 0);

		if (!isCompleteList) {
			((BaseItemAdapter<T, VH>) mGrid.getAdapter()).appendItems(null, false);
		}
	}

	protected void initGrid(List<T> items, int footerHeight) {
		initGridOrList(items, true, footerHeight);
	}

	protected void initList(List<T> items) {
		initGridOrList(items, false, 0);
	}

	@SuppressWarnings("unchecked")
	private void initGridOrList(List<T> items, boolean initAsGrid, int footerHeight) {
		// Two branches. With no adapter: pick the layout manager, create and inject the adapter,
		// attach it, show the grid and apply the decoration. Otherwise: replace the items and pad
		// with one EMPTY row when footerHeight is positive and there are fewer than footerHeight +
		// 1 items. Example: footerHeight 2 with 2 items gives 2 < 3, so an EMPTY row is inserted
		// at position 2; with 3 items nothing is inserted.
		BaseItemAdapter<T, VH> adapter = (BaseItemAdapter<T, VH>) mGrid.getAdapter();
		if (adapter == null) {
			if (initAsGrid) {
				mGrid.setLayoutManager(new StaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL));
			} else {
				mGrid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
			}
			adapter = createAdapter(items);
			// Injection happens before setAdapter, so the adapter's bus and services are set
			// before any row is bound.
			inject(adapter);
			mGrid.setAdapter(adapter);
			mGrid.setVisibility(View.VISIBLE);
			reloadItemDecoration(footerHeight);
		} else {
			adapter.setItems(items);
			if (footerHeight > 0 && items.size() < footerHeight + 1) {
				adapter.insertAt(items.size(), new BaseItem(BaseItem.EMPTY));
			}

			// The decoration is re-added only when its offset changed, which avoids a needless
			// relayout.
			if (mDecoration.getItemDecorationOffset() != footerHeight) {
				reloadItemDecoration(footerHeight);
			}
		}
	}

	/**
	 * Removing before adding makes RecyclerView pick up the changed offset, and it also keeps the
	 * decoration from being registered twice.
	 */
	protected void reloadItemDecoration(int footerHeight) {
		mDecoration.setItemDecorationOffset(footerHeight);
		mGrid.removeItemDecoration(mDecoration);
		mGrid.addItemDecoration(mDecoration);
	}

	protected void initGridWithLoadingIcon() {
		// Does nothing until an adapter exists. Otherwise the adapter chooses between a full
		// loading row and an end-of-list loader.
		@SuppressWarnings("unchecked") BaseItemAdapter<T, VH> adapter = (BaseItemAdapter<T, VH>) mGrid.getAdapter();
		if (adapter != null) {
			adapter.showLoadingIcon();
		}
	}

	protected void initGridWithErrorMessage() {
		@SuppressWarnings("unchecked") BaseItemAdapter<T, VH> adapter = (BaseItemAdapter<T, VH>) mGrid.getAdapter();
		if (adapter != null) {
			adapter.showErrorMessage();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// mGrid is cleared here, so the grid methods must not run between onDestroyView and the
		// next onCreateView.
		ButterKnife.unbind(this);
	}

	/**
	 * Subclasses build the adapter here. onCreateView calls this with null, so implementations
	 * must accept a null list.
	 */
	protected abstract BaseItemAdapter<T, VH> createAdapter(List<T> items);
}
