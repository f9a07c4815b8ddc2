/*
 * Maps result-type filters to query clauses that exclude or select content types, some using NOT
 * and AND inside; entries default to the AND operand.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionResultType(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.AND
) : FilterOption {

    NO_RECIPES("NOT api_content.type:recipe AND NOT api_content.type:community"),
    NO_HOW_TO("NOT api_content.type:howto"),
    NO_STORY("content_type:recipe"),
    KITCHEN_STORIES_CONTENT("NOT api_content.type:community"),
    COMMUNITY_CONTENT("api_content.type:community");

    override fun toQueryString() = query
}
