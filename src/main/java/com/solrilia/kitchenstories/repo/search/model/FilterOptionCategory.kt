/*
 * Maps meal-category filters to search query clauses on tags.meal.slugs; toQueryString returns the
 * stored clause unchanged, and every entry keeps the default OR operand.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionCategory(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {
    STARTER("tags.meal.slugs:starter"),
    MAIN("tags.meal.slugs:main"),
    DESSERT("tags.meal.slugs:dessert"),
    SNACK("tags.meal.slugs:snack"),
    BREAKFAST("tags.meal.slugs:breakfast"),
    BEVERAGES_AND_SMOOTHIES("tags.meal.slugs:beverages-and-smoothies");

    override fun toQueryString() = query
}
