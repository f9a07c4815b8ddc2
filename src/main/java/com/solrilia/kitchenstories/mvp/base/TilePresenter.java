/*
 * Base for tile presenters: supplies thumbnail display options for the image loader and an aspect
 * ratio computed from a short dimension.
 */
package com.solrilia.kitchenstories.mvp.base;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public interface TilePresenter {
    DisplayImageOptions getOptionsForThumbnails();

    double getAspectRatio(int shortDimension);
}
