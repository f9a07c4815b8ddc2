/*
 * Holds one row's display state. CONTENT rows carry real data; the other codes mark placeholder
 * rows for loading, empty and error, and the adapter uses these codes directly as view types.
 */
package com.solrilia.kitchenstories.ui.base;

public class BaseItem {
	public static final int CONTENT = 571;
	public static final int LOADING = 572;
	public static final int EMPTY = 573;
	public static final int ERROR = 574;
	public static final int LOADING_END_OF_LIST = 575;
	public static final int ERROR_END_OF_LIST = 576;

	public int mAdapterState = CONTENT;

	public BaseItem() {
	}

	public BaseItem(int adapterState) {
		super();
		mAdapterState = adapterState;
	}
}
