/*
 * Display operations a detail presenter drives: loading, content and error states, error messages
 * by resource id, and like-state refresh.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface BaseDetailViewMethods extends BaseViewMethods {

    void showProgress();

    void showContent();

    void hideLoading();

    void onLoadError();

    void refreshLikeState();

    void showErrorSnackbar(int resourceId);

    void showLoadErrorWithRetry(int resourceId);
}
