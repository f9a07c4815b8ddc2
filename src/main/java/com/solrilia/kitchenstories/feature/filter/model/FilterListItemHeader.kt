/*
 * Holds a section header's title, section, expanded flag and optional hint.
 */
package com.solrilia.kitchenstories.feature.filter.model

data class FilterListItemHeader(
    override val title: Int,
    val filterListSection: FilterListSection,
    val sectionIsExpanded: Boolean,
    val hint: Int? = null
) : FilterListItem
