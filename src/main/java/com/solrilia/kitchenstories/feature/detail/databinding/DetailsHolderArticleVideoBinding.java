/*
 * Declares an empty final class that holds no views and defines no methods.
 */
package com.solrilia.kitchenstories.feature.detail.databinding;

public final class DetailsHolderArticleVideoBinding {
}
