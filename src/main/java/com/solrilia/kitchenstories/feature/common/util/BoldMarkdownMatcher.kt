/*
 * Removes **bold** markers from a string and records where each bold span lands in the result,
 * computed once on first read of match.
 */
package com.solrilia.kitchenstories.feature.common.util

class BoldMarkdownMatcher(val text: String) {
    val match: MarkdownText by lazy {
        // Spans cannot contain an asterisk, and four asterisks in a row give an empty span.
        var regex = Regex("""\*\*([^*]*)\*\*""")
        var cleanedText = text
        val boldIndices = mutableListOf<IntRange>()

        regex.findAll(text).forEachIndexed { index, matchResult ->
            val fullMatch = matchResult.groups[0]
            val information = matchResult.groups[1]

            if (fullMatch != null && information != null) {
                cleanedText = cleanedText.replace(fullMatch.value, information.value)

                // markers of all earlier bold spans plus the opening marker of this one are removed
                val indices = information.range
                // For "a **b** c **d**", the second match (index 1) has its text at 12 and the
                // shift is 2*4-2=6, so the range is 6..7 in "a b c d", with the end one past the
                // last bold character.
                val start = indices.start - ((index+1) * (MARKDOWN_BOLD_TOKEN_LENGTH * 2) - MARKDOWN_BOLD_TOKEN_LENGTH)
                val end = indices.endInclusive + 1 - ((index+1) * (MARKDOWN_BOLD_TOKEN_LENGTH * 2) - MARKDOWN_BOLD_TOKEN_LENGTH)

                boldIndices.add(IntRange(start, end))
            }
        }

        MarkdownText(cleanedText, boldIndices)
    }
}
