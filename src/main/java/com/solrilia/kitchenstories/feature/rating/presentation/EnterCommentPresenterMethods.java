/*
 * Joins the base presenter contract with the interaction and path-list interfaces into one type.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface EnterCommentPresenterMethods extends BasePresenterMethods, EnterCommentPresenterInteractionMethods, EnterCommentPresenterInitializationMethods {
}
