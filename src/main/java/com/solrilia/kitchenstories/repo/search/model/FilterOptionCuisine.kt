/*
 * Maps cuisine filters to search query clauses on tags.cuisine.slugs, each returned unchanged by
 * toQueryString with the default OR operand.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionCuisine(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {
    CHINESE("tags.cuisine.slugs:chinese"),
    ITALIAN("tags.cuisine.slugs:italian"),
    INDIAN("tags.cuisine.slugs:indian"),
    SPANISH_AND_PORTUGUESE("tags.cuisine.slugs:spanish-and-portuguese"),
    AMERICAN("tags.cuisine.slugs:american"),
    MIDDLE_EASTERN("tags.cuisine.slugs:middle-eastern"),
    /**
     * ASIAN and EUROPEAN expand to a parenthesized OR of several slugs, so the group stays one
     * unit when joined with other clauses; ASIAN also matches chinese entries.
     */
    ASIAN("(tags.cuisine.slugs:chinese OR tags.cuisine.slugs:thai OR tags.cuisine.slugs:vietnamese OR tags.cuisine.slugs:japanese OR tags.cuisine.slugs:korean OR tags.cuisine.slugs:asian)"),
    EUROPEAN("(tags.cuisine.slugs:german OR tags.cuisine.slugs:french OR tags.cuisine.slugs:italian OR tags.cuisine.slugs:spanish-and-portuguese OR tags.cuisine.slugs:greek OR tags.cuisine.slugs:nordic OR tags.cuisine.slugs:british OR tags.cuisine.slugs:european)");

    override fun toQueryString() = query
}
