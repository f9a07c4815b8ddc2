/*
 * Character count of the bold marker, used to shift span offsets.
 */
package com.solrilia.kitchenstories.feature.common.util

internal const val MARKDOWN_BOLD_TOKEN_LENGTH = 2
