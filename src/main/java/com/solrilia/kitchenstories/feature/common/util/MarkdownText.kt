/*
 * Cleaned text plus the position range of each bold span within it.
 */
package com.solrilia.kitchenstories.feature.common.util

data class MarkdownText(val cleanText: String, val boldIndices: List<IntRange>)
