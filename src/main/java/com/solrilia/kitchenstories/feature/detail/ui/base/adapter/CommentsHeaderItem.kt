/*
 * Adapter item for the comments header, of type COMMENTS_HEADER, carrying its position.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

data class CommentsHeaderItem(val position: CommentsHeaderPosition) : AdapterItem(DetailItemType.COMMENTS_HEADER)
