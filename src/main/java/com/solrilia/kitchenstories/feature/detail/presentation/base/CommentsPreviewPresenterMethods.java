/*
 * Full comments preview presenter contract: setup, loading trigger and the base presenter methods.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface CommentsPreviewPresenterMethods extends CommentsPreviewPresenterInteractionMethods, CommentsPreviewPresenterInitializationMethods, BasePresenterMethods {

}
