/*
 * Callback through which a view reports a clicked URL string.
 */
package com.solrilia.kitchenstories.ui.widget.util;

public interface OnClickUrlListener {
    void onClickUrl(String url);
}
