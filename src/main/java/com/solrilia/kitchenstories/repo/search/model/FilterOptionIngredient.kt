/*
 * Maps ingredient filters to search query clauses; toQueryString returns each stored clause as is,
 * and every entry keeps the default OR operand, since no entry passes one.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionIngredient(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {

    BEEF("tags.ingredient.slugs:beef"),
    VEGETABLES("tags.ingredient.slugs:vegetables"),
    PASTA("tags.meal.slugs:pasta"),
    POULTRY("tags.ingredient.slugs:poultry"),
    PORK("tags.ingredient.slugs:pork"),
    SEAFOOD("tags.ingredient.slugs:seafood"),
    FRUIT("tags.ingredient.slugs:fruits"),
    CHEESE("tags.ingredient.slugs:cheese");

    override fun toQueryString() = query
}
