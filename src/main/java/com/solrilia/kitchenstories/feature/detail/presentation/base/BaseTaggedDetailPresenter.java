/*
 * Presenter callback for a tap on a tag shown on a detail screen.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.repository.common.model.base.Tag;

public interface BaseTaggedDetailPresenter {
    void onTagClicked(Tag tag);
}
