/*
 * Maps the one appliance filter to its query clause, reporting the default OR combine operand.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionAppliances(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {

    BOSCH_COOKIT("tags.partner.slugs:bosch-cookit");

    override fun toQueryString() = query
}
