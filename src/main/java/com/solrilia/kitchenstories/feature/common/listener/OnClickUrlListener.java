/*
 * Single-method callback handed the URL string of a clicked link.
 */
package com.solrilia.kitchenstories.feature.common.listener;

public interface OnClickUrlListener {
    void onUrlClick(String url);
}
