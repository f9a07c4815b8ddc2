/*
 * Maps dietary filters to query clauses on tags.diet.slugs; unlike the category, cuisine,
 * ingredient and occasion enums, entries default to the AND operand rather than OR.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionDiet(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.AND
) : FilterOption {

    VEGETARIAN("tags.diet.slugs:vegetarian"),
    VEGAN("tags.diet.slugs:vegan"),
    REFINED_SUGAR_FREE("tags.diet.slugs:refined-sugar-free"),
    GLUTEN_FREE("tags.diet.slugs:gluten-free"),
    ALCOHOL_FREE("tags.diet.slugs:alcohol-free"),
    MEATLESS("tags.diet.slugs:meatless");

    override fun toQueryString() = query
}
