/*
 * RecyclerView adapter base that mixes subclass content rows with placeholder rows for loading,
 * empty and error states, all held in mItems. A row's mAdapterState picks its view type: CONTENT
 * goes to getExtendingItemViewType and the subclass's create and bind methods, while state rows
 * are inflated here and bound at full span. setItems and removeItem substitute a single EMPTY row
 * instead of leaving the list empty. An incomplete list ends with a LOADING_END_OF_LIST row, which
 * appendItems, showLoadingIcon and showErrorMessage remove or swap. Try-again buttons post a
 * TryAgainClickEvent when a connection is available.
 */
package com.solrilia.kitchenstories.ui.base;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShowLoginEvent;
import com.solrilia.kitchenstories.event.TryAgainClickEvent;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class BaseItemAdapter<I extends BaseItem, VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
	@Inject
	protected EventBus bus;
	@Inject
	protected UserService mUserService;
	@Inject
	protected RecipeService mRecipeService;
	@ForThumbnailsOptions
	@Inject
	protected DisplayImageOptions mOptionsForThumbnails;
	protected final FragmentActivity mActivity;
	/**
	 * This can be the very list passed to setItems, so adding the end-of-list marker also changes
	 * the caller's list.
	 */
	protected List<BaseItem> mItems;
	private String mEmptyListText;
	/**
	 * Sent unchanged in each TryAgainClickEvent.
	 */
	protected int mResponseId;

	protected BaseItemAdapter(List<I> items, FragmentActivity activity, String emptyListText, int responseId) {
		this(items, activity, emptyListText, responseId, true);
	}

	protected BaseItemAdapter(List<I> items, FragmentActivity activity, String emptyListText, int responseId, boolean isCompleteList) {
		mEmptyListText = emptyListText;
		mResponseId = responseId;
		// setItems touches only mItems before notifying, so it can run before mActivity is
		// assigned.
		setItems(items, isCompleteList);
		mActivity = activity;
		// Stable ids come from getItemId, which uses each row object's hashCode.
		setHasStableIds(true);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder viewHolder;
		// Placeholder codes double as view types, and any other type goes to the subclass.
		// Subclass view types must therefore avoid 572 to 576.
		if (viewType == BaseItem.LOADING) {
			viewHolder = new BaseViewHolder(
					LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading, parent, false));
		} else if (viewType == BaseItem.EMPTY) {
			View view =
					LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_empty_list, parent, false);
			((TextView) view.findViewById(R.id.text)).setText(mEmptyListText);
			viewHolder = new BaseViewHolder(view);
		} else if (viewType == BaseItem.ERROR) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_error, parent, false);
			// Both error layouts register this adapter as the try-again listener; onClick handles
			// the tap.
			v.findViewById(R.id.btn_try_again).setOnClickListener(this);
			viewHolder = new BaseViewHolder(v);
		} else if (viewType == BaseItem.LOADING_END_OF_LIST) {
			viewHolder = new BaseViewHolder(
					LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_loading_end, parent, false));
		} else if (viewType == BaseItem.ERROR_END_OF_LIST) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_error_end, parent, false);
			v.findViewById(R.id.btn_try_again).setOnClickListener(this);
			viewHolder = new BaseViewHolder(v);
		} else {
			viewHolder = onCreateExtendingViewHolder(parent, viewType);
		}

		return viewHolder;
	}

	public abstract VH onCreateExtendingViewHolder(ViewGroup parent, int viewType);

	@SuppressWarnings("unchecked")
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		// State rows have no data to bind; only their layout params change.
		if (viewType == BaseItem.LOADING || viewType == BaseItem.ERROR || viewType == BaseItem.EMPTY ||
				viewType == BaseItem.LOADING_END_OF_LIST || viewType == BaseItem.ERROR_END_OF_LIST) {
			// State items take the full width of a staggered grid
			if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
				StaggeredGridLayoutManager.LayoutParams params =
						(StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
				params.setFullSpan(true);
				holder.itemView.setLayoutParams(params);
			}
		} else {
			// This cast holds only if onCreateExtendingViewHolder produced a VH for this view
			// type.
			onBindExtendingViewHolder((VH) holder, position);
		}
	}

	public abstract void onBindExtendingViewHolder(VH holder, int position);

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public long getItemId(int position) {
		// The id follows the row object, not its position, so a placeholder swapped in at the end
		// gets a new id.
		return getItem(position).hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		// Example: a row with state 573 returns 573 and gets the empty layout; only CONTENT rows
		// ask the subclass.
		int adapterState = mItems.get(position).mAdapterState;
		if (adapterState == BaseItem.CONTENT) {
			adapterState = getExtendingItemViewType(position);
		}
		return adapterState;
	}

	protected abstract int getExtendingItemViewType(int position);

	@SuppressWarnings("unchecked")
	protected I getItem(int position) {
		// Out-of-range positions return null instead of throwing.
		if (0 <= position && position < mItems.size()) {
			return (I) mItems.get(position);
		}
		return null;
	}

	public void setItems(List<I> items) {
		setItems(items, true);
	}

	public void setItems(List<I> items, boolean isCompleteList) {
		// Null or empty input becomes one EMPTY row with no loading marker, even when
		// isCompleteList is false.
		if (items == null || items.size() < 1) {
			setEmptyList();
		} else {
			mItems = (List<BaseItem>) (List<?>) items;
			if (!isCompleteList) {
				// Example: 3 items with isCompleteList false become 4 rows, the last one the
				// end-of-list loader.
				mItems.add(new BaseItem(BaseItem.LOADING_END_OF_LIST));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Sends no notification; callers such as setItems and removeItem notify afterwards.
	 */
	public void setEmptyList() {
		mItems = new ArrayList<>();
		mItems.add(new BaseItem(BaseItem.EMPTY));
	}

	/**
	 * Appends new items to the current list, in front of a trailing loading item if there is one.
	 * The loading item is removed once the list is complete.
	 */
	public void appendItems(List<I> items, boolean isCompleteList) {
		int start = mItems.size();
		// Reads the last row, so mItems must hold at least one row. Example: rows [a, b,
		// LOADING_END] give start 3, decremented to 2. With isCompleteList the loader is removed
		// and the new items go in at 2; otherwise they go in at 2 and the loader stays last.
		if (mItems.get(start - 1).mAdapterState == BaseItem.LOADING_END_OF_LIST) {
			start--;
			if (isCompleteList) {
				mItems.remove(start);
				notifyItemRemoved(start);
			}
		}
		mItems.addAll(start, items);
		notifyItemRangeInserted(start, items.size());
	}

	public void showLoadingIcon() {
		// With more than one row, only an end-of-list error marker is turned back into a loader.
		// Example: [a, b, ERROR_END] becomes [a, b, LOADING_END] and position 2 is reported
		// changed. A single row of any kind, including one content row, is replaced by one LOADING
		// row.
		if (mItems.size() > 1) {
			int pos = mItems.size() - 1;
			BaseItem baseItem = mItems.get(pos);
			if (baseItem.mAdapterState == BaseItem.ERROR_END_OF_LIST) {
				mItems.remove(pos);
				mItems.add(new BaseItem(BaseItem.LOADING_END_OF_LIST));
				notifyItemChanged(pos);
			}
		} else {
			mItems = new ArrayList<>();
			mItems.add(new BaseItem(BaseItem.LOADING));
			notifyDataSetChanged();
		}
	}

	public void showErrorMessage() {
		// Mirrors showLoadingIcon: a trailing loader becomes ERROR_END_OF_LIST, and a single row
		// is replaced by one full ERROR row.
		if (mItems.size() > 1) {
			int pos = mItems.size() - 1;
			BaseItem baseItem = mItems.get(pos);
			if (baseItem.mAdapterState == BaseItem.LOADING_END_OF_LIST) {
				mItems.remove(pos);
				mItems.add(new BaseItem(BaseItem.ERROR_END_OF_LIST));
				notifyItemChanged(pos);
			}
		} else {
			mItems = new ArrayList<>();
			mItems.add(new BaseItem(BaseItem.ERROR));
			notifyDataSetChanged();
		}
	}

	protected void insertAt(int position, BaseItem item) {
		// List.add throws when position is greater than the current size.
		mItems.add(position, item);
		notifyItemInserted(position);
	}

	protected void removeItem(int position) {
		// Removing the last row falls back to the EMPTY row, which takes its place.
		if (0 <= position && position < getItemCount()) {
			mItems.remove(position);
			if (getItemCount() < 1) {
				setEmptyList();
				// The list had just one row, so position is 0, and the EMPTY row taking over is
				// reported as a change rather than a removal.
				notifyItemChanged(position);
				return;
			}
		}
		notifyItemRemoved(position);
	}

	public void setEmptyListText(String emptyListText) {
		mEmptyListText = emptyListText;
		notifyDataSetChanged();
	}

	/**
	 * Returns true after posting ShowLoginEvent when mUserService reports no login; returns false
	 * otherwise.
	 */
	protected boolean isNotAuthorized() {
		if (!mUserService.isLoggedIn()) {
			bus.post(new ShowLoginEvent());
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// When offline, a network snackbar is shown instead of posting. The cast requires
		// mActivity to be a BaseActivity.
		if (ConfigurationUtils.isConnectedToInternet(mActivity)) {
			bus.post(new TryAgainClickEvent(mResponseId));
		} else {
			SnackbarHelper.show((BaseActivity) mActivity, R.string.network_alert_view_message);
		}
	}
}
